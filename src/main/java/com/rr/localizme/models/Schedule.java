/*
 * Maps one opening period of a place both from server JSON and to the schedules table through
 * ORMLite; id is the table's primary key.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One opening period of a place; startTime and endTime are date-time strings read with
 * AppConstantFunctions.parseDate.
 */
@DatabaseTable(tableName = "schedules")
public class Schedule {
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("place_id") @DatabaseField(columnName = "place_id", dataType = DataType.INTEGER) public int place_id;
    /**
     * The JSON names startTime and endTime differ from the column names start_time and end_time,
     * so each field needs both annotations.
     */
    @SerializedName("startTime") @DatabaseField(columnName = "start_time", dataType = DataType.STRING) public String startTime;
    @SerializedName("endTime") @DatabaseField(columnName = "end_time", dataType = DataType.STRING) public String endTime;
}
