package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.ImagesForPlace;

/**
 * Gallery images of a place under "data", and its logo, banner and basic images under "mImages".
 */
public class DefaultResponseImagesForPlace {
    /**
     * Gson leaves any field missing from the reply as null, so data and mImages must be checked
     * before use.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public ImagesForPlace[] data;
    @SerializedName("mImages")
    public ImagesBasic mImages;
}
