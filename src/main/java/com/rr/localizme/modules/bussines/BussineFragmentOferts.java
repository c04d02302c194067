/*
 * Lists a place's offers in a RecyclerView, with the local database as the source of what is
 * shown. onCreateView shows any offers already stored. The public loadOferts fetches fresh offers,
 * replaces the place's stored rows, and then reloads from the database. An empty-state view
 * appears whenever the last query returned no offers. setPlace must be called before the view is
 * created.
 */
package com.rr.localizme.modules.bussines;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.j256.ormlite.stmt.DeleteBuilder;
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

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentOferts extends Fragment {

    AdapterOferts mAdapter;

    @Bind(R.id.place_oferts)
    RecyclerView placeOferts;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.loadingView)
    FrameLayout loadingView;

    @Bind(R.id.add_oferts)
    FloatingActionButton addOferts;

    List<Oferta> mOferts = new ArrayList<>();

    @Bind(R.id.no_elements)
    ConstraintLayout noElements;

    DBConnection mDbConnection;

    DBHelper<Oferta, Integer> mDbHelper;

    private Place place;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bussine_oferts, container, false);
        ButterKnife.bind(this, v);

        Singleton.getInstance().setContext(getActivity());

        placeOferts.setLayoutManager(new LinearLayoutManager(getContext()));
        placeOferts.setHasFixedSize(true);
        // The adapter starts empty here. loadFromDb later replaces mOferts with each query result
        // and passes it to the adapter through addOferts.
        mOferts = new ArrayList<>();

        mAdapter = new AdapterOferts(mOferts);

        placeOferts.setAdapter(mAdapter);

        new PreferencesFactoryForExplorer(getActivity());

        mDbConnection = Singleton.getInstance().getDbConnection();

        try {
            mDbHelper = new DBHelper<>(mDbConnection, Oferta.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The add button is hidden, and nothing in this class shows it again.
        addOferts.setVisibility(View.GONE);

        loadFromDb();

        return v;
    }

    /**
     * Shows the spinner and requests the place's offers. localPlace fixes which place's rows the
     * callback deletes, even if setPlace is called before the response arrives.
     */
    public void loadOferts() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);

        final Place localPlace = place;
        ApiUtils.getApiInterface().GetOferts(place.id).enqueue(new Callback<DefaultResponseOfertas>() {
            @Override
            public void onResponse(Call<DefaultResponseOfertas> call, Response<DefaultResponseOfertas> response) {
                // A fresh helper is built for each response from the current shared connection.
                DBHelper<Oferta, Integer> tmpDBHelper = null;
                try {
                    tmpDBHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Oferta.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                    tmpDBHelper = null;
                }
                if (response.isSuccessful()) {

                    // The adapter is cleared only when the Singleton's current activity is a
                    // BussineActivity.
                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                        mAdapter.clearItems();
                    }

                    List<Oferta> lista = Arrays.asList(response.body().data);

                    // Stored offers are deleted only when the server returned some. For example,
                    // with three stored offers and an empty reply, the three stay and loadFromDb
                    // shows them again.
                    if (lista.size() > 0) {
                        try {
                            DeleteBuilder<Oferta, Integer> delete = tmpDBHelper.getElement().deleteBuilder();
                            delete.where().eq("place_id", localPlace.id);
                            delete.delete();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    // Each offer is saved on its own, so one failed write is printed and the
                    // remaining offers are still stored.
                    for (Oferta oferta : lista) {
                        try {
                            tmpDBHelper.createOrUpdate(oferta);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                    loadFromDb();

                } else {
                    // An unsuccessful HTTP status deletes all stored offers for the place and,
                    // under a BussineActivity, empties the list on screen.
                    try {
                        DeleteBuilder<Oferta, Integer> delete = tmpDBHelper.getElement().deleteBuilder();
                        delete.where().eq("place_id", localPlace.id);
                        delete.delete();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                        mAdapter.clearItems();
                        if (placeOferts != null)
                            placeOferts.swapAdapter(mAdapter, true);
                    }
                }
                // mOferts holds the result of the last loadFromDb query, so the empty state is
                // shown when that query found nothing.
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                    if (mOferts.size() == 0) {
                        if (noElements != null)
                            noElements.setVisibility(View.VISIBLE);
                    }

                }
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            }

            // On a network failure the stored offers are left untouched, and only the empty-state
            // check runs.
            @Override
            public void onFailure(Call<DefaultResponseOfertas> call, Throwable t) {
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof BussineActivity) {
                    if (mOferts.size() == 0) {
                        if (noElements != null)
                            noElements.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Queries the place's offers in ascending id order. A non-empty result is passed to the
     * adapter, and swapAdapter with the same adapter rebinds every row. If the query throws, the
     * exception is only printed and mOferts keeps its old value.
     */
    private void loadFromDb() {
        try {
            QueryBuilder<Oferta, Integer> query = mDbHelper.getElement().queryBuilder();
            query.orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<Oferta> pq = query.prepare();
            mOferts = mDbHelper.getElement().query(pq);
            if (mOferts.size() > 0) {
                if (noElements != null)
                    noElements.setVisibility(View.GONE);
                mAdapter.addOferts(mOferts);
                if (placeOferts != null)
                    placeOferts.swapAdapter(mAdapter, true);
            } else {
                if (noElements != null)
                    noElements.setVisibility(View.VISIBLE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before onCreateView, because loadFromDb reads place.id.
     */
    public void setPlace(Place place) {
        this.place = place;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bound views lets the callbacks detect that the view is gone through their
        // null checks.
        ButterKnife.unbind(this);
    }
}
