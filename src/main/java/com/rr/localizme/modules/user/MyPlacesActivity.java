/*
 * Shows one of three lists in a single RecyclerView, chosen by two intent extras: favourite
 * places, the user's own places, or saved bookmarks. Favourites are read from preferences and
 * looked up by id in the database. Own places are first shown from preferences and then refreshed
 * from the server, and bookmarks come from a DBHelper over the local connection. Loads run on
 * AsyncTasks whose onPostExecute fills the adapter and toggles the empty-state layout against the
 * list, mostly only while the singleton's current activity is of this type; bookmarks are edited
 * in a dialog whose save writes to the database and reloads.
 */
package com.rr.localizme.modules.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponsePlaces;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.AdapterForListPlace;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;

import io.michaelrocks.callmemaybe.CallMeMaybe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlacesActivity extends BaseActivity {
    boolean isMyPlaces = true;
    FloatingActionButton addNew;
    ConstraintLayout noElements;
    /**
     * Holds only the latest favourites or bookmarks load so onStop can cancel it; the own-places
     * tasks are not stored here and are not cancelled.
     */
    AsyncTask mTask;
    ViewHolderForBookMark mViewHolder;
    View mv;
    AlertDialog.Builder mBuilderNewBookMark;
    AlertDialog mDialogNewBookMark;
    AdapterForMyPlaces mPlacesAdapter;
    /**
     * Filled on the background thread in loadFav and read on the UI thread in its onPostExecute.
     */
    List<Place> mFav = new ArrayList<>();
    List<Place> myPlaces = new ArrayList<>();
    List<BookMark> mMarks = new ArrayList<>();
    DBConnection mDbConnection;
    DBHelper<Place, Integer> mDbHelper;
    DBHelper<BookMark, Integer> mHelper;
    Toolbar toolbar;
    RecyclerView listMyPlaces;
    private AdapterForMyMarks mMarkAdapter;
    ProgressBar progressBar;
    FrameLayout loadingView;
    AdapterForListPlace mAdapterToFav;
    private boolean isFav;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_places);
        // The singleton's context is later used for the network toast and for the intent in
        // onBackPressed.
        Singleton.getInstance().setContext(this);
        // Must run before initView, which calls methods on listMyPlaces.
        ButterKnife.bind(this);
        mDbConnection = new DBConnection(MyPlacesActivity.this, null);
        // Selects between favorites, my places or my marks
        isMyPlaces = getIntent().getBooleanExtra("MY_PLACE", true);
        isFav = getIntent().getBooleanExtra("FAVS", false);


        try {
            // Places for favourites are read through a connection on the path from the explorer
            // preferences, separate from mDbConnection used for bookmarks; if creation throws,
            // mDbHelper stays null.
            mDbHelper = new DBHelper<>(new DBConnection(this, Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch()), Place.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        initView();

        // FAVS wins over MY_PLACE: with both true, favourites are shown; with neither extra,
        // MY_PLACE defaults to true and own places are shown.
        if (isFav) {
            initActionBar(getString(R.string.favorites));
            mAdapterToFav = new AdapterForListPlace(new ArrayList<>(), this);
            listMyPlaces.setAdapter(mAdapterToFav);
            loadFav();
        } else if (isMyPlaces) {
            initActionBar(getString(R.string.mi_places));
            mPlacesAdapter.setActivity(this);
            listMyPlaces.setAdapter(mPlacesAdapter);
            loadMyPlacesFromDb();
            // Cached places appear first; the server request starts 100 ms later and, on success,
            // saves the reply and re-reads it through loadMyPlacesFromDb.
            new Handler().postDelayed(() -> loadMyPlaces(), 100);
        } else {
            initActionBar(getString(R.string.markers));
            mMarkAdapter.setActivity(this);
            listMyPlaces.setAdapter(mMarkAdapter);
            loadMyMarks();
        }


        addNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newActivity = new Intent(MyPlacesActivity.this, MapActivity.class);
                AppConstant.ADD_NEW_PLACE = true;
                AppConstant.FROM_MAP = false;
                MyPlacesActivity.this.startActivity(newActivity);
                // Finishing removes this screen from the back stack, so leaving always goes
                // through the map, as onBackPressed does too.
                MyPlacesActivity.this.finish();
            }
        });


    }

    /**
     * Replaces myPlaces in the background with the places stored in preferences, then on the UI
     * thread shows the list or the empty layout by its size and refreshes the adapter only while
     * this type is the singleton's current activity.
     */
    private void loadMyPlacesFromDb() {

        new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                try {
                    if (noElements != null) {
                        if (myPlaces.size() > 0) {
                            noElements.setVisibility(View.GONE);
                            listMyPlaces.setVisibility(View.VISIBLE);
                        } else {
                            noElements.setVisibility(View.VISIBLE);
                            listMyPlaces.setVisibility(View.GONE);
                        }
                    }

                    if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity) {
                        mPlacesAdapter.setItems(myPlaces);
                        // Passing true makes the RecyclerView drop and recycle the existing row
                        // views, so every row is rebuilt for the new items.
                        listMyPlaces.swapAdapter(mPlacesAdapter, true);
                        addNew.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onPostExecute(o);
            }

            @Override
            protected Object doInBackground(Object[] objects) {

                myPlaces = Singleton.getInstance().getmPreferencesFactory().getMyPersonalPlaces();
                return null;
            }
        }.execute();

    }

    /**
     * Clears mFav, then in the background takes the favourite entries from preferences and keeps
     * only the places mDbHelper finds by their id. A place missing from the database, or whose
     * lookup throws, is left out: three favourites with one no longer stored give two rows.
     */
    private void loadFav() {
        loadingData();
        if (mFav != null && mFav.size() > 0) {
            mFav.clear();
        }
        mTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                List<Place> mNewList = Singleton.getInstance().getmPreferencesFactory().getAllFavPlaces();
                Place mFindedPlace;

                for (Place mNowF : mNewList) {
                    try {
                        mFindedPlace = mDbHelper.getById(mNowF.id);
                        if (mFindedPlace != null) {
                            mFav.add(mFindedPlace);
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // A fresh adapter is set first, so addPlaces does not append to earlier items.
                mAdapterToFav = new AdapterForListPlace(new ArrayList<>(), MyPlacesActivity.this);
                listMyPlaces.setAdapter(mAdapterToFav);
                mAdapterToFav.addPlaces(mFav);

                // Only an empty result changes visibility here: the empty layout is shown but
                // never hidden, and the list's own visibility is left unchanged.
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity) {
                    if (mFav.size() == 0) {
                        noElements.setVisibility(View.VISIBLE);
                    }
                }

                // Pairs with the loadingData call at the start of loadFav.
                hideloadingData();
                super.onPostExecute(o);
            }
        };
        mTask.execute();
    }

    /**
     * Creates mHelper lazily on the background thread over mDbConnection and loads every bookmark
     * into mMarks; if getAll throws, mMarks keeps its previous contents, which are then shown
     * again.
     */
    public void loadMyMarks() {
        loadingData();
        mTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {

                try {
                    if (mHelper == null) {
                        mHelper = new DBHelper<BookMark, Integer>(mDbConnection, BookMark.class);
                    }
                    mMarks = mHelper.getAll();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                // Runs before the current-activity check, so the adapter gets the items even when
                // another screen is in front.
                mMarkAdapter.setmItems(mMarks);
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity) {
                    if (mMarks.size() > 0) {
                        noElements.setVisibility(View.GONE);
                        listMyPlaces.setVisibility(View.VISIBLE);
                    } else {
                        noElements.setVisibility(View.VISIBLE);
                        listMyPlaces.setVisibility(View.GONE);
                    }
                }

                hideloadingData();
                super.onPostExecute(o);
            }
        };
        mTask.execute();
    }

    /**
     * Public wrappers over the base class dialog methods for callers outside this class.
     */
    public void showLoad() {
        loadingDataDialog();
    }

    public void hideLoad() {
        hideloadingDataDialog();
    }

    /**
     * Must run after ButterKnife.bind and before onCreate's branches use mPlacesAdapter or
     * mMarkAdapter; fixed size tells the RecyclerView that item changes don't alter its own size.
     */
    private void initView() {
        mPlacesAdapter = new AdapterForMyPlaces();
        mMarkAdapter = new AdapterForMyMarks();
        listMyPlaces.setLayoutManager(new LinearLayoutManager(this));
        listMyPlaces.setHasFixedSize(true);
    }

    /**
     * Requests the user's places with the code and email of the singleton's app user. A successful
     * reply replaces the stored places and re-reads them into the list, an unsuccessful one shows
     * a toast, and a network failure only reveals the empty layout when nothing was loaded before.
     * The connecting dialog is hidden in every outcome.
     */
    public void loadMyPlaces() {
        loadingDataDialogConectando();
        ApiUtils.getApiInterface().getMyPlaces(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail).enqueue(new Callback<DefaultResponsePlaces>() {
            @Override
            public void onResponse(Call<DefaultResponsePlaces> call, Response<DefaultResponsePlaces> response) {
                if (response.isSuccessful()) {
                    Singleton.getInstance().getmPreferencesFactory().saveMyPlaces(response.body().data);

                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity) {
                        loadMyPlacesFromDb();
                    }
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error_search_place, Toast.LENGTH_LONG).show();
                }

                hideloadingDataDialogConectando();
            }

            @Override
            public void onFailure(Call<DefaultResponsePlaces> call, Throwable t) {
                hideloadingDataDialogConectando();
                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity) {
                    if (myPlaces.size() == 0) {
                        noElements.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // Cancelling with interrupt means the task's onPostExecute does not run, so its
        // hideloadingData call is skipped too.
        if (mTask != null && mTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            mTask.cancel(true);
        }
        super.onStop();
    }

    /**
     * Inflates the bookmark layout without a parent, fills it from mNow through the holder and
     * shows it as a dialog; the holder and dialog fields keep only the most recent dialog, which
     * the save handler cancels.
     */
    public void showOrEditMark(BookMark mNow) {
        mv = getLayoutInflater().inflate(R.layout.model_new_mark, null);
        mViewHolder = new ViewHolderForBookMark(mv, mNow);
        mBuilderNewBookMark = new AlertDialog.Builder(this);
        mBuilderNewBookMark.setView(mViewHolder.getView());

        // The listener reads mDialogNewBookMark only when clicked, by which time create has
        // assigned it.
        mViewHolder.setupAction();
        mDialogNewBookMark = mBuilderNewBookMark.create();
        mDialogNewBookMark.show();
    }

    /**
     * Holds the edit fields of one bookmark dialog and writes them back into the given BookMark on
     * save.
     */
    class ViewHolderForBookMark {
        View rootView;
        EditText markName;
        EditText markDescription;
        EditText markPhone;
        EditText markEmail;
        Button markCreateBtn;
        BookMark mB;


        /**
         * now must not be null, since its fields are read at once; binding has to come first so
         * the fields exist before their text is set.
         */
        ViewHolderForBookMark(View rootView, BookMark now) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
            markCreateBtn.setText("SALVAR");
            mB = now;

            markName.setText(now.mName);
            markDescription.setText(now.mDescription);
            markPhone.setText(now.mPhone);
            markEmail.setText(now.mEmail);
            CallMeMaybe.attachTo(markPhone);
        }

        /**
         * On click, a valid name copies all four fields into mB, creates or updates it through
         * mHelper (building the connection and helper if missing), closes the dialog and reloads
         * the list. An invalid name only shows a toast and leaves the dialog open, as does a save
         * that throws.
         */
        public void setupAction() {
            markCreateBtn.setOnClickListener(view -> {
                if (validate()) {
                    mB.mName = markName.getText().toString();
                    mB.mDescription = markDescription.getText().toString();
                    mB.mPhone = markPhone.getText().toString();
                    mB.mEmail = markEmail.getText().toString();
                    if (mDbConnection == null) {
                        mDbConnection = new DBConnection(MyPlacesActivity.this, null);
                    }

                    try {
                        if (mHelper == null)
                            mHelper = new DBHelper<BookMark, Integer>(mDbConnection, BookMark.class);

                        mHelper.createOrUpdate(mB);
                        Toast.makeText(MyPlacesActivity.this, R.string.marker_saved, Toast.LENGTH_LONG).show();
                        mDialogNewBookMark.cancel();
                        // Emptying the adapter first leaves a blank list until the reload's
                        // onPostExecute sets the new items.
                        mMarkAdapter.mItems.clear();
                        mMarkAdapter.notifyDataSetChanged();
                        loadMyMarks();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(MyPlacesActivity.this, R.string.error_data_need_name, Toast.LENGTH_LONG).show();
                }
            });
        }

        private boolean validate() {
            // Only the name is required: an empty name fails, while a single space passes, since
            // TextUtils.isEmpty only checks for null or zero length.
            return !TextUtils.isEmpty(markName.getText().toString());
        }

        public View getView() {
            return rootView;
        }
    }

    /**
     * Sets the shared static flag for other code that reads it, then reloads the bookmarks from
     * the database.
     */
    public void reloadBookMarks() {
        AppConstant.RELOAD_MARKS = true;
        loadMyMarks();
    }

    @Override
    public void onResume() {
        // The flag is reset before reloading so one edit causes one reload, using the same branch
        // order as onCreate; own places reload from the server, which re-reads the stored list on
        // success.
        if (AppConstant.FROM_EDIT) {
            AppConstant.FROM_EDIT = false;
            if (isFav) {
                loadFav();
            } else if (isMyPlaces) {
                loadMyPlaces();
            } else {
                loadMyMarks();
            }
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Always starts the map and finishes, replacing the default back behaviour.
        Intent mNew = new Intent(Singleton.getInstance().getContext(), MapActivity.class);
        startActivity(mNew);
        finish();
    }
}
