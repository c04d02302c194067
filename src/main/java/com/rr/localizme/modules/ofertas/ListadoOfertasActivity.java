/*
 * Shows the locally stored offers in tabs, one per parent category that has offers, plus a leading
 * recommendations tab for promoted offers. onCreate opens database helpers on the shared
 * connection and makes sure the global category lists are filled. It then starts a background task
 * that queries offers per category and fills the parallel lists mFragments and mPageTitle, which
 * the pager adapter reads once the task ends. The update button asks for confirmation, downloads
 * offers from the API and rebuilds the tabs. Places are fetched on demand through a one-at-a-time
 * queue, or loaded and opened in the business screen.
 */
package com.rr.localizme.modules.ofertas;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ImageOferta;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListadoOfertasActivity extends BaseActivity {


    /**
     * These view fields are assigned by the view binder during ButterKnife.bind in onCreate.
     */
    Toolbar toolbar;
    TabLayout tabs;
    ViewPager viewpager;
    FloatingActionButton updateOffertBtn;

    Map<Category, List<Oferta>> mCatOfertas = new HashMap<>();

    /**
     * Holds the latest background load, so a new load can cancel one that is still running.
     */
    Task mTask;
    DBHelper<Category, Integer> mCategories;
    /**
     * Created lazily by getLastOfertId, getOfertsByCateg or the download callback. It is separate
     * from mOfertsDB, which onCreate opens.
     */
    DBHelper<Oferta, Integer> mOfertaHelper;
    ConstraintLayout parentView;

    /**
     * mFragments and mPageTitle are parallel: index i in each describes the same tab. The task
     * fills them and the adapter reads them, so any insert must go to both at the same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mPageTitle = new ArrayList<>();

    AdapterFragmentBussine mAdapter;
    ConstraintLayout noElements;


    private PreferencesFactoryForExplorer mp;
    private DBConnection mD;

    private DBHelper<Oferta, Integer> mOfertsDB;
    private DBHelper<Place, Integer> mPlacesDb;
    private DBHelper<ImagesBasic, Integer> mImagesBasic;
    private DBHelper<ImageOferta, Integer> mImagesOferta;
    /**
     * Next API page to request. It starts at 1 and advances after each successful download, so
     * only the first download wipes the stored offers.
     */
    private Integer page = 1;
    List<Oferta> mPromociones = new ArrayList<>();
    /**
     * Queue of place ids waiting to be fetched. isWorking is true while a request for the head is
     * in flight.
     */
    private List<Integer> mListPendingPlaces = new ArrayList<>();
    private boolean isWorking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_ofertas);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.offers_label));
        mp = new PreferencesFactoryForExplorer(this);
        mD = Singleton.getInstance().getDbConnection();
        try {
            mOfertsDB = new DBHelper<>(mD, Oferta.class);
            mPlacesDb = new DBHelper<>(mD, Place.class);
            mImagesBasic = new DBHelper<>(mD, ImagesBasic.class);
            mImagesOferta = new DBHelper<>(mD, ImageOferta.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        enableBackButton();
        // Categories must be loaded first, because the task iterates
        // AppConstant.CATEGORIES_PARENTS.
        loadCategories();
        loadCategoriesOferts();
    }

    public void onClickUpdateAll() {

        // The dialog is built once and reused on later taps. Only the positive button starts a
        // download.
        if (mDialogUpdate == null) {
            mDialogUpdate = new AlertDialog.Builder(Singleton.getInstance().getContext());
            mDialogUpdate.setMessage(R.string.update_oferts);
            mDialogUpdate.setPositiveButton(R.string.yes, (dialog, which) -> {
                loadAllOferts();
                dialog.cancel();
            });
            mDialogUpdate.setNegativeButton(R.string.no, (dialog, which) -> {
                dialog.cancel();
            });

            mUpdate = mDialogUpdate.create();
        }
        mUpdate.show();
    }

    private void loadAllOferts() {
        loadingDataDialogConectando();
        // The value is stored in id for the log line. The request itself passes null and the
        // current page.
        id = getLastOfertId();

        Log.e("OFERT_ID", String.valueOf(id));
        ApiUtils.getApiInterface().getAllOfferts(null, page).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        if (mOfertaHelper == null) {
                            PreferencesFactoryForExplorer prefes = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
                            DBConnection mD = Singleton.getInstance().getDbConnection();
                            mOfertaHelper = new DBHelper<>(mD, Oferta.class);
                        }
                        // Example: the first confirmed update requests page 1, deletes every
                        // stored offer, saves the response and sets page to 2. The next update
                        // requests page 2 and saves it alongside the first page without deleting
                        // anything.
                        if (page == 1) {
                            mOfertaHelper.deleteAllElements();
                        }
                        Integer thisPage = page;
                        page = page + 1;
                        // The tab lists are emptied and the adapter detached before rebuilding, so
                        // the pager is not reading lists that the new task is refilling.
                        mPageTitle.clear();
                        mPromociones.clear();
                        mFragments.clear();
                        try {
                            viewpager.setAdapter(null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        for (Oferta model : response.body().mOferts) {
                            // createOrUpdate inserts new offers and overwrites ones whose id
                            // already exists.
                            mOfertaHelper.createOrUpdate(model);
                        }

                        // The tabs are rebuilt only while the Singleton records this screen as the
                        // current activity.
                        if (Singleton.getInstance().getmNowActivity() instanceof ListadoOfertasActivity) {
                            hideloadingDataDialogConectando();

                            loadCategories();
                            loadCategoriesOferts();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                        hideloadingDataDialogConectando();
                    }
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.oferts_update, Toast.LENGTH_SHORT).show();


                } else {
                    hideloadingDataDialogConectando();
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.no_oferts, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                hideloadingDataDialogConectando();
            }
        });
    }

    /**
     * orderBy with true sorts ascending and the limit is 1, so this returns the lowest stored
     * offer id. It returns 0 when the table is empty or the query throws.
     */
    private Integer getLastOfertId() {
        try {
            if (mOfertaHelper == null) {
                PreferencesFactoryForExplorer prefes = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
                DBConnection mD = Singleton.getInstance().getDbConnection();
                mOfertaHelper = new DBHelper<>(mD, Oferta.class);
            }
            QueryBuilder<Oferta, Integer> qb = mOfertaHelper.getElement().queryBuilder();
            qb.selectColumns("id").orderBy("id", true).limit(1l);
            PreparedQuery<Oferta> preparedQuery = qb.prepare();
            List<Oferta> mObj = mOfertaHelper.getElement().query(preparedQuery);
            if (mObj.size() > 0) {
                return mObj.get(0).id;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * cancel(true) interrupts a running task, and AsyncTask then skips its onPostExecute. As a
     * result only the newest task installs the adapter.
     */
    private void loadCategoriesOferts
            () {
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
            mTask.cancel(true);
        }

        mTask = new Task();
        mTask.execute();
    }

    /**
     * Categories are read from the database only while the global list is empty. Later calls reuse
     * the filled list.
     */
    private void loadCategories() {
        if (AppConstant.CATEGORIES.size() == 0) {
            loadCategoriesFromDB();
        }
    }

    private void loadCategoriesFromDB() {

        try {
            PreferencesFactoryForExplorer prfes = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            DBConnection mD = Singleton.getInstance().getDbConnection();

            mCategories = new DBHelper<>(mD, Category.class);
            // Both lists are replaced rather than appended to, so reloading never duplicates
            // entries.
            AppConstant.CATEGORIES = new ArrayList<>();
            AppConstant.CATEGORIES_PARENTS = new ArrayList<>();
            // The synthetic "all" entry, with id and parentId 9999, is always first in CATEGORIES.
            // It never goes into CATEGORIES_PARENTS, so it gets no tab on this screen.
            Category mall = new Category();
            mall.name = getString(R.string.all);
            mall.id = 9999;
            mall.parentId = 9999;
            mall.title = getString(R.string.all_categorys);
            AppConstant.CATEGORIES.add(mall);
            for (Category cat : mCategories.getAll()) {
                // Categories with a positive parentId are children. The rest are parents, which
                // key the tabs. The taxi match ignores case, and if several match, the last one
                // read wins.
                if (cat.parentId > 0) {
                    AppConstant.CATEGORIES.add(cat);
                    if (cat.name.toLowerCase().equals("taxi")) {
                        AppConstant.TAXI_CAT_ID = cat.id;
                    }
                } else {
                    AppConstant.CATEGORIES_PARENTS.add(cat);
                }
            }

            // Fall back to the bundled categories when the database has none
            if (AppConstant.CATEGORIES.size() <= 1) {
                // A size of 1 means only the synthetic entry was added, so no child categories
                // came from the database. Both lists are then replaced from the bundled JSON.
                // Arrays.asList returns fixed-size lists.
                AppConstant.CATEGORIES = Arrays.asList((Category[]) Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
                AppConstant.CATEGORIES_PARENTS = Arrays.asList((Category[]) Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class));

            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when placeId is not numeric or any database error occurs.
     */
    public Place getPlace(String placeId) {
        try {
            if (mPlacesDb == null) {
                mPlacesDb = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
            }
            Place place = mPlacesDb.getById(Integer.parseInt(placeId));
            return place;
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception ex) {

        }

        return null;
    }

    /**
     * Processes only the head of the queue. On success it stores the place, refreshes every offers
     * list, removes the head and recurses for the next id. Example: for the queue [5, 8], it
     * fetches 5, stores it, leaves [8], then fetches 8. On an HTTP error or network failure the
     * head stays queued and isWorking is cleared, so the next loadPlaceInfo call retries it first.
     */
    private void loadPedingData() {
        if (mListPendingPlaces.size() > 0 && !isWorking) {
            isWorking = true;
            ApiUtils.getApiInterface().getPlaceById(mListPendingPlaces.get(0)).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            mPlacesDb.createOrUpdate(response.body().place);
                            for (Fragment fragment : mFragments) {
                                if (fragment instanceof FragmentListOfertas) {
                                    ((FragmentListOfertas) fragment).mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The head is removed even if storing threw, so a bad response does not
                        // block the rest of the queue.
                        mListPendingPlaces.remove(0);
                        isWorking = false;
                        loadPedingData();
                    } else {
                        isWorking = false;
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    isWorking = false;

                }
            });
        }
    }

    /**
     * Ids are not deduplicated, so the same place queued twice is fetched twice.
     */
    public void loadPlaceInfo(int place_id) {
        mListPendingPlaces.add(place_id);
        loadPedingData();
    }

    /**
     * Fetches the place, caches it locally, then opens the business screen with the place passed
     * as JSON under EXTRA_PLACE.
     */
    public void loadPlaceDescripTion(String placeId) {
        loadingDataDialogConectando();
        ApiUtils.getApiInterface().getPlaceById(Integer.parseInt(placeId)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        mPlacesDb.createOrUpdate(response.body().place);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(Singleton.getInstance().getContext(), BussineActivity.class);
                    // NEW_TASK combined with CLEAR_TASK clears the task first, so the business
                    // screen becomes its only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("EXTRA_PLACE", Jsonable.toJson(response.body().place));
                    Singleton.getInstance().getContext().startActivity(intent);
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.no_place_found, Toast.LENGTH_LONG).show();
                }
                hideloadingDataDialogConectando();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                hideloadingDataDialogConectando();

            }
        });
    }

    /**
     * Loads only the logo column of the first ImagesBasic row for this place, in ascending id
     * order. If no row matches, place.mImagesBasics is left as it was.
     */
    public void loadBannerBasicFor(Place place) {
        try {
            QueryBuilder<ImagesBasic, Integer> qb = mImagesBasic.getElement().queryBuilder();
            qb.selectColumns("logo").orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<ImagesBasic> preparedQuery = qb.prepare();
            List<ImagesBasic> mObj = mImagesBasic.getElement().query(preparedQuery);
            if (mObj.size() > 0) {
                place.mImagesBasics = mObj.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    Integer id = 0;
    /**
     * Both are built lazily by onClickUpdateAll and then kept for reuse.
     */
    AlertDialog mUpdate;
    AlertDialog.Builder mDialogUpdate;

    private List<Oferta> optimize(List<Oferta> mListOfAllOferts) {
        List<Oferta> optimized = new ArrayList<>();
        for (Oferta oferta : mListOfAllOferts) {
            // Year, month and day come from the part of endDate before "T", split on "-". An
            // endDate without that shape throws here.
            String splited[] = oferta.endDate.split("T");
            int year = Integer.parseInt(splited[0].split("-")[0]);
            int month = Integer.parseInt(splited[0].split("-")[1]);
            int day = Integer.parseInt(splited[0].split("-")[2]);
            if (year >= DateTime.now().getYear() && month >= DateTime.now().getMonthOfYear() && day >= DateTime.now().getDayOfMonth()) {
                optimized.add(oferta);
            }
        }
        return optimized;
    }

    /**
     * onPreExecute shows the loading dialog on the UI thread. doInBackground builds the tab
     * fragments and titles off the UI thread. onPostExecute hides the dialog and installs the
     * pager adapter.
     */
    private class Task extends AsyncTask {

        @Override
        protected void onPreExecute() {
            loadingDataDialog();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            hideloadingDataDialog();
            loadingViewPagerData();
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                // Tabs follow the order of CATEGORIES_PARENTS. A parent category with no offers
                // gets no tab.
                for (Category cat : AppConstant.CATEGORIES_PARENTS) {
                    List<Oferta> list = getOfertsByCateg(cat.id);
                    if (list.size() > 0) {
                        FragmentListOfertas fragment = new FragmentListOfertas();

                        fragment.setListOferts(list);
                        mPageTitle.add(cat.name);
                        mFragments.add(fragment);
                    }
                    for (Oferta oferta : list) {
                        if (oferta.mPromocion != null) {
                            // A promotion flag of "1", or "true" in any case, counts. A null flag
                            // is skipped.
                            if (oferta.mPromocion.equals("1") || oferta.mPromocion.toLowerCase().equals("true")) {
                                mPromociones.add(oferta);
                            }
                        }
                    }
                }

                // The recommendations tab is inserted at index 0 in both lists, keeping them
                // aligned. Example: parent A with two offers, one promoted, and parent B with none
                // give the titles [recommendations, A].
                if (mPromociones.size() > 0) {
                    FragmentListOfertas fragment = new FragmentListOfertas();
                    fragment.setListOferts(mPromociones);
                    mPageTitle.add(0, getString(R.string.recomendations));
                    mFragments.add(0, fragment);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    private void loadingViewPagerData() {

        // With no tabs, the empty-state view replaces the pager container.
        if (mFragments.size() > 0) {
            parentView.setVisibility(View.VISIBLE);
            noElements.setVisibility(View.GONE);
        } else {
            parentView.setVisibility(View.GONE);
            noElements.setVisibility(View.VISIBLE);
        }

        if (mAdapter != null) {
            viewpager.removeAllViews();
        }
        // A new adapter is built on each load, and the tabs are re-linked so their titles follow
        // the rebuilt lists.
        mAdapter = new AdapterFragmentBussine(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        tabs.setupWithViewPager(viewpager);
        // Keeps up to three pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(3);
    }

    /**
     * Returns the offers whose category column equals catId. Ordering descending on promocion puts
     * promoted offers first. On an SQL error it returns an empty list.
     */
    private List<Oferta> getOfertsByCateg(int catId) {
        try {
            String week = DateTime.now().toString();
            if (mOfertaHelper == null) {
                PreferencesFactoryForExplorer prefes = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
                DBConnection mD = Singleton.getInstance().getDbConnection();
                mOfertaHelper = new DBHelper<>(mD, Oferta.class);
            }
            QueryBuilder<Oferta, Integer> qb = mOfertaHelper.getElement().queryBuilder();
            qb.orderBy("promocion", false).where().eq("category", catId);
            PreparedQuery<Oferta> preparedQuery = qb.prepare();
            final List<Oferta> mObj = mOfertaHelper.getElement().query(preparedQuery);
            return mObj;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    private void setupViewPager() {

    }

    /**
     * The adapter reads the shared lists directly, so its count and titles always match what the
     * task last built.
     */
    private class AdapterFragmentBussine extends FragmentStatePagerAdapter {
        AdapterFragmentBussine(FragmentManager fm) {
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
            return mPageTitle.get(position);
        }
    }
}
