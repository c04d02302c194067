// Stand-in for the Welcome library: the pages and look of a WelcomeActivity, made with its Builder.
package com.stephentuso.welcome;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WelcomeConfiguration {

    final List<FragmentWelcomePage> pages;
    final boolean swipeToDismiss;
    final int backgroundColor;
    final int exitAnimation;

    private WelcomeConfiguration(Builder b) {
        pages = b.mPages;
        swipeToDismiss = b.mSwipeToDismiss;
        backgroundColor = b.mColorRes != 0 ? ContextCompat.getColor(b.mContext, b.mColorRes) : Color.TRANSPARENT;
        exitAnimation = b.mExitAnimation;
    }

    public static class Builder {

        private final Context mContext;
        private final List<FragmentWelcomePage> mPages = new ArrayList<>();
        private boolean mSwipeToDismiss;
        private int mColorRes, mExitAnimation;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder page(FragmentWelcomePage page) {
            mPages.add(page);
            return this;
        }

        /** Swiping past the last page closes the welcome screen. */
        public Builder swipeToDismiss(boolean swipeToDismiss) {
            mSwipeToDismiss = swipeToDismiss;
            return this;
        }

        public Builder defaultBackgroundColor(int colorRes) {
            mColorRes = colorRes;
            return this;
        }

        public Builder exitAnimation(int animRes) {
            mExitAnimation = animRes;
            return this;
        }

        public WelcomeConfiguration build() {
            return new WelcomeConfiguration(this);
        }
    }
}
