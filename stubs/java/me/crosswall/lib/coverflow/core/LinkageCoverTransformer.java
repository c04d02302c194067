// Stand-in for the coverflow library's LinkageCoverTransformer: shrinks, turns and shifts the pages beside the current one.
package me.crosswall.lib.coverflow.core;

import android.support.v4.view.LinkagePager;
import android.view.View;

public class LinkageCoverTransformer implements LinkagePager.PageTransformer {

    private final float mScale, mPagerMargin, mSpaceSize, mRotationY;

    public LinkageCoverTransformer(float scale, float pagerMargin, float spaceSize, float rotationY) {
        mScale = scale;
        mPagerMargin = pagerMargin;
        mSpaceSize = spaceSize;
        mRotationY = rotationY;
    }

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        float s = 1f - mScale * Math.abs(p);
        page.setScaleX(s);
        page.setScaleY(s);
        page.setRotationY(-mRotationY * p);
        page.setTranslationX(-p * (mPagerMargin + mSpaceSize));
    }
}
