/*
 * Offer images arrive from JSON through Gson and are stored in the oferta_images table through
 * ORMLite. Each row is one image, linked to its offer by oferta_id.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "oferta_images")
public class ImageOferta{

    /**
     * A plain primary key that the database does not generate, so the value taken from JSON is the
     * stored key.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "id" , id = true)
    public int id;

    @SerializedName("oferta_id")
    @DatabaseField(columnName = "oferta_id" , dataType = DataType.INTEGER)
    public int oferta;

    @SerializedName("image")
    @DatabaseField(columnName = "image" , dataType = DataType.STRING )
    public String image;

    @DatabaseField(columnName = "image_base_64" , dataType = DataType.STRING )
    public String imageBase64;

    @SerializedName("title")
    @DatabaseField(columnName = "title" , dataType = DataType.STRING)
    public String title;

    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at" , dataType = DataType.STRING )
    public String created_at;

    @SerializedName("updated_at")
    @DatabaseField(columnName = "updated_at" , dataType = DataType.STRING )
    public String updated_at;
}
