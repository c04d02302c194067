/*
 * Opens the app's SQLite database through OrmLite and creates the tables for the model classes.
 * The constructor picks the file name. onCreate builds thirteen tables when the framework first
 * creates the database. createTable builds a wider set of nineteen, adding taxi checkout, chat
 * room, contact, business contact, bookmark and notification tables. Each table call skips a table
 * that already exists, so both lists can run again on an existing database, and onUpgrade is
 * empty, so a version change alters no schema.
 */
package com.rr.localizme.infraestructure.ormhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.CheckOutTaxi;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.ImageOferta;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.ImagesForPlace;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.Notification;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Schedule;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.models.TypeServices;
import com.rr.localizme.models.User;

import java.sql.SQLException;

public class DBConnection extends OrmLiteSqliteOpenHelper {

    /**
     * Passed to the open helper as the schema version; raising it makes the framework call
     * onUpgrade, which does nothing here, so new tables only appear through createTable or a
     * freshly created database.
     */
    private static final int DB_VERSION = 5;

    public static final String DB_NAME = "my_db.db";



    public DBConnection(Context context, String dbPath) {
        // A null path falls back to DB_NAME, so null opens my_db.db; any other value is passed on
        // as the database name exactly as given.
        super(context, dbPath == null ? DB_NAME : dbPath, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // All calls share one try, so the first SQLException prints its stack trace and skips
        // every table listed after it; nothing is rethrown to the caller.
        try {
            TableUtils.createTableIfNotExists(connectionSource, Category.class);
            TableUtils.createTableIfNotExists(connectionSource, Place.class);
            TableUtils.createTableIfNotExists(connectionSource, Comments.class);
            TableUtils.createTableIfNotExists(connectionSource, Country.class);
            TableUtils.createTableIfNotExists(connectionSource, ImageOferta.class);
            TableUtils.createTableIfNotExists(connectionSource, ImagesForPlace.class);
            TableUtils.createTableIfNotExists(connectionSource, Oferta.class);
            TableUtils.createTableIfNotExists(connectionSource, Servicios.class);
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, Location.class);
            TableUtils.createTableIfNotExists(connectionSource, ImagesBasic.class);
            TableUtils.createTableIfNotExists(connectionSource, Schedule.class);
            TableUtils.createTableIfNotExists(connectionSource, TypeServices.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The framework never calls this; a caller must pass a connection source. Because each call is
     * create-if-absent, it can fill in tables missing from a database that onCreate built.
     */
    public void createTable(ConnectionSource con){
        try {
            TableUtils.createTableIfNotExists(con, CheckOutTaxi.class);
            TableUtils.createTableIfNotExists(con, ChatRoom.class);
            TableUtils.createTableIfNotExists(con, Contact.class);
            TableUtils.createTableIfNotExists(con, ContactBussines.class);
            TableUtils.createTableIfNotExists(con, BookMark.class);
            TableUtils.createTableIfNotExists(con, Category.class);
            TableUtils.createTableIfNotExists(con, Place.class);
            TableUtils.createTableIfNotExists(con, Comments.class);
            TableUtils.createTableIfNotExists(con, Country.class);
            TableUtils.createTableIfNotExists(con, ImageOferta.class);
            TableUtils.createTableIfNotExists(con, ImagesForPlace.class);
            TableUtils.createTableIfNotExists(con, Oferta.class);
            TableUtils.createTableIfNotExists(con, Servicios.class);
            TableUtils.createTableIfNotExists(con, User.class);
            TableUtils.createTableIfNotExists(con, Location.class);
            TableUtils.createTableIfNotExists(con, ImagesBasic.class);
            TableUtils.createTableIfNotExists(con, Schedule.class);
            TableUtils.createTableIfNotExists(con, TypeServices.class);
            TableUtils.createTableIfNotExists(con,Notification.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
