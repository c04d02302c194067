/*
 * Handles the server's reply to a place request made from MapActivity. On success it first calls
 * loadOferts with the place given at construction. It then stores the returned place, its
 * schedules and its image set through DBHelper, and redraws that place on the map if MapActivity
 * is the current activity. Each stage catches its own exceptions, so a failure in one stage does
 * not stop the stages after it. Every reply or failure ends by clearing MapActivity.isWorking and
 * calling hideLoad.
 */
package com.rr.localizme.modules.map;

import android.widget.Toast;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Schedule;
import com.zentatec.ngx.SKCoordinate;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MapActivityPlaceCallback implements Callback<DefaultResponse> {
    final MapActivity activity;
    /**
     * This is the place passed to loadOferts. The data saved and drawn comes from
     * response.body().place instead.
     */
    final Place finalMPlace;

    MapActivityPlaceCallback(MapActivity activity, Place finalMPlace) {
        this.activity = activity;
        this.finalMPlace = finalMPlace;
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
        if (response.isSuccessful()) {

            activity.loadOferts(finalMPlace);

            DBHelper mPlaceHelper;
            DBHelper mSchedule;
            try {
                // If creating the helpers or saving the place throws SQLException, the schedule
                // loop is skipped and the image stage still runs.
                mPlaceHelper = new DBHelper(activity.mDb, Place.class);
                mSchedule = new DBHelper(activity.mDb, Schedule.class);
                mPlaceHelper.createOrUpdate(response.body().place);
                // The schedule collection is read into a local before deleteSchedules is called,
                // and the loop writes from that local. Keep this order.
                Collection<Schedule> collection = response.body().place.schedules;

                response.body().place.deleteSchedules();

                for (Schedule m : collection) {
                    mSchedule.createOrUpdate(m);
                }

            } catch (SQLException e) {

                e.printStackTrace();
            }

            if (response.body().mImagesBasics != null) {
                try {

                    DBHelper imagesBasicHelper = new DBHelper(activity.mDb, ImagesBasic.class);

                    QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicHelper.getElement().queryBuilder();

                    // Selects the stored image rows for this place, ordered by ascending id. When
                    // several rows exist, the one with the lowest id is reused.
                    queryBuilder.orderBy("id", true).where().eq("place_id", response.body().place.id);
                    PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();
                    List<ImagesBasic> list = imagesBasicHelper.getElement().query(preparedQuery);

                    ImagesBasic imagesBasic = new ImagesBasic();

                    // These defaults, the place id and the two timestamps, apply only when no
                    // stored row exists. Otherwise the stored row replaces this object.
                    imagesBasic.mIdPlace = response.body().place.id;

                    imagesBasic.created_at = DateTime.now().toString();
                    imagesBasic.updated_at = DateTime.now().toString();

                    // reuse the stored record for this place if there is one
                    if (list.size() > 0) {

                        imagesBasic = list.get(0);
                    }

                    // All seven image fields are overwritten from the response, including with
                    // null values.
                    imagesBasic.mLogo = response.body().mImagesBasics.mLogo;
                    imagesBasic.mBanner = response.body().mImagesBasics.mBanner;
                    imagesBasic.mImage1 = response.body().mImagesBasics.mImage1;
                    imagesBasic.mImage2 = response.body().mImagesBasics.mImage2;
                    imagesBasic.mImage3 = response.body().mImagesBasics.mImage3;
                    imagesBasic.mImage4 = response.body().mImagesBasics.mImage4;
                    imagesBasic.mImage5 = response.body().mImagesBasics.mImage5;

                    imagesBasicHelper.createOrUpdate(imagesBasic);

                } catch (SQLException e) {

                    e.printStackTrace();
                }

            }

            try {

                // The map is updated only when the singleton reports MapActivity as the current
                // activity and mLocatedPlaces has been set.
                if (Singleton.getInstance().getmNowActivity() instanceof MapActivity) {

                    if (activity.mLocatedPlaces != null) {

                        Place oldPlace = null;

                        // Searches for a place with the same id. For example, if the response
                        // carries id 7, the first located place with id 7 is removed and the new
                        // object is added in its place.
                        for (Place place : activity.mLocatedPlaces) {

                            if (place.id == response.body().place.id) {

                                oldPlace = place;
                                break;
                            }

                        }

                        if (oldPlace != null) {

                            // The cast boxes the id, so the call removes that value rather than an
                            // element at that index.
                            activity.mAlreadyPutPlace.remove((Integer) oldPlace.id);
                            activity.mLocatedPlaces.remove(oldPlace);
                            activity.mLocatedPlaces.add(response.body().place);

                        }

                        // The latitude and longitude strings are parsed here. A value that cannot
                        // be parsed throws, and the catch below skips the rest of the map update.
                        activity.mapView.animateToLocation(new SKCoordinate(Double.parseDouble(response.body().place.latitud), Double.parseDouble(response.body().place.longitud)), 0);
                        // Clearing mAlreadyPutMark and setting isFromDetails both happen before
                        // putMapLocation draws the place.
                        activity.mAlreadyPutMark.clear();

                        activity.mapView.getBoundingBoxForRegion(activity.mapView.getCurrentMapRegion());

                        activity.isFromDetails = true;

                        activity.putMapLocation(response.body().place);

                    }
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }


        }


        // Also reached after a non-success reply, which shows no message.
        MapActivity.isWorking = false;
        activity.hideLoad();

    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {
        // On failure nothing is stored and the map is not changed, but the working flag and the
        // loader are reset just as they are on a reply.
        Toast.makeText(activity.getApplicationContext(), R.string.check_conection, Toast.LENGTH_LONG).show();
        MapActivity.isWorking = false;
        activity.hideLoad();
    }
}
