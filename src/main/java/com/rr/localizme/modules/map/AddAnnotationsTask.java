/*
 * Background task that fills MapActivity's shared markerImages cache with 22 decoded bitmaps when
 * the cache is still null, then reports true. The pre, progress and post callbacks do nothing.
 */
package com.rr.localizme.modules.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.zentatec.ngx.map.SKBoundingBox;

public class AddAnnotationsTask extends AsyncTask<String, Integer, Boolean> {

    MapActivity mMapActivity;
    SKBoundingBox mBoundingBox;
    boolean onlyLoadBitmaps;

    public AddAnnotationsTask(MapActivity mMapActivity, SKBoundingBox boundingBox, boolean onlyLoadBitmaps) {
        this.mMapActivity = mMapActivity;
        this.mBoundingBox = boundingBox;
        this.onlyLoadBitmaps = onlyLoadBitmaps;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Loads the marker bitmaps once and caches them on the activity
        if (mMapActivity.markerImages == null) {
            // 22 slots, filled for indices 0 through 21 by the loop below.
            Bitmap[] markerImages = new Bitmap[22];
            float density = mMapActivity.getResources().getDisplayMetrics().density;
            for (int i = 0; i <= 21; i++) {
                if (density <= 1) {
                    markerImages[i] = BitmapFactory.decodeResource(Singleton.getInstance().getContext().getResources(), R.drawable.ic_category);
                } else {
                    markerImages[i] = BitmapFactory.decodeResource(Singleton.getInstance().getContext().getResources(), R.drawable.ic_category);
                }
            }
            // The array is stored on the activity only after all 22 entries are decoded.
            mMapActivity.markerImages = markerImages;
        }

        // True is returned whether or not the cache was already filled.
        return true;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(Boolean success) {
    }

    @Override
    protected void onCancelled() {
        // Only the default cancel handling runs; nothing is cleaned up here.
        super.onCancelled();
    }
}
