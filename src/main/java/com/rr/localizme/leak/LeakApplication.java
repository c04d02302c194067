package com.rr.localizme.leak;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * Static helper that installs LeakCanary once an application context is available.
 */
public class LeakApplication {

    private static Application mApp;
    private static RefWatcher refWatcher;

    public static RefWatcher getRefWatcher(Context context) {
        // The cast assumes the caller passes the Application object itself; an Activity context
        // throws ClassCastException.
        mApp = (Application)  context;

        // The check reads the Singleton's context, not the argument, so Singleton.setContext or
        // setNewContext must have run first.
        if (LeakCanary.isInAnalyzerProcess(Singleton.getInstance().getContext())) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return RefWatcher.DISABLED;
        }

        refWatcher = LeakCanary.install(mApp);
        return refWatcher;
    }
}
