/*
 * Shows a list of Place rows in a RecyclerView and handles the actions each row offers: opening
 * the place's detail screen, showing it on the map, asking for a taxi, starting a chat with its
 * owner and refreshing its data from the server. onBindViewHolder hands each Place to
 * ViewHolder.setup. setup fills the row, loads the stored logo when the place has none, and sets
 * the click listeners. The refresh button starts a chain of asynchronous calls: getPlaceById
 * stores the place and its images, loadOferts then replaces the stored offers, and loadService
 * replaces the stored services and opens BussineActivity. When the current activity is
 * MyPlacesActivity, PlacesListActivity or ListadoFavoritosActivity, it shows a connecting dialog
 * at the start, and the last step or a failure hides it. Screens that receive a place get it as
 * JSON, with its images cleared first.
 */
package com.rr.localizme.modules.bussines;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseOfertas;
import com.rr.localizme.api.http.DefaultResponseServices;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.favorites.ListadoFavoritosActivity;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.user.MyPlacesActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter that we use to show the list of places in different ways (in "MyPlacesActivity" and "PlacesListActivity").
 */
public class AdapterForListPlace extends RecyclerView.Adapter<AdapterForListPlace.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list and keeps it by reference. addPlace,
     * addPlaces and getItems all work on that same list.
     */
    List<Place> mItems = new ArrayList<>();
    Activity mActivity;
    private RequestBody mess;
    /**
     * Created lazily by loadBannerBasicFor on mDb and reused for later logo lookups.
     */
    DBHelper<ImagesBasic, Integer> imagesBasicIntegerDBHelper;
    /**
     * Opened in the constructor on the explorer preferences' database path. loadBannerBasicFor and
     * loadOferts use it.
     */
    private DBConnection mDb;
    PreferencesFactoryForExplorer Pf;
    private DBHelper<ChatRoom, Integer> mDbHelperForChat;
    /**
     * Created lazily on Singleton's connection, not on mDb, by whichever of getBussineContact or
     * loadNewChatWihtBussine runs first.
     */
    private DBHelper<ContactBussines, Integer> mDbHelperBussine;

    /**
     * Holds the views of one row, filled by ButterKnife, together with the place most recently
     * bound into it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.place_logo)
        ImageView placeLogo;
        @Bind(R.id.place_popup_ask_taxi)
        View placeAskTaxi;

        @Bind(R.id.place_name)
        TextView placeName;
        @Bind(R.id.place_slogan)
        TextView placeSlogan;
        @Bind(R.id.place_popup_update)
        View placeUpdate;
        @Bind(R.id.place_popup_route)
        View placeRoute;
        @Bind(R.id.place_popup_message)
        View placeMessage;
        @Bind(R.id.place_is_open)
        ImageView placeIsOpen;
        @Bind(R.id.label_estado)
        TextView statusLabel;
        @Bind(R.id.estado)
        TextView statur;

        /**
         * Most listeners read the place through this field at click time, so they act on whatever
         * place this row holds now.
         */
        Place mPlace;

        View rootView;

        ViewHolder(View view) {
            super(view);
            // This fills the @Bind fields and must run before setup touches any of them.
            ButterKnife.bind(this, view);
            this.rootView = view;
        }

        /**
         * Binds one place into a recycled row, so every view state changed here must be reset on
         * each call; the taxi button is hidden first because a row that last showed a taxi would
         * otherwise keep it visible.
         */
        void setup(final Place place) {
            mPlace = place;
            placeAskTaxi.setVisibility(View.GONE);
            // Only places of a subcategory of the taxi category (25) get the taxi button; the route
            // button below instead matches a category named "taxi".
            if (Category.getParentCategoryR(place.category_id) == 25) {
                placeAskTaxi.setVisibility(View.VISIBLE);
                placeAskTaxi.setOnClickListener(v -> {
                    // A taxi that is not open cannot be located, so the button only shows a
                    // message.
                    if (!mPlace.is_open) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.error_taxi_no_localizable, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Clearing mImagesBasics keeps the logo and banner data out of the JSON. It
                    // also clears them on the Place in mItems, so the next bind of this row reads
                    // the logo from storage again.
                    AppConstant.ASK_FOR_TAXI = true;
                    place.mImagesBasics = null;
                    AppConstant.LOCATED_PLACE_DATA = Jsonable.toJson(place);
                    // The current activity is closed before MapActivity is started from the shared
                    // context. The map then reads the place from AppConstant.LOCATED_PLACE_DATA
                    // rather than from an intent extra.
                    Singleton.getInstance().getmNowActivity().finish();
                    Singleton.getInstance().getContext().startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
                });
            }

            // The chat button is shown only when the place's paga flag is true. Both branches set
            // the visibility, so a recycled row never keeps the previous place's state.
            if (!mPlace.paga) {
                placeMessage.setVisibility(View.GONE);
            } else {
                placeMessage.setVisibility(View.VISIBLE);
            }

            // The logo is loaded from storage only when it is missing. If no stored row exists,
            // mImagesBasics stays null. The Base64 logo request below then throws, and the catch
            // leaves the category icon already requested.
            if (mPlace.mImagesBasics == null || mPlace.mImagesBasics.mLogo == null) {
                loadBannerBasicFor(mPlace);
            }
            try {
                // logo stays -1 when no category icon is found. For example, category_id 7 whose
                // Category has parentId 3, with key 3 in M_POINTS_MAPS, gives logo = that entry's
                // mImageMenu resource.
                int logo = -1;
                int parentId = -1;
                for (Category c : AppConstant.CATEGORIES) {
                    if (c.id == mPlace.category_id) {
                        parentId = c.parentId;
                        break;
                    }
                }
                // parentId is still -1 when category_id matches no entry in
                // AppConstant.CATEGORIES, and then the launcher icon is used.
                if (parentId != -1 && AppConstant.M_POINTS_MAPS.containsKey(parentId)) {
                    logo = AppConstant.M_POINTS_MAPS.get(parentId).mImageMenu;
                    Glide.with(rootView.getContext())
                            .load(logo)

                            .into(placeLogo);
                } else {
                    Glide.with(rootView.getContext())
                            .load(R.mipmap.ic_launcher)

                            .into(placeLogo);
                }
                // This second request on the same ImageView replaces the icon request above. It
                // decodes the stored Base64 logo with flags 0 (Base64.DEFAULT). When that load
                // fails, the error drawable is shown: the category icon, or the launcher
                // foreground when logo is -1.
                Glide.with(Singleton.getInstance().getContext())

                        .load(
                                mPlace.mImagesBasics.mLogo != null ?
                                        Base64.decode(mPlace.mImagesBasics.mLogo, 0)
                                        : null)

                        .asBitmap()
                        .error(logo == -1 ? R.mipmap.ic_launcher_foreground : logo)
                        .into(placeLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            placeName.setText(mPlace.name);
            // A null slogan leaves the TextView's current text unchanged.
            if (mPlace.slogan != null) {
                placeSlogan.setText(mPlace.slogan);
            }

            // The row click asks the host list activity to show its loading state, then opens
            // BussineActivity with the place as JSON.
            rootView.setOnClickListener(v -> {
                if (mActivity instanceof MyPlacesActivity) {
                    ((MyPlacesActivity) mActivity).loadingData();
                }
                if (mActivity instanceof PlacesListActivity) {
                    ((PlacesListActivity) mActivity).loadingData();
                }
                Intent intent1 = new Intent(Singleton.getInstance().getContext(), BussineActivity.class);

                place.mImagesBasics = null;
                intent1.putExtra("EXTRA_PLACE", Jsonable.toJson(place));
                Singleton.getInstance().getContext().startActivity(intent1);
            });

            placeRoute.setOnClickListener(view -> {
                Category c = null;
                for (Category ct : AppConstant.CATEGORIES) {
                    if (ct.id == mPlace.category_id) {
                        c = ct;
                        break;
                    }
                }
                // Only a place that is not open and whose category name is "taxi", ignoring case,
                // is blocked. A place whose category is not found in CATEGORIES always goes to the
                // map.
                if (!mPlace.is_open && (c != null && c.name.toLowerCase().equals("taxi"))) {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error_taxi_no_localizable, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    goToMap(place);
                }
            });

            // Both branches set the dot image, both label colours and the status text, so a
            // recycled row is fully restyled either way.
            if (AppConstantFunctions.isOpen(mPlace.time_open, mPlace.time_close, mPlace.priorizeTime, mPlace.is_open, mPlace)) {
                placeIsOpen.setImageResource(R.drawable.back_border_radius_20_green);
                statusLabel.setTextColor(
                        Singleton.getInstance().getContext().getResources().
                                getColor(R.color.gradient_end));
                statur.setTextColor(
                        Singleton.getInstance().getContext().getResources().
                                getColor(R.color.gradient_end));
                statur.setText(R.string.open);
            } else {
                placeIsOpen.setImageResource(R.drawable.back_border_radius_20_gray);
                statusLabel.setTextColor(
                        Singleton.getInstance().getContext().getResources().
                                getColor(R.color.grey));
                statur.setTextColor(
                        Singleton.getInstance().getContext().getResources().
                                getColor(R.color.grey));
                statur.setText(R.string.close);
            }

            // Starts the refresh chain. The dialog is shown only when the current activity has the
            // matching type, but the cast is applied to mActivity, so the two are expected to be
            // the same activity.
            placeUpdate.setOnClickListener(v -> {
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                        ((MyPlacesActivity) mActivity).loadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                        ((PlacesListActivity) mActivity).loadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                        ((ListadoFavoritosActivity) mActivity).loadingDataDialogConectando();
                }
                Call<DefaultResponse> defaultResponseCall = ApiUtils.getApiInterface().getPlaceById(mPlace.id);
                defaultResponseCall.enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, final Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            // These shared flags carry the refreshed place id for code that reads
                            // AppConstant.
                            AppConstant.HAVE_TO_RELOAD_PLACE = true;
                            AppConstant.RELOAD_PLACE_ON_MAP = response.body().place.id;

                            try {
                                // Each successful response opens two new connections on the
                                // explorer database path instead of reusing mDb.
                                DBHelper<Place, Integer> mDBPlace = new DBHelper<Place, Integer>(
                                        new DBConnection(Singleton.getInstance().getContext(),
                                                Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch()),
                                        Place.class);
                                DBHelper<ImagesBasic, Integer> mImages = new DBHelper<>(
                                        new DBConnection(Singleton.getInstance().getContext(),
                                                Singleton.getInstance().getmPreferencesFactoryExplorer().getDbPatch()),
                                        ImagesBasic.class);

                                mDBPlace.createOrUpdate(response.body().place);
                                if (response.body().mImagesBasics != null) {
                                    // The place's first stored image row, the one with the lowest
                                    // id, is reused so that createOrUpdate updates it instead of
                                    // adding another row. For example, with rows 4 and 9, row 4 is
                                    // overwritten and row 9 is left as it is. A new row gets its
                                    // timestamps only when none exists.
                                    PreparedQuery<ImagesBasic> query;
                                    QueryBuilder<ImagesBasic, Integer> queryBuilder = mImages.getElement().queryBuilder();
                                    queryBuilder.orderBy("id", true).where()
                                            .eq("place_id", response.body().place.id);
                                    query = queryBuilder.prepare();
                                    List<ImagesBasic> imagesBasic = mImages.getElement().query(query);
                                    ImagesBasic imagesBasic1 = new ImagesBasic();
                                    imagesBasic1.mIdPlace = response.body().place.id;
                                    imagesBasic1.created_at = DateTime.now().toString();
                                    imagesBasic1.updated_at = DateTime.now().toString();
                                    if (imagesBasic.size() > 0) {
                                        imagesBasic1 = imagesBasic.get(0);
                                    }
                                    imagesBasic1.mLogo = response.body().mImagesBasics.mLogo;
                                    imagesBasic1.mBanner = response.body().mImagesBasics.mBanner;
                                    mImages.createOrUpdate(imagesBasic1);
                                }
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            loadOferts(response.body().place);
                        } else {
                            if (Singleton.getInstance().getmNowActivity() != null) {
                                if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                                    ((MyPlacesActivity) mActivity).hideloadingDataDialogConectando();
                            }
                            if (Singleton.getInstance().getmNowActivity() != null) {
                                if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                                    ((PlacesListActivity) mActivity).hideloadingDataDialogConectando();
                            }
                            if (Singleton.getInstance().getmNowActivity() != null) {
                                if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                                    ((ListadoFavoritosActivity) mActivity).hideloadingDataDialogConectando();
                            }
                            Toast.makeText(Singleton.getInstance().getContext(), R.string.error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.check_conection, Toast.LENGTH_LONG).show();
                        if (Singleton.getInstance().getmNowActivity() != null) {
                            if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                                ((MyPlacesActivity) mActivity).hideloadingDataDialogConectando();
                        }
                        if (Singleton.getInstance().getmNowActivity() != null) {
                            if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                                ((PlacesListActivity) mActivity).hideloadingDataDialogConectando();
                        }
                        if (Singleton.getInstance().getmNowActivity() != null) {
                            if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                                ((ListadoFavoritosActivity) mActivity).hideloadingDataDialogConectando();
                        }
                    }
                });
            });

            placeMessage.setOnClickListener(v -> onClickGoToChat(mPlace));
        }

        /**
         * Works like the taxi button, but sets LOCATED_PLACE instead of ASK_FOR_TAXI. It also
         * clears the images on the shared Place before serializing it.
         */
        void goToMap(Place place1) {
            AppConstant.LOCATED_PLACE = true;
            place1.mImagesBasics = null;
            AppConstant.LOCATED_PLACE_DATA = Jsonable.toJson(place1);
            Singleton.getInstance().getmNowActivity().finish();
            Singleton.getInstance().getContext().startActivity(new Intent(Singleton.getInstance().getContext(), MapActivity.class));
        }
    }

    /**
     * mDb is always null in a fresh instance, so a connection is opened for every adapter. The
     * items list is stored as given, not copied.
     */
    public AdapterForListPlace(List<Place> items, Activity activity) {
        Pf = new PreferencesFactoryForExplorer(activity);
        if (mDb == null)
            mDb = new DBConnection(Singleton.getInstance().getContext(), Pf.getDbPatch());
        mItems = items;
        mActivity = activity;
    }

    /**
     * Adds a single new place.
     *
     * @param place to be added.
     */
    public void addPlace(Place place) {
        // notifyDataSetChanged rebinds every visible row, not only the new one.
        mItems.add(place);
        notifyDataSetChanged();
    }

    /**
     * Adds a lists of places.
     *
     * @param places lists of places to be added.
     */
    public void addPlaces(List<Place> places) {
        mItems.addAll(places);
        notifyDataSetChanged();
    }

    @Override
    public AdapterForListPlace.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterForListPlace.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.place_list_model, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterForListPlace.ViewHolder holder, int position) {
        // setup is run on every bind, including for recycled holders, which is why it resets row
        // state.
        holder.setup(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * This returns the live backing list. Changing it directly needs a notify call before the rows
     * show the change.
     */
    public List<Place> getItems() {
        return mItems;
    }

    /**
     * Lazily creates the preferences, the connection and the helper if they are missing. It then
     * reads only the logo column of the place's lowest-id image row, so the banner is not loaded
     * here.
     */
    private void loadBannerBasicFor(Place place) {
        try {
            if (Pf == null)
                Pf = new PreferencesFactoryForExplorer(Singleton.getInstance().getContext());
            if (mDb == null)
                mDb = new DBConnection(Singleton.getInstance().getContext(), Pf.getDbPatch());
            if (imagesBasicIntegerDBHelper == null) {
                imagesBasicIntegerDBHelper = new DBHelper<>(mDb, ImagesBasic.class);
            }
            PreparedQuery<ImagesBasic> query2;
            QueryBuilder<ImagesBasic, Integer> queryBuilder = imagesBasicIntegerDBHelper.getElement().queryBuilder();
            queryBuilder.selectColumns("logo").orderBy("id", true).where()
                    .eq("place_id", place.id);
            query2 = queryBuilder.prepare();
            List<ImagesBasic> imagesBasicList = imagesBasicIntegerDBHelper.getElement().query(query2);
            // With no stored row, place.mImagesBasics is left as it was.
            if (imagesBasicList.size() > 0) {
                place.mImagesBasics = imagesBasicList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create a conversation with a bussine.
     *
     * @param place for the message.
     */
    public void onClickGoToChat(Place place) {
        // Guests cannot chat. Owners cannot message their own place. An existing contact opens its
        // chat unless it is blocked. Otherwise a new contact is created and its chat opened.
        if (Singleton.getInstance().getmPreferencesFactory().getInVitado()) {
            Toast.makeText(Singleton.getInstance().getContext(),
                    R.string.no_chat, Toast.LENGTH_LONG).show();
        } else if (place.user_id == Singleton.getInstance().getmAppUser().id) {
            Toast.makeText(Singleton.getInstance().getContext(),
                    R.string.no_write_your_self, Toast.LENGTH_LONG).show();
        } else {

            // The contact is looked up by the place id and the owner's user id, the same keys that
            // loadNewChatWihtBussine stores.
            ContactBussines contactBussines = getBussineContact(place.id, place.user_id);
            if (contactBussines != null) {
                if (!contactBussines.mIsBlock) {
                    Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                    intent.putExtra("USER_TO_CHAT", Jsonable.toJson(contactBussines));
                    intent.putExtra("IS_FOR_MY_BUSSINE", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Marks for the chat screen that it was opened from outside the map, unlike
                    // the new-contact path, which sets FROM_MAP.
                    AppConstant.COMING_FROM_NO_MAP = true;
                    Singleton.getInstance().getContext().startActivity(intent);
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(),
                            R.string.contact_blocked, Toast.LENGTH_LONG).show();
                }
            } else {
                loadNewChatWihtBussine(place.user_email, place.user_id, place.name, String.valueOf(place.id));
            }

        }
    }

    /**
     * Fetches the owner's email by user id, then creates the chat through loadNewChatWihtBussine.
     * BussineActivity's loading dialog is hidden after either a response or a failure.
     */
    private void initChatWithBussine(final int bussineId, final int userId, final String name) {

        if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
            ((BussineActivity) Singleton.getInstance().getmNowActivity()).loadingDataDialog();
        Call<DefaultResponseUser> callService = ApiUtils.getApiInterface().GetUserById(userId);
        callService.enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                if (response.isSuccessful()) {
                    loadNewChatWihtBussine(response.body().data.mEmail, userId, name, String.valueOf(bussineId));
                } else {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.cant_select_this_bussine, Toast.LENGTH_LONG).show();
                }
                if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
                    ((BussineActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.net_error, Toast.LENGTH_LONG).show();

                if (Singleton.getInstance().getmNowActivity() instanceof BussineActivity)
                    ((BussineActivity) Singleton.getInstance().getmNowActivity()).hideloadingDataDialog();
            }
        });
    }

    /**
     * Stores a contact whose id is the owner's user id and whose mBussineId is the place id as
     * text, then opens the chat marked as a first conversation with a business.
     */
    private void loadNewChatWihtBussine(String email, int id, String name, String idOfBussine) {
        final ContactBussines contactBussines = new ContactBussines();
        contactBussines.mEmail = email;
        contactBussines.mName = name;
        contactBussines.isBussine = true;
        contactBussines.mBussineId = idOfBussine;
        contactBussines.mLastLine = "Chat " + name;
        contactBussines.id = id;
        try {
            if (mDbHelperBussine == null) {
                mDbHelperBussine = new DBHelper<>(
                        Singleton.getInstance().getDbConnection(), ContactBussines.class);
            }
            // A storage failure is only logged, and the chat still opens with the unsaved contact.
            mDbHelperBussine.createOrUpdate(contactBussines);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(contactBussines));
        intent.putExtra("USER_IS_BUSSINE", true);
        intent.putExtra("USER_TO_CHAT_FIRST_TIME", true);
        intent.putExtra("IS_FOR_MY_BUSSINE", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Resets the shared chat-routing flags so the chat screen treats this as a new business
        // chat started from the map path.
        AppConstant.FROM_MAP = true;
        AppConstant.I_AM_PERSONAL_CHAT = false;
        AppConstant.COMING_FROM_NO_MAP = false;
        AppConstant.FROM_MAP_CHAT = false;
        // Unlike the other screen changes, this one starts from mActivity rather than the shared
        // context.
        mActivity.startActivity(intent);
    }

    private ContactBussines getBussineContact(int bussineId, int userId) {

        // Returns the first matching contact, or null when there is none or the query fails.
        ContactBussines re = null;
        try {
            if (mDbHelperBussine == null) {
                mDbHelperBussine = new DBHelper<>(
                        Singleton.getInstance().getDbConnection(), ContactBussines.class);
            }
            QueryBuilder<ContactBussines, Integer> queryBuilder
                    = mDbHelperBussine.getElement().queryBuilder();
            queryBuilder.where().eq("bussine_id", bussineId).
                    and().eq("id", userId);
            PreparedQuery<ContactBussines> query = queryBuilder.prepare();
            List<ContactBussines> contactBussines = mDbHelperBussine.getElement().query(query);
            if (contactBussines.size() > 0) {
                re = contactBussines.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return re;
    }

    /**
     * Last step of the refresh chain. It replaces the place's stored services, then on any HTTP
     * response shows the updated message, hides the dialog and opens BussineActivity.
     */
    public void loadService(final Place place) {
        Call<DefaultResponseServices> defaultResponseServicesCall = ApiUtils.getApiInterface().GetServicesByPlace(place.id);
        defaultResponseServicesCall.enqueue(new Callback<DefaultResponseServices>() {
            @Override
            public void onResponse(Call<DefaultResponseServices> call, Response<DefaultResponseServices> response) {

                // The helper is built per response on Singleton's connection and stays null if
                // creating it fails.
                DBHelper<Servicios, Integer> mDbHelperForService = null;
                try {
                    mDbHelperForService = new DBHelper<>(
                            Singleton.getInstance().getDbConnection(), Servicios.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    try {
                        // Old services are deleted only when the response has at least one. A
                        // successful empty response therefore keeps the previously stored
                        // services. For example, 0 returned leaves 3 stored rows in place, while 2
                        // returned replaces them with those 2.
                        if (response.body().data.length > 0) {
                            DeleteBuilder<Servicios, Integer> deleteBuilder = mDbHelperForService.getElement()
                                    .deleteBuilder();
                            deleteBuilder.where().eq("place_id", place.id);
                            deleteBuilder.delete();
                        }
                        for (Servicios servicios : response.body().data) {
                            try {
                                mDbHelperForService.createOrUpdate(servicios);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (SQLException e) {
                        // A failed delete skips the inserts, but the code after this still opens
                        // BussineActivity.
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.error_update_service, Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                } else {
                    // A non-success status clears all stored services for the place, and the place
                    // screen still opens.
                    try {
                        DeleteBuilder<Servicios, Integer> deleteBuilder = mDbHelperForService.getElement()
                                .deleteBuilder();
                        deleteBuilder.where().eq("place_id", place.id);
                        deleteBuilder.delete();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(Singleton.getInstance().getContext(), R.string.place_update, Toast.LENGTH_LONG).show();
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity) {
                        ((MyPlacesActivity) mActivity).hideloadingDataDialogConectando();
                    }
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                        ((PlacesListActivity) mActivity).hideloadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                        ((ListadoFavoritosActivity) mActivity).hideloadingDataDialogConectando();
                }
                Intent intent = new Intent(Singleton.getInstance().getContext(), BussineActivity.class);
                place.mImagesBasics = null;
                intent.putExtra("EXTRA_PLACE", Jsonable.toJson(place));
                Singleton.getInstance().getContext().startActivity(intent);
            }

            @Override
            public void onFailure(Call<DefaultResponseServices> call, Throwable t) {
                // A network failure shows an error and hides the dialog, and BussineActivity is
                // not opened.
                Toast.makeText(Singleton.getInstance().getContext(), R.string.error_update_service, Toast.LENGTH_LONG).show();
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                        ((MyPlacesActivity) mActivity).hideloadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                        ((PlacesListActivity) mActivity).hideloadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                        ((ListadoFavoritosActivity) mActivity).hideloadingDataDialogConectando();
                }
            }
        });
    }

    /**
     * Middle step of the refresh chain. It replaces the place's stored offers in mDb, then calls
     * loadService.
     */
    public void loadOferts(final Place place) {
        Call<DefaultResponseOfertas> defaultResponseServicesCall = ApiUtils.getApiInterface().GetOferts(place.id);
        defaultResponseServicesCall.enqueue(new Callback<DefaultResponseOfertas>() {
            @Override
            public void onResponse(Call<DefaultResponseOfertas> call, Response<DefaultResponseOfertas> response) {

                DBHelper<Oferta, Integer> mDbHelperForService = null;
                try {
                    mDbHelperForService = new DBHelper<>(
                            mDb, Oferta.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (response.isSuccessful()) {
                    try {
                        // Arrays.asList wraps the response array in a list without copying it.
                        List<Oferta> items = Arrays.asList(response.body().data);
                        // As with services, old offers are deleted only when at least one offer
                        // arrives, so a successful empty response keeps the stored ones.
                        if (items.size() > 0) {
                            DeleteBuilder<Oferta, Integer> deleteBuilder = mDbHelperForService.getElement()
                                    .deleteBuilder();
                            deleteBuilder.where().eq("place_id", place.id);
                            deleteBuilder.delete();
                        }
                        for (Oferta offer : items) {
                            try {
                                mDbHelperForService.createOrUpdate(offer);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                        // loadService is reached only when the delete succeeded. Failures while
                        // inserting single offers are only logged and do not stop the chain.
                        loadService(place);
                    } catch (SQLException e) {
                        // A failed delete ends the chain here: the error is shown, the dialog
                        // hidden, and services are not refreshed.
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.error_update_oferts, Toast.LENGTH_LONG).show();
                        if (Singleton.getInstance().getmNowActivity() != null) {
                            if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                                ((MyPlacesActivity) mActivity).hideloadingDataDialogConectando();
                        }
                        if (Singleton.getInstance().getmNowActivity() != null) {
                            if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                                ((PlacesListActivity) mActivity).hideloadingDataDialogConectando();
                        }
                        if (Singleton.getInstance().getmNowActivity() != null) {
                            if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                                ((ListadoFavoritosActivity) mActivity).hideloadingDataDialogConectando();
                        }
                        e.printStackTrace();
                    }
                } else {
                    // A non-success status clears the stored offers and still continues to the
                    // services step.
                    try {
                        DeleteBuilder<Oferta, Integer> deleteBuilder = mDbHelperForService.getElement()
                                .deleteBuilder();
                        deleteBuilder.where().eq("place_id", place.id);
                        deleteBuilder.delete();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    loadService(place);
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseOfertas> call, Throwable t) {
                // A network failure ends the chain without refreshing services and hides the
                // dialog.
                Toast.makeText(Singleton.getInstance().getContext(), R.string.error_update_oferts, Toast.LENGTH_LONG).show();
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof MyPlacesActivity)
                        ((MyPlacesActivity) mActivity).hideloadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof ListadoFavoritosActivity)
                        ((ListadoFavoritosActivity) mActivity).hideloadingDataDialogConectando();
                }
                if (Singleton.getInstance().getmNowActivity() != null) {
                    if (Singleton.getInstance().getmNowActivity() instanceof PlacesListActivity)
                        ((PlacesListActivity) mActivity).hideloadingDataDialogConectando();
                }
            }
        });
    }
}
