/*
 * Holds message and error; with no @SerializedName annotations, a Gson read matches these JSON
 * keys by field name.
 */
package com.rr.localizme.api.http;

public class ErrorResponse {

    public String message;
    public String error;

}
