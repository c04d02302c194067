/*
 * Reply of GetAllCategory: Gson reads the data array into Category objects, and an absent data key
 * leaves the array null.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.Category;

public class DefaultResponseCategorie
{
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;


    @SerializedName("data")
    public Category [] data;

}
