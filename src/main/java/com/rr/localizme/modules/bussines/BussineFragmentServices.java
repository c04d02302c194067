/*
 * Shows the services of one place in a list, first from the local ORMLite cache and then, on
 * request, from the web API. onCreateView binds the views, opens a helper on the shared database
 * connection, wires an empty adapter and fills it with cached rows whose place_id matches the
 * place. initView fetches the place's services asynchronously, replaces that place's cached rows
 * with the response, then refreshes the list and the empty-state panel. setPlace must run before
 * the view is created, because both loading paths read place.id.
 */
package com.rr.localizme.modules.bussines;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.rr.localizme.R;
import com.rr.localizme.adapters.AdapterForServicio;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponseServices;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentServices extends Fragment {

    DBConnection mDbConnection;
    /**
     * Set through setPlace. loadFromDb and initView both dereference it, so it has to be non-null
     * before either runs.
     */
    private Place place;

    ProgressBar progressBar;
    FrameLayout loadingView;
    FloatingActionButton addService;
    ConstraintLayout noElements;
    RecyclerView placeServicesList;
    AdapterForServicio mAdapter;

    /**
     * Holds the last data shown: either the cached query result or the API array. The empty-panel
     * checks in both callbacks read its size.
     */
    private List<Servicios> mServices = new ArrayList<>();
    DBHelper<Servicios, Integer> mDbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_place_servicio, container, false);
        ButterKnife.bind(this, rootView);
        // This class never makes the add button visible again, so it stays hidden on this screen.
        addService.setVisibility(View.GONE);

        new PreferencesFactoryForExplorer(getActivity());
        mDbConnection = Singleton.getInstance().getDbConnection();

        // A failure here is only printed, and the view is still returned.
        try {
            mDbHelper = new DBHelper<>(mDbConnection, Servicios.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The adapter must exist before loadFromDb adds the cached rows to it.
        initVar();
        loadFromDb();

        return rootView;
    }

    private void initVar() {
        mAdapter = new AdapterForServicio(new ArrayList<Servicios>());
        placeServicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that item changes do not alter the list view's own size, so it can
        // skip relayout on updates.
        placeServicesList.setHasFixedSize(true);
        placeServicesList.setAdapter(mAdapter);
    }

    /**
     * Not called from this class. The owner triggers the network refresh, and it must do so after
     * setPlace.
     */
    public void initView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        // Captures the place now, so the deletes in the callback target the place that was
        // requested even if setPlace changes the field before the reply arrives.
        final Place mP=place;

        ApiUtils.getApiInterface().GetServicesByPlace(place.id).enqueue(new Callback<DefaultResponseServices>() {
            @Override
            public void onResponse(Call<DefaultResponseServices> call, Response<DefaultResponseServices> response) {

                // Each response opens its own helper on whatever connection the Singleton
                // currently holds.
                DBHelper<Servicios, Integer> serviciosDBHelper = null;
                try {
                    serviciosDBHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Servicios.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (response.isSuccessful()) {

                    // The list is only touched while the Singleton's current activity is a
                    // BussineActivity. Otherwise the cache is still updated but the view is left
                    // alone.
                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                        mAdapter.clearItems();
                        mServices = Arrays.asList(response.body().data);
                        mAdapter.addAllItems(mServices);
                    }

                    // Old rows for the place are deleted only when the reply has at least one
                    // service. An empty successful reply therefore keeps the cached rows and
                    // upserts nothing. For example, a reply of 3 services deletes all of the
                    // place's rows and then writes those 3.
                    if (response.body().data.length > 0 ) {

                        if(noElements!=null) {
                            noElements.setVisibility(View.GONE);
                        }
                        try {
                            DeleteBuilder<Servicios, Integer> deleteBuilder = serviciosDBHelper.getElement().deleteBuilder();
                            Where where = deleteBuilder.where();
                            where.eq("place_id", mP.id);
                            deleteBuilder.delete();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    // Each returned service is written with createOrUpdate, so after the delete
                    // above the cache matches the reply row for row.
                    for (Servicios it : response.body().data
                            ) {
                        try {
                            serviciosDBHelper.createOrUpdate(it);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An unsuccessful HTTP status clears every cached service of this place and
                    // empties the adapter.
                    try {
                        DeleteBuilder<Servicios, Integer> deleteBuilder = serviciosDBHelper.getElement().deleteBuilder();
                        Where where = deleteBuilder.where();
                        where.eq("place_id", mP.id);
                        deleteBuilder.delete();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                        mAdapter.clearItems();
                        if (placeServicesList != null) {
                            // Swapping in the same adapter with true discards the existing item
                            // views, so the emptied list redraws.
                            placeServicesList.swapAdapter(mAdapter, true);
                        }
                    }
                }
                // After a success, mServices holds the response array, so an empty reply shows the
                // empty panel.
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                    if (mServices.size() == 0 && noElements != null) {
                        noElements.setVisibility(View.VISIBLE);
                    }
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseServices> call, Throwable t) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                    if (mServices.size() == 0 && noElements != null) {
                        noElements.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Reads the place's cached services by ascending id and appends them to the adapter, toggling
     * the empty panel on the count. For example, three rows hide the panel and show three items,
     * while zero rows show the panel.
     */
    private void loadFromDb() {
        try {
            QueryBuilder<Servicios, Integer> serviciosQueryBuilder = mDbHelper.getElement().queryBuilder();
            Where<Servicios, Integer> where = serviciosQueryBuilder
                    .orderBy("id", true)
                    .where().eq("place_id", place.id);
            PreparedQuery<Servicios> preparedQuery = serviciosQueryBuilder.prepare();

            mServices = mDbHelper.getElement().query(preparedQuery);


            if (mServices.size() > 0) {
                if (noElements != null) {
                    noElements.setVisibility(View.GONE);
                }
                mAdapter.addAllItems(mServices);
            } else {
                if (noElements != null) {
                    noElements.setVisibility(View.VISIBLE);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so the callbacks' null checks skip views of a destroyed layout.
        ButterKnife.unbind(this);
    }

    public void setPlace(Place place) {
        this.place = place;
    }
}
