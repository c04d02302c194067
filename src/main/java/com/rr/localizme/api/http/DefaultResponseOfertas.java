/*
 * Reply of GetOferts and GetOfertaImage: Gson reads an offer array from data and one ImageOferta
 * from image, and a key the reply lacks leaves its field null.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.ImageOferta;
import com.rr.localizme.models.Oferta;

public class DefaultResponseOfertas {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public Oferta[] data;

    @SerializedName("image")
    public ImageOferta image;
}
