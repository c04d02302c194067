/*
 * Exercises the places list opened for a parent category, built the way the map's category menu
 * builds it, and checks rows against places seeded on the server and in the local database. row
 * waits until the adapter holds the place id, scrolls to it and waits for a bound view holder, so
 * callers get a laid-out row even when the list loads late. position is the id lookup behind it.
 * The tests cover the open and closed labels, opening the place page, the taxi buttons that hand
 * state to the map through AppConstant statics, and the message and update buttons on a paid row.
 */
package com.rr.localizme.places;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.AdapterForListPlace;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.bussines.PlacesListActivity;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlacesListTest {

    /** The list of a parent category, as the map's category menu opens it. */
    static Intent listOf(Activity from, int parent, String name) {
        // Only id and name are filled in. The category goes as JSON, with SENDING_CATEGORY set to
        // true.
        Category category = new Category();
        category.id = parent;
        category.name = name;
        return new Intent(from, PlacesListActivity.class).putExtra("SENDING_CATEGORY", true).putExtra("category", Jsonable.toJson(category));
    }

    static View row(Activity list, int placeId) throws Exception {
        RecyclerView rows = list.findViewById(R.id.places_list);
        // position is recomputed on every call because the adapter's items can change between
        // polls; -1 means the place isn't listed yet.
        AppStart.settle(list, 5000, () -> position(rows, placeId) >= 0);
        // Scrolling first matters because RecyclerView only binds holders for positions near the
        // screen, so a far row would give a null holder until scrolled into view.
        rows.scrollToPosition(position(rows, placeId));
        AppStart.settle(list, 1000, () -> rows.findViewHolderForAdapterPosition(position(rows, placeId)) != null);
        return rows.findViewHolderForAdapterPosition(position(rows, placeId)).itemView;
    }

    private static int position(RecyclerView rows, int placeId) {
        // The cast requires the list to be backed by AdapterForListPlace. The loop returns the
        // first index whose id matches.
        List<Place> items = ((AdapterForListPlace) rows.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).id == placeId)
                return i;
        // -1 marks an id absent from the current items, which row treats as not loaded yet.
        return -1;
    }

    @Test
    public void listIsRefreshedFromTheServerAndOpensThePlacePage() throws Exception {
        Activity map = AppStart.login("lister@places.example");
        Seed owner = new Seed("owner-list@places.example");
        // One place is stored locally and the other exists only on the server. Finding the
        // server-only one in the list, and then in the local database, shows the screen fetched
        // and stored it.
        Place known = Seed.storeLocally(owner.place("La Bodeguita", 36, true));
        Place fresh = owner.place("El Floridita", 36, false);

        ActivityController<PlacesListActivity> controller = Robolectric.buildActivity(PlacesListActivity.class, listOf(map, 14, "Gastronomía")).setup();
        PlacesListActivity list = controller.get();
        TabLayout tabs = list.findViewById(R.id.tabs);
        // This parent category is expected to give exactly one tab, labelled Restaurante.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Restaurante", tabs.getTabAt(0).getText().toString());
        View freshRow = row(list, fresh.id);
        // The place created closed is labelled Cerrado; the open one below is labelled Abierto.
        assertEquals("Cerrado", ((TextView) freshRow.findViewById(R.id.estado)).getText().toString());
        assertNotNull(new DBHelper<Place, Integer>(Singleton.getInstance().getDbConnection(), Place.class).getById(fresh.id));

        View knownRow = row(list, known.id);
        assertEquals("Abierto", ((TextView) knownRow.findViewById(R.id.estado)).getText().toString());
        // A row that isn't a taxi keeps the ask-taxi button hidden.
        assertEquals(View.GONE, knownRow.findViewById(R.id.place_popup_ask_taxi).getVisibility());
        knownRow.performClick();
        Intent page = AppStart.settle(list, 3000);
        assertEquals(BussineActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("La Bodeguita", Jsonable.fromJson(page.getStringExtra("EXTRA_PLACE"), Place.class).name);
        // A dialog is expected to be showing right after the row opens the page. Cycling the
        // activity through pause, stop, restart, start and resume must dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().restart().start().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void taxiRowsAskTheTaxiOrRouteOnTheMap() throws Exception {
        Activity map = AppStart.login("rider@places.example");
        Seed driver = new Seed("driver-list@places.example");
        // of the vehicle type Auto (123) under Taxi (25)
        Place taxi = Seed.storeLocally(driver.place("Taxi Pepe", 123, true));
        Place away = Seed.storeLocally(driver.place("Taxi Lola", 123, false));
        // CATEGORIES is replaced by the list parsed from CATEGORY_BASE_JSON for this test only.
        // The finally block puts the previous list back and resets both map flags, because these
        // statics outlive the test.
        List<Category> categories = AppConstant.CATEGORIES;
        AppConstant.CATEGORIES = Arrays.asList(Jsonable.fromJson(AppConstant.CATEGORY_BASE_JSON, Category[].class));
        try {
            Activity list = AppStart.start(listOf(map, 25, "Taxi"));
            row(list, away.id).findViewById(R.id.place_popup_ask_taxi).performClick();
            // The closed taxi can't be asked for: a toast explains this, and no activity is
            // started.
            assertEquals("Este taxi no se puede localizar", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(list).getNextStartedActivity());

            row(list, away.id).findViewById(R.id.place_popup_route).performClick();
            assertEquals(MapActivity.class.getName(), AppStart.settle(list, 2000).getComponent().getClassName());
            // Routing sets LOCATED_PLACE and stores the routed place as LOCATED_PLACE_DATA JSON
            // for the map, then finishes the list.
            assertTrue(AppConstant.LOCATED_PLACE);
            assertEquals(away.id, Jsonable.fromJson(AppConstant.LOCATED_PLACE_DATA, Place.class).id);
            assertTrue(list.isFinishing());

            // The open taxi's ask button starts the map with ASK_FOR_TAXI set and that taxi in
            // LOCATED_PLACE_DATA.
            row(list, taxi.id).findViewById(R.id.place_popup_ask_taxi).performClick();
            assertEquals(MapActivity.class.getName(), AppStart.settle(list, 2000).getComponent().getClassName());
            assertTrue(AppConstant.ASK_FOR_TAXI);
            assertEquals(taxi.id, Jsonable.fromJson(AppConstant.LOCATED_PLACE_DATA, Place.class).id);
        } finally {
            AppConstant.CATEGORIES = categories;
            AppConstant.ASK_FOR_TAXI = AppConstant.LOCATED_PLACE = false;
        }
    }

    @Test
    public void rowsMessageThePaidBusinessAndUpdateThePlace() throws Exception {
        Activity map = AppStart.login("buyer@places.example");
        Seed owner = new Seed("owner-row@places.example");
        Place paid = owner.place("Paladar Paga", 35, true);
        AppStart.server().setPaid(paid.id);
        // The paid place is fetched again after setPaid and then stored locally, so its row is
        // built from the updated fields.
        Seed.storeLocally(owner.api.getPlaceById(paid.id).execute().body().place);
        Place free = Seed.storeLocally(owner.place("Cafe Libre", 35, true));
        Activity list = AppStart.start(listOf(map, 14, "Gastronomía"));
        // Of the two places, only the paid row shows the message button.
        assertEquals(View.GONE, row(list, free.id).findViewById(R.id.place_popup_message).getVisibility());
        View message = row(list, paid.id).findViewById(R.id.place_popup_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        message.performClick();
        Intent chat = AppStart.settle(list, 2000);
        assertEquals(ChatPersonalActivity.class.getName(), chat.getComponent().getClassName());
        ContactBussines business = Jsonable.fromJson(chat.getStringExtra("USER_TO_CHAT"), ContactBussines.class);
        assertEquals("owner-row@places.example", business.mEmail);
        // The business id is carried as the string form of the place id.
        assertEquals(String.valueOf(paid.id), business.mBussineId);

        // The place is closed on the server before the update click, so the page opened afterwards
        // must carry the refreshed closed state, not the stored open one. The dialog shown during
        // the refresh must be gone by then.
        owner.api.setPlaceStatus(owner.token, false, paid.id).execute();
        row(list, paid.id).findViewById(R.id.place_popup_update).performClick();
        Intent page = AppStart.settle(list, 5000);
        assertEquals(BussineActivity.class.getName(), page.getComponent().getClassName());
        assertFalse(Jsonable.fromJson(page.getStringExtra("EXTRA_PLACE"), Place.class).is_open);
        assertEquals("Lugar actualizado", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
