/*
 * Serves the ViewPager of PlacesListActivity from a fixed list of FragmentListPlaces, one per
 * category. As a FragmentStatePagerAdapter it may destroy pages far from the shown one, keeping
 * only their saved state, and asks getItem for them again, which returns the same instance from
 * the list.
 */
package com.rr.localizme.modules.bussines;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of PlacesListActivity: one FragmentListPlaces per category, titled with the category
 * name.
 */
public class PlacePagerAdapter extends FragmentStatePagerAdapter {
    private final List<FragmentListPlaces> mFragments;

    public PlacePagerAdapter(FragmentManager fm, List<FragmentListPlaces> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page whose fragment has no category gets an empty title instead of failing.
        return mFragments.get(position).mCategory != null ? mFragments.get(position).mCategory.name : "";
    }
}
