/*
 * Holds the database metadata row in the meta_data table, read from JSON. Every value besides id
 * is a String, and ORMLite infers each column type from the field.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "meta_data")
public class MetaDataDb {

    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    /**
     * The database version is stored as text, not as a number.
     */
    @SerializedName("db_version") @DatabaseField(columnName = "db_version") public String dbVersion;
    @SerializedName("updated_at") @DatabaseField(columnName = "updated_at") public String UpdateAt;
    @SerializedName("update_time") @DatabaseField(columnName = "update_time") public String UpdateTime;
    @SerializedName("version_app") @DatabaseField(columnName = "version_app") public String VersionApp;
    @SerializedName("created_at") @DatabaseField(columnName = "created_at") public String CreatedAt;

}
