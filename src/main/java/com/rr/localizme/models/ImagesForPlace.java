/*
 * Maps one image of a place from JSON, through the Gson serialized names, into the image_places
 * table through ORMLite annotations, and has no behavior of its own.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "image_places")
public class ImagesForPlace {
    /**
     * The id comes from the server and is the primary key as given (id = true, not generated), so
     * a record saved again with the same id refers to the same row.
     */
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("title") @DatabaseField(columnName = "title", dataType = DataType.STRING) public String title;
    @SerializedName("position") @DatabaseField(columnName = "position", dataType = DataType.INTEGER) public int position;
    @SerializedName("place_id") @DatabaseField(columnName = "place_id", dataType = DataType.INTEGER) public int place_id;
    @SerializedName("created_at") @DatabaseField(columnName = "created_at", dataType = DataType.STRING) public String created_at;
    @SerializedName("updated_at") @DatabaseField(columnName = "updated_at", dataType = DataType.STRING) public String updated_at;
    @SerializedName("image") @DatabaseField(columnName = "image", dataType = DataType.STRING) public String image;
    /**
     * This field has no SerializedName, so Gson maps it only under its field name. ORMLite keeps
     * it in the local image_base_64 column.
     */
    @DatabaseField(columnName = "image_base_64", dataType = DataType.STRING) public String mImagePath;
}
