package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Rows of the users table, keyed by the server id. JSON names follow the save_user_data form
 * fields; mEmailPass and imageBase64 are kept only in the preferences copy.
 */
@DatabaseTable(tableName = "users")
public class User {
    /**
     * The primary key is the server's user id, so storing the same user again replaces the row
     * instead of adding one.
     */
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("name") @DatabaseField(columnName = "name", dataType = DataType.STRING) public String mName;
    @SerializedName("last_name") @DatabaseField(columnName = "last_name", dataType = DataType.STRING) public String mLastName;
    @SerializedName("email") @DatabaseField(columnName = "email", dataType = DataType.STRING) public String mEmail;
    @SerializedName("phone_cell") @DatabaseField(columnName = "phone_cell", dataType = DataType.STRING) public String mPhoneMovil;
    @SerializedName("phone_fijo") @DatabaseField(columnName = "phone_fijo", dataType = DataType.STRING) public String mPhoneFijo;
    @SerializedName("nauta_email") @DatabaseField(columnName = "nauta_email", dataType = DataType.STRING) public String mEmailNauta;
    /**
     * Avatar path relative to the server's /public folder.
     */
    @SerializedName("image") @DatabaseField(columnName = "image", dataType = DataType.STRING) public String mImage;
    /**
     * Country id as text.
     */
    @SerializedName("country_id") @DatabaseField(columnName = "country_id", dataType = DataType.STRING) public String mCountry;
    /**
     * Location (province) id.
     */
    @SerializedName("provincia") @DatabaseField(columnName = "provincia", dataType = DataType.INTEGER) public int provincia;

    public String mEmailPass;
    public String imageBase64;
}
