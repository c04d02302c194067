/*
 * Country records arrive from JSON through Gson and are stored in the countries table through
 * ORMLite. Only fields marked with @DatabaseField are saved. flagIcon, iso2 and dialCode exist
 * only in memory and JSON, so a Country read back from the database has them null. createOrUpdate
 * and getAll each open a DBHelper over the shared connection from Singleton and print exceptions
 * instead of throwing them.
 */
package com.rr.localizme.models;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "countries")
public class Country {

    /**
     * A Uri with no column; it is set through setFlagIcon and is null after a database read.
     */
    @SerializedName("flagIcon")
    private Uri flagIcon;

    @SerializedName("id")
    @DatabaseField(columnName = "id",  id = true)
    public int id;
    @SerializedName("phone_code")
    @DatabaseField(columnName = "phone_code" , dataType = DataType.STRING)
    public String phone_code;
    @SerializedName("name")
    @DatabaseField(columnName = "name" , dataType = DataType.STRING)
    public String name;
    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at" , dataType = DataType.STRING)
    public String created_at;
    @SerializedName("updated_at")
    @DatabaseField(columnName = "updated_at" , dataType = DataType.STRING)
    public String updated_at;
    @SerializedName("latitud")
    @DatabaseField(columnName = "latitud", dataType = DataType.STRING)
    public String latitud;
    @SerializedName("longitud")
    @DatabaseField(columnName = "longitud", dataType = DataType.STRING)
    public String longitud;

    /**
     * Not persisted; getAlpha2 returns this value.
     */
    @SerializedName("iso2")
    public String iso2;

    @SerializedName("dialCode")
    public String dialCode;


    /**
     * Needed by ORMLite to build objects when reading rows.
     */
    public Country() {
    }


    /**
     * Fills the stored fields except the two dates; iso2, dialCode and flagIcon stay null.
     */
    public Country(int id, String name, String phone_code, String latitud, String longitud) {
        this.id = id;
        this.name = name;
        this.phone_code = phone_code;
        this.latitud = latitud;
        this.longitud = longitud;
    }

    @Override
    public String toString() {

        return name;
    }


    public void setFlagIcon(Uri flagIcon) {
        this.flagIcon = flagIcon;
    }

    public Uri getFlagIcon() {
        return flagIcon;
    }
    public String getAlpha2() {
        return iso2;
    }



    /**
     * Inserts or updates by primary key id; a failure is only printed, so the caller cannot tell
     * whether the write took place.
     */
    public void createOrUpdate() {
        try {
            DBHelper<Country, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Country.class);
            entity.createOrUpdate(this);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }


/**
 * Starts from an empty list so that a failure returns an empty list and not null; on success the
 * DBHelper result replaces it.
 */
public static  List<Country> getAll(){
    List<Country> result=new ArrayList<>();
    try {
        DBHelper<Country, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Country.class);
      result=  entity.getAll();
    } catch (Exception e) {
       e.printStackTrace();
    }
    return  result;
}
}
