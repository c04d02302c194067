/*
 * Tests who may not comment on or chat with a place, and what happens when a comment is empty or
 * refused. The tests use a logged-in or guest map from AppStart and places created through Seed
 * users on the replacement server, and drive the places list and the place page through the
 * PlacesListTest and PlacePageTest helpers. Each refusal is checked by its toast text. The tests
 * also check that no activity was started and, through ShadowDialog, that no new dialog opened.
 */
package com.rr.localizme.places;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.bussines.BussineActivity;
import com.rr.localizme.modules.bussines.BussineFragmentBasic;
import com.rr.localizme.modules.bussines.BussineFragmentComents;
import com.rr.localizme.user.activity_user_comments;
import com.rr.localizme.util.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Who may not comment or chat, and what a refused comment does. */
@RunWith(RobolectricTestRunner.class)
public class CommentErrorsTest {

    @Test
    public void guestCanNeitherCommentNorChat() throws Exception {
        // A guest session, so only the Seed owner has an account here.
        Activity map = AppStart.guest();
        Seed owner = new Seed("owner-guest@places.example");
        Place place = owner.place("Paladar Paga", 38, true);
        AppStart.server().setPaid(place.id);
        // The place is fetched again after it is marked paid and stored locally, so the list and
        // the page see its paid state.
        place = Seed.storeLocally(owner.api.getPlaceById(place.id).execute().body().place);

        Activity list = AppStart.start(PlacesListTest.listOf(map, 14, "Gastronomía"));
        // The chat button on the place's row in the list refuses with a toast and starts no
        // activity.
        PlacesListTest.row(list, place.id).findViewById(R.id.place_popup_message).performClick();
        assertEquals("Chat no disponible", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        BussineActivity page = PlacePageTest.open(map, place, false);
        // The toast is reset before each check so that the assertion sees a new toast. An earlier
        // toast with the same text would otherwise pass it.
        ShadowToast.reset();
        PlacePageTest.tab(page, BussineFragmentBasic.class, R.id.place_go_to_chat).performClick();
        assertEquals("Chat no disponible", ShadowToast.getTextOfLatestToast());
        PlacePageTest.tab(page, BussineFragmentComents.class, R.id.place_add_comment).performClick();
        assertEquals("Debe autenticarse", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // The comments screen is opened directly in edit mode for the place, so its add button can
        // be tested without passing through the place page.
        Activity comments = AppStart.start(new Intent(map, activity_user_comments.class).putExtra(AppConstant.ID, place.id)
                .putExtra(AppConstant.IS_PLACE, true).putExtra(AppConstant.EDIT_MODE, true));
        ShadowToast.reset();
        Dialog before = ShadowDialog.getLatestDialog();
        comments.findViewById(R.id.add_comment).performClick();
        assertEquals("Debe autenticarse", ShadowToast.getTextOfLatestToast());
        // The same latest dialog before and after the click means the add button opened no comment
        // dialog for the guest.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownerCanNeitherCommentNorChatWithTheirOwnPlace() throws Exception {
        Activity map = AppStart.login("self@places.example");
        // The Seed user has the same address as the logged-in user, so the page is viewed by the
        // place's owner.
        Seed me = new Seed("self@places.example");
        Place place = me.place("Mi Paladar", 36, true);
        AppStart.server().setPaid(place.id);
        BussineActivity page = PlacePageTest.open(map, me.api.getPlaceById(place.id).execute().body().place, false);
        Dialog before = ShadowDialog.getLatestDialog();
        PlacePageTest.tab(page, BussineFragmentComents.class, R.id.place_add_comment).performClick();
        assertEquals("No puede comentar su propio negocio", ShadowToast.getTextOfLatestToast());
        PlacePageTest.tab(page, BussineFragmentBasic.class, R.id.place_go_to_chat).performClick();
        assertEquals("No puede escribirse a sí mismo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        // Neither refusal opened a dialog or started an activity.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyCommentIsNotSentAndARefusedOneIsReported() throws Exception {
        Activity map = AppStart.login("critic-errors@places.example");
        Seed owner = new Seed("owner-errors@places.example");
        Place place = owner.place("Bar Vacio", 41, true);
        BussineActivity page = PlacePageTest.open(map, place, false);
        PlacePageTest.tab(page, BussineFragmentComents.class, R.id.place_add_comment).performClick();
        // An empty text is refused on the spot, and the rating dialog stays open so the user can
        // write something.
        PlacePageTest.rateAndSend(4, "");
        assertEquals("Debe escribir un comentario", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Settling gives any request time to reach the server, and the server's comment list for
        // the place stays empty.
        AppStart.settle(page, 500);
        assertEquals(0, owner.api.GetComments(place.id).execute().body().data.length);

        // a place the server no longer has refuses the comment
        place.id = 999999;
        // The same place object, now with the changed id, is opened on a new page, so the comment
        // goes out for an id the server does not have.
        page = PlacePageTest.open(map, place, false);
        PlacePageTest.tab(page, BussineFragmentComents.class, R.id.place_add_comment).performClick();
        PlacePageTest.rateAndSend(2, "Ya no existe");
        // The loading view is looked up before the wait, so its state can be checked once the
        // error toast has appeared.
        View loading = PlacePageTest.tab(page, BussineFragmentComents.class, R.id.loadingView);
        AppStart.settle(page, 3000, () -> "Error enviando el mensaje".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Error enviando el mensaje", ShadowToast.getTextOfLatestToast());
        // After the refusal the loading view is hidden again and the comment dialog is closed.
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
