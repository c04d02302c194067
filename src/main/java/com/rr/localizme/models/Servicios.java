/*
 * Maps one service offered by a place, read from server JSON by the SerializedName keys and kept
 * in the servicios table by ORMLite; every JSON key here equals its column name. id is the primary
 * key, and place_id ties the row to a place.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Rows of the servicios table; description holds the service items as JSON (ServicioModelToSend).
 */
@DatabaseTable(tableName = "servicios")
public class Servicios {
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("place_id") @DatabaseField(columnName = "place_id", dataType = DataType.INTEGER) public int place_id;
    @SerializedName("title") @DatabaseField(columnName = "title", dataType = DataType.STRING) public String title;
    @SerializedName("resume") @DatabaseField(columnName = "resume", dataType = DataType.STRING) public String resume;
    @SerializedName("description") @DatabaseField(columnName = "description", dataType = DataType.STRING) public String description;
    /**
     * price and the two timestamps are kept as text exactly as received; nothing here parses them.
     */
    @SerializedName("price") @DatabaseField(columnName = "price", dataType = DataType.STRING) public String price;
    @SerializedName("type_servicio_id") @DatabaseField(columnName = "type_servicio_id", dataType = DataType.INTEGER) public int type_servicio_id;
    @SerializedName("created_at") @DatabaseField(columnName = "created_at", dataType = DataType.STRING) public String created_at;
    @SerializedName("updated_at") @DatabaseField(columnName = "updated_at", dataType = DataType.STRING) public String updated_at;
}
