/*
 * Place images arrive from JSON through Gson and are stored in the place_images_basics table
 * through ORMLite. A row holds the logo, the banner and up to five image strings for one place,
 * linked by place_id.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "place_images_basics")
public class ImagesBasic {
    /**
     * With generatedId, ORMLite's create takes the database's next id rather than the value read
     * from JSON, so a local id can differ from the server's.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    public int mId;

    /**
     * Nothing here makes place_id unique, so one place can have several rows.
     */
    @SerializedName("place_id")
    @DatabaseField(columnName = "place_id", dataType = DataType.INTEGER)
    public int mIdPlace;

    @SerializedName("logo")
    @DatabaseField(columnName = "logo", dataType = DataType.STRING)
    public String mLogo;

    @SerializedName("banner")
    @DatabaseField(columnName = "banner", dataType = DataType.STRING)
    public String mBanner;

    /**
     * Five fixed image slots stand in place of a list; a JSON key that is absent leaves its slot
     * null.
     */
    @SerializedName("image_1")
    @DatabaseField(columnName = "image_1", dataType = DataType.STRING)
    public String mImage1;

    @SerializedName("image_2")
    @DatabaseField(columnName = "image_2", dataType = DataType.STRING)
    public String mImage2;

    @SerializedName("image_3")
    @DatabaseField(columnName = "image_3", dataType = DataType.STRING)
    public String mImage3;

    @SerializedName("image_4")
    @DatabaseField(columnName = "image_4", dataType = DataType.STRING)
    public String mImage4;

    @SerializedName("image_5")
    @DatabaseField(columnName = "image_5", dataType = DataType.STRING)
    public String mImage5;

    @SerializedName("updated_at")
    @DatabaseField(columnName = "updated_at", dataType = DataType.STRING)
    public String updated_at;

    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at", dataType = DataType.STRING)
    public String created_at;
}
