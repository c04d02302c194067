/*
 * Shows the user's favorite places grouped into one tab per parent category, or an empty-state
 * layout when there are no favorites. onCreate binds the views, hides the update button, fills the
 * shared category lists from the database if they are still empty, and then starts a background
 * task. That task resolves each favorite against the places table, groups the results by parent
 * category, and fills mFragments and mPageTitle side by side. When the task completes, it installs
 * a pager adapter that reads those two lists by index.
 */
package com.rr.localizme.favorites;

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
import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListadoFavoritosActivity extends BaseActivity {

    /**
     * These view fields are package-visible so the generated binder can assign them by resource
     * id.
     */
    Toolbar  toolbar;
    //Apunto a los fragment layout de la activity layout
    TabLayout tabs;
    ViewPager viewpager;
    FloatingActionButton updateOffertBtn;

    Map<Category, List<Oferta>> mCatOfertas = new HashMap<>();

    //Apunto a los recipient de cada tab
    private List<String> mPageTitle    = new ArrayList<>();
    /**
     * Kept parallel to mPageTitle: entry i is the page titled by mPageTitle entry i, and the task
     * always appends to both together.
     */
    private List<Fragment> mFragments    = new ArrayList<>();

    //Apunto a category en la db
    DBHelper<Category, Integer> mCategories;

    /**
     * The task sets these two as a pair, so one of the tab content and the empty-state layout is
     * visible and the other is gone.
     */
    ConstraintLayout noElements;
    ConstraintLayout parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_ofertas);
        //* Agrego butter knife
        ButterKnife.bind(this);
        initActionBar(getString(R.string.favorites_act));
        // The layout is the offers listing layout, and its update button is hidden on this screen.
        updateOffertBtn.setVisibility(View.GONE);
        enableBackButton();

        //*Cargoo las categorias
        loadCategories();

        //*Cargo los datos
        loadCategoriesOferts();

    }

    Task mTask;

    private void loadCategoriesOferts() {
        // A task that is still running is cancelled before a new one starts; cancel(true) may
        // interrupt its worker thread.
        if(mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) mTask.cancel(true);
        mTask = new Task();
        mTask.execute();
    }

    /**
     * Raw AsyncTask with no parameters or result. Its work is done by side effects on the
     * activity's lists and views.
     */
    private class Task extends AsyncTask {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work; the dialog is hidden again in
            // onPostExecute.
            loadingDataDialog();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            hideloadingDataDialog();
            //dibujo
            loadingViewPagerData();
            super.onPostExecute(o);
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            // Traigo todos los favoritos y los guardo en favPlace
            List<Place> favPlace = new ArrayList<>();
            // The stored favorites supply the ids used to look up each place's current row in the
            // places database.
            List<Place> allFavPlaces = Singleton.getInstance().getmPreferencesFactory().getAllFavPlaces();

            if(allFavPlaces.size() > 0) {

                // Views may only be touched on the main thread.
                runOnUiThread(() -> {
                    parentView.setVisibility(View.VISIBLE);
                    noElements.setVisibility(View.GONE);
                });

                try {
                    // If opening this helper throws, the outer catch falls back to the stored
                    // favorites as they are.
                    DBHelper<Place, Integer> myMovies = new DBHelper<>(new DBConnection(Singleton.getInstance().getContext(),
                            Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch()), Place.class);



                    for (Place place : allFavPlaces) {
                        try {
                            // A favorite whose id is no longer in the database returns null and is
                            // dropped. A lookup error skips only that one place.
                            Place mPlace = myMovies.getById(place.id);
                            if (mPlace != null) {
                                favPlace.add(mPlace);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                    favPlace = allFavPlaces;
                }

                // Builds one tab per parent category, in CATEGORIES_PARENTS order, and only for
                // categories with at least one place. For example, places whose categories have
                // parents 3, 3 and 7 give two tabs, and the tab for 3 holds two places.
                for (Category category : AppConstant.CATEGORIES_PARENTS) {
                    List<Place> placeCat = new ArrayList<>();
                    for (Place place : favPlace) {
                        // A place whose category is not in CATEGORIES gets 0 here, so it matches
                        // only a parent with id 0.
                        int parentID = getCategoryParent(place);
                        if(parentID == category.id) {
                            placeCat.add(place);
                        }
                    }

                    if (placeCat.size() > 0) {
                        FragmentListFavoritos fragmentListFavoritos = new FragmentListFavoritos();
                        fragmentListFavoritos.setListOferts(placeCat);
                        mPageTitle.add(category.name);
                        mFragments.add(fragmentListFavoritos);
                    }
                }
            } else {
                // No favorites: the empty-state layout is shown instead of the tabs.
                runOnUiThread(() -> {
                    parentView.setVisibility(View.GONE);
                    noElements.setVisibility(View.VISIBLE);
                });
            }

            return null;
        }
    }

    private void loadCategories() {
        // The category lists are shared statics, so the database is read only while CATEGORIES is
        // empty.
        if (AppConstant.CATEGORIES.size() == 0) loadCategoriesFromDB();
    }

    private void loadCategoriesFromDB() {
        try {

            DBConnection dbConnection = new DBConnection(Singleton.getInstance().getContext(),
                    new PreferencesFactoryForExplorer(Singleton.getInstance().getContext()).getDbPatch());

            mCategories = new DBHelper<>(
                    dbConnection, Category.class);


            // Both shared lists are replaced with new lists rather than cleared.
            AppConstant.CATEGORIES = new ArrayList<>();
            AppConstant.CATEGORIES_PARENTS = new ArrayList<>();
            // A synthetic all-categories entry with id 9999 always goes first in CATEGORIES, so a
            // size of 1 below means the database gave no subcategories.
            Category category = new Category();
            category.name = "Todas";
            category.id = 9999;
            category.parentId = 9999;
            category.title = "Todas las categorias";
            AppConstant.CATEGORIES.add(category);
            List<Category> categories = mCategories.getAll();
            for (Category cat : categories) {
                // Rows with a positive parentId are subcategories. The rest, including parentId 0,
                // are parent categories and become the tabs.
                if(cat.parentId > 0)
                {
                    // Busco si esta el taxi
                    AppConstant.CATEGORIES.add(cat);
                    // Compared case-insensitively; if several subcategories are named taxi, the
                    // last one sets TAXI_CAT_ID.
                    if(cat.name.toLowerCase().equals("taxi")) {
                        AppConstant.TAXI_CAT_ID = cat.id;
                    }
                } else {
                    // Busco categorias padres
                    AppConstant.CATEGORIES_PARENTS.add(cat);
                }
            }

            // Si la db no trae categorias uso las de base
            if (AppConstant.CATEGORIES.size() <= 1) {

                // Replacing both lists from the bundled JSON also drops the synthetic entry and
                // any parents read from the database. Arrays.asList returns fixed-size lists.
                AppConstant.CATEGORIES = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));

                AppConstant.CATEGORIES_PARENTS = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class));
            }


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retorna el id de la categoria padre del lugar, o 0 si no se encuentra
     */
    private int getCategoryParent(Place place)
    {
        // Linear scan: the first category whose id equals the place's category_id supplies the
        // returned parentId.
        for (Category category : AppConstant.CATEGORIES)
        {
            if(category.id == place.category_id)
            {
                return category.parentId;
            }
        }
        return 0;
    }


    /**
     * CARGA LOS DATOS EN EL VIEWPAGER
     */
    private void loadingViewPagerData() {
        // Agrego el adapter creado
        viewpager.setAdapter(new AdapterFragmentBussine(getSupportFragmentManager()));
        // Agrego el tabla layout de eventos que contiene el viewpage
        tabs.setupWithViewPager(viewpager);
        // Mantengo hasta 3 paginas fuera de pantalla
        viewpager.setOffscreenPageLimit(3);
    }


    /**
     * Clase privada para crear un adapter q extienda de fragmentstatePageAdapter q para contener las paginas de las tabs
     */
    private class AdapterFragmentBussine extends FragmentStatePagerAdapter {
        AdapterFragmentBussine(FragmentManager manager) {
            super(manager);
        }@Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instance, since every page already exists by the time
            // the adapter is set.
            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes mPageTitle, which stays aligned with mFragments.
            return mPageTitle.get(position);
        }
    }
}
