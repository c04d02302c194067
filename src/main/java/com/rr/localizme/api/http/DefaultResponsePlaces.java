/*
 * Reply of getMyPlaces, GetClosePlaceBycategory and GetPlaceBycategory: the data array becomes
 * Place objects and is null when absent.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.Place;

public class DefaultResponsePlaces {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public Place[] data;
}
