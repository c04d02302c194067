/*
 * Feeds a RecyclerView with the signed-in user's places, one row per place. Each row shows the
 * place's name, slogan and logo, a three-step seek bar for closed, prioritized or open, a save
 * button, a pending-approval marker and an update-position button. The logo comes from the local
 * ORMLite table first and from the getPlaceById API second; the API result is stored locally and
 * the row is redrawn. Every row action sends a Retrofit request and drives the host activity's
 * loading indicator and list reload. Call setActivity before any row is touched, because each
 * handler calls into that activity.
 */
package com.rr.localizme.modules.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.edit.EditActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForMyPlaces extends RecyclerView.Adapter<AdapterForMyPlaces.ViewHolder>{
    /**
     * Backing list for the rows. setItems copies entries into this list, so it never holds the
     * caller's list itself.
     */
    List<Place> mItems;
    AlertDialog.Builder mSelectPositionOnMap;

    /**
     * These three helpers are created lazily on the first call to loadBannerBasicFor and reused
     * afterwards. loadImage's callback writes through imagesBasicIntegerDBHelper, and the shown
     * path reaches loadImage only after that helper exists.
     */
    PreferencesFactoryForExplorer Pf;
    private DBConnection mDb;
    DBHelper<ImagesBasic,Integer> imagesBasicIntegerDBHelper;

    /**
     * Host screen, set by setActivity. Row handlers call its showLoad, hideLoad and loadMyPlaces
     * methods.
     */
    MyPlacesActivity activity;
    //*
    // Constructors
    //*/
    public AdapterForMyPlaces() {
        this.mItems = new ArrayList<>();
        // Stable ids rely on getItemId below.
        setHasStableIds(true);
    }

    //*
    // Methods
    //*/
    @Override
    public AdapterForMyPlaces.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.model_for_my_place, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so row 3 always reports id 3, whatever place it currently
        // shows.
        return position;
    }

    @Override
    public void onBindViewHolder(AdapterForMyPlaces.ViewHolder holder, int position) {
        // All per-row binding happens in ViewHolder.setup.
        holder.setup(this.mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    public void setItems(List<Place> items) {
        // The old size is read before clearing, so the removal notice covers the rows that
        // actually existed. For example, 5 old rows give the range 0 to 4.
        int sizeOld = this.mItems.size();
        this.mItems.clear();
        notifyItemRangeRemoved(0, sizeOld);
        this.mItems.addAll(items);
        // A full refresh follows, so the new rows are drawn whatever their count.
        notifyDataSetChanged();
    }

    public void setActivity(MyPlacesActivity activity) {
        this.activity = activity;
        // The builder takes the activity as its context, so it must be a live activity.
        mSelectPositionOnMap = new AlertDialog.Builder(this.activity);
        mSelectPositionOnMap.setMessage(R.string.error_taxi_ubicacion);
        mSelectPositionOnMap.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
    }

    /**
     * Returns the parentId of the first category whose id matches the argument, or 0 when none
     * matches. If the category list is still empty, it is first filled by parsing the bundled base
     * JSON. For example, a category with id 7 and parentId 25 makes the call with 7 return 25.
     */
    private int getParentIdFor(int parentId) {
        if(AppConstant.CATEGORIES.size()==0)
            AppConstant.CATEGORIES = Arrays.asList((Category[]) Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
        for(Category c:AppConstant.CATEGORIES){
            if(c.id==parentId)
                return c.parentId;
        }
        return 0;
    }
    /**
     * Fills place.mImagesBasics from the local table. When no stored row exists for the place, it
     * falls back to the network through loadImage. A SQLException is only printed, and no network
     * fallback follows.
     */
    private void loadBannerBasicFor(Place place, int position) {
        try {
            if(Pf==null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            if(mDb==null)
                mDb = new DBConnection(Singleton.getInstance().getContext(), Pf.getDbPatch());
            if(imagesBasicIntegerDBHelper==null)
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            // Selects only the logo column, for rows whose place_id matches. Sorting by ascending
            // id makes the row with the lowest id come first.
            queryBuilder.selectColumns("logo").orderBy("id", true).where().eq("place_id",place.id);
            PreparedQuery<ImagesBasic> preparedQuery = queryBuilder.prepare();
            List<ImagesBasic> list = imagesBasicIntegerDBHelper.getElement().query(preparedQuery);
            if (list.size() > 0) {
                // The place object is the same one held in mItems. Setup keeps reading
                // mImagesBasics right after this call returns, so no redraw is requested here.
                place.mImagesBasics = list.get(0);

            }
            else {
                loadImage(place,position);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs asynchronously. It changes the place only on a successful response that carries images.
     * The result is saved locally so the next bind finds it without a request, and the row at the
     * captured position is redrawn. A failed response changes nothing; a network failure shows a
     * toast.
     */
    public void loadImage(Place place, int position){
        ApiUtils.getApiInterface().getPlaceById(place.id).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body().mImagesBasics!=null) {
                        place.mImagesBasics = response.body().mImagesBasics;
                        try {
                            imagesBasicIntegerDBHelper.createOrUpdate(place.mImagesBasics);
                            notifyItemChanged(position);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(),R.string.net_error,Toast.LENGTH_LONG).show();
            }
        });
    }

    //*
    // ViewHolder
    //*/

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The place bound most recently. Click handlers read it at click time through
         * ViewHolder.this.
         */
        Place mPlace;
        //*
        // Views bound by the ViewBinder
        //*/
        ImageView placeLogo;
        ImageView placeIsOpen;
        TextView placeName;
        TextView textPriorize;
        TextView textStatus;
        TextView placeSlogan;
        Switch placeOpenClose;
        Switch placePriorizeTime;
        ImageView placePopupUpdate;
        View placeUpdatePosition;
        View pendingAprove;
        AppCompatSeekBar mStatus;
        TextView mStatusChange;
        View saveFast;
        View rootView;

        //*
        // Constructor
        //*/
        ViewHolder(View v) {
            super(v);
            rootView = v;
            // Fills the annotated fields through the binder class for this holder.
            ButterKnife.bind(this, v);
        }

        /**
         * Binds one place to this row. Holders are reused, so every view whose state changes here
         * is reset first.
         */
        public void setup(final Place mPlace) {
            this.mPlace = mPlace;
            //Setting Status Here
            boolean status = defineStatus(this.mPlace);
            placeIsOpen.setVisibility(View.GONE);
            // A reused row may still show the save button from the previous place, and the seek
            // bar is about to be reset.
            if(saveFast.getVisibility()==View.VISIBLE)
                saveFast.setVisibility(View.GONE);
            // The priority flag wins over the open flag. So priorizeTime true gives step 1 even
            // for a closed place. Otherwise, false with is_open true gives step 2 and "open", and
            // false with is_open false gives step 0 and "close".
            if(mPlace.priorizeTime) {
                mStatus.setProgress(1);
                mStatusChange.setText(R.string.priorizar);
            } else if(!status){
                mStatus.setProgress(0);
                mStatusChange.setText(R.string.close);
            } else {
                mStatus.setProgress(2);
                mStatusChange.setText(R.string.open);
            }
            // Uses the same step-to-label mapping as above: 0 close, 1 prioritize, anything else
            // open. Any change reveals the save button.
            mStatus.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(progress==1) {
                        mStatusChange.setText(R.string.priorizar);
                    } else if(progress==0){
                        mStatusChange.setText(R.string.close);
                    } else {
                        mStatusChange.setText(R.string.open);
                    }
                    if(saveFast.getVisibility()==View.GONE)
                        saveFast.setVisibility(View.VISIBLE);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            saveFast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saved choice is the bar's current step, not the place's stored state.
                    int pos = mStatus.getProgress();
                    switch (pos) {
                        case 0:
                            // Closing sends two independent requests, one clearing the open status
                            // and one clearing priority. Each callback reloads the list and shows
                            // its own toast on success.
                            activity.showLoad();
                            //CLOSE STATUS
                            ApiUtils.getApiInterface().setPlaceStatus(Singleton.getInstance().getmAppUser().mCode, false, mPlace.id).enqueue(new Callback<DefaultResponse>() {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                    if (response.isSuccessful()) {
                                        activity.loadMyPlaces();
                                        Toast.makeText(rootView.getContext(), R.string.changed_status, Toast.LENGTH_LONG).show();
                                    }
                                    activity.hideLoad();
                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                                    activity.hideLoad();
                                }
                            });
                            // Quitar Priorizr
                            ApiUtils.getApiInterface().setPlacePriorized(Singleton.getInstance().getmAppUser().mCode, false, mPlace.id).enqueue(new Callback<DefaultResponse>() {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                    if (response.isSuccessful()) {
                                        activity.loadMyPlaces();
                                        Toast.makeText(rootView.getContext(), R.string.changed_status, Toast.LENGTH_LONG).show();
                                    }
                                    activity.hideLoad();
                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                                    activity.hideLoad();
                                }
                            });
                            break;
                        case 1:
                            // Prioritizing only sets the priority flag; the open status is left as
                            // it is.
                            activity.showLoad();
                            // PRIORIZAR
                            ApiUtils.getApiInterface().setPlacePriorized(Singleton.getInstance().getmAppUser().mCode, true, mPlace.id).enqueue(new Callback<DefaultResponse>() {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                    if (response.isSuccessful()) {
                                        activity.loadMyPlaces();
                                        Toast.makeText(rootView.getContext(), R.string.changed_status, Toast.LENGTH_LONG).show();
                                    }
                                    activity.hideLoad();
                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                                    activity.hideLoad();
                                }
                            });
                            break;
                        case 2:
                            // Opening clears priority and sets the open status, again as two
                            // separate requests.
                            activity.showLoad();
                            //Abrir place
                            // Quitar Priorize
                            ApiUtils.getApiInterface().setPlacePriorized(Singleton.getInstance().getmAppUser().mCode, false, mPlace.id).enqueue(new Callback<DefaultResponse>() {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                    if (response.isSuccessful()) {
                                        activity.loadMyPlaces();
                                        Toast.makeText(rootView.getContext(), R.string.changed_status, Toast.LENGTH_LONG).show();
                                    }
                                    activity.hideLoad();
                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                                    activity.hideLoad();
                                }
                            });
                            ApiUtils.getApiInterface().setPlaceStatus(Singleton.getInstance().getmAppUser().mCode, true, mPlace.id).enqueue(new Callback<DefaultResponse>() {
                                @Override
                                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                    if (response.isSuccessful()) {
                                        activity.loadMyPlaces();
                                        Toast.makeText(rootView.getContext(), R.string.changed_status, Toast.LENGTH_LONG).show();
                                    }
                                    activity.hideLoad();
                                }

                                @Override
                                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                    Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();
                                    activity.hideLoad();
                                }
                            });
                            break;
                    }
                }
            });
            // The logo is looked up only when the row has no logo data yet.
            if (mPlace.mImagesBasics == null || mPlace.mImagesBasics.mLogo == null) {
                loadBannerBasicFor(mPlace, getPosition());
            }
            try {
                // A value of -1 marks that no parent category was found for this place.
                int safeParent = -1;
                List<Category> list = Category.getParentCategory(mPlace.category_id);
                if(list!=null && list.size()>0)
                    safeParent = list.get(0).parentId;
                int code = -1;
                // M_POINTS_MAPS maps a parent category id to an entry whose mImageMenu is a
                // drawable resource. That icon is shown first, and the launcher icon is used when
                // no entry exists.
                if (safeParent!=-1 && AppConstant.M_POINTS_MAPS.containsKey(safeParent)) {
                    code = AppConstant.M_POINTS_MAPS.get(safeParent).mImageMenu;
                    Glide.with(rootView.getContext()).load(code).into(placeLogo);
                } else {
                    Glide.with(rootView.getContext()).load(R.mipmap.ic_launcher).into(placeLogo);
                }
                // If mImagesBasics is still null, for example while the network lookup is pending,
                // reading mLogo throws. The catch below then leaves the category icon in place.
                byte[] decode = null;
                if (mPlace.mImagesBasics.mLogo != null){
                    decode = Base64.decode(mPlace.mImagesBasics.mLogo, Base64.DEFAULT);
                }
                // Glide loads the decoded Base64 bytes as a bitmap. When loading fails, it shows
                // the category icon if code was set, or else the launcher foreground.
                Glide.with(Singleton.getInstance().getContext())
                        .load(decode)
                        .asBitmap()
                        .error(code==-1?R.mipmap.ic_launcher_foreground:code)
                        .into(placeLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            placeName.setText(mPlace.name);
            // The slogan view is written only when the place has a slogan.
            if(mPlace.slogan!=null)
                placeSlogan.setText(mPlace.slogan);
            // Tapping the row opens EditActivity with the current place serialized to JSON under
            // EXTRA_PLACE. The COMING_FROM_NO_MAP flag is set before the activity starts.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Singleton.getInstance().getContext(), EditActivity.class);
                    i.putExtra("EXTRA_PLACE", Jsonable.toJson(ViewHolder.this.mPlace));
                    AppConstant.COMING_FROM_NO_MAP = true;
                    Singleton.getInstance().getContext().startActivity(i);
                }
            });
            placePopupUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The button is hidden by default and shown only when the first parent category
            // returned has parentId 25.
            placeUpdatePosition.setVisibility(View.GONE);
            if(Category.getParentCategory(mPlace.category_id).get(0).parentId == 25){
                placeUpdatePosition.setVisibility(View.VISIBLE);
            }
            // A position update needs both a known CURRENT_POSITION and an enabled GPS provider.
            // Otherwise a no-position toast is shown. The loading indicator is hidden on success,
            // on a failed response and on a network failure alike.
            placeUpdatePosition.setOnClickListener(view->{
                activity.showLoad();
                LocationManager mLocationManager = (LocationManager) Singleton.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
                if (AppConstant.CURRENT_POSITION != null && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Sends the current latitude and longitude for this place. A successful
                    // response reloads the list.
                    ApiUtils.getApiInterface().updateBussinePosition(Singleton.getInstance().getmAppUser().mCode,mPlace.id,AppConstant.CURRENT_POSITION.getCoordinate().getLatitude(),AppConstant.CURRENT_POSITION.getCoordinate().getLongitude()).enqueue(new Callback<DefaultResponse>() {
                        @Override
                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                            if (response.isSuccessful()) {
                                activity.loadMyPlaces();
                                Toast.makeText(rootView.getContext(),R.string.position_update,Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(rootView.getContext(),R.string.error_update,Toast.LENGTH_LONG).show();
                            }
                            activity.hideLoad();
                        }

                        @Override
                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                            Toast.makeText(rootView.getContext(),R.string.error_update,Toast.LENGTH_LONG).show();
                            if (activity !=null && activity instanceof MyPlacesActivity)
                                activity.hideLoad();
                        }
                    });
                }else {
                    Toast.makeText(Singleton.getInstance().getContext(),R.string.no_position,Toast.LENGTH_LONG).show();
                    activity.hideLoad();
                }
            });
            // Places that are not active yet show the pending-approval view. Active places hide
            // it, which also resets reused rows.
            if(!mPlace.active)
                pendingAprove.setVisibility(View.VISIBLE);
            else
                pendingAprove.setVisibility(View.GONE);
        }

        /**
         * A place counts as open exactly when its is_open field is true.
         */
        private boolean defineStatus(Place place) {
            return place.is_open;
        }
    }
}
