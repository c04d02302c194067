/*
 * ORMLite entity for the db_contact_bussine table, with the same columns as Contact plus anonymous
 * and localized flags and a different key.
 */
package com.rr.localizme.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "db_contact_bussine")
public class ContactBussines {
    /**
     * id is an ordinary column, not the key, so several rows may share the same id.
     */
    @DatabaseField(columnName = "id")
    public int id;

    /**
     * The database-generated mId is the primary key, assigned on insert.
     */
    @DatabaseField(columnName = "mId", generatedId = true)
    public int mId;

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    public String mName;

    @DatabaseField(columnName = "email", dataType = DataType.STRING)
    public String mEmail;

    @DatabaseField(columnName = "image", dataType = DataType.STRING)
    public String mImagePath;

    @DatabaseField(columnName = "image_url" , dataType = DataType.STRING)
    public String mImageUrl;

    @DatabaseField(columnName = "is_bussine", dataType = DataType.BOOLEAN)
    public boolean isBussine;

    @DatabaseField(columnName = "is_bloked", dataType = DataType.BOOLEAN, defaultValue = "f")
    public boolean mIsBlock;

    @DatabaseField(columnName = "bussine_id", dataType = DataType.STRING)
    public String mBussineId;

    @DatabaseField(columnName = "last_line", dataType = DataType.STRING)
    public String mLastLine;

    /**
     * Both flags are stored columns, unlike isNew, mLastMessage and mUpdateDate below, which exist
     * only in memory.
     */
    @DatabaseField(columnName = "is_Anonymous", dataType = DataType.BOOLEAN)
    public boolean isAnonymous;

    @DatabaseField(columnName = "is_localized", dataType = DataType.BOOLEAN)
    public boolean isLocalized;

    public boolean isNew = false;
    public ChatRoom mLastMessage;
    public String mUpdateDate;


}
