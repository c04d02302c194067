/*
 * Lists the places of one category at the user's current location, refreshing a local ORMLite
 * cache from the web API and then showing the cached rows. onCreateView binds the views, reads the
 * stored user location, sets an empty adapter and obtains the shared connection before loadData
 * requests one page and upserts the returned places. Both a successful reply and a network failure
 * end in loadfromDb, which queries the cache and appends the rows to the adapter. setmCategory
 * must be called before the view is created; otherwise nothing is requested or shown.
 */
package com.rr.localizme.modules.bussines;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponsePlaces;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.Place;
import com.rr.localizme.util.AppConstant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentListPlaces extends Fragment {

    DBHelper<Place, Integer> mPlacesSqlite;
    RecyclerView placesList;
    /**
     * reloadList reads and replaces entries in this adapter's mItems directly.
     */
    AdapterForListPlace mPlaces;
    public Category mCategory;
    ProgressBar progressBar;
    FrameLayout loadingView;
    /**
     * Page number sent with the request. This class never changes it from 1.
     */
    private int mPage = 1;
    DBConnection mDb;
    private Location mCurrentLocation;

    public FragmentListPlaces() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_place_list, container, false);
        ButterKnife.bind(this, rootView);

        // The Singleton receives this activity as its context before its preferences factory is
        // read for the user location.
        Singleton.getInstance().setContext(getActivity());
        mCurrentLocation = Singleton.getInstance().getmPreferencesFactory().getUserLocation();

        mPlaces = new AdapterForListPlace(new ArrayList<>(), getActivity());

        placesList.setLayoutManager(new LinearLayoutManager(getContext()));
        placesList.setHasFixedSize(true);

        placesList.setAdapter(mPlaces);

        // The connection must be set before loadData, because both callbacks build helpers from
        // mDb.
        setUpDBHelper();
        loadData();

        return rootView;
    }

    private void loadData() {

        if (mCategory != null) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }

            ApiUtils.getApiInterface().GetPlaceBycategory(mCategory.id, mPage, mCurrentLocation.id).enqueue(new Callback<DefaultResponsePlaces>() {
                @Override
                public void onResponse(Call<DefaultResponsePlaces> call, Response<DefaultResponsePlaces> response) {

                    Log.i("Response", response.toString());

                    // An unsuccessful HTTP status skips both the upsert and the cache read,
                    // leaving the list as it was.
                    if (response.isSuccessful()) {

                        try {
                            DBHelper<Place, Integer> placeIntegerDBHelper = new DBHelper<>(mDb, Place.class);
                            List<Place> places = Arrays.asList(response.body().data);
                            for (Place place : places) {
                                // createOrUpdate matches on the place's id, so repeated refreshes
                                // update existing rows rather than adding new ones.
                                placeIntegerDBHelper.createOrUpdate(place);
                            }

                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        // Reads back after writing, so the list shows places in the cache query's
                        // order and filters, not in the raw reply order.
                        loadfromDb();
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponsePlaces> call, Throwable t) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }

                    // Offline fallback: whatever the cache holds for this category and location is
                    // shown.
                    loadfromDb();
                }
            });
        }
    }

    /**
     * Replaces mPlacesSqlite with a new helper, which reloadList later relies on. It selects
     * non-deleted places of mCategory at the current location id, highest paga first. The category
     * id is bound through a SelectArg after prepare, so the prepared statement carries it as a
     * parameter. The results are appended with addPlaces.
     */
    private void loadfromDb() {
        mPlacesSqlite = null;
        try {
            mPlacesSqlite = new DBHelper<>(mDb, Place.class);
            QueryBuilder<Place, Integer> queryBuilder =
                    mPlacesSqlite.getElement().queryBuilder();

            SelectArg selectArg = new SelectArg();
            Where<Place, Integer> where = queryBuilder
                    .orderBy("paga", false)
                    .where().eq("category_id", selectArg).and().eq("deleted", false).and().eq("location_id", mCurrentLocation.id);
            PreparedQuery preparedQuery = queryBuilder.prepare();
            selectArg.setValue(mCategory.id);

            List<Place> places = mPlacesSqlite.getElement().query(preparedQuery);
            mPlaces.addPlaces(places);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setmCategory(Category mCategory) {
        this.mCategory = mCategory;
    }

    private void setUpDBHelper() {
        // Skips the lookup when a connection is already held, for example on a second onCreateView
        // of the same fragment.
        if (mDb == null) {
            new PreferencesFactoryForExplorer(getActivity());
            mDb = Singleton.getInstance().getDbConnection();
        }
    }

    /**
     * Scans the adapter for the item whose id equals AppConstant.RELOAD_PLACE_ON_MAP, replaces it
     * with a fresh cache read and redraws only that position. The loop stops at the first match or
     * at a failed lookup. The outer catch covers mPlacesSqlite or mPlaces still being null.
     */
    public void reloadList() {
        try {
            for (int i = 0; i < mPlaces.mItems.size(); i++) {
                if (mPlaces.mItems.get(i).id == AppConstant.RELOAD_PLACE_ON_MAP) {
                    try {
                        mPlaces.mItems.set(i, mPlacesSqlite.getById(AppConstant.RELOAD_PLACE_ON_MAP));
                        mPlaces.notifyItemChanged(i);
                        break;
                    } catch (SQLException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
