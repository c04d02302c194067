/*
 * Shows a place's gallery images in two linked pagers and lets the user refresh them from the
 * server. onCreateView starts a background task that reads the place's stored ImagesBasic row and
 * collects its four image strings. onPostExecute swaps that list in and builds the pagers. The
 * update button calls the API, writes the returned images into the local row, reloads from the
 * database and asks a BussineActivity host to refresh. setPlace must be called before the view is
 * created, because every load reads place.id.
 */
package com.rr.localizme.modules.bussines;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.LinkagePager;
import android.support.v4.view.PagerAdapter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponseImagesForPlace;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.ImagesForPlace;
import com.rr.localizme.models.Place;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.LinkageCoverTransformer;
import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BussineFragmentGalerie extends Fragment {

    List<ImagesForPlace> mImagesForPlaces = new ArrayList<>();
    private Place place;

    @Bind(R.id.pager)
    LinkagePager bindingPager;

    @Bind(R.id.pager_container)
    LinkagePagerContainer pagerContainer;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    DBConnection mDbConnection;

    DBHelper<ImagesForPlace, Integer> mDBHelper;
    /**
     * Pf is created lazily in loadBannerBasicFor.
     */
    PreferencesFactoryForExplorer Pf;
    List<ImagesForPlace> mImages = new ArrayList<>();
    /**
     * Holds the Base64 image strings that back MyPagerAdapter. onPostExecute replaces the whole
     * list rather than editing it.
     */
    List<String> mImagesPlaces = new ArrayList<>();
    private DBConnection mDb;

    @Bind(R.id.loadingView)
    FrameLayout loadingView;

    @Bind(R.id.place_image_update)
    FloatingActionButton placeImageUpdate;

    @Bind(R.id.no_elements)
    ConstraintLayout noElements;

    /**
     * This helper is created lazily on the worker thread in loadBannerBasicFor and reused by
     * loadImage's callback.
     */
    DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bussine_falerie, container, false);
        ButterKnife.bind(this, view);

        // The update button stays hidden until the first load finishes. By then loadBannerBasicFor
        // has run, so the helper that loadImage uses already exists.
        placeImageUpdate.setVisibility(View.GONE);

        new PreferencesFactoryForExplorer(getActivity());

        mDbConnection = Singleton.getInstance().getDbConnection();

        // If creating the helper fails, the exception is only printed and mDBHelper stays null.
        try {
            mDBHelper = new DBHelper<>(mDbConnection, ImagesForPlace.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        loadImagesFromDb();

        return view;

    }

    /**
     * mLoad is kept so that onStop can cancel a load that is still running.
     */
    AsyncTask mLoad;

    /**
     * Reads the stored images off the main thread, then rebuilds the pagers on the main thread. It
     * is called on view creation and again after each successful download.
     */
    public void loadImagesFromDb() {
        mLoad = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // Any empty ImagesBasic that loadBannerBasicFor puts on place is overwritten here
                // by its return value. That value is null when the place has no stored row.
                place.mImagesBasics = loadBannerBasicFor();

                // mImagesPlaces is also read by the adapter on the main thread, so a new list is
                // built here and swapped in by onPostExecute before it sets a new adapter.
                List<String> images = new ArrayList<>();
                // Images are kept in slot order and null slots are skipped. For example, if only
                // mImage1 and mImage3 are set, the list has two entries and the pager shows two
                // pages. Logo, banner and mImage5 are never shown.
                if (place.mImagesBasics != null) {
                    if (place.mImagesBasics.mImage1 != null)
                        images.add(place.mImagesBasics.mImage1);
                    if (place.mImagesBasics.mImage2 != null)
                        images.add(place.mImagesBasics.mImage2);
                    if (place.mImagesBasics.mImage3 != null)
                        images.add(place.mImagesBasics.mImage3);
                    if (place.mImagesBasics.mImage4 != null)
                        images.add(place.mImagesBasics.mImage4);
                }
                return images;
            }

            @Override
            protected void onPostExecute(Object o) {
                // A null loadingView means the view was already unbound. In that case neither the
                // list nor the pagers are touched.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    mImagesPlaces = (List<String>) o;
                    loadViewImages();
                    if (placeImageUpdate != null) {
                        placeImageUpdate.setVisibility(View.VISIBLE);
                    }
                }
                super.onPostExecute(o);
            }
        };
        mLoad.execute();


    }

    /**
     * Builds its helpers on first use, then returns the lowest-id ImagesBasic row for the place.
     * Only the four image columns are read. It returns null when no row exists or when the query
     * throws.
     */
    private ImagesBasic loadBannerBasicFor() {
        try {
            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            if (mDb == null)
                mDb = Singleton.getInstance().getDbConnection();
            if (imagesBasicIntegerDBHelper == null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            QueryBuilder<ImagesBasic, Integer> query = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            query.selectColumns("image_1", "image_2", "image_3", "image_4").orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<ImagesBasic> pq = query.prepare();

            List<ImagesBasic> lista = imagesBasicIntegerDBHelper.getElement().query(pq);
            if (place.mImagesBasics == null)
                place.mImagesBasics = new ImagesBasic();

            // With rows of id 4 and 9 for the place, the ascending order makes this return row 4.
            return lista.size() > 0 ? lista.get(0) : null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hides the button and shows the spinner, then requests the place's images asynchronously.
     * Retrofit delivers the callback on the main thread.
     */
    public void loadImage() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            placeImageUpdate.setVisibility(View.GONE);
        }
        ApiUtils.getApiInterface().GetImageFromPlace(place.id).enqueue(new Callback<DefaultResponseImagesForPlace>() {
            @Override
            public void onResponse(Call<DefaultResponseImagesForPlace> call, Response<DefaultResponseImagesForPlace> response) {
                Log.e("image", response.toString());
                if (response.isSuccessful()) {
                    // A successful response with no images object changes nothing stored and only
                    // shows the no_update message.
                    if (response.body().mImages != null) {

                        place.mImagesBasics = response.body().mImages;

                        try {
                            // The response object is saved once as-is. Then the lowest-id row for
                            // the place is looked up and its seven image fields are overwritten.
                            // That is the same row loadBannerBasicFor reads, so the reload below
                            // shows the new images.
                            BussineFragmentGalerie.this.imagesBasicIntegerDBHelper.createOrUpdate(place.mImagesBasics);
                            QueryBuilder<ImagesBasic, Integer> query = BussineFragmentGalerie.this.imagesBasicIntegerDBHelper.getElement().queryBuilder();
                            query.orderBy("id", true).where().eq("place_id", place.id);
                            PreparedQuery<ImagesBasic> pq = query.prepare();
                            List<ImagesBasic> lista = BussineFragmentGalerie.this.imagesBasicIntegerDBHelper.getElement().query(pq);

                            // A new row gets the place id and current timestamps. When an existing
                            // row is found it replaces this object, and its timestamps are left
                            // unchanged.
                            ImagesBasic image = new ImagesBasic();
                            image.mIdPlace = place.id;
                            image.created_at = DateTime.now().toString();
                            image.updated_at = DateTime.now().toString();
                            if (lista.size() > 0) {
                                image = lista.get(0);
                            }
                            image.mLogo = response.body().mImages.mLogo;
                            image.mBanner = response.body().mImages.mBanner;
                            image.mImage1 = response.body().mImages.mImage1;
                            image.mImage2 = response.body().mImages.mImage2;
                            image.mImage3 = response.body().mImages.mImage3;
                            image.mImage4 = response.body().mImages.mImage4;
                            image.mImage5 = response.body().mImages.mImage5;
                            BussineFragmentGalerie.this.imagesBasicIntegerDBHelper.createOrUpdate(image);

                            // Rebuilds this fragment's pagers from the database, and lets a
                            // BussineActivity host refresh its own copy of the images.
                            loadImagesFromDb();
                            if(getActivity() instanceof BussineActivity){
                                BussineActivity activity = (BussineActivity) getActivity();
                                activity.loadImagesBasic();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.no_update, Toast.LENGTH_LONG).show();
                    }
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                }
                // This runs on every response path, whether success, empty body or HTTP error,
                // unless the view has already been destroyed.
                if (loadingView != null) {
                    placeImageUpdate.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseImagesForPlace> call, Throwable t) {
                // On a network failure nothing is stored. The toast and UI reset happen only while
                // the view is still bound.
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                    placeImageUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds one adapter and shares it between the container's pager and bindingPager. Linking the
     * two makes them scroll together.
     */
    private void loadViewImages() {
        //Initialize the pager
        LinkagePager pager = pagerContainer.getViewPager();


        PagerAdapter adapter = new MyPagerAdapter();
        pager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps every page alive. With three images,
        // all three ImageViews stay in the pager at once.
        pager.setOffscreenPageLimit(adapter.getCount());
        //Set the pager with an adapter
        bindingPager.setAdapter(adapter);
        bindingPager.setOffscreenPageLimit(adapter.getCount());

        bindingPager.setLinkagePager(pager);


        pager.setClipChildren(true);
        pager.setPageTransformer(true, new LinkageCoverTransformer(0.3f,0,0,0));

        pager.addOnPageChangeListener(new LinkagePager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When a page is selected in the container's pager, bindingPager moves to the same
                // index and the container is told about the selection.
                bindingPager.setCurrentItem(position);
                pagerContainer.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Each page is a new ImageView. Glide decodes the Base64 bytes into a bitmap and shows the
     * launcher icon if the bitmap fails to load.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView v = new ImageView(getContext());
            try {
                Glide.with(getContext())
                        .load(Base64.decode(mImagesPlaces.get(position), Base64.DEFAULT))
                        .asBitmap()
                        .error(R.mipmap.ic_launcher_round)
                        .into(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(v);
            return v;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The count is read from the current list. onPostExecute assigns the new list before
            // creating a new adapter, so each adapter sees the list it was built for.
            return mImagesPlaces.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so a plain identity
            // check matches a view to its page.
            return view == o;
        }

    }


    /**
     * Must be called before onCreateView, because the background load reads place.id.
     */
    public void setPlace(Place place) {
        this.place = place;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.place_image_update)
    public void onClick() {
        loadImage();
    }

    private void loadFromDB() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        try {
            QueryBuilder<ImagesForPlace, Integer> query = mDBHelper.getElement().queryBuilder();
            query.orderBy("id", true).where().eq("place_id", place.id);
            PreparedQuery<ImagesForPlace> pq = query.prepare();
            mImages = mDBHelper.getElement().query(pq);
            if (mImages.size() > 0) {
                Log.e("images", "" + mImages.size());
                loadViewImages();
                if (loadingView != null)
                    loadingView.setVisibility(View.GONE);
            } else {
                loadImage();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a RUNNING task is cancelled. A cancelled AsyncTask never calls onPostExecute, so a
     * stopped fragment's pagers are not rebuilt.
     */
    @Override
    public void onStop() {
        if (mLoad != null)
            if (mLoad.getStatus() == AsyncTask.Status.RUNNING)
                mLoad.cancel(true);
        super.onStop();
    }
}
