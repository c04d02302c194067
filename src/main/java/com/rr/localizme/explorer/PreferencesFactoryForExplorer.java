/*
 * Stores the explorer's choices in a private SharedPreferences file: the path of the database in
 * use as a plain string, and the databases chosen so far as one JSON array of DataBaseFactory. The
 * editor is made once per object, and every write calls commit, which saves to disk before
 * returning.
 */
package com.rr.localizme.explorer;

import android.content.Context;
import android.content.SharedPreferences;

import com.rr.localizme.util.Jsonable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Preferences of the file explorer: the path of the places database in use and the databases
 * chosen so far.
 */
public class PreferencesFactoryForExplorer {
    private static final String PREFERENCES_ID = "com.rr.localizme.explorer";
    private static final String DB_PATH = "DB_PATH";
    private static final String DATA_BASES = "DATA_BASES";

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    public PreferencesFactoryForExplorer(Context ctx) {
        mPreferences = ctx.getSharedPreferences(PREFERENCES_ID, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Each call builds a new object, but all of them read and write the same preferences file, so
     * values written through one are seen by the others.
     */
    public static PreferencesFactoryForExplorer getInstance(Context ctx) {
        return new PreferencesFactoryForExplorer(ctx);
    }

    /**
     * Null when no database was chosen.
     */
    public String getDbPatch() {
        return mPreferences.getString(DB_PATH, null);
    }

    public void setDbPath(String path) {
        mEditor.putString(DB_PATH, path);
        mEditor.commit();
    }

    /**
     * True when a database path is stored and the file is there.
     */
    public boolean existDb() {
        String path = getDbPatch();
        return path != null && new File(path).exists();
    }

    /**
     * Reads the saved array (nothing saved gives an empty list), returns without writing when an
     * entry with the same file name and folder is already there, and otherwise saves the whole
     * array with the new entry at the end. For example, adding ('a.sqlite3', '/sdcard') twice
     * stores it once, while the same name in another folder becomes a second entry.
     */
    public void addDataBase(DataBaseFactory dataBase) {
        List<DataBaseFactory> dataBases = new ArrayList<>();
        DataBaseFactory[] saved = Jsonable.fromJson(mPreferences.getString(DATA_BASES, null), DataBaseFactory[].class);
        if (saved != null) {
            dataBases.addAll(Arrays.asList(saved));
        }
        for (DataBaseFactory known : dataBases) {
            if (known.mFileName.equals(dataBase.mFileName) && known.mDirPath.equals(dataBase.mDirPath)) {
                return;
            }
        }
        dataBases.add(dataBase);
        mEditor.putString(DATA_BASES, Jsonable.toJson(dataBases));
        mEditor.commit();
    }
}
