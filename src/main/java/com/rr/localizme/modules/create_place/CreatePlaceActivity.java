/*
 * Runs a paged wizard for creating a place at a map coordinate passed in as JSON. The ViewPager
 * shows the fragments in mFragments: the basic-data page and the gallery first. When
 * setPlaceToFragmentes is called, the services and offers pages are appended, and all of them
 * share the created place. The Next button saves or updates the basic data on page 0, steps
 * forward on the middle pages, and on page 3 asks for confirmation before opening the business
 * screen. STATE tells onActivityResult which page receives an image result.
 */
package com.rr.localizme.modules.create_place;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.edit.BussineFragmentEditOferts;
import com.rr.localizme.modules.edit.BussineFragmentEditServices;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.zentatec.ngx.SKCoordinate;

import java.util.ArrayList;
import java.util.List;

public class CreatePlaceActivity extends BaseActivity {

    Toolbar toolbar;
    ViewPager mViewPager;
    Button btnBack;
    Button btnNext;

    /**
     * Backing list for the pager adapter, where index equals page: basic data (0) and gallery (1)
     * at first, then services (2) and offers (3) once appended.
     */
    List<Fragment> mFragments = new ArrayList<>();
    AdapterFragmentCreatePlace mAdapter;

    CreatePlaceFragmentBasicData mFragmentBasicData = new CreatePlaceFragmentBasicData();
    BussineFragmentEditOferts mFragmentEditOferts = new BussineFragmentEditOferts();
    BussineFragmentEditServices mFragmentEditService = new BussineFragmentEditServices();
    CreatePlaceFragmentGalerie mFragmentGalerie = new CreatePlaceFragmentGalerie();

    /**
     * Only read by onActivityResult to choose whether the basic-data or the gallery fragment
     * handles image result 69.
     */
    int STATE = BASIC_INFO;
    int mPage = 0;

    public static final int BASIC_INFO = 0;
    public static final int SELECT_IMAGE = 1;
    AlertDialog mAcceptDialog;
    AlertDialog.Builder mBuilder;
    /**
     * Makes sure the services and offers pages are appended once, even if setPlaceToFragmentes
     * runs after every save or update.
     */
    boolean alreadySaved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_place);
        ButterKnife.bind(this);

        initActionBar("Nuevo sitio.");
        btnBack.setVisibility(View.GONE);
            
        // The extra must hold an SKCoordinate as JSON; it is handed to the basic-data fragment
        // before the pager is built.
        String json = getIntent().getStringExtra("NEW_PLACE_POINT");
        SKCoordinate coordinate = (SKCoordinate) Jsonable.fromJson(json, SKCoordinate.class);
        mFragmentBasicData.setCoordinates(coordinate);

        // The list is filled before the adapter is attached, so the pager starts with two pages.
        initView();
        initViewPager();
    }

    /**
     * On page 0 this only saves or updates the basic data and does not move the pager itself.
     */
    public void btnNextAction() {
        if (mViewPager.getCurrentItem() == BASIC_INFO)
            goNext();
        else {
            // Page 3 is the offers page, the last one once all four pages exist.
            if (mViewPager.getCurrentItem() == 3) {
                mBuilder = new AlertDialog.Builder(this);
                mBuilder.setMessage(R.string.check_to_revision);
                mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        closeAndSeeBussine();
                    }
                });
                mAcceptDialog = mBuilder.create();
                // Touching outside cannot dismiss the dialog, so leaving this step goes through
                // OK.
                mAcceptDialog.setCanceledOnTouchOutside(false);
                mAcceptDialog.show();
            }else nextView();
        }
    }

    private void closeAndSeeBussine() {
        Intent mIntent = new Intent(this, BussineActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the business screen as the root of a fresh
        // task, dropping this wizard and everything behind it.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The images are cleared on the shared place object before it is serialized, so they are
        // not carried in the JSON extra.
        mFragmentBasicData.mCreatedPlace.mImagesBasics = null;
        mIntent.putExtra("EXTRA_PLACE",Jsonable.toJson(mFragmentBasicData.mCreatedPlace));
        startActivity(mIntent);
        finish();
    }

    public void setBtnBackAction(){
        setBtnBack();
    }

    private void goBack() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1,true);
        btnNext.setText(R.string.save);
        btnBack.setVisibility(View.GONE);
        STATE = BASIC_INFO;
    }

    private void initViewPager() {
        mAdapter = new AdapterFragmentCreatePlace(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With at most four pages, a limit of 4 keeps every page's fragment alive while the user
        // moves between them.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void initView() {
        mFragments.add(mFragmentBasicData);
        mFragments.add(mFragmentGalerie);
    }

    public void goNext() {
        if (!mFragmentBasicData.alreadyCreated)
            mFragmentBasicData.savePlace();
        else{
            mFragmentBasicData.updatePlace();
        }
    }

    /**
     * Example: from page 2, 2+1 == 3, so the label switches to "fin" before the move to page 3.
     */
    public void nextView() {
        if ((mViewPager.getCurrentItem()+1) == 3)
            btnNext.setText(R.string.fin);
        btnBack.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1, true);
    }

    /**
     * This tests the page being moved to. For example, from page 1, 1-1 == 0, so the label returns
     * to "next", Back hides and STATE resets before the pager steps back.
     */
    public void setBtnBack() {
        if ( (mViewPager.getCurrentItem()-1) == BASIC_INFO ){
            btnNext.setText(R.string.next);
            btnBack.setVisibility(View.GONE);
            STATE = BASIC_INFO;
        }
        mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1, true);
    }

    /**
     * The guard makes repeated calls harmless: only the first call while not in SELECT_IMAGE
     * advances one page and switches STATE.
     */
    public void selectPictures() {
        if (STATE != SELECT_IMAGE) {
            STATE = SELECT_IMAGE;
            mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1, true);
            btnNext.setText(R.string.fin);
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three fragments get the same place object, so changes made through one are seen by the
     * others.
     */
    public void setPlaceToFragmentes() {
        mFragmentGalerie.createPlace = mFragmentBasicData.mCreatedPlace;
        mFragmentEditOferts.setPlace(mFragmentBasicData.mCreatedPlace);
        mFragmentEditService.setPlace(mFragmentBasicData.mCreatedPlace);
        if (!alreadySaved) {
            alreadySaved = true;
            mFragments.add(mFragmentEditService);
            mFragments.add(mFragmentEditOferts);
            // Tells the adapter its count grew from 2 to 4 so the new pages appear.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request 69 is routed by STATE. The offer and service refreshes
        // match on resultCode alone, whatever the request was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 69) {
                switch (STATE)
                {
                    case BASIC_INFO:
                        mFragmentBasicData.setImageData();
                        break;
                    case SELECT_IMAGE:
                        mFragmentGalerie.setImageData();
                        break;
                }
            }
        }else if (resultCode == AppConstant.ADD_OFERT) {
            mFragmentEditOferts.loadOferts();
        }else if (resultCode == AppConstant.ADD_SERVICE) {
            mFragmentEditService.initView();
        }
    }

    /**
     * Serves pages straight from mFragments, returning the same fragment instance for a position
     * each time.
     */
    private class AdapterFragmentCreatePlace extends FragmentStatePagerAdapter {

        AdapterFragmentCreatePlace(FragmentManager fm) { super(fm); }

        @Override public Fragment getItem(int i) { return mFragments.get(i); }

        @Override public int getCount() { return mFragments.size(); }

        @Override public CharSequence getPageTitle(int position) { return "";  }
    }

    @Override
    public void onBackPressed() {
        // On the first page Back leaves the wizard; otherwise it steps back exactly like the
        // on-screen Back button.
        if (mViewPager.getCurrentItem() == 0) finish();
        else setBtnBack();
    }
}
