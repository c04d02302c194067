/*
 * Category rows arrive from JSON through Gson and are stored in the categories table through
 * ORMLite. The hierarchy is kept in category_id: 0 or NULL marks a top-level row, and a positive
 * value names the parent's id. Each static query opens a new DBHelper over the shared connection
 * from Singleton, builds a where clause and returns the matching rows. Every query except
 * getAllParentCategories swallows its exception silently, and all of them then return null, so
 * callers must test for null as well as for an empty list. getParentCategoryR reads the in-memory
 * AppConstant.CATEGORIES list instead of the database.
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
import com.rr.localizme.util.AppConstant;

import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "categories")
public class Category {

    @SerializedName("importance")
    @DatabaseField(columnName = "importance",  dataType = DataType.INTEGER)
    public int mImportance;
    @SerializedName("id")
    @DatabaseField(columnName = "id",id = true)
    public int id;
    /**
     * Starts at -1 when neither JSON nor the database sets it; such a row is neither top-level (0
     * or NULL) nor a child (positive) for the queries below.
     */
    @SerializedName("category_id")
    @DatabaseField(columnName = "category_id" ,  dataType = DataType.INTEGER)
    public int parentId=-1;
    @SerializedName("name")
    @DatabaseField(columnName = "name" , dataType = DataType.STRING)
    public String name;
    @SerializedName("title")
    @DatabaseField(columnName = "title" ,  dataType = DataType.STRING)
    public String title;
    @SerializedName("updated_at")
    @DatabaseField(columnName = "updated_at" ,   dataType = DataType.STRING)
    public String updated_at;
    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at", dataType = DataType.STRING)
    public String created_at;

    /**
     * No column is mapped, so the count is never stored and a row loaded from the database starts
     * at 0.
     */
    public double mCount = 0;

    /**
     * Returns name, so any widget that renders items through toString shows the category name, or
     * null when name is unset.
     */
    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Matches category_id against the given id, so it returns the direct children of that
     * category; any failure yields null instead of an empty list.
     */
    public static Collection<Category> getSubcategories(int categoriId) {
        try {
            DBHelper<Category, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
            Dao<Category, Integer> placeDao = entity.getElement();
            QueryBuilder<Category, Integer> placeQuery = placeDao.queryBuilder();
            Where where = placeQuery.where();
            where.eq("category_id", categoriId);
            PreparedQuery<Category> prepare = placeQuery.prepare();
            return placeDao.query(prepare);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Matches on the primary key id, not on category_id, so the list holds the row with that id
     * itself (at most one), or null on failure.
     */
    public static List<Category> getParentCategory(int categoryID) {

        try {
            DBHelper<Category, Integer> dbHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
            Dao<Category, Integer> placeDao = dbHelper.getElement();
            QueryBuilder<Category, Integer> placeQuery = placeDao.queryBuilder();
            Where where = placeQuery.where();
            where.eq("id", categoryID);
            PreparedQuery<Category> prepare = placeQuery.prepare();
            return placeDao.query(prepare);
        } catch (Exception e) {
            return null;
        }
    }

    public static List<Category> getAllParentCategories() {
        try {
            DBHelper<Category, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
            Dao<Category, Integer> placeDao = entity.getElement();
            QueryBuilder<Category, Integer> placeQuery = placeDao.queryBuilder();
            Where where = placeQuery.where();

            where.eq("category_id", 0).or().isNull("category_id");
            PreparedQuery<Category> prepare = placeQuery.prepare();
            return placeDao.query(prepare);

        } catch (Exception e) {
            // Only this query prints the exception before returning null.
            e.printStackTrace();
            return null;
        }
    }

    public static List<Category> getAllSubcategories() {
        try {
            DBHelper<Category, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
            Dao<Category, Integer> dao = entity.getElement();
            QueryBuilder<Category, Integer> queryBuilder = dao.queryBuilder();
            Where<Category, Integer> where = queryBuilder.where();
            where.gt("category_id", 0);
            return dao.query((PreparedQuery<Category>) where.prepare());
        } catch (Exception e) {
            return null;
        }
    }

    public static List<Category> getAllSubcategoriesWithoutTaxi() {
        try {
            DBHelper<Category, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
            Dao<Category, Integer> dao = entity.getElement();
            QueryBuilder<Category, Integer> queryBuilder = dao.queryBuilder();
            // Chained left to right this reads (category_id > 0 AND NOT category_id = 25) OR id =
            // 25, sorted by name ascending. Example: a row with id 25 and parent 3 is kept through
            // the OR, a row with id 40 whose category_id is 25 is dropped, and a top-level row
            // with id 7 is dropped.
            queryBuilder.orderBy("name",true).
                    where().gt("category_id", 0)
                    .and()
                    .not()
                    .eq("category_id", 25)
                    .or()
                    .eq("id", 25);
            return dao.query((PreparedQuery<Category>) queryBuilder.prepare());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Scans every entry without breaking, so the parentId of the last entry whose id matches wins;
     * with no match the result is 0. Example: entries {id 5, parent 2} give 2 for input 5 and 0
     * for input 9.
     */
    public static int getParentCategoryR(int categoryID) {
        int result = 0;
        for (Category category : AppConstant.CATEGORIES) {

            if (categoryID == category.id) {
                result = category.parentId;
            }

        }
        return result;
    }

    /**
     * Two lookups: the Place by primary key, then the Category by that place's category_id; a
     * failure in either one, including reading the field of a missing place, returns null.
     */
    public static Category getByPlaceId(int placeID) {
        try {
            DBHelper<Place, Integer> places = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
            Place p = places.getById(placeID);
            DBHelper<Category, Integer> entity = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
            return  entity.getById(p.category_id);
        } catch (Exception e) {
            return null;
        }
    }

}
