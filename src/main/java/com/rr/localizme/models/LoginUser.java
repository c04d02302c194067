/*
 * A login response user: the User fields plus the code read from the JSON key "code".
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;

public class LoginUser extends User {
    @SerializedName("code") public String mCode;
}
