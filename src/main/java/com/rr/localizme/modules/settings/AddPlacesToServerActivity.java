/*
 * Shows places held in preferences and lets the user send each one to the server as a new place.
 * On start, a background task reads the saved places and the JSON of places already sent. If no
 * unsent place remains, loadData fetches places through AppConstantFunctions, saves them and shows
 * them. Both paths drop places whose JSON is among the already-sent entries before notifying the
 * adapter. A row's button calls createNewPlace, which posts the place, records it as sent on
 * success and removes it from the list. mPlaces is shared by the tasks, the adapter and the
 * network callback.
 */
package com.rr.localizme.modules.settings;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alamkanak.weekview.WeekViewEvent;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Place;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPlacesToServerActivity extends BaseActivity {

    @Bind(R.id.list_new_places)
    RecyclerView listNewPlaces;
    AdapterNerPlace mAdapter;
    /**
     * Starts empty so the adapter, attached before any load finishes, reports zero rows instead of
     * reading a missing list.
     */
    List<Place> mPlaces = new ArrayList<>();
    /**
     * Holds the JSON of each place already sent; entries of mPlaces matching one are hidden.
     */
    List<String> mAlreadyPlaces = new ArrayList<>();
    ArrayList<WeekViewEvent> schedules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_places_to_server);

        ButterKnife.bind(this);
        mAdapter = new AdapterNerPlace();
        listNewPlaces.setLayoutManager(new LinearLayoutManager(Singleton.getInstance().getContext()));
        listNewPlaces.setHasFixedSize(true);
        listNewPlaces.setAdapter(mAdapter);
        // The dialog stays up through both tasks and is hidden only when loading ends, either
        // below or at the end of loadData.
        loadingDataDialog();
        new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                // onPostExecute runs on the main thread, so the list is only replaced and the
                // adapter only notified here, never from doInBackground.
                mPlaces = (List<Place>) o;
                // Filtering is skipped when nothing has been sent yet, since every place would
                // pass anyway.
                if (mPlaces != null && mPlaces.size() > 0 && mAlreadyPlaces.size() > 0) {
                    opTimizeListPlace();

                }
                // The size is checked again after filtering. If three places are saved and all
                // three were already sent, the list counts as empty and a fresh load through
                // loadData runs.
                if (mPlaces != null && mPlaces.size() > 0) {
                    AddPlacesToServerActivity.this.hideloadingDataDialog();
                    mAdapter.notifyDataSetChanged();
                } else {
                    loadData();
                }
                super.onPostExecute(o);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // mAlreadyPlaces is assigned here on the background thread and read only in
                // onPostExecute, which runs after doInBackground returns.
                mAlreadyPlaces = Singleton.getInstance().getmPreferencesFactory().getAlreadyCreatedPlace();
                return Singleton.getInstance().getmPreferencesFactory().getCreatedPlace();
            }
        }.execute();


    }

    /**
     * Reads places from AppConstantFunctions when preferences hold no unsent ones, stores them,
     * then filters and shows them. Unlike the first load, it hides the dialog and notifies the
     * adapter even when the result is empty.
     */
    private void loadData() {
        new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                mPlaces = (List<Place>) o;
                if (mPlaces != null && mPlaces.size() > 0 && mAlreadyPlaces.size() > 0) {
                    opTimizeListPlace();

                }
                AddPlacesToServerActivity.this.hideloadingDataDialog();
                mAdapter.notifyDataSetChanged();
                super.onPostExecute(o);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                List<Place> places = AppConstantFunctions.getPlaces(Singleton.getInstance().getContext());

                // The full list is saved before trimming, so later reads can still be matched
                // against the sent places.
                Singleton.getInstance().getmPreferencesFactory().saveNewPlaces(places);
                return places;
            }
        }.execute();
    }

    // Keeps only the places not already sent to the server
    private void opTimizeListPlace() {

        // Matching compares JSON strings, so a place counts as sent only if its serialized form
        // equals a stored entry exactly; a place whose fields changed after it was sent is shown
        // again.
        List<Place> mp = new ArrayList<Place>();
        for (Place p : mPlaces) {
            if (!mAlreadyPlaces.contains(Jsonable.toJson(p))) {
                mp.add(p);
            }
        }
        // The filtered copy replaces mPlaces rather than removing entries from it while iterating
        // over it.
        mPlaces = mp;
    }


    /**
     * Sends one place to the server. The request runs asynchronously, and its callback updates the
     * stored sent places, the list and the loading dialog.
     */
    private void createNewPlace(Place place) {
        String schedulesString = Jsonable.toJson(schedules);
        int locationId = getLocationForPlace(place).intValue();
        loadingDataDialog();
        // Only name, category, coordinates, location id and address come from the place; the
        // current user's code and email go with it, and the other arguments are fixed null,
        // boolean or empty values.
        ApiUtils.getApiInterface().createPlace(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, place.name, null, null, place.category_id, place.latitud, place.longitud, null, null, null, null, null, true, true, true, true, true, true, false, "", null, null, place.location_id, place.addres, null, null).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                if (response.isSuccessful()) {
                    // The place's JSON is stored before the screen is updated, so it stays marked
                    // as sent and is filtered out the next time the list loads.
                    Singleton.getInstance().getmPreferencesFactory().addPlaceCreated(Jsonable.toJson(place));

                    // The list is changed only while the app's current activity is this screen's
                    // class, so a response that arrives after the user left updates nothing on
                    // screen.
                    if (Singleton.getInstance().getmNowActivity() instanceof AddPlacesToServerActivity) {
                        mAlreadyPlaces = Singleton.getInstance().getmPreferencesFactory().getAlreadyCreatedPlace();
                        // List.remove matches by equals; the row passes in the same object it
                        // displays, so the tapped entry is dropped before the list is redrawn.
                        mPlaces.remove(place);
                        AddPlacesToServerActivity.this.mAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(Singleton.getInstance().getContext(), "Negocio creado", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), "Estamos experimentandos errores en el servidor por favor intentelo más adelante o contacte con la administración", Toast.LENGTH_LONG).show();
                }
                // Runs on every response, successful or not, so the dialog opened in
                // createNewPlace is always hidden; onFailure does the same for network errors.
                AddPlacesToServerActivity.this.hideloadingDataDialog();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), "Ha ocurrido un error,revise su conexion de red", Toast.LENGTH_LONG).show();

                AddPlacesToServerActivity.this.hideloadingDataDialog();
            }
        });
    }

    private Integer getLocationForPlace(Place place) {


        return 0;
    }

    /**
     * Reads mPlaces of the enclosing activity directly and keeps no copy, so each replacement or
     * removal needs notifyDataSetChanged to show.
     */
    public class AdapterNerPlace extends RecyclerView.Adapter<AdapterNerPlace.ViewHolder> {
        @Override
        public AdapterNerPlace.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching them to the parent, because RecyclerView
            // attaches them itself.
            return new AdapterNerPlace.ViewHolder(getLayoutInflater().inflate(R.layout.model_add_place, parent, false));
        }

        @Override
        public void onBindViewHolder(AdapterNerPlace.ViewHolder holder, int position) {
            holder.set(mPlaces.get(position));
        }

        @Override
        public int getItemCount() {
            return mPlaces.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.place_name)
            TextView placeName;
            @Bind(R.id.place_add)
            TextView placeAdd;
            @Bind(R.id.place_long)
            TextView placeLong;
            @Bind(R.id.place_lat)
            TextView placeLat;
            @Bind(R.id.add_to_server)
            Button addToServer;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Runs on each bind, including when a recycled holder is reused for another position,
             * and sets a new listener each time, so the button always sends the place now shown.
             */
            public void set(Place place) {
                placeName.setText(place.name);
                placeAdd.setText(place.addres);
                placeLong.setText(place.longitud);
                placeLat.setText(place.latitud);


                // The lambda captures the place passed to this call, so a tap sends that exact
                // object, which createNewPlace later removes from mPlaces.
                addToServer.setOnClickListener((view) -> {

                    createNewPlace(place);


                });


            }
        }
    }


}
