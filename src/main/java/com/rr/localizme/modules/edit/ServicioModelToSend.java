/*
 * A service's item list, which saveService serialises to JSON as the description.
 */
package com.rr.localizme.modules.edit;

import java.util.ArrayList;
import java.util.List;

public class ServicioModelToSend {
    public List<ServiceItems> mItems = new ArrayList<>();
    public String mTitle;
}
