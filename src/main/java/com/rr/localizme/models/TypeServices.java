package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Rows of the type_services table; toString gives the name shown in the type spinner.
 */
@DatabaseTable(tableName = "type_services")
public class TypeServices {
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("name") @DatabaseField(columnName = "name", dataType = DataType.STRING) public String name;
    @SerializedName("title") @DatabaseField(columnName = "title", dataType = DataType.STRING) public String title;

    @Override
    public String toString() {
        // The spinner shows toString, so name, not title, is the visible label; a null name gives
        // null.
        return name;
    }
}
