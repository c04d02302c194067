/*
 * Robolectric tests of the offers list, the news list, the region offers screen and the empty
 * views of the offer and favourite lists. Offers are created on the replacement server through the
 * same API the app uses, and the tests then press the update button to pull them into the local
 * store. The static helpers seed places and offers, open screens, read tab labels, pages and row
 * texts, and count stored offers. FavouritesAndBookmarksTest and other tests reuse the helpers
 * through static imports. The helpers read the logged-in user from the Singleton, so they must run
 * after AppStart.login.
 */
package com.rr.localizme.offers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.ofertas.OfertasActivity;
import com.rr.localizme.modules.user.MyPlacesActivity;
import com.rr.localizme.server.ReplacementServer;
import com.rr.localizme.util.AppConstant;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /** A place of the logged-in user, created through the server's API as the create-place screen does. */
    static Place place(String name, int category) throws Exception {
        // The owner code of the logged-in user goes first, so the place belongs to whoever the
        // test logged in as. The call runs right away, and the created place is taken from the
        // reply body.
        return ApiUtils.getApiInterface().createPlace(Singleton.getInstance().getmAppUser().mCode, "1", name, "p@example.com", "",
                category, "23.1", "-82.3", "", "", "", "2018-01-01 08:00", "2018-01-01 18:00", true, true, true, true, true,
                false, false, "[]", null, null, 1, "Calle 1", null, null).execute().body().place;
    }

    /** An offer of the place running for a month, sent as the add-offer screen sends it. */
    static Oferta offer(Place place, String title) throws Exception {
        // The start and end dates are sent as day-month-year joined by hyphens, with no zero
        // padding.
        DateTime start = DateTime.now(), end = start.plusDays(30);
        // The title is sent as a plain-text request body, and the category is the place's own
        // category_id turned into a string. The created offer is the first entry of the reply's
        // offer array.
        return ApiUtils.getApiInterface().addOfert(Singleton.getInstance().getmAppUser().mCode, -1, 0, place.id,
                RequestBody.create(MediaType.parse("text/plain"), title), "Descripción",
                start.getDayOfMonth() + "-" + start.getMonthOfYear() + "-" + start.getYear(),
                end.getDayOfMonth() + "-" + end.getMonthOfYear() + "-" + end.getYear(), null, String.valueOf(place.category_id))
                .execute().body().mOferts[0];
    }

    /**
     * Clicks a view (e.g. a drawer entry), starts the activity it opens and waits until its loading dialog is gone; the
     * first idle lets the last click's debounce end.
     */
    static Activity open(Activity from, int id) throws Exception {
        // Runs any pending main-looper work before the click, so a debounce left by an earlier
        // click does not swallow this one.
        shadowOf(Looper.getMainLooper()).idle();
        from.findViewById(id).performClick();
        // Settling the source screen yields the intent the click started, and AppStart.start
        // brings that activity up.
        Activity screen = AppStart.start(AppStart.settle(from, 3000));
        AppStart.settle(screen, 3000, () -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** Update button, "yes", then waits until the screen has taken the reply (its loading dialog is gone). */
    static void update(Activity list) throws Exception {
        // Used after open, so the screen is already up when its update button is pressed.
        list.findViewById(R.id.update_offert_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This wait is longer than the one in open, giving the update's reply more time to arrive
        // and be stored before the dialog closes.
        AppStart.settle(list, 5000, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts the offers held in the local database through the Singleton's connection, which is
     * where an update stores what it received.
     */
    static int storedOffers() throws Exception {
        return new DBHelper<Oferta, Integer>(Singleton.getInstance().getDbConnection(), Oferta.class).getAll().size();
    }

    /**
     * Labels are listed in tab order, so the index of a label is also its page position. A tab
     * with null text comes out as the string "null".
     */
    static List<String> titles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    /**
     * The position is a tab index, as from titles. The fragment's view must already exist, because
     * its list is looked up straight away.
     */
    static RecyclerView page(Activity list, int position) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        // The page is taken from the adapter's getItem rather than from the pager's current page,
        // so the helper works for any tab without switching to it.
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView().findViewById(R.id.screen_list);
    }

    /**
     * Returns the text of one TextView in a row, so the row must hold a TextView with that id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void offersShowInCategoryTabsAfterRecommendationsAndATapOpensThePlaceOnItsOffers() throws Exception {
        Activity map = AppStart.login("ofertas@example.com");
        Place bar = place("Bar Uno", 41);
        Oferta mojito = offer(bar, "Mojito 2x1");
        offer(place("Hotel Sol", 32), "Noche gratis");
        // Only this offer is promoted, so the recommendations tab must hold exactly one row, and
        // the hotel offer stays in its category tab only.
        AppStart.server().promote(mojito.id);
        Activity list = open(map, R.id.menu_left_oferta);
        update(list);
        List<String> tabs = titles(list.findViewById(R.id.tabs));
        assertEquals("Recomendaciones", tabs.get(0));
        assertTrue(tabs.toString(), tabs.contains("Hospedaje") && tabs.contains("Centros Nocturnos"));
        RecyclerView recommended = page(list, 0);
        // The same wait as in the favourites test: the first row must have a filled-in place name
        // before its texts are read.
        AppStart.settle(list, 3000, () -> recommended.getChildCount() > 0 && text(recommended.getChildAt(0), R.id.place_name).length() > 0);
        assertEquals(1, recommended.getAdapter().getItemCount());
        assertEquals("Mojito 2x1", text(recommended.getChildAt(0), R.id.oferta_title));
        assertEquals("Bar Uno", text(recommended.getChildAt(0), R.id.place_name));

        recommended.getChildAt(0).performClick();
        Intent next = AppStart.settle(list, 3000);
        assertEquals(BussineActivity.class.getName(), next.getComponent().getClassName());
        Activity placePage = AppStart.start(next);
        assertEquals("Bar Uno", ((BussineActivity) placePage).mPlace.name);
        // The place page opens on its third tab, index 2, which is the page opened on the place's
        // offers.
        assertEquals(2, ((ViewPager) placePage.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void eachUpdateAddsTheServersNextPageUntilTheLastOne() throws Exception {
        Activity map = AppStart.login("paginas@example.com");
        Place shop = place("Tienda Paz", 113);
        // Twenty-one offers, one more than the twenty that the first update stores, so a second
        // update is needed to fetch the rest.
        for (int i = 0; i < 21; i++)
            offer(shop, "Rebaja " + i);
        Activity list = open(map, R.id.menu_left_oferta);
        update(list);
        assertEquals(20, storedOffers());
        update(list);
        assertTrue(storedOffers() > 20);
        int stored, rounds = 0;
        // Keeps updating while each update adds stored offers. When the count stops changing, the
        // loop ends with stored equal to the count before that last update. After ten rounds that
        // still grew, stored is one step behind the count, so the assertion below fails.
        do {
            stored = storedOffers();
            update(list);
        } while (storedOffers() > stored && ++rounds < 10);

        assertEquals(stored, storedOffers());
        // Even the final update that brings nothing new ends with the "offers updated" toast, and
        // the list stays visible.
        assertEquals("Ofertas actualizadas", ShadowToast.getTextOfLatestToast());
        assertTrue(titles(list.findViewById(R.id.tabs)).contains("Compras"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.parent_view).getVisibility());
    }

    @Test
    public void newsListUpdatesFromTheServerThenShowsTenStoredOffersAndATapOpensThePlace() throws Exception {
        Activity map = AppStart.login("novedades@example.com");
        Place hotel = place("Hotel Luna", 32);
        // Eleven offers, one more than the ten stored offers that the second visit shows.
        for (int i = 0; i < 11; i++)
            offer(hotel, "Noche " + i);
        Activity news = open(map, R.id.menu_left_news);
        RecyclerView list = news.findViewById(R.id.offerts_list);
        update(news);
        // Everything fetched is both stored and shown, so the adapter count equals the stored
        // count.
        assertTrue(list.getAdapter().getItemCount() >= 11);
        assertEquals(list.getAdapter().getItemCount(), storedOffers());
        AppStart.settle(news, 3000, () -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.place_name).length() > 0);
        // The first row is the last offer created, index 10, so newer offers come first.
        assertEquals("Noche 10", text(list.getChildAt(0), R.id.oferta_title));
        assertEquals("Hotel Luna", text(list.getChildAt(0), R.id.place_name));
        list.getChildAt(0).performClick();
        Intent next = AppStart.settle(news, 3000);
        assertEquals(BussineActivity.class.getName(), next.getComponent().getClassName());
        // The place travels to the place page as a string extra that contains the place name in
        // quotes, as in JSON.
        assertTrue(next.getStringExtra("EXTRA_PLACE").contains("\"Hotel Luna\""));

        Activity again = open(map, R.id.menu_left_news);
        RecyclerView stored = again.findViewById(R.id.offerts_list);
        AppStart.settle(again, 3000, () -> stored.getAdapter().getItemCount() > 0);
        // The second visit shows only ten of the stored offers, even though at least eleven are
        // held.
        assertEquals(10, stored.getAdapter().getItemCount());
        // an update on the second visit brings what came after the offers held, with an offer made since
        int held = storedOffers();
        offer(hotel, "Noche nueva");
        update(again);
        assertEquals(held + 1, storedOffers());
    }

    @Test
    public void regionOffersScreenAsksTheServerForRegionOneAndGoesBackToTheMap() throws Exception {
        Activity map = AppStart.login("region@example.com");
        ReplacementServer server = AppStart.server();
        // This is the last request the server recorded before the screen starts. The wait compares
        // map references, so it ends once a new request object has been recorded for that path.
        Map<String, String> before = server.lastRequest("place/alloferts");
        Activity offers = AppStart.start(new Intent(map, OfertasActivity.class));
        AppStart.settle(offers, 3000, () -> server.lastRequest("place/alloferts") != before);
        assertEquals("1", server.lastRequest("place/alloferts").get("region_id"));
        // Back from this screen starts the map activity instead of only finishing.
        offers.onBackPressed();
        assertEquals(MapActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutOffersOrFavouritesTheListsShowTheirEmptyView() throws Exception {
        Activity map = AppStart.login("vacio@example.com");
        Activity offers = open(map, R.id.menu_left_oferta);
        // With no offers the list area is hidden and the empty view shown, without any update
        // being pressed.
        assertEquals(View.VISIBLE, offers.findViewById(R.id.no_elements).getVisibility());
        assertEquals(View.GONE, offers.findViewById(R.id.parent_view).getVisibility());
        Activity news = open(map, R.id.menu_left_news);
        // The news screen must also close its loading dialog when there is nothing to show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) news.findViewById(R.id.offerts_list)).getAdapter().getItemCount());

        // Background work that ends after the screen is up, as on a busy phone.
        ScheduledExecutorService late = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r);
            // A daemon thread, so the executor's thread does not keep the test JVM running after
            // the tests finish.
            thread.setDaemon(true);
            return thread;
        });
        // From here every AsyncTask runs 100 ms later on that thread, so its results arrive only
        // after the screen has started and shown its first state. The empty views must still
        // appear.
        ShadowPausedAsyncTask.overrideExecutor(task -> late.schedule(task, 100, TimeUnit.MILLISECONDS));
        Activity favourites = open(map, R.id.menu_left_fav);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.no_elements).getVisibility());
        // No favourites means no category tabs at all.
        assertEquals(0, ((TabLayout) favourites.findViewById(R.id.tabs)).getTabCount());
        Activity favsMode = AppStart.start(new Intent(map, MyPlacesActivity.class).putExtra(AppConstant.MY_FAVS, true));
        AppStart.settle(favsMode, 3000, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, favsMode.findViewById(R.id.no_elements).getVisibility());
    }
}
