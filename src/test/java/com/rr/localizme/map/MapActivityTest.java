/*
 * Robolectric tests of the map hub at a fixed 360×640 dp screen. They cover the categories menu in
 * list and grid form, fetching a category's places from the server, the drawer entries, long-press
 * actions on the map, and requests that other screens leave in `AppConstant` static flags. They
 * also cover the current position from the location provider and what a guest may do. Places are
 * posted to the server with `createPlace`. The map is driven through its first child view with
 * `touch`, and each result is checked by the map's centre or the text of its panels. The static
 * flags persist across tests, so `clearFlags` resets them before each one.
 */
package com.rr.localizme.map;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.ChatService;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.PlacesListActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;
import com.rr.localizme.modules.create_place.CreatePlaceActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.zentatec.ngx.SKCoordinate;
import com.zentatec.ngx.map.SKMapSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map hub as a logged-in user (or a guest) uses it, with places created on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MapActivityTest {
    /**
     * Category ids sent with `createPlace`; in these tests ice-cream places are listed under
     * "Gastronomía" and the gym under "Deportes".
     */
    private static final int FOOD = 14, ICE_CREAM = 104, GYM = 54;

    /**
     * These flags are static and outlive a test, so a position or share request left by one test
     * would change the next.
     */
    @Before
    public void clearFlags() {
        AppConstant.CURRENT_POSITION = null;
        AppConstant.REQUEST_FOR_LOCATION = false;
        AppConstant.CHAT_PENDING_POSITION = false;
        AppConstant.SHARED_POSITION = null;
    }

    @Test
    public void categoriesMenuShowsListAndGridWithIconsAndOpensPlacesList() throws Exception {
        Activity map = AppStart.login("menu@example.com");
        View row = categoryRow(map, R.id.map_btn_categories, "Gastronomía");
        // `getCreatedFromResId` gives the drawable resource the row loaded, checking the icon
        // without comparing bitmaps.
        assertEquals(R.drawable.ic_icon_2, shadowOf(((ImageView) row.findViewById(R.id.categ_image)).getDrawable()).getCreatedFromResId());
        // The update icon shows while the category has no places yet on this device.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ic_update_categ).getVisibility());
        row = categoryRow(map, R.id.map_btn_grid, "Hospedaje");
        assertEquals(R.drawable.ic_model_alquiler, shadowOf(((ImageView) row.findViewById(R.id.categ_image)).getDrawable()).getCreatedFromResId());
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.map_categories_to_list)).setChecked(true);
        row.findViewById(R.id.clip_view).performClick();
        Intent next = AppStart.settle(map, 500);
        assertEquals(PlacesListActivity.class.getName(), next.getComponent().getClassName());
        // The chosen category travels as JSON in the `category` extra; Hospedaje has id 13.
        assertEquals(13, Jsonable.fromJson(next.getStringExtra("category"), Category.class).id);
    }

    @Test
    public void emptyCategoryIsUpdatedFromTheServerAndItsPlacesMarked() throws Exception {
        Activity map = AppStart.login("update@example.com");
        createPlace("Helados Uno", ICE_CREAM, "23.1517", "-82.3633");
        // The view is put close to the place but not on it, so the centre check below shows that
        // the map moved onto the place.
        mapView(map).animateToLocation(new SKCoordinate(23.1522, -82.3638), 0);
        sync(map, "Gastronomía");
        assertCentre(map, 23.1517, -82.3633);
        // A tap at the centre, now the place's marker, opens the place panel.
        touch(map, false);
        assertEquals("Helados Uno", text(map, R.id.map_place_name));
    }

    @Test
    public void parentCategoryPutsTheMarkersOfItsPlaces() throws Exception {
        Activity map = AppStart.login("parent@example.com");
        createPlace("Paladar", FOOD, "23.1211", "-82.4022");
        createPlace("Helados Dos", ICE_CREAM, "23.1311", "-82.4122");
        sync(map, "Gastronomía");
        mapView(map).animateToLocation(new SKCoordinate(23.1316, -82.4127), 0);
        View row = categoryRow(map, R.id.map_btn_grid, "Gastronomía");
        // After a sync the category has places, so its update icon is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ic_update_categ).getVisibility());
        row.findViewById(R.id.clip_view).performClick();
        AppStart.settle(map, 200);
        // The centre lands on Helados Dos, next to where the view was put, and not on Paladar.
        assertCentre(map, 23.1311, -82.4122);
        touch(map, false);
        assertEquals("Helados Dos", text(map, R.id.map_place_name));

        createPlace("Gimnasio Tres", GYM, "23.1411", "-82.4222");
        sync(map, "Deportes");
        row = categoryRow(map, R.id.map_btn_categories, "Deportes"); // in a row that the list recycled from an empty category
        assertEquals(View.GONE, row.findViewById(R.id.ic_update_categ).getVisibility());
        // A recycled row must drop the old icon's background; a leftover one would show here.
        assertNull(row.findViewById(R.id.categ_image).getBackground());
    }

    @Test
    public void everyDrawerEntryOpensItsScreen() throws Exception {
        Activity map = AppStart.login("drawer@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // Login starts the chat service, which log out stops.
        assertEquals(ChatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        int[] entries = {R.id.menu_left_my_places, R.id.menu_left_fav, R.id.menu_left_mensaje, R.id.menu_left_oferta, R.id.menu_left_news,
                R.id.menu_left_marcadores, R.id.btn_configuration, R.id.menu_left_herramientas, R.id.btn_help,
                R.id.menu_left_notifications, R.id.map_drawer_header, R.id.app_log_out};
        // Each entry's expected screen, matched by index; two entries open MyPlacesActivity and
        // two open SettingsActivity.
        String[] screens = {"user.MyPlacesActivity", "favorites.ListadoFavoritosActivity", "chat.ChatRoomActivity",
                "ofertas.ListadoOfertasActivity", "menu_action_list.OfertsListsActivity", "user.MyPlacesActivity",
                "settings.SettingsActivity", "settings.SettingsActivity", "chat.ChatPersonalActivity",
                "notifications.NotificationActivity", "user.ConfigUserActivity", "login.LoginActivity"};
        for (int i = 0; i < entries.length; i++) {
            map.findViewById(entries[i]).performClick();
            // Only the end of the class name is compared, so the package prefix does not matter.
            String screen = AppStart.settle(map, 100).getComponent().getClassName();
            assertTrue(screen, screen.endsWith("." + screens[i]));
        }
        // Log out runs last: it sets `UPDATE_TODO_TODO`, stops the chat service and finishes the
        // map.
        assertTrue(AppConstant.UPDATE_TODO_TODO);
        assertEquals(ChatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(map.isFinishing());
    }

    @Test
    public void longPressAddsPlaceOrBookmarkOrSharesThePosition() throws Exception {
        Activity map = AppStart.login("press@example.com");
        // The long press is at the view's centre, so every action below should use this point.
        SKCoordinate point = mapView(map).getCurrentMapRegion().getCenter();
        touch(map, true);
        map.findViewById(R.id.map_add_place).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(CreatePlaceActivity.class.getName(), next.getComponent().getClassName());
        // The create screen gets the pressed point as JSON in `NEW_PLACE_POINT`.
        SKCoordinate sent = Jsonable.fromJson(next.getStringExtra("NEW_PLACE_POINT"), SKCoordinate.class);
        assertEquals(point.getLatitude(), sent.getLatitude(), 1e-6);

        touch(map, true);
        map.findViewById(R.id.map_add_marcador).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mark_name)).setText("Casa");
        dialog.findViewById(R.id.mark_red).performClick();
        dialog.findViewById(R.id.mark_create_btn).performClick();
        // The bookmark is read back straight from the database, with a new connection, to check
        // what was saved.
        List<BookMark> marks = new DBHelper<BookMark, Integer>(new DBConnection(map, null), BookMark.class).getAll();
        assertEquals("RED", marks.get(0).mColor);
        assertEquals(point.getLongitude(), Double.parseDouble(marks.get(0).mLongitud), 1e-6);
        // A tap on the saved bookmark's marker shows its name in the bookmark panel.
        touch(map, false);
        assertEquals("Casa", text(map, R.id.book_name));

        touch(map, true);
        map.findViewById(R.id.shared_position).performClick();
        assertEquals(ChatRoomActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        // Sharing does not send anything yet; it starts the chat and leaves the position pending
        // in static flags.
        assertTrue(AppConstant.CHAT_PENDING_POSITION);
        assertEquals(point.getLatitude(), AppConstant.SHARED_POSITION.getCoordinate().getLatitude(), 1e-6);
    }

    @Test
    public void flagsFromOtherScreensCentreTheMap() throws Exception {
        Activity map = AppStart.login("flags@example.com");
        // Latitude and longitude are joined by an 'A', as the centre check of 23.2, -82.5 shows.
        AppConstant.GO_TO_POINT = "23.2A-82.5";
        AppConstant.IS_GO_TO_POINT = true;
        assertCentre(reopen(map), 23.2, -82.5);

        BookMark mark = new BookMark();
        mark.mName = "Trabajo";
        mark.mLatitud = "23.21";
        mark.mLongitud = "-82.51";
        AppConstant.SELECTED_MARK = mark;
        AppConstant.SHOW_MARK = true;
        map = reopen(map);
        assertCentre(map, 23.21, -82.51);
        assertEquals("Trabajo", text(map, R.id.book_name));

        // flagged open, but outside its hours: closed, as the places list says
        LocalTime now = LocalTime.now();
        // `substring(0, 5)` keeps "HH:mm" from a time such as 14:05:33.120, and the hours are one
        // and two ahead of now, so the place is not yet open.
        Place place = createPlace("Cafetería", FOOD, "23.2200", "-82.5200", "2018-01-01 " + now.plusHours(1).toString().substring(0, 5),
                "2018-01-01 " + now.plusHours(2).toString().substring(0, 5));
        AppConstant.LOCATED_PLACE_DATA = Jsonable.toJson(place);
        AppConstant.LOCATED_PLACE = true;
        map = reopen(map);
        assertCentre(map, 23.22, -82.52);
        assertEquals("Cafetería", text(map, R.id.map_place_name));
        assertTrue(text(map, R.id.map_place_info).startsWith(map.getString(R.string.close)));
    }

    @Test
    public void currentPositionComesFromTheLocationProvider() throws Exception {
        Activity map = AppStart.login("gps@example.com");
        map.findViewById(R.id.map_btn_position).performClick();
        // With no fix yet, the position button only answers `no_position`.
        assertEquals(map.getString(R.string.no_position), ShadowToast.getTextOfLatestToast());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.05);
        location.setLongitude(-82.33);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) map.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(location);
        // Settling lets the simulated fix reach the app, which stores it in `CURRENT_POSITION`.
        AppStart.settle(map, 100);
        assertEquals(23.05, AppConstant.CURRENT_POSITION.getCoordinate().getLatitude(), 1e-6);
        map.findViewById(R.id.map_btn_position).performClick();
        // The second click, with a fix held, centres the map on it.
        assertCentre(map, 23.05, -82.33);
    }

    @Test
    public void categoryWithoutPlacesPutsNoMarkers() throws Exception {
        Activity map = AppStart.login("empty@example.com");
        Singleton.getInstance().getmPreferencesFactory().saveLocation(com.rr.localizme.models.Location.getLocationsByCountryId(1).stream()
                .filter(l -> l.id == 15).findFirst().get());
        // The centre is recorded before any click, so the later check shows that the empty
        // category moved nothing.
        SKCoordinate centre = mapView(map).getCurrentMapRegion().getCenter();
        categoryRow(map, R.id.map_btn_categories, "Gastronomía").findViewById(R.id.clip_view).performClick();
        AppStart.settle(map, 500);
        assertEquals(map.getString(R.string.update_categorie), ShadowToast.getTextOfLatestToast());
        // Clearing the database path turns the next click into a server fetch, which finds no
        // places and answers `no_update`.
        Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(null);
        categoryRow(map, R.id.map_btn_categories, "Gastronomía").findViewById(R.id.clip_view).performClick();
        AppStart.settle(map, 5000, () -> map.getString(R.string.no_update).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(map.getString(R.string.no_update), ShadowToast.getTextOfLatestToast());
        assertCentre(map, centre.getLatitude(), centre.getLongitude());
        touch(map, false);
        // A tap at the centre finds no marker, so the place panel stays hidden.
        assertEquals(View.GONE, map.findViewById(R.id.map_place_panel).getVisibility());
    }

    @Test
    public void guestMayBrowseButNotAddPlacesOrChat() throws Exception {
        AppStart.server();
        Activity login = AppStart.start(AppStart.settle(AppStart.launch(), 15000));
        // Waits up to 3 s for the guest button to be laid out before clicking it.
        AppStart.settle(login, 3000, () -> login.findViewById(R.id.btn_invitado) != null);
        // The terms box is checked before the guest button is pressed.
        login.findViewById(R.id.acepto_terminos).performClick();
        login.findViewById(R.id.btn_invitado).performClick();
        Activity map = AppStart.start(AppStart.settle(login, 15000));
        // No chat service is started for a guest.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(map.getString(R.string.map_guest), text(map, R.id.drawer_user_name));
        touch(map, true);
        map.findViewById(R.id.map_add_place).performClick();
        assertEquals(map.getString(R.string.no_authenticated), ShadowToast.getTextOfLatestToast());
        map.findViewById(R.id.shared_position).performClick();
        assertEquals(map.getString(R.string.no_chat), ShadowToast.getTextOfLatestToast());
        map.findViewById(R.id.menu_left_my_places).performClick();
        // For a guest, "my places" starts no screen, so settling returns null.
        assertNull(AppStart.settle(map, 100));
    }

    // helpers

    private static Place createPlace(String name, int category, String lat, String lon) throws Exception {
        // Places made this way have no opening or closing time.
        return createPlace(name, category, lat, lon, null, null);
    }

    private static Place createPlace(String name, int category, String lat, String lon, String open, String close) throws Exception {
        LoginUser me = Singleton.getInstance().getmAppUser();
        // The call runs on the calling thread with `execute()`, so the place exists on the server
        // before the test goes on.
        return ApiUtils.getApiInterface().createPlace(me.mCode, String.valueOf(me.id), name, null, null, category, lat, lon, null, null,
                null, open, close, true, true, true, true, true, true, true, "", null, null, 1, "Calle 1", null, null).execute().body().place;
    }

    /** With no places database recorded, choosing an empty category fetches its places from the server. */
    private static void sync(Activity map, String category) throws Exception {
        Singleton.getInstance().getmPreferencesFactoryExplorer().setDbPath(null);
        categoryRow(map, R.id.map_btn_categories, category).findViewById(R.id.clip_view).performClick();
        // This toast comes at once with the click; the `db_update` toast comes only once the
        // server reply has been stored.
        assertEquals(map.getString(R.string.update_categorie), ShadowToast.getTextOfLatestToast());
        AppStart.settle(map, 5000, () -> map.getString(R.string.db_update).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the categories dialog with the given button and returns the row showing the category's name. */
    public static View categoryRow(Activity map, int button, String name) throws Exception {
        map.findViewById(button).performClick();
        AppStart.settle(map, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The grid button opens a GridView and the list button a RecyclerView; both are scanned as
        // ViewGroups.
        ViewGroup list = button == R.id.map_btn_grid ? (GridView) dialog.findViewById(R.id.map_categories_grid)
                : (RecyclerView) dialog.findViewById(R.id.map_categories_list);
        // The RecyclerView is scrolled 100 px up to 20 times; the grid is scanned once with no
        // scrolling.
        for (int scrolls = 0; scrolls < (list instanceof RecyclerView ? 20 : 1); scrolls++, list.scrollBy(0, 100)) // the list shows a few rows at a time
            for (int i = 0; i < list.getChildCount(); i++)
                if (name.equals(text(list.getChildAt(i), R.id.categorie_name)))
                    return list.getChildAt(i);
        // Reached only when no row showed the name.
        throw new AssertionError(name + " not in the menu");
    }

    /** Another screen starts the map after leaving its request in AppConstant. */
    private static Activity reopen(Activity from) throws Exception {
        // A new map activity reads the flags left in `AppConstant` when it starts.
        Activity map = AppStart.start(new Intent(from, MapActivity.class));
        AppStart.settle(map, 200);
        return map;
    }

    private static SKMapSurfaceView mapView(Activity map) {
        // The map surface is the first child of `map_container`.
        return (SKMapSurfaceView) ((ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
    }

    private static void assertCentre(Activity map, double lat, double lon) {
        SKCoordinate centre = mapView(map).getCurrentMapRegion().getCenter();
        assertEquals(lat, centre.getLatitude(), 1e-6);
        assertEquals(lon, centre.getLongitude(), 1e-6);
    }

    /** Taps, or long-presses, the centre of the map. */
    private static void touch(Activity map, boolean longPress) throws Exception {
        View view = mapView(map);
        // The touch is at the view's centre, where `assertCentre` and the moved markers lie.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 700 ms before the up event makes it a long press; a tap lifts at
        // once.
        if (longPress)
            AppStart.settle(map, 700);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Settling lets the app show the panel or the toast that the touch causes.
        AppStart.settle(map, 100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
