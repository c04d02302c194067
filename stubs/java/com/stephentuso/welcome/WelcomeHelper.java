// Stand-in for the Welcome library: starts a WelcomeActivity for result (request code 1).
package com.stephentuso.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeHelper {

    private static final String KEY_STARTED = "welcome_screen_started";

    private final Activity mActivity;
    private final Class<? extends WelcomeActivity> mWelcomeClass;
    private boolean mStarted;

    public WelcomeHelper(Activity activity, Class<? extends WelcomeActivity> welcomeClass) {
        mActivity = activity;
        mWelcomeClass = welcomeClass;
    }

    /** Starts the welcome screen, unless it was started before the calling activity was recreated. */
    public void show(Bundle savedInstanceState) {
        mStarted = savedInstanceState != null && savedInstanceState.getBoolean(KEY_STARTED);
        if (mStarted) return;
        mStarted = true;
        mActivity.startActivityForResult(new Intent(mActivity, mWelcomeClass), 1);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_STARTED, mStarted);
    }
}
