/*
 * Reply of GetComments and GetCommentsByPage: the data array becomes Comments objects and stays
 * null when the key is absent.
 */
package com.rr.localizme.api.http;

import com.google.gson.annotations.SerializedName;
import com.rr.localizme.models.Comments;

public class DefaultResponseComments {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    @SerializedName("data")
    public Comments[] data;
}
