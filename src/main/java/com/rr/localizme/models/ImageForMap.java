/*
 * Keeps the pin asset names for one category. On the first call to create it builds two map
 * annotation views, an on state and an off state. Each view wraps a square ImageView whose size
 * comes from the screen's dpi. Picasso loads the images from the app's assets pin folder, and
 * screens with density at or below 1 use the files named in the ...32 fields. isCreated makes the
 * work in create run once per instance.
 */
package com.rr.localizme.models;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentatec.ngx.map.SKAnnotationView;
import com.squareup.picasso.Picasso;

public class ImageForMap {

    public String mImageMap, mImageMapOff, mImageMap32, mImageMapOff32;
    public int mCategoryId,  mImageMenu ;
    public AppCompatImageView mAnnotationView, mAnnotationViewOff;
    public SKAnnotationView mN,mNOff;
    private  Bitmap mIcon , mIconOf;
    private  boolean isCreated=false ;

    /**
     * Note the argument order: in each pair the off image comes before the on image.
     */
    public ImageForMap(int idCategory, String mapImageOff, String mapImage, String mapImageOff32, String mapImage32, int imageMenu) {
        this.mCategoryId=idCategory;
        this.mImageMap=mapImage;
        this.mImageMapOff=mapImageOff;
        this.mImageMenu=imageMenu;
        this.mImageMapOff32=mapImageOff32;
        this.mImageMap32=mapImage32;
    }

    Runnable myRunnable;
    public  void create(Activity c) {

        // isCreated is set at once, so a later call returns without rebuilding, even when it
        // passes a different Activity.
        if (!isCreated) {
            isCreated=true;
        mN = new SKAnnotationView();
        mNOff = new SKAnnotationView();
        // densityDpi sets the pin size, and density chooses between the normal and the 32 assets.
        float dens = c.getResources().getDisplayMetrics().densityDpi;
        float  den = c.getResources().getDisplayMetrics().density;

            int c2= 1;
            if(den < 1){
                c2 = -1;
            }else if(den == 1){
                c2 = 0;
            }

        // Pin size in pixels, derived from the screen dpi
        int size = Math.round(dens / 7);

        // Example: densityDpi 480 gives round(480/7) = 69 px and 320 gives 46 px; the value
        // becomes 45 only when densityDpi is exactly 1.0.
        if (dens == 1.0f) {
            size = 45;
        }

        // Equal minimum and maximum sizes, FIT_XY and the size by size frame params together keep
        // each pin square at size pixels, whatever the asset's own dimensions.
        ImageView imgV = new ImageView(c);
        imgV.setMinimumHeight(size);
        imgV.setMaxHeight(size);
        imgV.setMinimumWidth(size);
        imgV.setMaxWidth(size);
        imgV.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout imgFrameLayoutI = new FrameLayout(c);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size,size);

        imgFrameLayoutI.addView(imgV, lp);

        ImageView imgVOff = new ImageView(c);
        imgVOff.setMinimumHeight(size);
        imgVOff.setMaxHeight(size);
        imgVOff.setMinimumWidth(size);
        imgVOff.setMaxWidth(size);
        imgVOff.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout imgFrameLayout = new FrameLayout(c);
        FrameLayout.LayoutParams lpO = new FrameLayout.LayoutParams(size,size);

        imgFrameLayout.addView(imgVOff, lpO);

                // Example: density 0.75 or 1.0 loads mImageMap32 and mImageMapOff32, while density
                // 2.0 loads mImageMap and mImageMapOff.
                if(den <= 1) {
                    // Picasso's into must run on the main thread, so the loads are posted with
                    // runOnUiThread.
                    c.runOnUiThread(()->{
                        Picasso.get().load("file:///android_asset/pin/" + mImageMapOff32).into(imgVOff);
                        Picasso.get().load("file:///android_asset/pin/" + mImageMap32).into(imgV);
                    });
                }else
                {
                    c.runOnUiThread(()->{
                        Picasso.get().load("file:///android_asset/pin/" + mImageMapOff).into(imgVOff);
                        Picasso.get().load("file:///android_asset/pin/" + mImageMap).into(imgV);
                    });
                }

                // mN gets the on frame and mNOff the off frame; the views are attached at once
                // while their images arrive asynchronously.
                mN.setView(imgFrameLayoutI);
                mNOff.setView(imgFrameLayout);

    }

    }


}
