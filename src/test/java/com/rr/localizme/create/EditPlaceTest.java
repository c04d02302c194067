/*
 * Tests EditActivity, which opens on a place passed as JSON under EXTRA_PLACE and edits its basic
 * data, schedule, gallery, offers and services. Each change is sent to the server and checked
 * there through Steps.place or Steps.api. The second test follows how the offer and service lists
 * refresh when their child forms finish. It also checks that a long press on a service row opens a
 * dialog without starting the edit screen.
 */
package com.rr.localizme.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rr.localizme.R;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.edit.EditActivity;
import com.rr.localizme.util.Jsonable;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPlaceTest {

    @After
    public void quiet() throws Exception {
        Steps.quiet();
    }

    static ActivityController<EditActivity> edit(Activity from, Place place) throws Exception {
        return Steps.open(new Intent(from, EditActivity.class).putExtra("EXTRA_PLACE", Jsonable.toJson(place)));
    }

    @Test
    public void theTabsUpdateBasicDataAndGalleryOnTheServer() throws Exception {
        Activity map = Steps.login("owner6@example.com");
        Place place = Steps.serverPlace("Panaderia Luz", 122);
        ActivityController<EditActivity> screen = edit(map, place);
        EditActivity edit = screen.get();
        assertEquals("Panaderia Luz", ((EditText) edit.findViewById(R.id.user_name)).getText().toString());

        // The place starts without a schedule, so the first update stops at the schedule check.
        Steps.click(edit.findViewById(R.id.place_update_btn));
        assertEquals(edit.getString(R.string.schedule_validation2), ShadowToast.getTextOfLatestToast());
        Steps.addPeriod(screen, R.id.view_schedule, 7, 13);
        ((EditText) edit.findViewById(R.id.user_last_name)).setText("");
        Steps.click(edit.findViewById(R.id.place_update_btn));
        assertEquals(edit.getString(R.string.check_field), ShadowToast.getTextOfLatestToast());
        assertTrue(((TextInputLayout) edit.findViewById(R.id.slogan_input)).isErrorEnabled());
        assertEquals("Panaderia Luz", Steps.place(place.id).name);
        ((EditText) edit.findViewById(R.id.user_last_name)).setText("Pan del dia");
        ((EditText) edit.findViewById(R.id.user_name)).setText("Panaderia Luz y Sol");
        Steps.click(edit.findViewById(R.id.place_update_btn));
        Steps.until(edit, () -> edit.getString(R.string.place_update_successful).equals(ShadowToast.getTextOfLatestToast()));
        Place saved = Steps.place(place.id);
        assertEquals("Panaderia Luz y Sol", saved.name);
        // The opening and closing hours, which this form leaves alone, must come back unchanged.
        assertEquals(place.time_open, saved.time_open);
        assertEquals(place.time_close, saved.time_close);
        assertEquals(1, saved.schedules.size());
        // The 7 to 13 period is stored with a start time containing T07:00.
        assertTrue(saved.schedules.iterator().next().startTime.contains("T07:00"));
        edit.findViewById(R.id.view_schedule).performClick(); // the hours opened again and kept as they are
        // Steps.child gives the schedule screen the click started. Saving it unchanged and going
        // back must leave the stored start where it was.
        Activity schedule = Steps.child(screen);
        schedule.findViewById(R.id.schedule_save).performClick();
        Steps.back(screen, schedule);
        // Reset so that the wait needs the toast from this second update.
        ShadowToast.reset();
        Steps.click(edit.findViewById(R.id.place_update_btn));
        Steps.until(edit, () -> edit.getString(R.string.place_update_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Steps.place(place.id).schedules.iterator().next().startTime.contains("T07:00"));

        Steps.click(edit.findViewById(R.id.place_new_image_2));
        Steps.pickAndCrop(screen, "inside.png");
        Steps.until(edit, () -> edit.getString(R.string.image_add).equals(ShadowToast.getTextOfLatestToast()));
        // Slot 2 is stored at position 1 and comes back as mImage2.
        assertEquals(1, Steps.api().GetImageFromPlace(place.id).execute().body().data[0].position);
        assertNotNull(Steps.api().GetImageFromPlace(place.id).execute().body().mImages.mImage2);
    }

    @Test
    public void offerAndServiceListsReloadOnTheResultCodes() throws Exception {
        Activity map = Steps.login("owner7@example.com");
        Place place = Steps.serverPlace("Libreria Ana", 122);
        ActivityController<EditActivity> screen = edit(map, place);
        EditActivity edit = screen.get();

        Steps.addOffer(screen, "Dos por uno");
        Steps.until(edit, () -> Steps.row(edit, R.id.place_oferts, R.id.oferta_title, "Dos por uno") != null);

        Steps.click(Steps.row(edit, R.id.place_oferts, R.id.oferta_title, "Dos por uno"));
        // Tapping an offer row starts the offer form with request code 789, the number
        // AddOfertTest receives as its result code.
        assertEquals(789, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
        Activity change = Steps.child(screen);
        ((EditText) change.findViewById(R.id.title)).setText("Tres por uno");
        Steps.click(change.findViewById(R.id.btn_crear));
        Steps.until(change, change::isFinishing);
        Steps.back(screen, change);
        // Once the form finishes and control returns, the list reloads and shows the new title.
        Steps.until(edit, () -> Steps.row(edit, R.id.place_oferts, R.id.oferta_title, "Tres por uno") != null);

        Steps.addService(screen, "Encuadernado");
        Steps.until(edit, () -> Steps.row(edit, R.id.place_services_list, R.id.place_serv_title, "Encuadernado") != null);

        // A long press on the service asks to delete it, and the edit screen a tap opens stays closed.
        View service = Steps.row(edit, R.id.place_services_list, R.id.place_serv_title, "Encuadernado");
        while (shadowOf(edit).getNextStartedActivity() != null) ;
        // The loop above empties the queue of started activities, so the assertNull at the end
        // only sees what this press starts.
        long t = SystemClock.uptimeMillis();
        // A down event, one second of looper time, then an up event at the same point make the
        // touch a long press; the up event's time of t + 1000 matches that second.
        service.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        service.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        Steps.idle();
        // The press shows a dialog and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
