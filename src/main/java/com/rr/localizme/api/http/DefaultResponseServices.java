/*
 * Reply of GetServicesByPlace: Gson reads the data array into Servicios objects and leaves it null
 * when the key is missing.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.Servicios;

public class DefaultResponseServices {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public Servicios[] data;
}
