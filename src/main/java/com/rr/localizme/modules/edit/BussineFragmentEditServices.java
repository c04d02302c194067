/*
 * Shows the services of one place in a list, filling it first from a local ORMLite table and then
 * from the server, whose reply is also saved to the table. initVar sets up the adapter and
 * initView loads data, in that order. setPlace must come before the view is created, since
 * initView reads place.id. Unlike the offers screen, the cached list is replaced only when the
 * server actually sends services. The static RELOAD_SERV flag in onResume triggers one reload, and
 * removeService deletes a row locally and redraws.
 */
package com.rr.localizme.modules.edit;

import android.content.Intent;
import android.os.Bundle;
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

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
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
import com.rr.localizme.util.AppConstant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentEditServices extends Fragment {

    PreferencesFactoryForExplorer mPf;
    // Views are bound by BussineFragmentEditServices$$ViewBinder
    RecyclerView placeServicesList;

    AdapterForServicio mAdapter;
    /**
     * The initial empty list is replaced by each table query result.
     */
    private List<Servicios> mServices = new ArrayList<>();
    private Place place;

    ProgressBar progressBar;
    FrameLayout loadingView;

    FloatingActionButton addService;

    DBConnection mDb;
    DBHelper<Servicios, Integer> mDbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_servicio, container, false);
        ButterKnife.bind(this, view);

        addService.setVisibility(View.VISIBLE);

        mPf = new PreferencesFactoryForExplorer(getActivity());

        mDb = Singleton.getInstance().getDbConnection();
        // If this throws, the exception is only printed and mDbHelper stays null.
        try {
            mDbHelper = new DBHelper<>(mDb, Servicios.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // initVar must run first, because initView clears and fills mAdapter.
        initVar();
        initView();

        return view;
    }

    private void initVar() {
        // The adapter gets its own empty list rather than mServices, so reassigning mServices
        // never changes what is shown.
        mAdapter = new AdapterForServicio(new ArrayList<Servicios>());
        placeServicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        placeServicesList.setHasFixedSize(true);
        placeServicesList.setAdapter(mAdapter);
    }

    /**
     * Appends results to whatever the adapter holds, so callers clear it first. An empty result
     * adds nothing.
     */
    private void loadFromDb() {
        try {
            QueryBuilder<Servicios, Integer> preparedQueryBuilder = mDbHelper.getElement().queryBuilder();
            preparedQueryBuilder.orderBy("id", true)
            .where()
            .eq("place_id", place.id);
            PreparedQuery<Servicios> preparedQuery = preparedQueryBuilder.prepare();
            mServices = mDbHelper.getElement().query(preparedQuery);

            if (mServices.size() > 0) {
                mAdapter.addAllItems(mServices);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public because onResume calls it again to reload.
     */
    public void initView() {

        // loadingView is null after unbind, so a late call or callback does not touch a destroyed
        // view.
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);

        mAdapter.clearItems();
        this.loadFromDb();

        ApiUtils.getApiInterface().GetServicesByPlace(place.id).enqueue(new Callback<DefaultResponseServices>() {
            @Override
            public void onResponse(Call<DefaultResponseServices> call, Response<DefaultResponseServices> response) {
                if (response.isSuccessful()) {

                    List<Servicios> servicios = Arrays.asList(response.body().data);

                    // With 3 cached services and an empty reply the 3 stay visible. With a reply
                    // of 2 the list is cleared and shows only those 2.
                    if (servicios.size() > 0)
                        mAdapter.clearItems(); // si llego informacion limpiar items y actualizar

                    for(Servicios s : response.body().data){
                        try {
                            // createOrUpdate matches on id; services absent from the reply stay in
                            // the table.
                            mDbHelper.createOrUpdate(s);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    // When the reply was empty, this follows the cached rows that were left in
                    // place.
                    mAdapter.addAllItems(servicios);// actualizando con lo del server
                }

                // Hidden on success and on a non-success reply; onFailure hides it for network
                // errors.
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DefaultResponseServices> call, Throwable t) {
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void onClick() {
        Intent i = new Intent(getActivity(), CreateServiceActivity.class);
        // create_type is false here; the ADD_SERVICE result goes to the host activity's
        // onActivityResult, not to this fragment.
        i.putExtra("create_type", false);
        i.putExtra("place_id", place.id);
        i.putExtra("category_id", place.category_id);
        getActivity().startActivityForResult(i, AppConstant.ADD_SERVICE);
    }

    @Override
    public void onResume() {
        // The static flag is reset before reloading, so each time it is set causes exactly one
        // reload.
        if (AppConstant.RELOAD_SERV) {
            AppConstant.RELOAD_SERV = false;
            initView();
        }

        super.onResume();
    }

    /**
     * Deletes only the local row, then rebuilds the list from the table without contacting the
     * server.
     */
    public void removeService(Servicios servicios) {
       try {
           mDbHelper.deleteById(servicios.id);
           mAdapter.clearItems();
           loadFromDb();
       } catch (SQLException e) {
           e.printStackTrace();
       }
    }
}
