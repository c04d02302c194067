package com.rr.localizme.modules.bussines;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

/**
 * Place page: info, services, offers, gallery and comments of the place passed as JSON in
 * "EXTRA_PLACE", in tabs. Opens on the offers tab when "INTENT_EXTRA_GO_TO_OFERTS" is set.
 */
public class BussineActivity extends BaseActivity {

    /**
     * Tab positions in mFragments: index 2 is mOferts and index 4 is mComents. If that list is
     * reordered, these must change with it.
     */
    private static final int TAB_OFERTS = 2;
    private static final int TAB_COMMENTS = 4;

    public Place mPlace;
    ViewPager viewPager;

    BussineFragmentBasic mBasic = new BussineFragmentBasic();
    BussineFragmentServices mServices = new BussineFragmentServices();
    BussineFragmentOferts mOferts = new BussineFragmentOferts();
    BussineFragmentGalerie mGalerie = new BussineFragmentGalerie();
    BussineFragmentComents mComents = new BussineFragmentComents();
    /**
     * This order is the tab order. The adapter hands out these instances by position, and it must
     * match the titles array below.
     */
    List<Fragment> mFragments = Arrays.asList(mBasic, mServices, mOferts, mGalerie, mComents);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussine);
        Singleton.getInstance().setContext(this);
        mPlace = Jsonable.fromJson(getIntent().getStringExtra("EXTRA_PLACE"), Place.class);
        initActionBar(mPlace.name);
        enableBackButton();

        // After recreation the fragment manager has restored the tabs; use those instances.
        if (savedInstanceState != null) {
            // Only this activity's own fragments are scanned. A tab type not found here keeps the
            // new instance its field was given, which the pager will not show.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof BussineFragmentBasic)
                    mBasic = (BussineFragmentBasic) f;
                else if (f instanceof BussineFragmentServices)
                    mServices = (BussineFragmentServices) f;
                else if (f instanceof BussineFragmentOferts)
                    mOferts = (BussineFragmentOferts) f;
                else if (f instanceof BussineFragmentGalerie)
                    mGalerie = (BussineFragmentGalerie) f;
                else if (f instanceof BussineFragmentComents)
                    mComents = (BussineFragmentComents) f;
            }
            // Arrays.asList kept the old field values, so the list is rebuilt from the restored
            // instances.
            mFragments = Arrays.asList(mBasic, mServices, mOferts, mGalerie, mComents);
        }

        // Every fragment reads its place while its view is created.
        mBasic.setPlace(mPlace);
        mServices.setPlace(mPlace);
        mOferts.setPlace(mPlace);
        mGalerie.setPlace(mPlace);
        mComents.setPlace(mPlace);

        // Services and offers show the stored rows first; their server refresh needs their views.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // The match is by identity with the fields, which is why they must point at the
                // manager's instances after recreation.
                if (f == mServices)
                    mServices.initView();
                else if (f == mOferts)
                    mOferts.loadOferts();
            }
        }, false);

        final String[] titles = {getString(R.string.info_label), getString(R.string.service_label),
                getString(R.string.offers_label), getString(R.string.galery_label), getString(R.string.screen_comments)};
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titles[position];
            }
        });
        // The limit equals the page count, so no tab's view is destroyed when the user swipes away
        // from it.
        viewPager.setOffscreenPageLimit(mFragments.size());
        ((TabLayout) findViewById(R.id.tab_host)).setupWithViewPager(viewPager);
        // Jumps straight to the offers tab, with no scroll animation.
        if (getIntent().getBooleanExtra("INTENT_EXTRA_GO_TO_OFERTS", false))
            viewPager.setCurrentItem(TAB_OFERTS, false);
    }

    /**
     * Reads the place's stored logo, banner and gallery row again (a caller has just stored a new
     * one) and shows the logo and banner again on the info tab.
     */
    public void loadImagesBasic() {
        try {
            DBHelper<ImagesBasic, Integer> helper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ImagesBasic.class);
            // With several rows, the lowest id is used. With none, the place keeps the images it
            // already had.
            List<ImagesBasic> rows = helper.getElement().queryBuilder().orderBy("id", true).where().eq("place_id", mPlace.id).query();
            if (rows.size() > 0)
                mPlace.mImagesBasics = rows.get(0);
        } catch (SQLException e) {
            // A database error is only logged. The info tab is still refreshed from whatever the
            // place holds.
            e.printStackTrace();
        }
        // The view is null before the info tab has built it. In that case the tab reads the place
        // when it is created.
        if (mBasic.getView() != null)
            mBasic.reloadImages();
    }

    public void goToComments() {
        viewPager.setCurrentItem(TAB_COMMENTS);
    }

    /**
     * The comments tab has loaded a page: the info tab asks the server for the count and ranking.
     */
    public void reloadCommentsCounts() {
        // Skipped while the info tab has no view. Calling countComments without one would touch
        // missing widgets.
        if (mBasic.getView() != null)
            mBasic.countComments();
    }

    /**
     * Screens that open a place with CLEAR_TASK leave it alone in its task; back then goes to the
     * map.
     */
    @Override
    public void onBackPressed() {
        // The map is started before super finishes this screen, so back never leaves the user
        // outside the app.
        if (isTaskRoot())
            startActivity(new Intent(this, MapActivity.class));
        super.onBackPressed();
    }
}
