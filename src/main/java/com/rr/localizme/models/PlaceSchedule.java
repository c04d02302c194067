/*
 * A row in the place_schedule table that pairs a place id with a schedule id, read from JSON. It
 * has no behavior of its own.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "place_schedule")
public class PlaceSchedule {
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("place_id") @DatabaseField(columnName = "place_id", dataType = DataType.INTEGER) public int place_id;
    @SerializedName("schedule_id") @DatabaseField(columnName = "schedule_id", dataType = DataType.INTEGER) public int schedule_id;
}
