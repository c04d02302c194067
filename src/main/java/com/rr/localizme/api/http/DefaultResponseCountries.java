/*
 * Reply of GetAllCountries and GetLocations: Gson reads countries from data and locations from the
 * singular location key, and each array is null when its key is missing.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.Location;

public class DefaultResponseCountries
{

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public Country[] data;

    @SerializedName("location")
    public Location[] locations;
}
