/*
 * Shows places as tabs of a view pager, one FragmentListPlaces per category. When the intent
 * carries a selected category, the tabs are that category's subcategories. The in-memory list is
 * filled from built-in JSON if it is empty, and only subcategories with at least one non-deleted
 * place at the user's location get a tab. Otherwise every category that has a parent becomes a
 * tab, after fetching the categories from the API if the shared list is null. Back always returns
 * to the map, and on resume the tab fragments reload their lists when a global flag asks for it.
 */
package com.rr.localizme.modules.bussines;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponseCategorie;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.create_place.CreatePlaceActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.zentatec.ngx.SKCoordinate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlacesListActivity extends BaseActivity {
    PreferencesFactoryForExplorer mF;
    private DBConnection mDb;
    List<Category> mCategories;
    /**
     * Read once in onCreate; its id filters the place counts and its latitude and longitude are
     * the floating button's fallback point.
     */
    private Location mCurrentLocation;
    /**
     * Tab fragments in page order; the pager adapter is built from this list and onResume walks it
     * to reload each fragment.
     */
    List<FragmentListPlaces> mListOfPlaces = new ArrayList<>();
    Toolbar toolbar;
    TabLayout tabs;
    ViewPager viewpager;
    FloatingActionButton fab;
    PlacePagerAdapter mAdapterForViewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_list);
        // Must run before any use of toolbar, tabs or viewpager, which stay null until bound.
        ButterKnife.bind(this);
        // Generic title, replaced by the category name when one is sent.
        initActionBar(getString(R.string.lugares));
        mCurrentLocation = Singleton.getInstance().getmPreferencesFactory().getUserLocation();
        mF=new PreferencesFactoryForExplorer(this);
        mDb = Singleton.getInstance().getDbConnection();
        if (getIntent().getBooleanExtra("SENDING_CATEGORY", false)) {
            // The selected category arrives as JSON in the "category" extra.
            Category mCategorySelected = (Category) Jsonable.fromJson(getIntent().getStringExtra("category"), Category.class);
            initActionBar(mCategorySelected.name);
            if (AppConstant.CATEGORIES.size() == 0) {
                // Seeds the shared list from the bundled JSON so the in-memory branch below can
                // run without a network call.
                AppConstant.CATEGORIES = Arrays.asList((Category[]) Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
            }
            if (AppConstant.CATEGORIES.size() > 0) {
                for (Category cat : AppConstant.CATEGORIES) {
                    // Keeps only direct children, compared by id; null entries are skipped.
                    if (cat == null || cat.parentId != mCategorySelected.id) continue;
                    // A subcategory whose place count is 0 at this location gets no tab, so a
                    // parent with three children, one of them empty, shows two tabs.
                    if(countPlaceForCateg(cat.id)>0){
                        FragmentListPlaces fragment = new FragmentListPlaces();
                        fragment.mCategory = cat;
                        mListOfPlaces.add(fragment);
                    }
                }
            } else {
                try {
                    // Queries the Category table for rows whose category_id equals the selected
                    // id, at most 50, highest importance first.
                    DBHelper helper = new DBHelper<>(mDb, Category.class);
                    QueryBuilder qb = helper.getElement().queryBuilder();
                    qb.orderBy("importance", false)
                            .limit((long) 50)
                            .where()
                            .eq("category_id", mCategorySelected.id);
                    PreparedQuery findAllQuery = qb.prepare();
                    ListIterator it = helper.getElement().query(findAllQuery).listIterator();
                    mListOfPlaces = new ArrayList<>();
                    if (it.hasNext()) {
                        while (it.hasNext()) {
                            FragmentListPlaces fragment = new FragmentListPlaces();
                            fragment.mCategory = (Category) it.next();
                            mListOfPlaces.add(fragment);
                        }
                    } else {
                        // Nothing stored locally: fall back to the subcategories in memory
                        for (Category cat : AppConstant.CATEGORIES) {
                            if (cat == null || cat.parentId != mCategorySelected.id) continue;
                            FragmentListPlaces fragment = new FragmentListPlaces();
                            fragment.mCategory = cat;
                            mListOfPlaces.add(fragment);
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (mListOfPlaces != null) {
                mAdapterForViewPager = new PlacePagerAdapter(getSupportFragmentManager(), mListOfPlaces);
                viewpager.setAdapter(mAdapterForViewPager);
                // Run after setAdapter so the tab strip takes its tabs from the adapter's pages.
                tabs.setupWithViewPager(viewpager);
            } else {
                Toast.makeText(Singleton.getInstance().getContext(), "Error", Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        } else {
            // No category was sent: build tabs from every subcategory, fetching the categories
            // first if none are held.
            if (AppConstant.CATEGORIES == null)
                loadCategories();
            else initData();
        }
        ((FloatingActionButton)findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new place starts at the current position, or at the user's province.
                SKCoordinate point = AppConstant.CURRENT_POSITION != null ? AppConstant.CURRENT_POSITION.getCoordinate()
                        : new SKCoordinate(Double.parseDouble(mCurrentLocation.latitud), Double.parseDouble(mCurrentLocation.longitud));
                // The chosen point is passed as JSON under NEW_PLACE_POINT.
                startActivity(new Intent(PlacesListActivity.this, CreatePlaceActivity.class)
                        .putExtra(AppConstant.NEW_PLACE_POINT, Jsonable.toJson(point)));
            }
        });
    }
    /**
     * Counts places by fetching only their id column for rows in the category, not deleted and at
     * the user's location. It returns 0 when the query fails or yields null.
     */
    private int countPlaceForCateg(int categoryId){
        try {
            DBHelper helper = new DBHelper<>(mDb, Place.class);
            QueryBuilder qb = helper.getElement().queryBuilder();
            qb.selectColumns("id");
            new SelectArg();
            qb.where()
                    .eq("category_id", categoryId)
                    .and()
                    .eq("deleted", false)
                    .and()
                    .eq("location_id", mCurrentLocation.id);
            PreparedQuery findAllQuery = qb.prepare();
            List list = helper.getElement().query(findAllQuery);
            if(list!=null)
                return list.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Unlike the selected-category path, this adds every category with parentId above 0, whether
     * or not it has places here.
     */
    private void initData() {
        mListOfPlaces = new ArrayList<>();
        for (Category cat : AppConstant.CATEGORIES) {
            if (cat.parentId>0) {
                FragmentListPlaces fragment = new FragmentListPlaces();
                fragment.mCategory = cat;
                mListOfPlaces.add(fragment);
            }
        }

        mAdapterForViewPager = new PlacePagerAdapter(getSupportFragmentManager(), mListOfPlaces);
        viewpager.setAdapter(mAdapterForViewPager);
        tabs.setupWithViewPager(viewpager);
    }
    /**
     * Asynchronous; tabs appear only after a successful response. A missing body throws a
     * NullPointerException that is ignored, and a failed call does nothing, so either leaves the
     * pager empty.
     */
    private void loadCategories(){
        Call<DefaultResponseCategorie> call = ApiUtils.getApiInterface().GetAllCategory();
        call.enqueue(new Callback<DefaultResponseCategorie>() {
            @Override
            public void onResponse(Call<DefaultResponseCategorie> call, Response<DefaultResponseCategorie> response) {
                if(response.isSuccessful()){
                   try{
                       // Stores the fetched array as the shared list, so later opens of this
                       // screen skip the request.
                       AppConstant.CATEGORIES = Arrays.asList(response.body().data);
                       initData();
                   }catch (NullPointerException e){

                   }
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseCategorie> call, Throwable t) {

            }
        });
    }
    /**
     * Always opens the map and finishes, which is also how the error path in onCreate leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
        finish();
    }

    @Override
    public void onResume(){
        reloadPlaceOnMap();
        // A row tap shows the loading dialog before opening the place; it ends when the list is back.
        hideloadingData();
        super.onResume();
    }
    /**
     * Runs only when HAVE_TO_RELOAD_PLACE is set. An exception from one fragment is printed and
     * stops the remaining reloads, but not onResume.
     */
    private void reloadPlaceOnMap(){
        if(AppConstant.HAVE_TO_RELOAD_PLACE){
            try{
                for(FragmentListPlaces fragment:mListOfPlaces){
                    fragment.reloadList();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
