/*
 * ORMLite entity for the DB_BOOK_MARK table: a saved place with name, description, contact
 * details, coordinates and a colour, every value stored as a string column.
 */
package com.rr.localizme.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "DB_BOOK_MARK")
public class BookMark {
    /**
     * generatedId lets the database assign the key on insert, so a new BookMark needs no id set
     * beforehand.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;

    @DatabaseField(columnName = "NAME", dataType = DataType.STRING)
    public String mName;

    @DatabaseField(columnName = "DESCRIPTION", dataType = DataType.STRING)
    public String mDescription;

    @DatabaseField(columnName = "EMAIL", dataType = DataType.STRING)
    public String mEmail;

    @DatabaseField(columnName = "PHONE", dataType = DataType.STRING)
    public String mPhone;

    /**
     * Latitude and longitude are kept as text, so callers must parse them before any numeric use.
     */
    @DatabaseField(columnName = "LATITUD", dataType = DataType.STRING)
    public String mLatitud;

    @DatabaseField(columnName = "LONGITUD", dataType = DataType.STRING)
    public String mLongitud;


    /**
     * mColor is a free string column; the mapping does not tie it to the COLOR enum, so nothing
     * here forces a stored value to be one of its constants.
     */
    @DatabaseField(columnName = "COLOR", dataType = DataType.STRING)
    public String mColor;

    public enum COLOR {
        ORANGE,
        PINK,
        RED,
        MAGENT,
        BLUE,
        GRAY

    }

}
