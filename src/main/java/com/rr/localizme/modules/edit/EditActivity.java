/*
 * Hosts the business-editing screen for one place, passed as JSON in EXTRA_PLACE. Four fragments
 * for basic info, services, offers and gallery are given the place and shown in a ViewPager with
 * icon tabs. Other code reaches the fragments through this activity via getPlace, removeService
 * and removeOferta. Results from child activities are routed by result code to reload the offers
 * or services tab or, for request 69, to the fragment named by STATE. The lifecycle overrides set
 * shared AppConstant flags.
 */
package com.rr.localizme.modules.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.util.ArrayList;
import java.util.List;

public class EditActivity extends BaseActivity {
    Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabHost;

    /**
     * Set from outside this class to say which fragment a request-69 result belongs to: BASIC_INFO
     * or SELECT_IMAGE.
     */
    public int STATE = 0;
    public final int BASIC_INFO = 0;
    public final int SELECT_IMAGE = 1;

    Place mPlace;
    List<Fragment> mFragments = new ArrayList<>();
    List<String>   mTitles    = new ArrayList<>();
    List<Drawable> mIcons     = new ArrayList<>();

    /**
     * The fragments are created once along with the activity and kept in mFragments, so the
     * adapter always returns these same instances.
     */
    BussineFragmentEditBasic    mBasicInfo = new BussineFragmentEditBasic();
    BussineFragmentEditOferts   mOferts    = new BussineFragmentEditOferts();
    BussineFragmentEditServices mServices  = new BussineFragmentEditServices();
    BussineFragmentEditGalery   mGalerie   = new BussineFragmentEditGalery();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        initActionBar("Editar negocio");
        mPlace = (Place) Jsonable.fromJson(getIntent().getStringExtra("EXTRA_PLACE"), Place.class);
        // Replaces the title set just above with the place's name.
        initActionBar(mPlace.name);
        loadViews();
        loadViewPager();
    }

    private void loadViews() {
        // Icons are added in the same order as the fragments below, because loadViewPager gives
        // tab i the icon at index i.
        mIcons.add(getResources().getDrawable(R.drawable.ic_info_outline_black_24dp));
        mIcons.add(getResources().getDrawable(R.drawable.ic_menu_black_24dp));
        mIcons.add(getResources().getDrawable(R.drawable.ic_black_shop_tag));
        mIcons.add(getResources().getDrawable(R.drawable.ic_insert_photo_black_24dp));

        mTitles.add(getString(R.string.info_label));
        mTitles.add(getString(R.string.service_label));
        mTitles.add(getString(R.string.offers_label));
        mTitles.add(getString(R.string.galery_label));
        // Each fragment is given the same Place object before it is added to the pager.
        mBasicInfo.mPlace = mPlace;
        mServices.setPlace(mPlace);
        mOferts.setPlace(mPlace);
        mGalerie.mPlace = mPlace;
        mFragments.add(mBasicInfo);
        mFragments.add(mServices);
        mFragments.add(mOferts);
        mFragments.add(mGalerie);
    }

    private void loadViewPager() {

        viewPager.setAdapter(new AdapterFragmentEditBussine(getSupportFragmentManager()));
        tabHost.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per page, so these four calls need exactly four
        // fragments in mFragments.
        tabHost.getTabAt(0).setIcon(mIcons.get(0));
        tabHost.getTabAt(1).setIcon(mIcons.get(1));
        tabHost.getTabAt(2).setIcon(mIcons.get(2));
        tabHost.getTabAt(3).setIcon(mIcons.get(3));
        // A limit of 5 is more than the three other pages, so all four fragments stay attached as
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    public Place getPlace() {
        return mPlace;
    }

    public void removeService(Servicios servicios) {
        mServices.removeService(servicios);
    }

    public void removeOferta(Oferta oferta) {
        mOferts.removeOfert(oferta);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request-69 results are used only with RESULT_OK; the image data goes to whichever
        // fragment STATE names.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 69) {
                switch (STATE) {
                    case BASIC_INFO:
                        mBasicInfo.setImageData();
                        break;
                    case SELECT_IMAGE:
                        mGalerie.setImageData();
                        break;
                }
            }

        // These checks compare the result code, not the request code; CreateServiceActivity
        // finishes with ADD_SERVICE after a successful save, which reloads the services tab here.
        if (resultCode == AppConstant.ADD_OFERT)
            mOferts.loadOferts();
        if (resultCode == AppConstant.ADD_SERVICE)
            mServices.initView();
    }

    @Override
    public void onResume() {
        AppConstant.COMING_FROM_NO_MAP = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        // Set before super.onStop on every stop, not only when the user leaves with the back
        // button, which sets it too.
        AppConstant.FROM_EDIT = true;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        AppConstant.FROM_EDIT = true;
        super.onBackPressed();
    }

    private class AdapterFragmentEditBussine extends FragmentStatePagerAdapter {
        AdapterFragmentEditBussine(FragmentManager fm) {
            super(fm);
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
            // Every page gets an empty title, so the tabs show only the icons set in
            // loadViewPager.
            return "";
        }
    }
}
