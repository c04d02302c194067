/*
 * Holds one shared instance with the current context, the current activity, the logged-in user
 * read from preferences, two preference factories, the database path and the open database
 * connection. setContext(Activity) fills all of these. setNewContext refreshes the context,
 * preferences and user, but leaves the database path and connection as they were and clears the
 * activity. Until one of them runs, the getters return null.
 */
package com.rr.localizme.leak;

import android.app.Activity;
import android.content.Context;

import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.util.PreferencesFactory;

public class Singleton {
    private static Singleton instance;

    private Context context;
    private LoginUser mAppUser;
    private PreferencesFactory mPreferencesFactory;

    private PreferencesFactoryForExplorer mPreferencesFactoryExplorer;

    public PreferencesFactoryForExplorer getmPreferencesFactoryExplorer() {
        return mPreferencesFactoryExplorer;
    }

    public void setmPreferencesFactoryExplorer(PreferencesFactoryForExplorer mPreferencesFactoryExplorer) {
        this.mPreferencesFactoryExplorer = mPreferencesFactoryExplorer;
    }

    /**
     * Set only by setContext, from the explorer preferences, even when the preferences report no
     * database.
     */
    String dbPath;

    private Activity mNowActivity;
    private DBConnection mDBConnection;

    public DBConnection getDbConnection() {
        return mDBConnection;
    }

    public Context getContext() {
        return context;
    }
    public Activity getmNowActivity(){
        return mNowActivity;
    }

    public String getDBPath() {
        return dbPath;
    }


    public void setContext(Activity context) {
        this.context = context;

        mPreferencesFactory = new PreferencesFactory(context);
        mAppUser = mPreferencesFactory.getLoginUser();
        mNowActivity = context;

        mPreferencesFactoryExplorer = new PreferencesFactoryForExplorer(context);
        dbPath = mPreferencesFactoryExplorer.getDbPatch();

        // If the explorer preferences report a database, the connection opens the stored path;
        // otherwise the null argument makes DBConnection fall back to its default name.
        if(mPreferencesFactoryExplorer.existDb()) {
            mDBConnection = new DBConnection(context,mPreferencesFactoryExplorer.getDbPatch());
        }else{
            mDBConnection = new DBConnection(context, null);
        }


    }
    public void setNewContext(Context context) {
        // Takes a plain context; no current activity is kept
        this.context = context;
        mPreferencesFactoryExplorer = new PreferencesFactoryForExplorer(context);
        mPreferencesFactory = new PreferencesFactory(context);
        mAppUser = mPreferencesFactory.getLoginUser();
        mNowActivity = null;

    }

    /**
     * Creates the instance lazily on first call; its fields stay null until a context setter runs.
     */
    public static Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public LoginUser getmAppUser() {
        return mAppUser;
    }

    public PreferencesFactory getmPreferencesFactory() {
        return mPreferencesFactory;
    }

    /**
     * Rebuilds the preference factory from the stored context and rereads the user, so a context
     * setter must have run first.
     */
    public void reloadData(){
        mPreferencesFactory = new PreferencesFactory(context);
        mAppUser = mPreferencesFactory.getLoginUser();
    }
}
