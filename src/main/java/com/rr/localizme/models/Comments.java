/*
 * Comments rows arrive from JSON through Gson and are stored in the comentarios table through
 * ORMLite. One table holds both comments about places and comments about users, and the
 * is_user_comment flag tells them apart. Both static queries open a DBHelper over the shared
 * connection from Singleton. Each one filters on an owner id plus that flag and lets SQLException
 * reach the caller.
 */
package com.rr.localizme.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Collection;

@DatabaseTable(tableName = "comentarios")
public class Comments implements Serializable {

    @SerializedName("id")
    @DatabaseField(columnName = "id" , id = true)
    public int id;
    @SerializedName("evaluation")
    @DatabaseField(columnName = "evaluation" , dataType = DataType.STRING)
    public String evaluation;
    /**
     * Selects which query returns the row: false for place comments, true for user comments.
     */
    @SerializedName("is_user_comment")
    @DatabaseField(columnName = "is_user_comment" , dataType = DataType.BOOLEAN)
    public  boolean isUserComment;
    @SerializedName("place_id")
    @DatabaseField(columnName = "place_id" , dataType = DataType.INTEGER)
    public int place_id;
    @SerializedName("user_id")
    @DatabaseField(columnName = "user_id" ,dataType = DataType.INTEGER)
    public int user_id;
    @SerializedName("user_from_id")
    @DatabaseField(columnName = "user_from_id" ,dataType = DataType.INTEGER)
    public int user_from_id;
    /**
     * Neither query filters on this flag, so comments that are not approved are returned as well.
     */
    @SerializedName("aprovado")
    @DatabaseField(columnName = "aprovado" , dataType = DataType.BOOLEAN)
    public boolean aprovado;
    @SerializedName("updated_at")
    @DatabaseField(columnName = "updated_at" , dataType = DataType.STRING)
    public String updated_at;
    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at" , dataType = DataType.STRING)
    public String created_at;
    /**
     * JSON key body maps to the Java field coment and to the body column.
     */
    @SerializedName("body")
    @DatabaseField(columnName = "body" , dataType = DataType.STRING)
    public String coment;

    /**
     * Returns comments on place_ID whose is_user_comment is false; SQL errors are thrown rather
     * than turned into null.
     */
    public static Collection<Comments> getPlaceComments(int place_ID) throws SQLException {
        DBHelper<Comments, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Comments.class);
        Dao<Comments, Integer> placeDao = entity.getElement();
        QueryBuilder<Comments, Integer> placeQuery = placeDao.queryBuilder();
        Where where = placeQuery.where();
        where.eq("place_id", place_ID)
                .and()
                .eq("is_user_comment", false);

        PreparedQuery<Comments> prepare = placeQuery.prepare();
        return placeDao.query(prepare);
    }

    /**
     * Filters on user_id with the flag true. Example: a row with user_id 7 and is_user_comment
     * false is not returned for userid 7.
     */
    public static Collection<Comments> getUserComments(int userid) throws SQLException {
        DBHelper<Comments, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Comments.class);
        Dao<Comments, Integer> placeDao = entity.getElement();
        QueryBuilder<Comments, Integer> placeQuery = placeDao.queryBuilder();
        Where where = placeQuery.where();
        where.eq("user_id", userid)
                .and()
                .eq("is_user_comment", true);

        PreparedQuery<Comments> prepare = placeQuery.prepare();
        return placeDao.query(prepare);
    }



}
