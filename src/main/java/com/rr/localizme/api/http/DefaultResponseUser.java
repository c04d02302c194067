/*
 * Reply of GetUserById: data holds a single User object, not an array, and stays null when the key
 * is missing.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.User;

public class DefaultResponseUser {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public User data;
}
