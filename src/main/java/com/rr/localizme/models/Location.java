/*
 * Stores locations in the locations table and fills them from JSON. Two static lookups each open a
 * fresh DBHelper on the connection held by Singleton: one filters locations by country and one
 * fetches a location by id. Both return null when the lookup fails.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;

import java.util.List;

@DatabaseTable(tableName = "locations")
public class Location {
    /**
     * The server id is used as the primary key directly (id = true), not assigned by the database.
     */
    @SerializedName("id") @DatabaseField(columnName = "id", id = true) public int id;
    @SerializedName("title") @DatabaseField(columnName = "title", dataType = DataType.STRING) public String title;
    @SerializedName("province") @DatabaseField(columnName = "province", dataType = DataType.STRING) public String province;
    @SerializedName("municipio") @DatabaseField(columnName = "municipio", dataType = DataType.STRING) public String municipio;
    /**
     * Latitude and longitude are kept as strings in both JSON and the table, so callers must parse
     * them before doing any arithmetic.
     */
    @SerializedName("latitud") @DatabaseField(columnName = "latitud", dataType = DataType.STRING) public String latitud;
    @SerializedName("longitud") @DatabaseField(columnName = "longitud", dataType = DataType.STRING) public String longitud;
    @SerializedName("country_id") @DatabaseField(columnName = "country_id", dataType = DataType.INTEGER) public int country_id;
    @SerializedName("created_at") @DatabaseField(columnName = "created_at", dataType = DataType.STRING) public String created_at;
    @SerializedName("updated_at") @DatabaseField(columnName = "updated_at", dataType = DataType.STRING) public String updated_at;

    public Location() {
    }

    /**
     * Leaves title, municipio, created_at and updated_at null, so objects built this way need
     * those set before they hold a complete row.
     */
    public Location(int id, String province, String latitud, String longitud, int country_id) {
        this.id = id;
        this.province = province;
        this.latitud = latitud;
        this.longitud = longitud;
        this.country_id = country_id;
    }

    /**
     * Views that render a Location as text, such as list adapters, show the province, or the text
     * "null" when it is unset.
     */
    @Override
    public String toString() {
        return province;
    }

    /**
     * Returns null, not an empty list, when the helper or the query throws, so callers must check
     * for null before iterating.
     */
    public static List<Location> getLocationsByCountryId(int countryId){
        try {
            DBHelper<Location, Integer> locationDBHelper = new DBHelper<Location, Integer>(Singleton.getInstance().getDbConnection(), Location.class);
            return locationDBHelper.getElement().query(locationDBHelper.getElement().queryBuilder().where().eq("country_id", countryId).prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null both when no row has this id and when an exception occurs, because the
     * exception is swallowed without logging.
     */
    public static Location getById(int id){
        Location location = null;
        try {
            DBHelper<Location, Integer> locationDBHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Location.class);
            location = locationDBHelper.getById(id);
        } catch (Exception ignored) {}
        return location;
    }
}
