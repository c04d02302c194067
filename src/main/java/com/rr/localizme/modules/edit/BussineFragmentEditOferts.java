/*
 * Shows the offers of one place in a list, filling it first from a local ORMLite table and then
 * from the server, whose reply is also written back into that table. setPlace must be called
 * before the view is created, because onCreateView triggers loadOferts, which reads place.id. A
 * static AppConstant flag checked in onResume causes a single reload, and removeOfert deletes a
 * row locally and redraws from the table. The add button opens AddOfertActivity for a result on
 * the host activity.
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
import com.rr.localizme.adapters.AdapterOferts;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponseOfertas;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.util.AppConstant;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentEditOferts extends Fragment{

    // Views are bound by BussineFragmentEditOferts$$ViewBinder
    RecyclerView placeOferts;
    ProgressBar progressBar;
    FrameLayout loadingView;
    FloatingActionButton addOferts;


    PreferencesFactoryForExplorer mPf;
    AdapterOferts mAdapter;
    /**
     * Reassigned to the last loaded list: either the table query result or a fixed-size
     * Arrays.asList view of the response array.
     */
    List<Oferta> mOferts;
    /**
     * Null until setPlace runs, yet every load and the add handler read its id.
     */
    private Place place;

    DBConnection mDb;
    DBHelper<Oferta, Integer> mDbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bussine_oferts, container, false);
        ButterKnife.bind(this, view);

        Singleton.getInstance().setContext(getActivity());
        mPf = new PreferencesFactoryForExplorer(getActivity());

        mDb = Singleton.getInstance().getDbConnection();
        // If this throws, the exception is only printed and mDbHelper stays null.
        try {
            mDbHelper = new DBHelper<>(mDb, Oferta.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        placeOferts.setLayoutManager(new LinearLayoutManager(getContext()));
        placeOferts.setHasFixedSize(true);
        mOferts = new ArrayList<>();
        // Later reassignments of mOferts do not reach the adapter, whose items change only through
        // clearItems and addOferts.
        mAdapter = new AdapterOferts(mOferts);
        placeOferts.setAdapter(mAdapter);

        // Runs after mDbHelper and mAdapter exist, since it uses both.
        loadOferts();

        addOferts.setVisibility(View.VISIBLE);

        return view;
    }

    public void loadOferts() {
        // loadingView is null once unbind has cleared it, so this check and the ones in the
        // callbacks keep late calls from touching a destroyed view.
        if(loadingView!=null)
            loadingView.setVisibility(View.VISIBLE);
        // show cached offers first, then refresh from the server
        mAdapter.clearItems();
        loadFromDb();

        // Retrofit runs the request in the background and calls back on the main thread, so the
        // cached rows stay visible until the reply arrives.
        ApiUtils.getApiInterface().GetOferts(place.id).enqueue(new Callback<DefaultResponseOfertas>() {
            @Override
            public void onResponse(Call<DefaultResponseOfertas> call, Response<DefaultResponseOfertas> response) {
                // On a non-success reply the cached list stays as it is and only the overlay is
                // hidden.
                if(response.isSuccessful()){
                    // Clears even when the server sends no offers: with 3 cached offers and an
                    // empty reply, the list goes blank while the table still holds those 3 rows.
                    mAdapter.clearItems();

                    for(Oferta oferta : response.body().data){
                        try {

                            // createOrUpdate matches on id, so offers missing from the reply are
                            // never removed from the table here.
                            mDbHelper.createOrUpdate(oferta);

                        } catch (SQLException e) {
                            // A row that fails to save is only logged; the loop goes on and the
                            // row is still shown from the reply.
                            e.printStackTrace();
                        }
                    }

                    mOferts = Arrays.asList(response.body().data);
                    mAdapter.addOferts(mOferts);
                }
                if(loadingView!=null)
                    loadingView.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<DefaultResponseOfertas> call, Throwable t) {
                if(loadingView!=null)
                    loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void loadFromDb() {

        try {
            // Rows are appended to whatever the adapter already holds, so both callers clear it
            // first.
            QueryBuilder<Oferta, Integer> preparedQueryBuilder = mDbHelper.getElement().queryBuilder();
            preparedQueryBuilder.orderBy("id", true)
                    .where()
                    .eq("place_id", place.id);
            PreparedQuery<Oferta> preparedQuery = preparedQueryBuilder.prepare();
            mOferts = mDbHelper.getElement().query(preparedQuery);

            // An empty result leaves the adapter untouched.
            if (mOferts.size() > 0) {
                mAdapter.addOferts(mOferts);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before the view is created, because onCreateView loads by place.id.
     */
    public void setPlace(Place place) {
        this.place = place;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields, which is why loadOferts and its callbacks check
        // loadingView for null.
        ButterKnife.unbind(this);
    }

    /**
     * create_type is true here, and false in the services fragment. Because startActivityForResult
     * is called on the activity, the ADD_OFERT result goes to the activity's onActivityResult, not
     * to this fragment.
     */
    public void onClickAdOffert(){
        Intent i = new Intent(getActivity(), AddOfertActivity.class);
        i.putExtra("create_type", true);
        i.putExtra("place_id", place.id);
        i.putExtra("category_id", place.category_id);
        getActivity().startActivityForResult(i, AppConstant.ADD_OFERT);
    }

    @Override
    public void onResume() {
        // The flag is static and shared. It is reset before reloading, so each time it is set
        // causes exactly one reload.
        if(AppConstant.RELOAD_OFERTS)
        {
            AppConstant.RELOAD_OFERTS = false;
            loadOferts();
        }

        super.onResume();
    }

    /**
     * Deletes only the local row, then rebuilds the list from the table without contacting the
     * server.
     */
    public void removeOfert(Oferta oferta) {
        try {
            mDbHelper.deleteById(oferta.id);
            mAdapter.clearItems();
            loadFromDb();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
