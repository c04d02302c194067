// Stand-in for the MultimediaPicker library: a builder that starts PickerActivity for a result; the chosen
// files come back as a Parcelable ArrayList<model.Image> under "selectedImages".
package com.zet.enterprises.multimediapicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class MultimediaPicker {

    private final Activity mActivity;
    private final Fragment mFragment;
    private String mTitle;
    private boolean mOnlyImages, mOnlyVideos;

    private MultimediaPicker(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static MultimediaPicker create(Activity activity) {
        return new MultimediaPicker(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static MultimediaPicker create(Fragment fragment) {
        return new MultimediaPicker(null, fragment);
    }

    /** The stand-in shows one flat list of files, each with its folder, so there is no folder step. */
    public MultimediaPicker folderMode(boolean folderMode) {
        return this;
    }

    public MultimediaPicker folderTitle(String title) {
        return this;
    }

    public MultimediaPicker imageTitle(String title) {
        mTitle = title;
        return this;
    }

    public MultimediaPicker setOnlyImages(boolean onlyImages) {
        mOnlyImages = onlyImages;
        return this;
    }

    public MultimediaPicker setOnlyVideos(boolean onlyVideos) {
        mOnlyVideos = onlyVideos;
        return this;
    }

    /** The stand-in always returns one file: the one tapped. */
    public MultimediaPicker single() {
        return this;
    }

    /** The stand-in has no camera entry. */
    public MultimediaPicker showCamera(boolean showCamera) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(mActivity != null ? mActivity : mFragment.getActivity(), PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_TITLE, mTitle)
                .putExtra(PickerActivity.EXTRA_IMAGES, mOnlyImages || !mOnlyVideos)
                .putExtra(PickerActivity.EXTRA_VIDEOS, mOnlyVideos || !mOnlyImages);
        if (mActivity != null) mActivity.startActivityForResult(intent, requestCode);
        else mFragment.startActivityForResult(intent, requestCode);
    }
}
