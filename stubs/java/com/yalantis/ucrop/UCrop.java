// Stand-in for the uCrop library: builds the request and starts UCropActivity, which writes the cropped image
// to the destination Uri and answers RESULT_OK to request code REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_SOURCE = "ucrop_source";
    static final String EXTRA_DESTINATION = "ucrop_destination";
    static final String EXTRA_RATIO_X = "ucrop_ratio_x";
    static final String EXTRA_RATIO_Y = "ucrop_ratio_y";
    static final String EXTRA_TITLE = "ucrop_title";
    static final String EXTRA_STATUS_BAR_COLOR = "ucrop_status_bar_color";
    static final String EXTRA_ROOT_COLOR = "ucrop_root_color";
    static final String EXTRA_TOOLBAR_COLOR = "ucrop_toolbar_color";

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_SOURCE, source);
        mExtras.putParcelable(EXTRA_DESTINATION, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mExtras.putFloat(EXTRA_RATIO_X, x);
        mExtras.putFloat(EXTRA_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.mOptions);
        return this;
    }

    /** The result goes to the activity's onActivityResult (also when called with a fragment's getActivity()). */
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(mExtras), REQUEST_CROP);
    }

    public static class Options {

        private final Bundle mOptions = new Bundle();

        /** The stand-in's crop screen has no bottom controls, so this changes nothing. */
        public void setHideBottomControls(boolean hide) {
        }

        public void withAspectRatio(float x, float y) {
            mOptions.putFloat(EXTRA_RATIO_X, x);
            mOptions.putFloat(EXTRA_RATIO_Y, y);
        }

        public void setToolbarTitle(String title) {
            mOptions.putString(EXTRA_TITLE, title);
        }

        public void setStatusBarColor(int color) {
            mOptions.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setRootViewBackgroundColor(int color) {
            mOptions.putInt(EXTRA_ROOT_COLOR, color);
        }

        public void setToolbarColor(int color) {
            mOptions.putInt(EXTRA_TOOLBAR_COLOR, color);
        }
    }
}
