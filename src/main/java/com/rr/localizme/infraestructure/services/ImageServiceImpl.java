/*
 * Creates a new empty .png file in the app's external cache directory for each request.
 */
package com.rr.localizme.infraestructure.services;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class ImageServiceImpl implements ImageService {
    private Context context;

    public ImageServiceImpl(Context context){
        this.context = context;
    }

    @Override
    public File createImageFile() throws IOException{
        String imageFileName = UUID.randomUUID().toString();
        // createTempFile adds its own random digits after the UUID prefix, so each call gets a
        // distinct name.
        return File.createTempFile(imageFileName, ".png", context.getExternalCacheDir());
    }
}
