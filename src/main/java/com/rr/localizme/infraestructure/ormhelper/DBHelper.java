/*
 * Wraps the OrmLite DAO that the connection hands out for one model class, with T as the row type
 * and J as its id type, and passes queries, saves and deletes straight through to it.
 */
package com.rr.localizme.infraestructure.ormhelper;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DBHelper<T, J> {


    private Dao<T, J> mDao;

    public DBHelper(DBConnection dbConnection, Class className) throws SQLException {
        mDao = dbConnection.getDao(className);
    }

    public List<T> getAll() throws SQLException {
        return mDao.queryForAll();
    }

    public Dao<T, J> getElement() throws SQLException {
        return mDao;
    }


    public T getById(J id) throws SQLException {
        return mDao.queryForId(id);
    }

    public Dao.CreateOrUpdateStatus createOrUpdate(T obj) throws SQLException {
        return mDao.createOrUpdate(obj);
    }

    public int deleteById(J id) throws SQLException {
        return mDao.deleteById(id);
    }

    /**
     * Loads every row first and then deletes that list; a failure in either step is printed, not
     * thrown.
     */
    public void deleteAllElements(){
        try {
            mDao.delete(getAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
