/*
 * ORMLite entity for the db_contact table, holding a chat contact's name, email, image path and
 * URL, business and blocked flags, and last line of text; id is a plain primary key that the
 * database does not generate, so it must be set before insert.
 */
package com.rr.localizme.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "db_contact")
public class Contact {
    @DatabaseField(columnName = "id" , id = true)
    public int id;

    @DatabaseField(columnName = "name" , dataType = DataType.STRING)
    public String mName;

    @DatabaseField(columnName = "email" , dataType = DataType.STRING)
    public String mEmail;

    @DatabaseField(columnName = "image" , dataType = DataType.STRING)
    public String mImagePath;

    @DatabaseField(columnName = "image_url" , dataType = DataType.STRING)
    public String mImageUrl;

    @DatabaseField(columnName = "is_bussine" , dataType = DataType.BOOLEAN )
    public boolean isBussine;

    /**
     * The column is declared with a default value of "f".
     */
    @DatabaseField(columnName = "is_bloked" , dataType = DataType.BOOLEAN ,defaultValue="f" )
    public boolean mIsBlock;

    @DatabaseField(columnName = "bussine_id" , dataType = DataType.STRING)
    public String mBussineId;
    @DatabaseField(columnName = "last_line" , dataType = DataType.STRING)
    public String mLastLine;
    /**
     * These three fields have no column, so they are lost when a row is saved and read back; isNew
     * starts as false on every loaded object.
     */
    public boolean isNew=false;
    public ChatRoom mLastMessage;
    public String mUpdateDate;


}
