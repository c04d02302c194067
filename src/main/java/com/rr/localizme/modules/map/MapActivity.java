/*
 * Runs the app's main map on an SKMapSurfaceView, together with the drawer, the categories dialog,
 * the long-press and bookmark panels, and three taxi panels. onCreate builds the views, restores
 * the saved camera and category, draws the bookmarks, then starts the chat service and location
 * updates; every onResume refreshes the badges and consumes the AppConstant flags in readFlags.
 * One annotation id space is shared: places use their own ids, bookmarks their id plus
 * BOOK_MARK_ANNOTATION_SUM_ID, and the position, route and taxi points fixed ids from 90000 up.
 * Taps are routed by that range, and a long press goes to a pending taxi pick, a pending new place
 * or the long-press panel, in that order.
 */
package com.rr.localizme.modules.map;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.j256.ormlite.dao.Dao;
import com.rr.localizme.ChatService;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseOfertas;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.favorites.ListadoFavoritosActivity;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ImageForMap;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.Notification;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.PlaceUpdateAtDateTime;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.chat.ChatMainActivity;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;
import com.rr.localizme.modules.create_place.CreatePlaceActivity;
import com.rr.localizme.modules.login.LoginActivity;
import com.rr.localizme.modules.menu_action_list.OfertsListsActivity;
import com.rr.localizme.modules.notifications.FromNotificationInfo;
import com.rr.localizme.modules.notifications.NotificationActivity;
import com.rr.localizme.modules.ofertas.ListadoOfertasActivity;
import com.rr.localizme.modules.settings.SettingsActivity;
import com.rr.localizme.modules.taxi.AcceptTravel;
import com.rr.localizme.modules.taxi.ConfirmTravel;
import com.rr.localizme.modules.taxi.NotifyUnselectedTaxis;
import com.rr.localizme.modules.taxi.OrderByItem;
import com.rr.localizme.modules.taxi.PetitionTaxi;
import com.rr.localizme.modules.taxi.SelectedTaxiOffer;
import com.rr.localizme.modules.user.ConfigUserActivity;
import com.rr.localizme.modules.user.MyPlacesActivity;
import com.rr.localizme.user.activity_user_comments;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;
import com.rr.localizme.util.PreferencesFactory;
import com.zentatec.ngx.SKCoordinate;
import com.zentatec.ngx.map.SKAnnotation;
import com.zentatec.ngx.map.SKAnnotationView;
import com.zentatec.ngx.map.SKMapSurfaceListener;
import com.zentatec.ngx.map.SKMapSurfaceView;
import com.zentatec.ngx.positioner.SKPosition;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's hub: the map with the places of the chosen category, bookmarks and the user's position,
 * the categories dialog, the left drawer, the long-press actions and the taxi panels. Other screens
 * hand it their requests through the AppConstant flags, which are read and cleared in onResume.
 */
public class MapActivity extends BaseActivity {

    /**
     * Parent category id with two roles: choosing it (without keepCamera) opens the taxi search
     * form for logged users, and its subcategories are the vehicle types offered in that form.
     */
    static final int TAXI_CATEGORY_ID = 25;
    /**
     * Zoom applied each time the camera jumps to a place, a mark, a point, a taxi request or the
     * user's position.
     */
    static final float STREET_ZOOM = 15.5f;
    // Annotation ids above the bookmark range (BOOK_MARK_ANNOTATION_SUM_ID + mark id)
    static final int ID_MY_POSITION = 90000, ID_ROUTE_START = 90001, ID_ROUTE_END = 90002,
            ID_POINT = 90003, ID_TAXI_START = 90004, ID_TAXI_END = 90005;
    /**
     * Values of mPicking; anything but PICK_NONE makes the next long press set that taxi point
     * instead of opening the long-press panel.
     */
    static final int PICK_NONE = 0, PICK_TAXI_START = 1, PICK_TAXI_END = 2;

    /**
     * Static, so one flag for every instance: set just before getPlaceById is enqueued, and while
     * it is true a marker tap only shows the local panel without starting another request.
     */
    static boolean isWorking = false;

    /**
     * Kept so an older dialog is dismissed before a new one is built, when a category is picked,
     * and in onDestroy.
     */
    Dialog mCategoriesDialog;
    /**
     * Last parent category put on the map; null until one is chosen or restored, in which case
     * actionUpdate does nothing and RELOAD_MAP only clears the places.
     */
    Category mSelectedCategorie;
    /**
     * When non-null putPoint picks one bitmap per point id by id modulo the array length; when
     * null it uses the generic category icon.
     */
    Bitmap[] markerImages;
    DBConnection mDb;
    /**
     * Places of the selected category on the map, searched by id when a marker is tapped;
     * clearPlaces replaces the list with a new one instead of clearing it.
     */
    List<Place> mLocatedPlaces = new ArrayList<>();
    /**
     * Ids of the place annotations added, kept without duplicates so clearPlaces can remove
     * exactly those markers.
     */
    List<Integer> mAlreadyPutPlace = new ArrayList<>();
    /**
     * Ids of the bookmarks drawn; emptied at the start of each drawBookMarks.
     */
    List<Integer> mAlreadyPutMark = new ArrayList<>();
    SKMapSurfaceView mapView;
    /**
     * One-shot flag: when true, the next putMapLocation also opens the panel of the place it drew
     * and sets it back to false.
     */
    boolean isFromDetails = false;

    PreferencesFactory mPreferences;
    /**
     * Second connection, built here with a null second argument, used for bookmarks, chat rooms
     * and the support contact, while mDb (from the Singleton) serves places, offers and category
     * counts.
     */
    DBConnection mLocalDb;
    DrawerLayout mDrawerLayout;
    ViewHolderLeftDrawer mLeftDrawer;
    ViewHolderMapLongPress mLongPress;
    ViewHolderForBook mBookDetails;
    ViewHolderGetTaxi mGetTaxi;
    ViewHolderParamsSearchTaxi mSearchTaxi;
    ViewHolderConfirmTaxi mConfirmTaxi;
    View mPlacePanel;
    TextView mPlaceName, mPlaceInfo, mChatBadge, mNotificationBadge;
    Place mShownPlace;
    /**
     * Point the long-press panel was last shown for; its add-place, bookmark, share and route
     * buttons all act on it.
     */
    SKCoordinate mPressedPoint;
    int mPicking = PICK_NONE;
    /**
     * Subcategory id to parent id; a category missing from it counts as its own parent, both for
     * marker icons and for the per-category counts.
     */
    Map<Integer, Integer> mParentOf = new HashMap<>();
    /**
     * Both kept so onDestroy can remove the listener; they stay null when location permission is
     * missing.
     */
    LocationManager mLocationManager;
    LocationListener mLocationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        initActionBar(getString(R.string.app_name));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        }
        // Preferences and the places connection come from the process-wide Singleton, the
        // bookmarks connection is opened for this activity.
        mPreferences = Singleton.getInstance().getmPreferencesFactory();
        mDb = Singleton.getInstance().getDbConnection();
        mLocalDb = new DBConnection(this, null);

        // The static image tables are built once per process; putMapLocation reads M_POINTS_MAPS
        // and loadParentCategories filters by M_MENU_IMAGES_MAPA keys, so both must exist before
        // any place or category is loaded below.
        if (AppConstant.M_MENU_IMAGES_MAPA.isEmpty())
            AppConstant.setupMenuImages();
        if (AppConstant.M_POINTS_MAPS == null)
            AppConstant.setUpMapImages(this);

        // The map view is created in code and stretched over the map container.
        mapView = new SKMapSurfaceView(this);
        ((FrameLayout) findViewById(R.id.map_container)).addView(mapView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Long presses and annotation taps are the only map events handled; both are forwarded to
        // the methods of this activity.
        mapView.setMapSurfaceListener(new SKMapSurfaceListener() {
            @Override
            public void onLongPress(SKCoordinate coordinate) {
                onMapLongPress(coordinate);
            }

            @Override
            public void onAnnotationSelected(SKAnnotation annotation) {
                onMarkerSelected(annotation.getUniqueID());
            }
        });

        mDrawerLayout = findViewById(R.id.map_drawer_layout);
        mLeftDrawer = new ViewHolderLeftDrawer(findViewById(R.id.map_left_drawer));
        mLongPress = new ViewHolderMapLongPress(findViewById(R.id.map_long_press_panel));
        mBookDetails = new ViewHolderForBook(findViewById(R.id.map_book_panel));
        mGetTaxi = new ViewHolderGetTaxi(findViewById(R.id.map_get_taxi_panel));
        mSearchTaxi = new ViewHolderParamsSearchTaxi(findViewById(R.id.map_search_taxi_panel));
        mConfirmTaxi = new ViewHolderConfirmTaxi(findViewById(R.id.map_confirm_taxi_panel));
        mPlacePanel = findViewById(R.id.map_place_panel);
        mPlaceName = findViewById(R.id.map_place_name);
        mPlaceInfo = findViewById(R.id.map_place_info);
        mChatBadge = findViewById(R.id.map_chat_badge);
        mNotificationBadge = findViewById(R.id.map_notification_badge);
        findViewById(R.id.map_place_close).setOnClickListener(v -> mPlacePanel.setVisibility(View.GONE));
        findViewById(R.id.map_place_open).setOnClickListener(v -> openPlace(mShownPlace));
        findViewById(R.id.map_btn_categories).setOnClickListener(v -> showCategories(false));
        findViewById(R.id.map_btn_grid).setOnClickListener(v -> showCategories(true));
        findViewById(R.id.map_btn_position).setOnClickListener(v -> goToMyPosition());

        // The task is given the bounding box of the region shown at this moment, before the camera
        // is moved to the saved position below.
        new AddAnnotationsTask(this, mapView.getBoundingBoxForRegion(mapView.getCurrentMapRegion()), true).execute();

        // The position saved in onPause wins; without one the initial latitude and longitude
        // constants are parsed from their string form.
        SKCoordinate saved = mPreferences.getSavedMapPosition();
        if (saved == null)
            saved = new SKCoordinate(Double.parseDouble(AppConstant.INITIAL_LATITUD), Double.parseDouble(AppConstant.INITIAL_LONGITUD));
        mapView.setZoom(STREET_ZOOM);
        mapView.animateToLocation(saved, 0);

        // mParentOf must be filled before any place is drawn, since putMapLocation and
        // loadParentCategories both look parents up in it.
        loadParentIds();
        drawBookMarks();
        // A category saved by loadPlacesForCategoriParent is restored with keepCamera true so the
        // camera stays on the saved position; it is restored only if it is still among the listed
        // parents (those with a menu image).
        int selected = mPreferences.getSelectedCategory();
        if (selected != 0) // loadParentCategories counts the places of every category
            for (Category c : loadParentCategories())
                if (c.id == selected)
                    loadPlacesForCategoriParent(c, true);
        // The drawer header, the chat service and location updates depend on the current user or
        // permission; each returns early for guests or without permission.
        mLeftDrawer.loadUser();
        startChatService();
        startLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taken again on every resume so the place and offer queries below use the connection the
        // Singleton holds now.
        mDb = Singleton.getInstance().getDbConnection();
        reloadChatCount();
        reloadNotificationsCount();
        // Flags are read after the badges are refreshed; readFlags may move the camera or open a
        // panel.
        readFlags();
    }

    @Override
    protected void onPause() {
        // The center saved here is what onCreate restores next time.
        mPreferences.savedMapPosition(mapView.getCurrentMapRegion().getCenter());
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both are set only when startLocationUpdates got past the permission and service checks.
        if (mLocationManager != null && mLocationListener != null)
            mLocationManager.removeUpdates(mLocationListener);
        if (mCategoriesDialog != null)
            mCategoriesDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button carries the menu icon set in onCreate, so it opens the drawer instead of
        // going up.
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes, in order: the drawer, then any of the three map panels, then returns to a
        // chat or notification screen that opened the map; only otherwise does the default back
        // run.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mPlacePanel.getVisibility() == View.VISIBLE || mLongPress.rootView.getVisibility() == View.VISIBLE
                || mBookDetails.rootView.getVisibility() == View.VISIBLE) {
            hidePanels();
        } else if (AppConstant.REQUEST_FOR_LOCATION || AppConstant.COMING_FROM_NO_MAP) {
            // Opened on top of a chat or the notifications: go back there
            AppConstant.REQUEST_FOR_LOCATION = false;
            AppConstant.FROM_MAP_CHAT = false;
            AppConstant.COMING_FROM_NO_MAP = false;
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Consumes the requests that other screens leave in AppConstant before starting the map.
     */
    private void readFlags() {
        // Each flag is cleared before it is acted on, so a later resume does not repeat the
        // request. A map reload removes every place marker, rebuilds the parent map and redraws
        // the selected category without moving the camera.
        if (AppConstant.RELOAD_MAP) {
            AppConstant.RELOAD_MAP = false;
            clearPlaces();
            loadParentIds();
            if (mSelectedCategorie != null)
                loadPlacesForCategoriParent(mSelectedCategorie, true);
        }
        // Deleted marks are removed by their annotation id (mark id plus offset), then every
        // remaining mark is drawn again from the local database.
        if (AppConstant.RELOAD_MARKS) {
            AppConstant.RELOAD_MARKS = false;
            for (Integer id : AppConstant.DELETED_MARK_ID)
                mapView.deleteAnnotation(id + AppConstant.BOOK_MARK_ANNOTATION_SUM_ID);
            AppConstant.DELETED_MARK_ID.clear();
            drawBookMarks();
        }
        if (AppConstant.CHANGE_USER_DATA) {
            AppConstant.CHANGE_USER_DATA = false;
            mLeftDrawer.loadUser();
        }
        // Both branches read the same JSON place; when both flags are set only the taxi panel
        // opens, and it calls showLocatedPlace itself.
        if (AppConstant.ASK_FOR_TAXI && AppConstant.LOCATED_PLACE_DATA != null) {
            AppConstant.ASK_FOR_TAXI = false;
            mGetTaxi.open(Jsonable.fromJson(AppConstant.LOCATED_PLACE_DATA, Place.class));
        } else if (AppConstant.LOCATED_PLACE && AppConstant.LOCATED_PLACE_DATA != null) {
            AppConstant.LOCATED_PLACE = false;
            showLocatedPlace(Jsonable.fromJson(AppConstant.LOCATED_PLACE_DATA, Place.class));
        }
        // The camera jumps to the mark at street zoom and its detail panel opens.
        if (AppConstant.SHOW_MARK && AppConstant.SELECTED_MARK != null) {
            AppConstant.SHOW_MARK = false;
            BookMark mark = AppConstant.SELECTED_MARK;
            zoomTo(STREET_ZOOM);
            mapView.animateToLocation(markCoordinate(mark), 0);
            mBookDetails.show(mark);
        }
        // GO_TO_POINT holds latitude and longitude joined by "A", for example "10.5A-66.9" gives
        // 10.5 and -66.9. Text without a second part or with a non-number throws and is only
        // logged; the flag is already cleared, so the point is dropped.
        if (AppConstant.IS_GO_TO_POINT && AppConstant.GO_TO_POINT != null) {
            AppConstant.IS_GO_TO_POINT = false;
            String[] parts = AppConstant.GO_TO_POINT.split("A");
            try {
                SKCoordinate point = new SKCoordinate(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
                zoomTo(STREET_ZOOM);
                mapView.animateToLocation(point, 0);
                // The point gets its own marker and the long-press panel, so the user can route to
                // it, mark it or share it.
                putPoint(ID_POINT, point);
                mLongPress.show(point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The petition comes from AppConstant.request when set, otherwise from the stored JSON
        // body; open reads further one-shot flags to decide which buttons to show.
        if (AppConstant.GO_TO_TAXI_DRIVER) {
            AppConstant.GO_TO_TAXI_DRIVER = false;
            PetitionTaxi petition = AppConstant.request != null ? AppConstant.request
                    : Jsonable.fromJson(AppConstant.TAXI_PETITION_BODY, PetitionTaxi.class);
            if (petition != null)
                mConfirmTaxi.open(petition);
        }
        // These toasts repeat on each resume while the flags stay set; the long-press handler,
        // sharePosition and back clear them.
        if (AppConstant.REQUEST_FOR_LOCATION)
            Toast.makeText(this, R.string.map_pick_share_position, Toast.LENGTH_LONG).show();
        if (AppConstant.ADD_NEW_PLACE)
            Toast.makeText(this, R.string.map_pick_new_place, Toast.LENGTH_LONG).show();
    }

    //region map
    void zoomTo(float level) {
        mapView.setZoom(level);
    }

    private void onMapLongPress(SKCoordinate coordinate) {
        // A pending pick consumes exactly one long press. Which panel receives the point depends
        // on whether the search form is open; for example a start picked from the search form
        // gives mPicking 1, a marker with ID_TAXI_START and mSearchTaxi.setPoint(true, ...), which
        // shows the form again.
        if (mPicking != PICK_NONE) {
            boolean start = mPicking == PICK_TAXI_START;
            mPicking = PICK_NONE;
            putPoint(start ? ID_TAXI_START : ID_TAXI_END, coordinate);
            if (mSearchTaxi.isOpen)
                mSearchTaxi.setPoint(start, coordinate);
            else
                mGetTaxi.setPoint(start, coordinate);
            return;
        }
        // Cleared on use, so only the first long press after the request opens the create-place
        // screen; guests get a refusal toast there and the flag is still gone.
        if (AppConstant.ADD_NEW_PLACE) {
            AppConstant.ADD_NEW_PLACE = false;
            openCreatePlace(coordinate);
            return;
        }
        mLongPress.show(coordinate);
    }

    private void onMarkerSelected(int id) {
        // Ids from the bookmark offset up to ID_MY_POSITION are bookmarks; subtracting the offset
        // gives the row id in the local database. A missing row or a query error shows nothing.
        if (id >= AppConstant.BOOK_MARK_ANNOTATION_SUM_ID && id < ID_MY_POSITION) {
            try {
                BookMark mark = new DBHelper<BookMark, Integer>(mLocalDb, BookMark.class).getById(id - AppConstant.BOOK_MARK_ANNOTATION_SUM_ID);
                if (mark != null)
                    mBookDetails.show(mark);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return;
        }
        // Every other id is searched among the places of the selected category; the fixed point
        // ids and unknown ids match no place and are ignored.
        for (Place place : mLocatedPlaces) {
            if (place.id == id) {
                showPlacePanel(place);
                // The panel shows the local data at once; fresh data is requested only when no
                // earlier request is pending, and MapActivityPlaceCallback receives the place and
                // its result.
                if (!isWorking) {
                    isWorking = true;
                    showLoad();
                    ApiUtils.getApiInterface().getPlaceById(place.id).enqueue(new MapActivityPlaceCallback(this, place));
                }
                return;
            }
        }
    }

    /**
     * Draws or refreshes the marker of one place, with its category's icon, grey when closed.
     */
    void putMapLocation(Place place) {
        // Places without both coordinates are skipped; unparsable coordinates are skipped a few
        // lines below.
        if (place.latitud == null || place.longitud == null)
            return;
        // The icon belongs to the parent category, so all subcategories of one parent share it; a
        // category with no known parent uses its own id.
        Integer parent = mParentOf.get(place.category_id);
        ImageForMap image = AppConstant.M_POINTS_MAPS.get(parent != null ? parent : place.category_id);
        SKAnnotation annotation = new SKAnnotation(place.id);
        try {
            annotation.setLocation(new SKCoordinate(Double.parseDouble(place.latitud), Double.parseDouble(place.longitud)));
        } catch (NumberFormatException e) {
            return;
        }
        // Open places get the normal icon and closed ones the off icon; categories without an
        // image get the generic icon.
        if (image != null)
            annotation.setAnnotationView(place.isOpen() ? image.mN : image.mNOff);
        else
            annotation.setAnnotationView(imageView(R.drawable.ic_category));
        // Deleting first makes a second call for the same id replace the marker, which is how a
        // refreshed place gets its new icon.
        mapView.deleteAnnotation(place.id);
        mapView.addAnnotation(annotation);
        if (!mAlreadyPutPlace.contains(place.id))
            mAlreadyPutPlace.add(place.id);
        if (isFromDetails) {
            isFromDetails = false;
            showPlacePanel(place);
        }
    }

    private void clearPlaces() {
        for (Integer id : mAlreadyPutPlace)
            mapView.deleteAnnotation(id);
        mAlreadyPutPlace.clear();
        // A new list is assigned instead of clearing, so the old list object keeps its content.
        mLocatedPlaces = new ArrayList<>();
    }

    private void showLocatedPlace(Place place) {
        if (place == null || place.latitud == null || place.longitud == null)
            return;
        // Any older copy with the same id is replaced, so a later marker tap finds the version
        // handed over by the other screen; remove(null) does nothing when there was none.
        Place old = null;
        for (Place p : mLocatedPlaces)
            if (p.id == place.id)
                old = p;
        mLocatedPlaces.remove(old);
        mLocatedPlaces.add(place);
        putMapLocation(place);
        zoomTo(STREET_ZOOM);
        // Coordinates were checked for null above but are parsed again here, so an unparsable
        // value throws at this line after the list was updated.
        mapView.animateToLocation(new SKCoordinate(Double.parseDouble(place.latitud), Double.parseDouble(place.longitud)), 0);
        showPlacePanel(place);
    }

    /**
     * A plain marker for a point: the route ends, a shared point, the taxi start and end.
     */
    private void putPoint(int id, SKCoordinate coordinate) {
        SKAnnotation annotation = new SKAnnotation(id);
        annotation.setLocation(coordinate);
        ImageView view = new ImageView(this);
        if (markerImages != null)
            view.setImageBitmap(markerImages[id % markerImages.length]);
        else
            view.setImageResource(R.drawable.ic_category);
        annotation.setAnnotationView(annotationView(view));
        // Fixed ids mean each kind of point has at most one marker; putting it again moves it.
        mapView.deleteAnnotation(id);
        mapView.addAnnotation(annotation);
    }

    private SKAnnotationView imageView(int resource) {
        ImageView view = new ImageView(this);
        view.setImageResource(resource);
        return annotationView(view);
    }

    private SKAnnotationView annotationView(View view) {
        // 32 dp in pixels, rounded: a density of 2.0 gives 64 px, set as the view's minimum size
        // only.
        int size = Math.round(getResources().getDisplayMetrics().density * 32);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        SKAnnotationView annotationView = new SKAnnotationView();
        annotationView.setView(view);
        return annotationView;
    }

    private void goToMyPosition() {
        // Without a fix yet, only a toast is shown and the camera stays.
        if (AppConstant.CURRENT_POSITION == null) {
            Toast.makeText(this, R.string.no_position, Toast.LENGTH_LONG).show();
            return;
        }
        zoomTo(STREET_ZOOM);
        mapView.animateToLocation(AppConstant.CURRENT_POSITION.getCoordinate(), 0);
    }

    private void startLocationUpdates() {
        // Returns without asking for permission when neither fine nor coarse location is granted;
        // no listener exists then, so nothing else tracks the user.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (mLocationManager == null)
            return;
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                setCurrentPosition(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // For every enabled provider the last known fix seeds the position at once, then updates
        // are asked at most every 5000 ms and 10 m; all providers share one listener, so whichever
        // reports last sets the position.
        for (String provider : mLocationManager.getProviders(true)) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null)
                setCurrentPosition(last);
            mLocationManager.requestLocationUpdates(provider, 5000, 10, mLocationListener);
        }
    }

    private void setCurrentPosition(Location location) {
        SKCoordinate coordinate = new SKCoordinate(location.getLatitude(), location.getLongitude());
        // The global position is what goToMyPosition, the route buttons, the taxi panels and
        // currentOrCenter read; the marker is replaced under one fixed id.
        AppConstant.CURRENT_POSITION = new SKPosition(coordinate);
        SKAnnotation annotation = new SKAnnotation(ID_MY_POSITION);
        annotation.setLocation(coordinate);
        annotation.setAnnotationView(imageView(R.drawable.ic_person_black_24dp));
        mapView.deleteAnnotation(ID_MY_POSITION);
        mapView.addAnnotation(annotation);
    }

    private SKCoordinate currentOrCenter() {
        // Falls back to the center of the visible region when there is no fix.
        return AppConstant.CURRENT_POSITION != null ? AppConstant.CURRENT_POSITION.getCoordinate()
                : mapView.getCurrentMapRegion().getCenter();
    }
    //endregion

    //region categories and places
    /**
     * Maps every subcategory id to its parent id, from the places database or the app's own list.
     */
    private void loadParentIds() {
        mParentOf.clear();
        // Subcategories come from the places database; when it has none the bundled JSON list is
        // used. A duplicate id keeps the parent of its last occurrence.
        List<Category> subcategories = Category.getAllSubcategories();
        if (subcategories == null || subcategories.isEmpty())
            subcategories = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
        for (Category c : subcategories)
            mParentOf.put(c.id, c.parentId);
    }

    private List<Category> loadParentCategories() {
        List<Category> parents = Category.getAllParentCategories();
        if (parents == null || parents.isEmpty())
            parents = new ArrayList<>(Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_PARENTS_BASE_JSON, Category[].class)));
        List<Category> result = new ArrayList<>();
        // Only parents that have a menu image are listed; they are then sorted by ascending
        // mImportance.
        for (Category c : parents)
            if (AppConstant.M_MENU_IMAGES_MAPA.containsKey(c.id))
                result.add(c);
        Collections.sort(result, (a, b) -> a.mImportance - b.mImportance);
        Map<Integer, Integer> counts = new HashMap<>();
        try {
            Dao<Place, Integer> dao = new DBHelper<Place, Integer>(mDb, Place.class).getElement();
            // Counts non-deleted places per category and folds each count into its parent: rows
            // (31, 4) and (32, 6) whose parent is 25 give 25 a count of 10. A category with no
            // parent keeps its own count.
            for (String[] row : dao.queryRaw("SELECT category_id, COUNT(*) FROM places WHERE deleted = 0 GROUP BY category_id").getResults()) {
                int category = Integer.parseInt(row[0]);
                Integer parent = mParentOf.get(category);
                int key = parent != null ? parent : category;
                Integer old = counts.get(key);
                counts.put(key, (old != null ? old : 0) + Integer.parseInt(row[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Category c : result) {
            Integer count = counts.get(c.id);
            c.mCount = count != null ? count : 0;
        }
        return result;
    }

    private void showCategories(boolean asGrid) {
        // Each call reloads the parents, so the counts are fresh; both adapters are built and
        // asGrid only picks which one is visible.
        List<Category> parents = loadParentCategories();
        View view = LayoutInflater.from(this).inflate(R.layout.map_categories_dialog, null);
        RecyclerView list = view.findViewById(R.id.map_categories_list);
        GridView grid = view.findViewById(R.id.map_categories_grid);
        AdapterCategories listAdapter = new AdapterCategories(parents, this);
        AdapterCategoryForGrid gridAdapter = new AdapterCategoryForGrid(parents, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(listAdapter);
        grid.setAdapter(gridAdapter);
        list.setVisibility(asGrid ? View.GONE : View.VISIBLE);
        grid.setVisibility(asGrid ? View.VISIBLE : View.GONE);
        ((CheckBox) view.findViewById(R.id.map_categories_to_list)).setOnCheckedChangeListener((button, checked) -> {
            listAdapter.goToSubcategories(checked);
            gridAdapter.goToList(checked);
        });
        // Any earlier dialog is dismissed so only one is ever showing.
        if (mCategoriesDialog != null)
            mCategoriesDialog.dismiss();
        mCategoriesDialog = new AlertDialog.Builder(this).setTitle(R.string.select_category).setView(view).create();
        mCategoriesDialog.show();
    }

    /**
     * Puts the places of a parent category (its own and its subcategories') on the map. With
     * keepCamera the camera stays where it is (restoring the last category at start).
     */
    void loadPlacesForCategoriParent(Category category, boolean keepCamera) {
        // Choosing a category closes the dialog it was chosen in.
        if (mCategoriesDialog != null && mCategoriesDialog.isShowing())
            mCategoriesDialog.dismiss();
        mSelectedCategorie = category;
        // Saved so the next onCreate restores this category.
        mPreferences.saveSelectedCategory(category.id);
        clearPlaces();
        List<Integer> ids = new ArrayList<>();
        ids.add(category.id);
        // The query covers the parent's own id plus each subcategory whose parent is this
        // category; places of deeper levels are not included.
        for (Map.Entry<Integer, Integer> e : mParentOf.entrySet())
            if (e.getValue() == category.id)
                ids.add(e.getKey());
        try {
            DBHelper<Place, Integer> helper = new DBHelper<>(mDb, Place.class);
            // On SQLException mLocatedPlaces stays the empty list set by clearPlaces, so the map
            // simply shows no places.
            mLocatedPlaces = helper.getElement().query(helper.getElement().queryBuilder().where()
                    .in("category_id", ids).and().eq("deleted", false).prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (Place place : mLocatedPlaces)
            putMapLocation(place);
        // Without keepCamera the camera goes to the place nearest the user (or the map center),
        // and the taxi category also opens the search form for logged users.
        if (!keepCamera) {
            Place nearest = nearest(mLocatedPlaces, currentOrCenter());
            if (nearest != null)
                mapView.animateToLocation(new SKCoordinate(Double.parseDouble(nearest.latitud), Double.parseDouble(nearest.longitud)), 0);
            if (category.id == TAXI_CATEGORY_ID && !isGuest())
                mSearchTaxi.open();
        }
    }

    /**
     * Linear scan by AppConstantFunctions.calculateDistance; places whose coordinates are null or
     * unparsable throw and are skipped, and an empty list gives null.
     */
    private Place nearest(List<Place> places, SKCoordinate from) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            try {
                double d = AppConstantFunctions.calculateDistance(from, new SKCoordinate(Double.parseDouble(p.latitud), Double.parseDouble(p.longitud)));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = p;
                }
            } catch (Exception ignored) {
            }
        }
        return best;
    }

    /**
     * Downloads the places of mSelectedCategorie in the user's province, from the last update on.
     */
    void actionUpdate() {
        final Category category = mSelectedCategorie;
        if (category == null)
            return;
        // The user's province id is sent, or 1 when none is saved.
        com.rr.localizme.models.Location location = mPreferences.getUserLocation();
        // A copy of the stored list, so the saved list changes only when savePlaceUpdate runs
        // after a success.
        final List<PlaceUpdateAtDateTime> updates = new ArrayList<>(mPreferences.getPlaceUpdates());
        PlaceUpdateAtDateTime last = null;
        // The last entry for this category wins; without one a fresh entry is filled after the
        // download.
        for (PlaceUpdateAtDateTime u : updates)
            if (u.mCategoryId == category.id)
                last = u;
        final PlaceUpdateAtDateTime update = last != null ? last : new PlaceUpdateAtDateTime();
        loadingDataDialogConectando();
        // With a previous update the request asks for changes since its time (flag 1); without one
        // it asks for everything with flag 0 and an empty time.
        ApiUtils.getApiInterface().UpdateAllBussineByCategoryAndLocation(category.id, location != null ? location.id : 1, 0,
                last != null ? 1 : 0, last != null ? last.mUpdateAt : "").enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                hideloadingDataDialogConectando();
                // A failed or empty response leaves the stored time unchanged, so the next attempt
                // asks from the same point.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error_update, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Downloaded places are inserted or updated and deleted ones removed by id; a
                    // database error is logged and the timestamp is still advanced.
                    DBHelper<Place, Integer> helper = new DBHelper<>(mDb, Place.class);
                    if (response.body().mPlaces != null)
                        for (Place p : response.body().mPlaces)
                            helper.createOrUpdate(p);
                    if (response.body().mPlacesDeleted != null)
                        for (Place p : response.body().mPlacesDeleted)
                            helper.deleteById(p.id);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                update.mCategoryId = category.id;
                // The time is now in UTC with the app's date format; Locale.US keeps the digits
                // ASCII for the server.
                SimpleDateFormat format = new SimpleDateFormat(AppConstant.DATE_FORMAT, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                update.mUpdateAt = format.format(Calendar.getInstance().getTime());
                // An entry taken from the list is already there, since contains finds an object
                // equal to itself; only a new entry is appended.
                if (!updates.contains(update))
                    updates.add(update);
                mPreferences.savePlaceUpdate(updates);
                int count = response.body().mPlaces != null ? response.body().mPlaces.length : 0;
                Toast.makeText(Singleton.getInstance().getContext(), count > 0 ? R.string.db_update : R.string.no_update, Toast.LENGTH_LONG).show();
                // The map is redrawn only while this activity is alive and the same category
                // object is still selected; the user may have picked another one during the
                // download.
                if (!isFinishing() && mSelectedCategorie == category)
                    loadPlacesForCategoriParent(category, false);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                hideloadingDataDialogConectando();
                Toast.makeText(Singleton.getInstance().getContext(), R.string.check_conection, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Stores the offers of the requested place and shows their number on its panel.
     */
    void loadOferts(final Place place) {
        ApiUtils.getApiInterface().GetOferts(place.id).enqueue(new Callback<DefaultResponseOfertas>() {
            @Override
            public void onResponse(Call<DefaultResponseOfertas> call, Response<DefaultResponseOfertas> response) {
                // Failures and empty answers are ignored silently.
                if (!response.isSuccessful() || response.body() == null || response.body().data == null)
                    return;
                try {
                    DBHelper<Oferta, Integer> helper = new DBHelper<>(mDb, Oferta.class);
                    for (Oferta oferta : response.body().data)
                        helper.createOrUpdate(oferta);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // The panel is redrawn only if it still shows the same place, so its offer count
                // picks up the new rows.
                if (mShownPlace != null && mShownPlace.id == place.id)
                    showPlacePanel(mShownPlace);
            }

            @Override
            public void onFailure(Call<DefaultResponseOfertas> call, Throwable t) {
            }
        });
    }

    private void showPlacePanel(Place place) {
        mShownPlace = place;
        mPlaceName.setText(place.name);
        long offers = 0;
        try {
            DBHelper<Oferta, Integer> helper = new DBHelper<>(mDb, Oferta.class);
            // Offers are counted by place_id compared as a string; an error leaves the count at 0
            // and the line is omitted.
            offers = helper.getElement().countOf(helper.getElement().queryBuilder().setCountOf(true)
                    .where().eq("place_id", String.valueOf(place.id)).prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // With an address and 3 stored offers the text reads: open or closed, a dot separator, the
        // address, then a new line with the offers count.
        String info = getString(AppConstantFunctions.isOpen(place.time_open, place.time_close, place.priorizeTime, place.is_open, place)
                ? R.string.open : R.string.close);
        if (!TextUtils.isEmpty(place.addres))
            info += " · " + place.addres;
        if (offers > 0)
            info += "\n" + getString(R.string.map_offers_count, offers);
        mPlaceInfo.setText(info);
        // hidePanels also hides this panel, so it must run before the panel is made visible.
        hidePanels();
        mPlacePanel.setVisibility(View.VISIBLE);
    }

    private void openPlace(Place place) {
        if (place == null)
            return;
        // The images are cleared on the shown object itself before it is serialized into the
        // extra, so they are not sent to the details screen.
        place.mImagesBasics = null;
        Intent intent = new Intent(this, BussineActivity.class);
        intent.putExtra(AppConstant.INTENT_EXTRA_PLACE, Jsonable.toJson(place));
        startActivity(intent);
    }

    void showLoad() {
        loadingDataDialog();
    }

    void hideLoad() {
        hideloadingDataDialog();
    }
    //endregion

    //region bookmarks, badges, helpers
    private SKCoordinate markCoordinate(BookMark mark) {
        // Throws on null or unparsable coordinates; callers reach it only with marks read from the
        // database or handed over.
        return new SKCoordinate(Double.parseDouble(mark.mLatitud), Double.parseDouble(mark.mLongitud));
    }

    /**
     * The constant is compared by name against the stored text, so an unknown or null color falls
     * through to orange, the same default the bookmark dialog starts with.
     */
    static int colorResource(String color) {
        if (BookMark.COLOR.BLUE.name().equals(color)) return R.drawable.back_border_radius_20_blue;
        if (BookMark.COLOR.PINK.name().equals(color)) return R.drawable.back_border_radius_20_pink;
        if (BookMark.COLOR.RED.name().equals(color)) return R.drawable.back_border_radius_20_red;
        if (BookMark.COLOR.MAGENT.name().equals(color)) return R.drawable.back_border_radius_20_magent;
        if (BookMark.COLOR.GRAY.name().equals(color)) return R.drawable.back_border_radius_20_gray;
        return R.drawable.back_border_radius_20_orange;
    }

    private void drawBookMarks() {
        mAlreadyPutMark.clear();
        // Any failure stops drawing the remaining marks; the ones already drawn stay.
        try {
            for (BookMark mark : new DBHelper<BookMark, Integer>(mLocalDb, BookMark.class).getAll())
                putBookMark(mark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putBookMark(BookMark mark) {
        // The offset keeps mark annotation ids apart from place ids; onMarkerSelected subtracts it
        // again.
        int id = mark.id + AppConstant.BOOK_MARK_ANNOTATION_SUM_ID;
        View view = new View(this);
        view.setBackgroundResource(colorResource(mark.mColor));
        SKAnnotation annotation = new SKAnnotation(id);
        annotation.setLocation(markCoordinate(mark));
        annotation.setAnnotationView(annotationView(view));
        mapView.deleteAnnotation(id);
        mapView.addAnnotation(annotation);
        mAlreadyPutMark.add(mark.id);
    }

    /**
     * Shows the number of unread chat messages on the drawer.
     */
    public void reloadChatCount() {
        // Wrapped in runOnUiThread because it is public and may be called off the main thread.
        // Counts chat rooms not yet seen that are addressed to the current user; without a user
        // the count is 0 and the badge hides.
        runOnUiThread(() -> {
            long unread = 0;
            LoginUser user = Singleton.getInstance().getmAppUser();
            if (user != null) {
                try {
                    DBHelper<ChatRoom, Integer> helper = new DBHelper<>(mLocalDb, ChatRoom.class);
                    unread = helper.getElement().countOf(helper.getElement().queryBuilder().setCountOf(true)
                            .where().eq("visto", false).and().eq("user_to", user.id).prepare());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            setBadge(mChatBadge, unread);
        });
    }

    /**
     * Shows the number of new notifications on the drawer.
     */
    public void reloadNotificationsCount() {
        // Counts only notifications in the NEW state.
        runOnUiThread(() -> setBadge(mNotificationBadge, Notification.getNotificationsCountByStatus(Notification.NEW)));
    }

    private void setBadge(TextView badge, long count) {
        badge.setText(String.valueOf(count));
        // A zero count hides the badge instead of showing "0".
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void hidePanels() {
        // Only the place, long-press and bookmark panels; the taxi panels are opened and closed by
        // their own holders.
        mPlacePanel.setVisibility(View.GONE);
        mLongPress.rootView.setVisibility(View.GONE);
        mBookDetails.rootView.setVisibility(View.GONE);
    }

    private boolean isGuest() {
        // A user flagged as guest or with no loaded user is treated the same way.
        return mPreferences.getInVitado() || Singleton.getInstance().getmAppUser() == null;
    }

    /**
     * Returns true after showing the message, so callers simply return.
     */
    private boolean refuseGuest(int message) {
        if (isGuest()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void openCreatePlace(SKCoordinate point) {
        if (refuseGuest(R.string.no_authenticated))
            return;
        Intent intent = new Intent(this, CreatePlaceActivity.class);
        // The point travels to the create screen as JSON.
        intent.putExtra(AppConstant.NEW_PLACE_POINT, Jsonable.toJson(point));
        startActivity(intent);
    }

    /**
     * Each start of ChatService adds a polling timer, so it is started only when not running.
     */
    private void startChatService() {
        if (isGuest())
            return;
        // Every running service is listed and matched by class name.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE))
            if (ChatService.class.getName().equals(info.service.getClassName()))
                return;
        startService(new Intent(this, ChatService.class));
    }

    private static String pointText(SKCoordinate c) {
        // Five decimals with Locale.US, so (10.123456, -66.9) becomes "10.12346, -66.90000"
        // whatever the device language.
        return String.format(Locale.US, "%.5f, %.5f", c.getLatitude(), c.getLongitude());
    }

    /**
     * Returns -1 for empty or non-numeric text, so callers reject any negative value, a typed
     * negative one included.
     */
    private static float parseFloat(EditText edit) {
        try {
            return Float.parseFloat(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    //endregion

    /**
     * The left drawer: the user's header and the entries that open the other screens.
     */
    class ViewHolderLeftDrawer {
        ImageView userImage;
        TextView drawerUserName;
        View appLogOut;
        TextView menuLeftMyPlaces;
        TextView menuLeftFav;
        TextView menuLeftMensaje;
        TextView menuLeftOferta;
        TextView menuLeftNews;
        TextView menuLeftMarcadores;
        View menuLeftBtnConfiguration;
        View updateAll;
        View menuLeftHelp;
        View menuShareApp;
        View notification;
        View menuUpdateApp;
        TextView appVersion;

        ViewHolderLeftDrawer(View view) {
            // Binds the drawer's views before the listeners below use them.
            ButterKnife.bind(this, view);
            // The header opens the profile screen only for logged users.
            view.findViewById(R.id.map_drawer_header).setOnClickListener(v -> {
                if (!refuseGuest(R.string.no_authenticated))
                    open(new Intent(MapActivity.this, ConfigUserActivity.class));
            });
            appLogOut.setOnClickListener(v -> logOut());
            menuShareApp.setOnClickListener(v -> {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Shares the app's text followed by the download link through the system chooser.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.map_share_text) + " " + AppConstant.DOWNLOAD_LINK);
                open(Intent.createChooser(share, getString(R.string.map_share_app)));
            });
            menuUpdateApp.setOnClickListener(v -> AppConstantFunctions.rateThisApp(MapActivity.this));
            // Shows the installed version name, or the plain version string when the package
            // lookup fails.
            String version = null;
            try {
                version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (version != null)
                appVersion.setText(getString(R.string.map_version, version));
            else
                appVersion.setText(R.string.app_version);
        }

        void loadUser() {
            LoginUser user = Singleton.getInstance().getmAppUser();
            // Guests get the guest label and keep whatever picture the header had.
            if (isGuest() || user == null) {
                drawerUserName.setText(R.string.map_guest);
                return;
            }
            // The name is shown, or the email when the name is empty; the picture is decoded from
            // Base64 to bytes and loaded by Glide.
            drawerUserName.setText(!TextUtils.isEmpty(user.mName) ? user.mName : user.mEmail);
            if (user.imageBase64 != null)
                Glide.with(MapActivity.this).load(Base64.decode(user.imageBase64, Base64.DEFAULT)).into(userImage);
        }

        private void open(Intent intent) {
            // The drawer is closed before each screen opens, so it is shut on return.
            mDrawerLayout.closeDrawer(GravityCompat.START);
            startActivity(intent);
        }

        void onClickMyPlace() {
            if (!refuseGuest(R.string.no_authenticated))
                open(new Intent(MapActivity.this, MyPlacesActivity.class).putExtra(AppConstant.MY_PLACES, true));
        }

        void onClickFav() {
            open(new Intent(MapActivity.this, ListadoFavoritosActivity.class));
        }

        void onClickMensaje() {
            if (!refuseGuest(R.string.no_chat))
                open(new Intent(MapActivity.this, ChatRoomActivity.class));
        }

        void onClickOferta() {
            open(new Intent(MapActivity.this, ListadoOfertasActivity.class));
        }

        void onClickNew() {
            open(new Intent(MapActivity.this, OfertsListsActivity.class));
        }

        void onClickMarcadores() {
            open(new Intent(MapActivity.this, MyPlacesActivity.class).putExtra(AppConstant.MY_PLACES, false));
        }

        void onClickConfig() {
            open(new Intent(MapActivity.this, SettingsActivity.class));
        }

        /**
         * Settings downloads the whole places database when it finds this flag.
         */
        void onClickHelpUpdateAlll() {
            // Settings opens in this mode instead of its normal one.
            AppConstant.UPDATE_TODO_TODO = true;
            open(new Intent(MapActivity.this, SettingsActivity.class));
        }

        /**
         * Help is a chat with the support contact.
         */
        void onClickHelp() {
            if (refuseGuest(R.string.no_chat))
                return;
            // The support contact is loaded and stored in the local database before its chat
            // opens, then passed as JSON under USER_TO_CHAT.
            AppConstant.LoadSupportData();
            try {
                new DBHelper<Contact, Integer>(mLocalDb, Contact.class).createOrUpdate(AppConstant.SUPPORT_CONTACT);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            open(new Intent(MapActivity.this, ChatPersonalActivity.class)
                    .putExtra("USER_TO_CHAT", Jsonable.toJson(AppConstant.SUPPORT_CONTACT)));
        }

        void onClickNotifications() {
            if (!refuseGuest(R.string.no_authenticated))
                open(new Intent(MapActivity.this, NotificationActivity.class));
        }

        private void logOut() {
            // Both login and guest flags are cleared and the chat service stopped; the login
            // screen starts in a new cleared task so back cannot return here.
            mPreferences.setUserLogin(false);
            mPreferences.setInvitado(false);
            stopService(new Intent(MapActivity.this, ChatService.class));
            Intent intent = new Intent(MapActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The panel shown after a long press on the map.
     */
    class ViewHolderMapLongPress {
        View rootView;
        TextView mapAddPlace;
        TextView mapStartPoint;
        TextView mapEndPoint;
        TextView mapAddMarcador;
        TextView mapCancelRoute;
        TextView mSelectedPointLat;
        TextView mSelectedPointLong;
        View mSharePosition;

        ViewHolderMapLongPress(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
            // The panel's actions below all use mPressedPoint, set by show.
            view.findViewById(R.id.map_long_press_close).setOnClickListener(v -> rootView.setVisibility(View.GONE));
            mapAddPlace.setOnClickListener(v -> {
                rootView.setVisibility(View.GONE);
                openCreatePlace(mPressedPoint);
            });
            mapAddMarcador.setOnClickListener(v -> {
                rootView.setVisibility(View.GONE);
                // The holder builds and shows its own dialog; the object is not kept.
                new ViewHolderForBookMark(mPressedPoint);
            });
            mSharePosition.setOnClickListener(v -> sharePosition());
            mapStartPoint.setOnClickListener(v -> {
                // A start picked by hand turns off the GPS route mode.
                AppConstant.ROUTE_CALCULATION_START = mPressedPoint;
                AppConstant.ROUTE_CALCULATION_BY_GPS = false;
                setRoutePoint(ID_ROUTE_START, mPressedPoint);
            });
            mapEndPoint.setOnClickListener(v -> {
                AppConstant.ROUTE_CALCULATION_END = mPressedPoint;
                setRoutePoint(ID_ROUTE_END, mPressedPoint);
            });
            // Cancel clears every route value and both route markers.
            mapCancelRoute.setOnClickListener(v -> {
                AppConstant.ROUTE_CALCULATION_START = null;
                AppConstant.ROUTE_CALCULATION_END = null;
                AppConstant.ROUTE_CALCULATION_SAVED = false;
                AppConstant.ROUTE_CALCULATION_BY_GPS = false;
                mapView.deleteAnnotation(ID_ROUTE_START);
                mapView.deleteAnnotation(ID_ROUTE_END);
                rootView.setVisibility(View.GONE);
            });
        }

        void show(SKCoordinate point) {
            mPressedPoint = point;
            mSelectedPointLat.setText(getString(R.string.map_latitude, point.getLatitude()));
            mSelectedPointLong.setText(getString(R.string.map_longitude, point.getLongitude()));
            // While a chat is waiting for a location only the share action is offered; cancel
            // route shows only when at least one route end exists.
            boolean sharing = AppConstant.REQUEST_FOR_LOCATION;
            mapAddPlace.setVisibility(sharing ? View.GONE : View.VISIBLE);
            mapAddMarcador.setVisibility(sharing ? View.GONE : View.VISIBLE);
            mapStartPoint.setVisibility(sharing ? View.GONE : View.VISIBLE);
            mapEndPoint.setVisibility(sharing ? View.GONE : View.VISIBLE);
            mapCancelRoute.setVisibility(!sharing && (AppConstant.ROUTE_CALCULATION_START != null
                    || AppConstant.ROUTE_CALCULATION_END != null) ? View.VISIBLE : View.GONE);
            // hidePanels hides this panel too, so it is made visible afterwards.
            hidePanels();
            rootView.setVisibility(View.VISIBLE);
        }

        /**
         * Asked from a chat, the point goes back to it; otherwise the inbox opens to choose the
         * chat, whose screen sends the pending position.
         */
        private void sharePosition() {
            if (refuseGuest(R.string.no_chat))
                return;
            // The point and the pending flag are left for the chat screen to send.
            AppConstant.SHARED_POSITION = new SKPosition(mPressedPoint);
            AppConstant.CHAT_PENDING_POSITION = true;
            rootView.setVisibility(View.GONE);
            // When the map was opened from a chat, finishing returns to it; the flags are cleared
            // so back and show behave normally afterwards.
            if (AppConstant.REQUEST_FOR_LOCATION) {
                AppConstant.REQUEST_FOR_LOCATION = false;
                AppConstant.FROM_MAP_CHAT = false;
                finish();
            } else {
                Toast.makeText(MapActivity.this, R.string.map_choose_chat, Toast.LENGTH_LONG).show();
                startActivity(new Intent(MapActivity.this, ChatRoomActivity.class));
            }
        }

        private void setRoutePoint(int id, SKCoordinate point) {
            putPoint(id, point);
            // The route counts as saved only when both ends exist: setting the start alone gives
            // false, then the end makes it true.
            AppConstant.ROUTE_CALCULATION_SAVED = AppConstant.ROUTE_CALCULATION_START != null && AppConstant.ROUTE_CALCULATION_END != null;
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Details of a bookmark shown on the map.
     */
    class ViewHolderForBook {
        View rootView;
        TextView bookName;
        TextView bookDescription;
        ImageView bookEmail;
        ImageView bookPhone;
        ImageView bookRoute;
        ImageView bookRouteNoGps;
        TextView markTextPhone;
        TextView markTextEmail;
        View viewPhone;
        View viewEmail;
        View imageBook;

        ViewHolderForBook(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
            view.findViewById(R.id.map_book_close).setOnClickListener(v -> rootView.setVisibility(View.GONE));
        }

        void show(final BookMark mark) {
            bookName.setText(mark.mName);
            bookDescription.setText(mark.mDescription);
            imageBook.setBackgroundResource(colorResource(mark.mColor));
            markTextPhone.setText(mark.mPhone);
            markTextEmail.setText(mark.mEmail);
            // Phone and email rows are hidden when empty.
            viewPhone.setVisibility(TextUtils.isEmpty(mark.mPhone) ? View.GONE : View.VISIBLE);
            viewEmail.setVisibility(TextUtils.isEmpty(mark.mEmail) ? View.GONE : View.VISIBLE);
            // The listeners are set again on each show so they act on this mark.
            bookPhone.setOnClickListener(v -> AppConstantFunctions.makePhoneCall(MapActivity.this, mark.mPhone));
            bookEmail.setOnClickListener(v -> AppConstantFunctions.sendEmail(MapActivity.this, mark.mEmail, getString(R.string.email_from), ""));
            bookRoute.setOnClickListener(v -> {
                // The GPS route needs a fix and uses it as the start.
                if (AppConstant.CURRENT_POSITION == null) {
                    Toast.makeText(MapActivity.this, R.string.no_position, Toast.LENGTH_LONG).show();
                    return;
                }
                AppConstant.ROUTE_CALCULATION_BY_GPS = true;
                AppConstant.ROUTE_CALCULATION_START = AppConstant.CURRENT_POSITION.getCoordinate();
                routeTo(mark);
            });
            bookRouteNoGps.setOnClickListener(v -> {
                // Without GPS any start picked earlier is kept; when there is none only the end is
                // set and a toast asks for a start.
                AppConstant.ROUTE_CALCULATION_BY_GPS = false;
                routeTo(mark);
                if (AppConstant.ROUTE_CALCULATION_START == null)
                    Toast.makeText(MapActivity.this, R.string.map_route_pick_start, Toast.LENGTH_LONG).show();
            });
            hidePanels();
            rootView.setVisibility(View.VISIBLE);
        }

        private void routeTo(BookMark mark) {
            AppConstant.ROUTE_CALCULATION_END = markCoordinate(mark);
            // The route is saved only with a start; the end marker is always drawn.
            AppConstant.ROUTE_CALCULATION_SAVED = AppConstant.ROUTE_CALCULATION_START != null;
            if (AppConstant.ROUTE_CALCULATION_START != null)
                putPoint(ID_ROUTE_START, AppConstant.ROUTE_CALCULATION_START);
            putPoint(ID_ROUTE_END, AppConstant.ROUTE_CALCULATION_END);
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Dialog that creates a bookmark at the pressed point.
     */
    class ViewHolderForBookMark {
        EditText markName;
        EditText markDescription;
        EditText markPhone;
        EditText markEmail;
        Button markCreateBtn;
        View markOrang;
        View markSelectedOrang;
        View markPink;
        View markSelectedPink;
        View markRed;
        View markSelectedRed;
        View markMagent;
        View markSelectedMagent;
        View markBlue;
        View markSelectedBlue;
        View markGray;
        View markSelectedGray;
        View markAddUser;
        BookMark.COLOR mColor = BookMark.COLOR.ORANGE;

        ViewHolderForBookMark(final SKCoordinate point) {
            View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.model_new_mark, null);
            ButterKnife.bind(this, view);
            // The add-user action is not offered in this dialog.
            markAddUser.setVisibility(View.GONE);
            final AlertDialog dialog = new AlertDialog.Builder(MapActivity.this).setView(view).create();
            // Orange is selected at start, matching the field's default.
            chooseColor(BookMark.COLOR.ORANGE, markSelectedOrang);
            markOrang.setOnClickListener(v -> chooseColor(BookMark.COLOR.ORANGE, markSelectedOrang));
            markPink.setOnClickListener(v -> chooseColor(BookMark.COLOR.PINK, markSelectedPink));
            markRed.setOnClickListener(v -> chooseColor(BookMark.COLOR.RED, markSelectedRed));
            markMagent.setOnClickListener(v -> chooseColor(BookMark.COLOR.MAGENT, markSelectedMagent));
            markBlue.setOnClickListener(v -> chooseColor(BookMark.COLOR.BLUE, markSelectedBlue));
            markGray.setOnClickListener(v -> chooseColor(BookMark.COLOR.GRAY, markSelectedGray));
            markCreateBtn.setOnClickListener(v -> {
                // Only the name is required; the other fields are stored as typed, possibly empty.
                if (TextUtils.isEmpty(markName.getText().toString())) {
                    Toast.makeText(MapActivity.this, R.string.more_data, Toast.LENGTH_LONG).show();
                    return;
                }
                BookMark mark = new BookMark();
                mark.mName = markName.getText().toString();
                mark.mDescription = markDescription.getText().toString();
                mark.mPhone = markPhone.getText().toString();
                mark.mEmail = markEmail.getText().toString();
                // The color is stored as the enum name, which colorResource compares against;
                // coordinates are stored as text.
                mark.mColor = mColor.name();
                mark.mLatitud = String.valueOf(point.getLatitude());
                mark.mLongitud = String.valueOf(point.getLongitude());
                try {
                    // The marker is drawn with the id the saved object carries; on SQLException
                    // the dialog stays open.
                    new DBHelper<BookMark, Integer>(mLocalDb, BookMark.class).createOrUpdate(mark);
                    putBookMark(mark);
                    Toast.makeText(MapActivity.this, R.string.marker_saved, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            });
            dialog.show();
        }

        private void chooseColor(BookMark.COLOR color, View selected) {
            // All six ticks are hidden, then only the chosen one is shown.
            for (View v : new View[]{markSelectedOrang, markSelectedPink, markSelectedRed, markSelectedMagent, markSelectedBlue, markSelectedGray})
                v.setVisibility(View.GONE);
            selected.setVisibility(View.VISIBLE);
            mColor = color;
        }
    }

    /**
     * Asks one taxi (a place handed over with ASK_FOR_TAXI): start and end, then a chat with its
     * owner that carries the request.
     */
    class ViewHolderGetTaxi {
        View rootView;
        Button btnCancelTaxi;
        TextView startPositionText;
        CheckBox taxiCurrentPosition;
        ImageView startPositionBtn;
        TextView endPositionText;
        ImageView endPositionBtn;
        Button btnCompleteTaxi;
        Place mTaxi;
        SKCoordinate mStart, mEnd;

        ViewHolderGetTaxi(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
            btnCancelTaxi.setOnClickListener(v -> close());
            // Checking uses the current position as start; without a fix the box unchecks itself.
            // Unchecking leaves mStart as it was.
            taxiCurrentPosition.setOnCheckedChangeListener((button, checked) -> {
                if (!checked)
                    return;
                if (AppConstant.CURRENT_POSITION == null) {
                    Toast.makeText(MapActivity.this, R.string.no_position, Toast.LENGTH_LONG).show();
                    button.setChecked(false);
                } else
                    setPoint(true, AppConstant.CURRENT_POSITION.getCoordinate());
            });
            startPositionBtn.setOnClickListener(v -> pick(PICK_TAXI_START));
            endPositionBtn.setOnClickListener(v -> pick(PICK_TAXI_END));
            btnCompleteTaxi.setOnClickListener(v -> complete());
        }

        void open(Place taxi) {
            if (taxi == null)
                return;
            mTaxi = taxi;
            // Every opening starts from empty points and default labels.
            mStart = mEnd = null;
            startPositionText.setText(R.string.from);
            endPositionText.setText(R.string.to);
            ((TextView) rootView.findViewById(R.id.map_get_taxi_title)).setText(taxi.name);
            // Puts the taxi's marker, moves the camera and opens the place panel, which hidePanels
            // then hides again.
            showLocatedPlace(taxi);
            hidePanels();
            // Only one taxi panel is shown at a time; closing the search form also stops it from
            // receiving picks.
            mSearchTaxi.rootView.setVisibility(View.GONE);
            mSearchTaxi.isOpen = false;
            mConfirmTaxi.rootView.setVisibility(View.GONE);
            // Unchecking first makes the second call a real change, so the listener fires and
            // fills the start even when the box was already checked.
            taxiCurrentPosition.setChecked(false);
            taxiCurrentPosition.setChecked(AppConstant.CURRENT_POSITION != null);
            rootView.setVisibility(View.VISIBLE);
        }

        void setPoint(boolean start, SKCoordinate point) {
            if (start) {
                mStart = point;
                startPositionText.setText(getString(R.string.from) + " " + pointText(point));
            } else {
                mEnd = point;
                endPositionText.setText(getString(R.string.to) + " " + pointText(point));
            }
            // Shows the panel again, since picking on the map hid it.
            rootView.setVisibility(View.VISIBLE);
        }

        private void pick(int which) {
            // Picking the start by hand unchecks the current-position box so the two choices do
            // not mix.
            if (which == PICK_TAXI_START)
                taxiCurrentPosition.setChecked(false);
            rootView.setVisibility(View.GONE);
            pickOnMap(which);
        }

        private void complete() {
            if (refuseGuest(R.string.no_chat))
                return;
            if (mStart == null || mEnd == null) {
                Toast.makeText(MapActivity.this, R.string.error_taxi_ubicacion, Toast.LENGTH_LONG).show();
                return;
            }
            // The petition is addressed to the taxi's owner for one person, then left as a pending
            // chat message and handed to the chat screen with the place's details.
            PetitionTaxi petition = newPetition(mStart, mEnd);
            petition.userId = mTaxi.user_id;
            petition.taxiId = mTaxi.id;
            petition.peopleNumber = 1;
            AppConstant.PEDING_MESSAGE_TEXT_FOR_TAXI = Jsonable.toJson(petition);
            AppConstant.TAXI_PLACE_ID = String.valueOf(mTaxi.id);
            Intent intent = new Intent(MapActivity.this, ChatMainActivity.class);
            intent.putExtra(AppConstant.CHAT_WITH_PLACE, true);
            intent.putExtra(AppConstant.PLACE_ID, mTaxi.id);
            intent.putExtra(AppConstant.PLACE_NAME, mTaxi.name);
            intent.putExtra(AppConstant.USER_ID, mTaxi.user_id);
            intent.putExtra(AppConstant.PLACE_IS_TAXI, true);
            close();
            startActivity(intent);
        }

        void close() {
            rootView.setVisibility(View.GONE);
            mapView.deleteAnnotation(ID_TAXI_START);
            mapView.deleteAnnotation(ID_TAXI_END);
        }
    }

    private void pickOnMap(int which) {
        // The next long press delivers the point; onMapLongPress resets the mode.
        mPicking = which;
        Toast.makeText(this, which == PICK_TAXI_START ? R.string.map_pick_start : R.string.map_pick_end, Toast.LENGTH_LONG).show();
    }

    private PetitionTaxi newPetition(SKCoordinate start, SKCoordinate end) {
        PetitionTaxi petition = new PetitionTaxi();
        // A random request id, which requestSent may replace with the server's.
        petition.requestId = UUID.randomUUID().toString();
        petition.mLatitudTaxiStart = String.valueOf(start.getLatitude());
        petition.mLongitudTaxiStart = String.valueOf(start.getLongitude());
        petition.mLatitudTaxiEnd = String.valueOf(end.getLatitude());
        petition.mLongitudTaxiEnd = String.valueOf(end.getLongitude());
        // The rider's id; getmAppUser must be non-null, so callers refuse guests first.
        petition.mId = String.valueOf(Singleton.getInstance().getmAppUser().id);
        return petition;
    }

    /**
     * The taxi search form: start and end (GPS, map or written address), radius, order, vehicle
     * type and people, sent to every taxi in the radius with searchTaxi.
     */
    class ViewHolderParamsSearchTaxi {
        View rootView;
        TextView btnCloseSearch;
        View currentPosition;
        View startPositionBtn;
        View writeAddressBtn;
        EditText writeAddressEdit;
        View endPositionBtn;
        View endWriteAddressBtn;
        EditText endWriteAddressEdit;
        View closeWriteAddressBtn;
        View closeEndWriteAddressBtn;
        View writeAddressContainer;
        View endWriteAddressContainer;
        View radiusContainer;
        SeekBar proximityRadius;
        Spinner orderBySpinner;
        Spinner subcategories;
        View requestTaxiBtn;
        EditText peopleNumber;
        boolean isOpen;
        SKCoordinate mStart, mEnd;
        TextView mStartText, mEndText, mRadiusText;

        ViewHolderParamsSearchTaxi(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
            // These three texts are looked up directly after binding.
            mStartText = view.findViewById(R.id.map_search_start_text);
            mEndText = view.findViewById(R.id.map_search_end_text);
            mRadiusText = view.findViewById(R.id.map_radius_value);
            btnCloseSearch.setOnClickListener(v -> close());
            currentPosition.setOnClickListener(v -> {
                if (AppConstant.CURRENT_POSITION == null)
                    Toast.makeText(MapActivity.this, R.string.no_position, Toast.LENGTH_LONG).show();
                else
                    setPoint(true, AppConstant.CURRENT_POSITION.getCoordinate());
            });
            startPositionBtn.setOnClickListener(v -> pick(PICK_TAXI_START));
            endPositionBtn.setOnClickListener(v -> pick(PICK_TAXI_END));
            // Closing an address box also clears its text, so blank means that end is not given by
            // address.
            writeAddressBtn.setOnClickListener(v -> writeAddressContainer.setVisibility(View.VISIBLE));
            endWriteAddressBtn.setOnClickListener(v -> endWriteAddressContainer.setVisibility(View.VISIBLE));
            closeWriteAddressBtn.setOnClickListener(v -> {
                writeAddressEdit.setText("");
                writeAddressContainer.setVisibility(View.GONE);
            });
            closeEndWriteAddressBtn.setOnClickListener(v -> {
                endWriteAddressEdit.setText("");
                endWriteAddressContainer.setVisibility(View.GONE);
            });
            proximityRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mRadiusText.setText(getString(R.string.map_radius, radius()));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // The radius starts at 5; radius() turns 0 into 1.
            proximityRadius.setProgress(5);
            // The spinner items carry the order key sent to the server.
            orderBySpinner.setAdapter(new ArrayAdapter<>(MapActivity.this, android.R.layout.simple_spinner_dropdown_item,
                    new OrderByItem[]{new OrderByItem(getString(R.string.map_order_distance), "distance"),
                            new OrderByItem(getString(R.string.map_order_ranking), "ranking")}));
            requestTaxiBtn.setOnClickListener(v -> request());
        }

        int radius() {
            // Progress 0 gives 1, so at least 1 is always sent.
            return Math.max(1, proximityRadius.getProgress());
        }

        void open() {
            // Guests are refused before the user's code is needed for the vehicle types.
            if (refuseGuest(R.string.no_authenticated))
                return;
            loadVehicleTypes();
            // A start left from earlier is kept; otherwise the current position is filled in.
            if (mStart == null && AppConstant.CURRENT_POSITION != null)
                setPoint(true, AppConstant.CURRENT_POSITION.getCoordinate());
            hidePanels();
            mGetTaxi.rootView.setVisibility(View.GONE);
            mConfirmTaxi.rootView.setVisibility(View.GONE);
            // isOpen routes taxi picks from long presses to this form.
            isOpen = true;
            rootView.setVisibility(View.VISIBLE);
        }

        /**
         * The vehicle types are the subcategories of the taxi category; the server is asked when
         * the places database has none.
         */
        private void loadVehicleTypes() {
            Collection<Category> types = Category.getSubcategories(TAXI_CATEGORY_ID);
            if (types != null && !types.isEmpty()) {
                setVehicleTypes(types);
                return;
            }
            // The request needs the user's code; its answer, if any, replaces the spinner's items
            // later.
            ApiUtils.getApiInterface().getSubcategories(Singleton.getInstance().getmAppUser().mCode, TAXI_CATEGORY_ID).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().subcategories != null)
                        setVehicleTypes(response.body().subcategories);
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                }
            });
            // Until an answer arrives the spinner holds only the "all" entry.
            setVehicleTypes(new ArrayList<>());
        }

        private void setVehicleTypes(Collection<Category> types) {
            // Stored globally as well as shown.
            AppConstant.TAXISUBCATEGORIES = types;
            List<Category> items = new ArrayList<>();
            Category all = new Category();
            // The "all" entry has id 0, which request turns into an empty subcategory.
            all.id = 0;
            all.name = getString(R.string.all);
            items.add(all);
            items.addAll(types);
            subcategories.setAdapter(new ArrayAdapter<>(MapActivity.this, android.R.layout.simple_spinner_dropdown_item, items));
        }

        void setPoint(boolean start, SKCoordinate point) {
            if (start) {
                mStart = point;
                mStartText.setText(getString(R.string.from) + " " + pointText(point));
            } else {
                mEnd = point;
                mEndText.setText(getString(R.string.to) + " " + pointText(point));
            }
            rootView.setVisibility(View.VISIBLE);
        }

        private void pick(int which) {
            rootView.setVisibility(View.GONE);
            pickOnMap(which);
        }

        private void request() {
            if (refuseGuest(R.string.no_authenticated))
                return;
            // A new request is blocked during a travel and while an earlier petition is pending.
            if (mPreferences.getIsTraveling()) {
                Toast.makeText(MapActivity.this, R.string.you_have_not_finished_travel, Toast.LENGTH_LONG).show();
                return;
            }
            if (mPreferences.getSentPetitionTaxi()) {
                Toast.makeText(MapActivity.this, R.string.map_request_pending, Toast.LENGTH_LONG).show();
                return;
            }
            String startAddress = writeAddressEdit.getText().toString().trim();
            String endAddress = endWriteAddressEdit.getText().toString().trim();
            // Writing mode is on when either address is typed. Start is the picked point, else the
            // user position or map center when a start address is typed; end is the picked point,
            // else the start when an end address is typed. With a typed start address and a picked
            // end, start is currentOrCenter and end is mEnd.
            boolean writeMode = !startAddress.isEmpty() || !endAddress.isEmpty();
            SKCoordinate start = mStart != null ? mStart : (!startAddress.isEmpty() ? currentOrCenter() : null);
            SKCoordinate end = mEnd != null ? mEnd : (!endAddress.isEmpty() ? start : null);
            if (start == null || end == null) {
                Toast.makeText(MapActivity.this, R.string.recuest_information, Toast.LENGTH_LONG).show();
                return;
            }
            int people;
            try {
                // Empty or non-numeric text counts as 0 and is rejected with the same message as
                // fewer than one person.
                people = Integer.parseInt(peopleNumber.getText().toString().trim());
            } catch (NumberFormatException e) {
                people = 0;
            }
            if (people < 1) {
                Toast.makeText(MapActivity.this, R.string.check_field, Toast.LENGTH_LONG).show();
                return;
            }
            final PetitionTaxi petition = newPetition(start, end);
            LoginUser me = Singleton.getInstance().getmAppUser();
            petition.userId = me.id;
            petition.orderBy = ((OrderByItem) orderBySpinner.getSelectedItem()).value;
            Category type = (Category) subcategories.getSelectedItem();
            // The "all" entry (id 0) is sent as an empty subcategory.
            petition.subcategory = type != null && type.id != 0 ? String.valueOf(type.id) : "";
            petition.peopleNumber = people;
            petition.mProximityRadius = radius();
            petition.isEnabledWriteAddressMode = writeMode;
            // An address not typed is replaced by the coordinates text.
            petition.startAddress = startAddress.isEmpty() ? pointText(start) : startAddress;
            petition.endAddress = endAddress.isEmpty() ? pointText(end) : endAddress;

            loadingDataDialogConectando();
            // Coordinates are narrowed to float and passed as start latitude, end latitude, start
            // longitude, end longitude; the whole petition also goes as JSON.
            ApiUtils.getApiInterface().searchTaxi(me.id, me.mCode, (float) start.getLatitude(), (float) end.getLatitude(),
                    (float) start.getLongitude(), (float) end.getLongitude(), petition.orderBy, petition.mProximityRadius,
                    petition.subcategory, Notification.TRAVEL_REQUEST_TYPE, Jsonable.toJson(petition)).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    hideloadingDataDialogConectando();
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.error_server, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // No taxi in the radius means nothing is stored, so the user can search again
                    // at once.
                    if (response.body().taxiCount == 0) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.map_no_taxis, Toast.LENGTH_LONG).show();
                        return;
                    }
                    requestSent(petition, response.body());
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    hideloadingDataDialogConectando();
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.check_conection, Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Keeps the petition with the taxis asked (their offers are matched against it) and the
         * rider's own notification, whose row counts down and can cancel the request.
         */
        private void requestSent(PetitionTaxi petition, DefaultResponse body) {
            // The server's data replaces the local request id only when it has at least six
            // characters.
            if (body.data != null && body.data.length() >= 6)
                petition.requestId = body.data;
            petition.expirationTime = body.mExpirationTime;
            petition.expirationId = body.expirationId;
            petition.taxis = body.mPlaces != null ? new ArrayList<>(Arrays.asList(body.mPlaces)) : new ArrayList<>();
            // The pending flag blocks new requests; the responses list starts empty for this
            // search.
            mPreferences.saveTaxiPetition(petition);
            mPreferences.setSentPetitionTaxi(true);
            mPreferences.setFirstSearchTick(System.currentTimeMillis());
            mPreferences.saveResponsesTaxis(new ArrayList<>());

            Notification notification = new Notification();
            notification.userId = petition.userId;
            notification.type = Notification.TRAVEL_REQUEST_FOR_USER_TYPE;
            notification.status = Notification.NEW;
            notification.title = "Taxi";
            notification.protocol = Notification.TAXI_PROTOCOL;
            notification.date = Calendar.getInstance().getTime();
            // The content id ties this notification to the request; confirm later finds it by
            // content_id.
            notification.contentId = petition.requestId;
            notification.attachmentContent = Jsonable.toJson(petition);
            notification.body = getString(R.string.map_taxi_request_body, body.taxiCount, petition.startAddress, petition.endAddress);
            notification.createOrUpdate();

            Toast.makeText(Singleton.getInstance().getContext(), getString(R.string.map_taxi_request_sent, body.taxiCount), Toast.LENGTH_LONG).show();
            close();
            // The notifications screen opens only while this activity is alive.
            if (!isFinishing())
                startActivity(new Intent(MapActivity.this, NotificationActivity.class));
        }

        void close() {
            // Points, labels and markers are reset; typed addresses, radius and spinners keep
            // their values.
            isOpen = false;
            mStart = mEnd = null;
            mStartText.setText(R.string.from);
            mEndText.setText(R.string.to);
            rootView.setVisibility(View.GONE);
            mapView.deleteAnnotation(ID_TAXI_START);
            mapView.deleteAnnotation(ID_TAXI_END);
        }
    }

    /**
     * A taxi request seen on the map: the driver makes an offer or declines, the rider views his
     * own request, or the rider views a driver's offer and confirms it.
     */
    class ViewHolderConfirmTaxi {
        MapActivity activity = MapActivity.this;
        Button btnCancelTaxi;
        TextView distanciaTaxi;
        TextView startStreet;
        TextView endStreet;
        Button btnDeclinarViaje;
        Button btnAcceptarViaje;
        ImageView regionBtn;
        ImageView veriedUser;
        Button viewCommentsBtn;
        EditText price;
        Spinner currency;
        EditText waitingEstimatedTime;
        EditText travelEstimatedTime;
        Spinner waitingmeasureUnit;
        Spinner travelMeasureUnit;
        View inputDataContainer;
        Button confirmTravelBtn;
        View rootView;
        PetitionTaxi mPetition;
        AcceptTravel mOffer;
        Notification mNotification;
        boolean mFromChat;
        String mDistance;

        ViewHolderConfirmTaxi(View view) {
            rootView = view;
            ButterKnife.bind(this, view);
            // Currency and time unit choices come from string arrays.
            currency.setAdapter(spinnerAdapter(R.array.map_currencies));
            waitingmeasureUnit.setAdapter(spinnerAdapter(R.array.map_time_units));
            travelMeasureUnit.setAdapter(spinnerAdapter(R.array.map_time_units));
            btnCancelTaxi.setOnClickListener(v -> close());
            // Recenters the camera on the request's start.
            regionBtn.setOnClickListener(v -> mapView.animateToLocation(start(), 0));
            viewCommentsBtn.setOnClickListener(v -> openComments());
            btnAcceptarViaje.setOnClickListener(v -> accept());
            btnDeclinarViaje.setOnClickListener(v -> decline());
            confirmTravelBtn.setOnClickListener(v -> confirm());
        }

        private ArrayAdapter<CharSequence> spinnerAdapter(int array) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(MapActivity.this, array, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            return adapter;
        }

        private SKCoordinate start() {
            return new SKCoordinate(Double.parseDouble(mPetition.mLatitudTaxiStart), Double.parseDouble(mPetition.mLongitudTaxiStart));
        }

        private SKCoordinate end() {
            return new SKCoordinate(Double.parseDouble(mPetition.mLatitudTaxiEnd), Double.parseDouble(mPetition.mLongitudTaxiEnd));
        }

        void open(PetitionTaxi petition) {
            mPetition = petition;
            // An offer is shown only when IS_ACCEPT_TRAVEL is set, together with its notification.
            // Coming from a chat is known by TAXI_USER; both flags are cleared here.
            mOffer = AppConstant.IS_ACCEPT_TRAVEL ? AppConstant.acceptTravel : null;
            mNotification = mOffer != null ? AppConstant.notification : null;
            mFromChat = AppConstant.TAXI_USER != null;
            AppConstant.IS_ACCEPT_TRAVEL = false;
            AppConstant.TAXI_USER = null;

            // A driver may answer unless the request is read-only or already processed, and from a
            // chat only when this user is the taxi. A rider opened from a chat (TAXI_USER set,
            // I_AM_TAXI false) gets false: no accept or decline.
            boolean driverCanAnswer = !AppConstant.READ_ONLY && !AppConstant.ALREADY_PROCESS && (!mFromChat || AppConstant.I_AM_TAXI);
            // Groups as (driverCanAnswer and not from a chat) or an offer exists: the driver
            // answering on the map fills the fields, and a rider sees an offer's values.
            inputDataContainer.setVisibility(driverCanAnswer && !mFromChat || mOffer != null ? View.VISIBLE : View.GONE);
            btnAcceptarViaje.setVisibility(driverCanAnswer ? View.VISIBLE : View.GONE);
            btnDeclinarViaje.setVisibility(driverCanAnswer ? View.VISIBLE : View.GONE);
            confirmTravelBtn.setVisibility(AppConstant.SHOW_CONFIRM_BUTTON && mOffer != null ? View.VISIBLE : View.GONE);
            viewCommentsBtn.setVisibility(AppConstant.HIDE_COMMENTS_BUTTON ? View.GONE : View.VISIBLE);
            // The hide-comments request is one-shot.
            AppConstant.HIDE_COMMENTS_BUTTON = false;
            veriedUser.setVisibility(petition.verificated ? View.VISIBLE : View.GONE);
            // The fields are editable only when no offer is shown.
            for (View v : new View[]{price, currency, waitingEstimatedTime, waitingmeasureUnit, travelEstimatedTime, travelMeasureUnit})
                v.setEnabled(mOffer == null);

            try {
                startStreet.setText(getString(R.string.from) + " " + (petition.startAddress != null ? petition.startAddress : pointText(start())));
                endStreet.setText(getString(R.string.to) + " " + (petition.endAddress != null ? petition.endAddress : pointText(end())));
                // A distance of 3.456 shows as "3.5 km". Any failure parsing the coordinates skips
                // the markers and camera and shows "-".
                mDistance = String.format(Locale.US, "%.1f km", AppConstantFunctions.calculateDistance(start(), end()));
                putPoint(ID_TAXI_START, start());
                putPoint(ID_TAXI_END, end());
                zoomTo(STREET_ZOOM);
                mapView.animateToLocation(start(), 0);
            } catch (Exception e) {
                mDistance = "-";
            }
            if (mOffer != null) {
                // The offer's own distance text replaces the computed one.
                mDistance = mOffer.distance;
                price.setText(String.valueOf(mOffer.price));
                waitingEstimatedTime.setText(String.valueOf(mOffer.waitingEstimatedTime));
                travelEstimatedTime.setText(String.valueOf(mOffer.travelEstimatedTime));
                select(currency, mOffer.currency);
                select(waitingmeasureUnit, mOffer.waitingMeasureUnit);
                select(travelMeasureUnit, mOffer.travelMeasureUnit);
            }
            distanciaTaxi.setText(getString(R.string.distance) + " " + mDistance);
            hidePanels();
            mSearchTaxi.rootView.setVisibility(View.GONE);
            mSearchTaxi.isOpen = false;
            mGetTaxi.rootView.setVisibility(View.GONE);
            rootView.setVisibility(View.VISIBLE);
        }

        private void select(Spinner spinner, String value) {
            // Matches by text; no match leaves the selection, several keep the last.
            for (int i = 0; i < spinner.getCount(); i++)
                if (spinner.getItemAtPosition(i).toString().equals(value))
                    spinner.setSelection(i);
        }

        private void openComments() {
            // When the taxi is a place owned by this user, comments go from the taxi about the
            // rider; otherwise from the rider about the taxi, and IS_PLACE is set accordingly.
            boolean isPlace = Place.isOwnedPlace(mPetition.taxiId);
            int rider = Integer.parseInt(mPetition.mId);
            Intent intent = new Intent(MapActivity.this, activity_user_comments.class);
            intent.putExtra(AppConstant.FROM_ID, isPlace ? mPetition.taxiId : rider);
            intent.putExtra(AppConstant.ID, isPlace ? rider : mPetition.taxiId);
            intent.putExtra(AppConstant.IS_PLACE, !isPlace);
            intent.putExtra(AppConstant.ANONYMOUS_COMMENTS, false);
            startActivity(intent);
        }

        /**
         * From a chat the answer goes back as a chat message; otherwise the driver's offer is sent.
         */
        private void accept() {
            // From a chat the answer is left in ACCEPT_TRAVEL for the chat screen, which this
            // activity returns to.
            if (mFromChat) {
                AppConstant.ACCEPT_TRAVEL = true;
                finish();
                return;
            }
            float offeredPrice = parseFloat(price), waiting = parseFloat(waitingEstimatedTime), travel = parseFloat(travelEstimatedTime);
            // Any empty or invalid field gives -1 and stops the offer.
            if (offeredPrice < 0 || waiting < 0 || travel < 0) {
                Toast.makeText(MapActivity.this, R.string.check_empty_field, Toast.LENGTH_LONG).show();
                return;
            }
            LoginUser me = Singleton.getInstance().getmAppUser();
            AcceptTravel offer = new AcceptTravel();
            offer.userFromId = me.id;
            // Sent to the rider whose id the petition carries.
            offer.userId = Integer.parseInt(mPetition.mId);
            offer.taxiId = mPetition.taxiId;
            offer.petitionTaxi = mPetition;
            offer.expirationId = mPetition.expirationId;
            Category type = Category.getByPlaceId(mPetition.taxiId);
            // The vehicle type is the name of the taxi's category, or "Taxi" when none is found.
            offer.vehicleType = type != null ? type.name : "Taxi";
            offer.price = offeredPrice;
            offer.currency = currency.getSelectedItem().toString();
            offer.waitingEstimatedTime = waiting;
            offer.waitingMeasureUnit = waitingmeasureUnit.getSelectedItem().toString();
            offer.travelEstimatedTime = travel;
            offer.travelMeasureUnit = travelMeasureUnit.getSelectedItem().toString();
            offer.distance = mDistance;
            loadingDataDialogConectando();
            // MapActivityConfirmTaxiCallback receives this holder and handles the answer.
            ApiUtils.getApiInterface().acceptTravel(me.mCode, Jsonable.toJson(offer)).enqueue(new MapActivityConfirmTaxiCallback(this));
        }

        private void decline() {
            // From a chat the decline goes back through DECLINE_TRAVEL; otherwise the panel
            // closes, and when the map was opened from another screen back returns there.
            if (mFromChat) {
                AppConstant.DECLINE_TRAVEL = true;
                finish();
                return;
            }
            close();
            if (AppConstant.COMING_FROM_NO_MAP)
                onBackPressed();
        }

        /**
         * The rider takes this offer: the driver is told through the server, the other taxis that
         * answered are told they were not chosen, and the travel starts.
         */
        private void confirm() {
            final LoginUser me = Singleton.getInstance().getmAppUser();
            final ConfirmTravel confirmTravel = new ConfirmTravel();
            confirmTravel.userFromId = me.id;
            // Addressed to the driver who made the offer.
            confirmTravel.userId = mOffer.userFromId;
            confirmTravel.taxiId = mOffer.taxiId;
            confirmTravel.email = me.mEmail;
            confirmTravel.acceptTravel = mOffer;

            // The travel notification is first built for the driver side (business true, from
            // rider to driver) and sent with the confirmation.
            final Notification travel = new Notification();
            travel.title = "Taxi";
            travel.status = Notification.IN_PROGRESS;
            travel.userId = confirmTravel.userId;
            travel.contentId = UUID.randomUUID().toString();
            travel.isBussines = true;
            travel.type = Notification.TRAVEL_TYPE;
            final FromNotificationInfo info = new FromNotificationInfo();
            info.userFromId = me.id;
            info.userToId = confirmTravel.userId;
            info.taxiId = confirmTravel.taxiId;
            info.isBussines = false;
            info.notificationContentId = travel.contentId;
            travel.attachmentContent = Jsonable.toJson(info);
            confirmTravel.notification = travel;

            NotifyUnselectedTaxis unselected = new NotifyUnselectedTaxis();
            // The taxis that answered, with the chosen offer's terms, so the server can tell the
            // others.
            unselected.requestedTaxisId = mPreferences.getResponsesTaxis();
            unselected.offer = new SelectedTaxiOffer();
            unselected.offer.selectedTaxiId = mOffer.taxiId;
            unselected.offer.price = mOffer.price;
            unselected.offer.currency = mOffer.currency;
            unselected.offer.waitingEstimatedTime = mOffer.waitingEstimatedTime;
            unselected.offer.waitingMeasureUnit = mOffer.waitingMeasureUnit;
            unselected.offer.travelEstimatedTime = mOffer.travelEstimatedTime;
            unselected.offer.travelMeasureUnit = mOffer.travelMeasureUnit;

            loadingDataDialogConectando();
            ApiUtils.getApiInterface().confirmTravel(me.mCode, Jsonable.toJson(confirmTravel), Jsonable.toJson(unselected)).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    hideloadingDataDialogConectando();
                    // A failed answer is taken as an expired request; nothing local changes.
                    if (!response.isSuccessful()) {
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.expired_request_messge, Toast.LENGTH_LONG).show();
                        return;
                    }
                    mPreferences.saveResponsesTaxis(new ArrayList<>());
                    // Traveling blocks new searches until it is cleared.
                    mPreferences.setIsTraveling(true);
                    // Every notification of this request is closed: the rider's own request
                    // notification and the chosen offer's become confirmed, all other offers
                    // canceled.
                    for (Notification n : Notification.getNotificationBy("content_id", mPetition.requestId)) {
                        n.status = n.type.equals(Notification.TRAVEL_REQUEST_FOR_USER_TYPE) || (mNotification != null && n.id == mNotification.id)
                                ? Notification.CONFIRMED : Notification.CANCELED;
                        n.createOrUpdate();
                    }
                    // The same travel is then stored locally from the rider's side: roles swapped,
                    // same content id.
                    info.userFromId = confirmTravel.userId;
                    info.userToId = me.id;
                    travel.attachmentContent = Jsonable.toJson(info);
                    travel.userId = me.id;
                    travel.isBussines = false;
                    travel.date = Calendar.getInstance().getTime();
                    Place taxi = response.body() != null ? response.body().place : null;
                    // The taxi's name comes from the answer, "-" when absent.
                    travel.body = getString(R.string.traveling) + "\n" + getString(R.string.bussines_name) + " "
                            + (taxi != null ? taxi.name : "-") + "\n" + getString(R.string.price2) + " " + mOffer.price + " " + mOffer.currency;
                    travel.createOrUpdate();
                    close();
                    if (!isFinishing())
                        startActivity(new Intent(MapActivity.this, NotificationActivity.class));
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    hideloadingDataDialogConectando();
                    Toast.makeText(Singleton.getInstance().getContext(), R.string.error_server, Toast.LENGTH_LONG).show();
                }
            });
        }

        void close() {
            rootView.setVisibility(View.GONE);
            mapView.deleteAnnotation(ID_TAXI_START);
            mapView.deleteAnnotation(ID_TAXI_END);
            // Closing resets the flags to read-only, so a later open without new flags shows no
            // answer buttons.
            AppConstant.READ_ONLY = true;
            AppConstant.SHOW_CONFIRM_BUTTON = false;
            AppConstant.ALREADY_PROCESS = false;
        }
    }
}
