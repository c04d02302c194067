/*
 * Stores an offer in the oferta table and fills it from JSON. The dates, category, promotion and
 * importance are all kept as strings.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "oferta")
public class Oferta {
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    /**
     * place_id is a String here, whereas Place.id is an int, so matching an offer to its place
     * needs a conversion.
     */
    @SerializedName("place_id") @DatabaseField(columnName = "place_id", dataType = DataType.STRING) public String place_id;
    @SerializedName("title") @DatabaseField(columnName = "title", dataType = DataType.STRING) public String title;
    @SerializedName("description") @DatabaseField(columnName = "description", dataType = DataType.STRING) public String description;
    /**
     * Start and end dates are stored as text, so any ordering by them is a text comparison, not a
     * date comparison.
     */
    @SerializedName("start_date") @DatabaseField(columnName = "start_date", dataType = DataType.STRING) public String startDate;
    @SerializedName("end_date") @DatabaseField(columnName = "end_date", dataType = DataType.STRING) public String endDate;
    @SerializedName("category") @DatabaseField(columnName = "category", dataType = DataType.STRING) public String mCategory;
    @SerializedName("created_at") @DatabaseField(columnName = "created_at", dataType = DataType.STRING) public String created_at;
    @SerializedName("updated_at") @DatabaseField(columnName = "updated_at", dataType = DataType.STRING) public String updated_at;
    @SerializedName("promocion") @DatabaseField(columnName = "promocion", dataType = DataType.STRING) public String mPromocion;
    /**
     * The column default is the text "0", so importance is compared as a string unless a caller
     * parses it.
     */
    @SerializedName("importance") @DatabaseField(columnName = "importance", dataType = DataType.STRING, defaultValue = "0") public String mImportance;

    /**
     * Not an ORMLite column, so the image is lost when an offer is saved and read back. Gson maps
     * it under its field name.
     */
    public ImageOferta image;
}
