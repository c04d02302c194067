/*
 * Robolectric tests that follow a favourite and a bookmark through the app's screens, driving real
 * clicks, dialogs and touch events against the replacement server that AppStart sets up. The first
 * test marks a place favourite from its page, reached through the offers list, then checks it in
 * the favourites tabs and in the favourites mode of the my-places screen, including a pause and
 * resume. The second creates a bookmark from the map and uses it to call, mail, edit, show on the
 * map and delete. Both check the results on screen and in the local database.
 */
package com.rr.localizme.offers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.models.BookMark;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.user.MyPlacesActivity;
import com.rr.localizme.util.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.rr.localizme.offers.OffersTest.offer;
import static com.rr.localizme.offers.OffersTest.open;
import static com.rr.localizme.offers.OffersTest.page;
import static com.rr.localizme.offers.OffersTest.place;
import static com.rr.localizme.offers.OffersTest.text;
import static com.rr.localizme.offers.OffersTest.titles;
import static com.rr.localizme.offers.OffersTest.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndBookmarksTest {

    /**
     * Waits until the list has at least one child row and returns it, so callers can read
     * getChildAt(0) without getting null from a list whose adapter has not yet filled it.
     */
    static RecyclerView listOnceFilled(Activity screen, int id) throws Exception {
        RecyclerView list = screen.findViewById(id);
        AppStart.settle(screen, 3000, () -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void placeMarkedFavouriteOnItsPageShowsInItsCategoryTabAndInFavouritesMode() throws Exception {
        // Each test logs in with its own user, so the places, offers and favourites it creates do
        // not mix with those of the other tests.
        Activity map = AppStart.login("favoritos@example.com");
        offer(place("Spa Brisa", 106), "Masaje");
        Activity offers = open(map, R.id.menu_left_oferta);
        update(offers);
        // The tab index comes from the label list, so the page is the one for the place's category
        // wherever that tab falls among the others.
        RecyclerView spa = page(offers, titles(offers.findViewById(R.id.tabs)).indexOf("Estética"));
        // Rows can appear before their place name is filled in, so the wait also needs the first
        // row's name to be non-empty before the click.
        AppStart.settle(offers, 3000, () -> spa.getChildCount() > 0 && text(spa.getChildAt(0), R.id.place_name).length() > 0);
        spa.getChildAt(0).performClick();
        // Settling after the click gives the intent the row started, and AppStart.start brings up
        // that place page so its favourite button can be pressed.
        Activity placePage = AppStart.start(AppStart.settle(offers, 3000));
        placePage.findViewById(R.id.place_fav).performClick();

        // The favourites screen is opened from the map activity, which stays alive after the
        // offers screen and place page were started from it.
        Activity favourites = open(map, R.id.menu_left_fav);
        TabLayout tabs = favourites.findViewById(R.id.tabs);
        AppStart.settle(favourites, 3000, () -> tabs.getTabCount() > 0);
        // An exact list match: only the favourite's category gets a tab, with no recommendations
        // tab and no empty categories.
        assertEquals(Arrays.asList("Estética"), titles(tabs));
        assertEquals("Spa Brisa", text(listOnceFilled(favourites, R.id.screen_list).getChildAt(0), R.id.place_name));

        AppConstant.FROM_EDIT = false; // as an earlier test's edit screen may have left it
        // setup() takes the activity through create, start and resume, so the list is loading as
        // soon as it returns.
        ActivityController<MyPlacesActivity> favsMode = Robolectric.buildActivity(MyPlacesActivity.class,
                new Intent(map, MyPlacesActivity.class).putExtra(AppConstant.MY_FAVS, true)).setup();
        RecyclerView list = listOnceFilled(favsMode.get(), R.id.list_my_places);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Spa Brisa", text(list.getChildAt(0), R.id.place_name));

        // Back from the edit screen (its onStop sets FROM_EDIT), the favourites are read again, not added twice.
        AppConstant.FROM_EDIT = true;
        // Only the pause and resume callbacks run here, so if resume added the favourites again on
        // top of the rows already held, the count below would be 2 instead of 1.
        favsMode.pause().resume();
        AppStart.settle(favsMode.get(), 1000);
        assertEquals(1, ((RecyclerView) favsMode.get().findViewById(R.id.list_my_places)).getAdapter().getItemCount());
    }

    @Test
    public void bookmarkMadeOnTheMapShowsOnTheMapCallsMailsIsEditedAndDeleted() throws Exception {
        MapActivity map = (MapActivity) AppStart.login("marcadores@example.com");
        View mapView = ((FrameLayout) map.findViewById(R.id.map_container)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A touch held at (100, 200) for one second of main-looper time before its release, sent
        // straight to the map view. The bookmark button is clicked only after the release.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
        map.findViewById(R.id.map_add_marcador).performClick();
        // The latest alert dialog is the create dialog that the bookmark button opened, and its
        // fields are filled in before the create button is pressed.
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) create.findViewById(R.id.mark_name)).setText("Casa Pepe");
        ((TextView) create.findViewById(R.id.mark_phone)).setText("5551234");
        ((TextView) create.findViewById(R.id.mark_email)).setText("pepe@example.com");
        create.findViewById(R.id.mark_blue).performClick();
        create.findViewById(R.id.mark_create_btn).performClick();

        // The bookmarks list is the my-places list reached from the drawer entry, so the same
        // wait-for-rows helper applies.
        Activity marks = open(map, R.id.menu_left_marcadores);
        RecyclerView list = listOnceFilled(marks, R.id.list_my_places);
        View row = list.getChildAt(0);
        assertEquals("Casa Pepe", text(row, R.id.mark_name));
        row.findViewById(R.id.mark_call).performClick();
        // The call button starts an intent whose data is a tel: URI built from the stored phone
        // number.
        assertEquals("tel:5551234", shadowOf(marks).getNextStartedActivity().getDataString());
        row.findViewById(R.id.mark_email).performClick();
        // The mail button starts an intent that wraps the real mail intent under EXTRA_INTENT, as
        // a chooser does, so the mailto: address is read from the wrapped intent.
        Intent mail = shadowOf(marks).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:pepe@example.com", mail.getDataString());

        // Tapping the row itself opens the same dialog in edit mode, and the red colour button
        // must be visible there for the colour change.
        row.performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) edit.findViewById(R.id.mark_name)).setText("Casa Pepa");
        assertTrue(edit.findViewById(R.id.mark_red).isShown());
        edit.findViewById(R.id.mark_red).performClick();
        edit.findViewById(R.id.mark_create_btn).performClick();
        // The wait ends once the row shows the new name, and the database is read after that, so
        // the rename and colour change have been saved by then.
        AppStart.settle(marks, 3000, () -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.mark_name).equals("Casa Pepa"));
        // A second connection reads the stored bookmarks, showing that the edit replaced the one
        // row instead of adding another.
        List<BookMark> saved = new DBHelper<BookMark, Integer>(new DBConnection(marks, null), BookMark.class).getAll();
        assertEquals(1, saved.size());
        assertEquals("Casa Pepa", saved.get(0).mName);
        assertEquals("RED", saved.get(0).mColor);

        // The map button on the row starts the map activity again, and the bookmark's panel must
        // be visible there with its name filled in.
        list.getChildAt(0).findViewById(R.id.mark_map).performClick();
        Activity shown = AppStart.start(shadowOf(marks).getNextStartedActivity());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.map_book_panel).getVisibility());
        assertEquals("Casa Pepa", ((TextView) shown.findViewById(R.id.book_name)).getText().toString());

        // Opened from the map that showed the bookmark, so the list is loaded fresh rather than
        // reused from before the edit.
        Activity again = open(shown, R.id.menu_left_marcadores);
        RecyclerView marksAgain = listOnceFilled(again, R.id.list_my_places);
        marksAgain.getChildAt(0).findViewById(R.id.trash).performClick();
        // The trash button only shows a snackbar, and the row goes away only after the snackbar's
        // action is pressed, which the empty view and the empty table then confirm.
        AppStart.settle(again, 500, () -> again.findViewById(android.support.design.R.id.snackbar_action) != null);
        again.findViewById(android.support.design.R.id.snackbar_action).performClick();
        AppStart.settle(again, 3000, () -> again.findViewById(R.id.no_elements).getVisibility() == View.VISIBLE);
        assertEquals(0, marksAgain.getAdapter().getItemCount());
        assertTrue(new DBHelper<BookMark, Integer>(new DBConnection(again, null), BookMark.class).getAll().isEmpty());
    }
}
