/*
 * Drives the place page under Robolectric as a logged-in visitor would, with places, services,
 * offers, images and comments created beforehand by other users through Seed. open builds the same
 * intent the list, the map and the offers use. tab finds a view inside the attached tab fragment
 * of a given class, and count reads a tab list's adapter size. rateAndSend fills whichever dialog
 * was shown last, so it must follow the click that opens the comment dialog; UserCommentsTest
 * reuses it. Each test waits for state coming from the server before asserting it.
 */
package com.rr.localizme.places;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.LinkagePager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.http.DefaultResponseComments;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.bussines.BussineFragmentBasic;
import com.rr.localizme.modules.bussines.BussineFragmentComents;
import com.rr.localizme.modules.bussines.BussineFragmentGalerie;
import com.rr.localizme.modules.bussines.BussineFragmentOferts;
import com.rr.localizme.modules.bussines.BussineFragmentServices;
import com.rr.localizme.modules.bussines.schedule.ScheduleActivity;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlacePageTest {

    /** The place page as the list, the map and the offers open it. */
    static BussineActivity open(Activity from, Place place, boolean offersFirst) throws Exception {
        // The place travels as JSON in the extra. With offersFirst true, the pager is expected to
        // start on item 2 instead of 0, as the first test checks near its end.
        return (BussineActivity) AppStart.start(new Intent(from, BussineActivity.class)
                .putExtra(AppConstant.INTENT_EXTRA_PLACE, Jsonable.toJson(place)).putExtra(AppConstant.INTENT_EXTRA_GO_TO_OFERTS, offersFirst));
    }

    /** A view of one of the page's tabs. */
    @SuppressWarnings("unchecked")
    static <T extends View> T tab(BussineActivity page, Class<? extends Fragment> fragment, int id) {
        // Walks the fragments attached to the page's fragment manager and returns from the first
        // one that is an instance of the class, so the id lookup is scoped to that tab's root
        // view.
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f))
                return (T) f.getView().findViewById(id);
        // Failing with the sought class's simple name shows which tab was missing, instead of
        // handing null back to the caller.
        throw new AssertionError(fragment.getSimpleName());
    }

    static int count(BussineActivity page, Class<? extends Fragment> fragment, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) tab(page, fragment, list)).getAdapter();
        // A list whose adapter isn't set yet counts as 0, so wait conditions can poll count before
        // the first load without throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Rates and writes in the new-comment dialog that is showing, then sends. */
    static void rateAndSend(float stars, String text) {
        // Only the newest dialog Robolectric recorded is used, so the comment dialog must be the
        // last one shown. The rating and text are set before the send click, so the click sees
        // them.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_place)).setRating(stars);
        ((EditText) dialog.findViewById(R.id.coment_text)).setText(text);
        dialog.findViewById(R.id.comment_send).performClick();
    }

    @Test
    public void tabsShowThePlaceFromTheServer() throws Exception {
        Activity map = AppStart.login("visitor-page@places.example");
        // A GPS fix is simulated, and the test waits until CURRENT_POSITION is set, before the
        // page opens. This is why the distance label is later expected only to end in " km" rather
        // than to equal a fixed number.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.14);
        here.setLongitude(-82.36);
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppStart.settle(map, 2000, () -> AppConstant.CURRENT_POSITION != null);
        Seed owner = new Seed("owner-page@places.example");
        Place place = owner.place("La Bodeguita", 36, true);
        owner.service(place.id, "Almuerzo", "Arroz con pollo");
        owner.offer(place.id, "2x1 mojitos");
        owner.image(place.id);
        Seed critic = new Seed("critic-page@places.example");
        // Twelve comments are posted so that the first load shows 10 while the basic tab's counter
        // reads 12. The load-more click further down then brings the list to all 12.
        for (int k = 1; k <= 12; k++)
            critic.comment(place.id, "4.0", "Comentario " + k);

        BussineActivity page = open(map, place, false);
        // The assertions start only once all four conditions hold in the same poll: one service,
        // one offer, ten comments and a counter of 12.
        AppStart.settle(page, 5000, () -> count(page, BussineFragmentServices.class, R.id.place_services_list) == 1
                && count(page, BussineFragmentOferts.class, R.id.place_oferts) == 1 && count(page, BussineFragmentComents.class, R.id.place_coments_list) == 10
                && "12".equals(((TextView) tab(page, BussineFragmentBasic.class, R.id.place_notification_message)).getText().toString()));
        // Opened with offersFirst false, the pager starts at item 0.
        assertEquals(0, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("La Bodeguita", ((TextView) tab(page, BussineFragmentBasic.class, R.id.place_name)).getText().toString());
        // The seeded place is open, so the indicator image is expected to be built from the green
        // rounded drawable resource.
        assertEquals(R.drawable.back_border_radius_20_green,
                shadowOf(((ImageView) tab(page, BussineFragmentBasic.class, R.id.is_open_btn)).getDrawable()).getCreatedFromResId());
        // The seeded opening time of midnight renders as 12 : 00 AM and 23:59 as 11 : 59 PM. trim
        // drops any padding around the text.
        assertEquals("12 : 00 AM", ((TextView) tab(page, BussineFragmentBasic.class, R.id.time_from)).getText().toString().trim());
        assertEquals("11 : 59 PM", ((TextView) tab(page, BussineFragmentBasic.class, R.id.time_to)).getText().toString().trim());
        assertEquals("12", ((TextView) tab(page, BussineFragmentBasic.class, R.id.place_notification_message)).getText().toString());
        assertEquals("4.0", ((TextView) tab(page, BussineFragmentBasic.class, R.id.place_notification_ranking)).getText().toString());
        assertTrue(((TextView) tab(page, BussineFragmentBasic.class, R.id.place_notification_distance)).getText().toString().endsWith(" km"));
        // The chat shortcut stays hidden because this place was never marked paid. The last test
        // shows it becoming visible once it is.
        assertEquals(View.GONE, tab(page, BussineFragmentBasic.class, R.id.place_go_to_chat).getVisibility());
        tab(page, BussineFragmentBasic.class, R.id.view_schedule).performClick();
        // Clicking the schedule view must start ScheduleActivity, read from the intent that settle
        // returns.
        assertEquals(ScheduleActivity.class.getName(), AppStart.settle(page, 1000).getComponent().getClassName());

        tab(page, BussineFragmentBasic.class, R.id.like_button).performClick();
        // Liking puts the place id into the favourites held by the preferences singleton. The wait
        // polls that set, not a view.
        AppStart.settle(page, 2000, () -> Singleton.getInstance().getmPreferencesFactory().getFavorites().contains(place.id));
        assertTrue(Singleton.getInstance().getmPreferencesFactory().getFavorites().contains(place.id));

        // After the gallery's update button is clicked, the pager's adapter is expected to hold
        // exactly the one image seeded above.
        tab(page, BussineFragmentGalerie.class, R.id.place_image_update).performClick();
        LinkagePager gallery = tab(page, BussineFragmentGalerie.class, R.id.pager);
        AppStart.settle(page, 3000, () -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 1);
        assertEquals(1, gallery.getAdapter().getCount());

        // Loading more takes the list from the first 10 comments to all 12.
        tab(page, BussineFragmentComents.class, R.id.load_more_comments).performClick();
        AppStart.settle(page, 3000, () -> count(page, BussineFragmentComents.class, R.id.place_coments_list) == 12);
        assertEquals(12, count(page, BussineFragmentComents.class, R.id.place_coments_list));

        // A fresh page opened with offersFirst true starts on pager item 2.
        assertEquals(2, ((ViewPager) open(map, place, true).findViewById(R.id.view_pager)).getCurrentItem());

        // Hours from noon on are PM.
        place.time_open = "2018-01-01 12:30";
        // Only the local object is changed, and the new page is built from its JSON, so 12:30 must
        // render as 12 : 30 PM without a server round trip.
        assertEquals("12 : 30 PM", ((TextView) tab(open(map, place, false), BussineFragmentBasic.class, R.id.time_from)).getText().toString().trim());
    }

    @Test
    public void ratedCommentIsPosted() throws Exception {
        Activity map = AppStart.login("writer@places.example");
        Seed owner = new Seed("owner-comment@places.example");
        Place place = owner.place("El Floridita", 36, true);
        BussineActivity page = open(map, place, false);
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(4);
        // This click opens the rating dialog that rateAndSend then fills.
        tab(page, BussineFragmentComents.class, R.id.place_add_comment).performClick();
        rateAndSend(4, "Muy buen daiquiri");
        AppStart.settle(page, 3000, () -> count(page, BussineFragmentComents.class, R.id.place_coments_list) == 1);
        assertEquals("Gracias por su comentario", ShadowToast.getTextOfLatestToast());
        // The comment is read back through the owner's API. The place had none before, so it sits
        // at index 0 and must keep the 4-star rating as the string 4.0 and the text unchanged.
        Comments posted = owner.api.GetComments(place.id).execute().body().data[0];
        assertEquals("4.0", posted.evaluation);
        assertEquals("Muy buen daiquiri", posted.coment);
        assertEquals(1, count(page, BussineFragmentComents.class, R.id.place_coments_list));
        // With one comment, the basic tab's counter becomes 1 and the ranking equals that single
        // rating, 4.0.
        AppStart.settle(page, 2000, () -> "1".equals(((TextView) tab(page, BussineFragmentBasic.class, R.id.place_notification_message)).getText().toString()));
        assertEquals("4.0", ((TextView) tab(page, BussineFragmentBasic.class, R.id.place_notification_ranking)).getText().toString());
    }

    @Test
    public void infoTabChatsWithAPaidBusiness() throws Exception {
        Activity map = AppStart.login("client@places.example");
        Seed owner = new Seed("owner-chat@places.example");
        Place place = owner.place("Paladar Paga", 36, true);
        // After setPaid the place is fetched again, so the JSON handed to the page carries the
        // server's current fields rather than those returned at creation.
        AppStart.server().setPaid(place.id);
        place = owner.api.getPlaceById(place.id).execute().body().place;
        BussineActivity page = open(map, place, false);
        View chat = tab(page, BussineFragmentBasic.class, R.id.place_go_to_chat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        Intent next = AppStart.settle(page, 2000);
        assertEquals(ChatPersonalActivity.class.getName(), next.getComponent().getClassName());
        // The chat screen gets the business as ContactBussines JSON under USER_TO_CHAT, and its
        // email must be the owner's.
        assertEquals("owner-chat@places.example", Jsonable.fromJson(next.getStringExtra("USER_TO_CHAT"), ContactBussines.class).mEmail);
    }
}
