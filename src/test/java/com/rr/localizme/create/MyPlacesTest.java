/*
 * Robolectric tests of the owner's own-places screen, opened from the map drawer after a
 * `Steps.login` with places made on the server through `Steps.serverPlace`. The first test checks
 * that the list first binds the places stored in preferences and then shows the server's list in
 * their place. The second drives one row: its status seek bar, its move-to-current-position
 * button, and a click that opens the edit screen. Server state is read back with `Steps.place`,
 * and rows are found by name with `row`.
 */
package com.rr.localizme.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.edit.EditActivity;
import com.rr.localizme.modules.user.MyPlacesActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPlacesTest {

    /**
     * Runs after every test so that no server reply still in flight reaches the screens of the
     * next test.
     */
    @After
    public void quiet() throws Exception {
        Steps.quiet();
    }

    /**
     * Only rows the RecyclerView has laid out as children are searched, so a place not yet shown
     * gives null.
     */
    static View row(Activity activity, String name) {
        return Steps.row(activity, R.id.list_my_places, R.id.place_name, name);
    }

    static Activity openMyPlaces(Activity map) throws Exception {
        map.findViewById(R.id.menu_left_my_places).performClick();
        // The drawer click only records the start; the intent `settle` returns is started here as
        // a real activity.
        return AppStart.start(AppStart.settle(map, 1000));
    }

    /** Moves the row's status bar and saves; each server call answers with a toast. */
    static void setStatus(Activity mine, int progress, int calls) throws Exception {
        // Clearing the toasts lets `calls` count only the replies to this one save: progress 0 or
        // 2 gives two toasts, progress 1 gives one.
        ShadowToast.reset();
        View row = row(mine, "Bici Pepe");
        ((SeekBar) row.findViewById(R.id.status_bussine)).setProgress(progress);
        Steps.click(row.findViewById(R.id.save_fast));
        Steps.until(mine, () -> ShadowToast.shownToastCount() == calls);
        assertEquals(mine.getString(R.string.changed_status), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPlacesShowsTheStoredListThenTheServers() throws Exception {
        Activity map = Steps.login("owner4@example.com");
        Place place = Steps.serverPlace("Cafe Sol", 122);
        Steps.serverPlace("Vivero Norte", 122);
        // A JSON round trip gives a separate copy with the same id, so renaming it leaves `place`
        // as the server holds it.
        Place stale = Jsonable.fromJson(Jsonable.toJson(place), Place.class);
        stale.name = "Cafe Viejo";
        // The stored list holds only the renamed copy, so any row named "Cafe Viejo" can only come
        // from preferences.
        Singleton.getInstance().getmPreferencesFactory().saveMyPlaces(new Place[]{stale});

        map.findViewById(R.id.menu_left_my_places).performClick();
        // The activity is built by hand so the adapter can be read before `visible()` attaches the
        // screen.
        ActivityController<MyPlacesActivity> screen = Robolectric.buildActivity(MyPlacesActivity.class, AppStart.settle(map, 1000))
                .create().start().postCreate(null).resume();
        RecyclerView list = screen.get().findViewById(R.id.list_my_places);
        // Polls at most 100 times, sleeping 20 ms each time, so about 2 s, until the adapter holds
        // any item.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Steps.idle();
            Thread.sleep(20);
        }
        // Position 0 is bound by hand so the first item can be read from the adapter itself,
        // without relying on laid-out rows.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("Cafe Viejo", ((TextView) first.itemView.findViewById(R.id.place_name)).getText().toString());
        Activity mine = screen.visible().get();
        // "Vivero Norte" exists only on the server, so its row shows that the server's list has
        // arrived.
        Steps.until(mine, () -> row(mine, "Vivero Norte") != null);
        assertNotNull(row(mine, "Cafe Sol"));
        // The stored copy is gone, not merged: the server's list replaces the stored one.
        assertNull(row(mine, "Cafe Viejo"));
        assertEquals(View.GONE, mine.findViewById(R.id.no_elements).getVisibility());
    }

    @Test
    public void aRowClosesPrioritizesOpensMovesAndEditsItsPlace() throws Exception {
        Activity map = Steps.login("owner5@example.com");
        // With no current position, the first click on the move button must answer `no_position`.
        AppConstant.CURRENT_POSITION = null;
        Place place = Steps.serverPlace("Bici Pepe", 124);
        Activity mine = openMyPlaces(map);
        Steps.until(mine, () -> row(mine, "Bici Pepe") != null);
        // A new server place starts at progress 2, which the later steps show means open and not
        // prioritized.
        assertEquals(2, ((SeekBar) row(mine, "Bici Pepe").findViewById(R.id.status_bussine)).getProgress());

        setStatus(mine, 0, 2);
        assertFalse(Steps.place(place.id).is_open);
        assertFalse(Steps.place(place.id).priorizeTime);
        setStatus(mine, 1, 1);
        assertTrue(Steps.place(place.id).priorizeTime);
        setStatus(mine, 2, 2);
        assertTrue(Steps.place(place.id).is_open);
        assertFalse(Steps.place(place.id).priorizeTime);

        View move = row(mine, "Bici Pepe").findViewById(R.id.update_current_position);
        assertEquals(View.VISIBLE, move.getVisibility());
        Steps.click(move);
        assertEquals(mine.getString(R.string.no_position), ShadowToast.getTextOfLatestToast());
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.5);
        fix.setLongitude(-77.9);
        // The shadow location manager delivers this fix to the app's listeners, so the next click
        // has a position to send.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Steps.idle();
        Steps.click(move);
        Steps.until(mine, () -> mine.getString(R.string.position_update).equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps latitude as a string, so it is parsed before comparing.
        assertEquals(21.5, Double.parseDouble(Steps.place(place.id).latitud), 1e-9);

        Steps.until(mine, () -> row(mine, "Bici Pepe") != null);
        row(mine, "Bici Pepe").performClick();
        // Clicking the row starts the edit screen, carrying the place as JSON in `EXTRA_PLACE`.
        Intent edit = AppStart.settle(mine, 1000);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(place.id, Jsonable.fromJson(edit.getStringExtra("EXTRA_PLACE"), Place.class).id);
    }
}
