package com.rr.localizme.application;

import android.app.Application;

import com.github.tamir7.contacts.Contacts;
import com.rr.localizme.leak.LeakApplication;
import com.rr.localizme.leak.Singleton;

/**
 * Sets the Singleton's context before any screen opens, installs the leak watcher and keeps the
 * map resource paths found at start-up.
 */
public class MyApplication extends Application {

    /**
     * Both paths are set from outside and last as long as the process.
     */
    private String mapCreatorFilePath;
    private String mapResourcesDirPath;

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakApplication reads the Singleton's context, so it is set first.
        Singleton.getInstance().setNewContext(this);
        LeakApplication.getRefWatcher(this);
        // The phone book search of the chat inbox queries Contacts, which needs this first.
        Contacts.initialize(this);
    }

    public void setMapCreatorFilePath(String mapCreatorFilePath) {
        this.mapCreatorFilePath = mapCreatorFilePath;
    }

    public void setMapResourcesDirPath(String mapResourcesDirPath) {
        this.mapResourcesDirPath = mapResourcesDirPath;
    }
}
