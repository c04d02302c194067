/*
 * Declares how callers obtain a new file to write an image into.
 */
package com.rr.localizme.infraestructure.services;

import java.io.File;
import java.io.IOException;

public interface ImageService {
    File createImageFile() throws IOException;
}
