// Stand-in for the coverflow library's LinkagePagerContainer: a frame around its first child, a LinkagePager,
// that lets the neighbour pages show and redraws them as the pager moves.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.LinkagePager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's, this passes no touches on to the pager.
 */
public class LinkagePagerContainer extends FrameLayout implements LinkagePager.OnPageChangeListener {

    private LinkagePager mPager;

    public LinkagePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPager = (LinkagePager) getChildAt(0);
        mPager.addOnPageChangeListener(this);
    }

    public LinkagePager getViewPager() {
        return mPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
