package com.rr.localizme.create;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alamkanak.weekview.WeekView;
import com.rr.localizme.R;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.edit.AddOfertActivity;
import com.rr.localizme.modules.edit.CreateServiceActivity;
import com.rr.localizme.modules.edit.EditActivity;
import com.rr.localizme.util.Jsonable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** The row of a list whose view of this id shows the text, or null. */
    static View row(Activity activity, int list, int id, String text) {
        RecyclerView rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString()))
                return rows.getChildAt(i);
        return null;
    }

    @Test
    public void theTabsUpdateBasicDataAndGalleryOnTheServer() throws Exception {
        Activity map = Steps.login("owner6@example.com");
        Place place = Steps.serverPlace("Panaderia Luz", 122);
        ActivityController<EditActivity> screen = edit(map, place);
        EditActivity edit = screen.get();
        assertEquals("Panaderia Luz", ((EditText) edit.findViewById(R.id.user_name)).getText().toString());

        edit.findViewById(R.id.view_schedule).performClick();
        Activity schedule = Steps.child(screen);
        ((WeekView) schedule.findViewById(R.id.week_view)).getEmptyViewLongPressListener().onEmptyViewLongPress(Calendar.getInstance());
        setTime(7, 0);
        setTime(13, 0);
        schedule.findViewById(R.id.schedule_save).performClick();
        Steps.back(screen, schedule);
        ((EditText) edit.findViewById(R.id.user_name)).setText("Panaderia Luz y Sol");
        Steps.click(edit.findViewById(R.id.place_update_btn));
        Steps.until(edit, () -> edit.getString(R.string.place_update_successful).equals(ShadowToast.getTextOfLatestToast()));
        Place saved = Steps.place(place.id);
        assertEquals("Panaderia Luz y Sol", saved.name);
        assertEquals(place.time_open, saved.time_open);
        assertEquals(place.time_close, saved.time_close);
        assertEquals(1, saved.schedules.size());
        assertTrue(saved.schedules.iterator().next().startTime.contains("T07:00"));

        Steps.click(edit.findViewById(R.id.place_new_image_2));
        Steps.pickAndCrop(screen, "inside.png");
        Steps.until(edit, () -> edit.getString(R.string.image_add).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Steps.api().GetImageFromPlace(place.id).execute().body().data[0].position);
        assertNotNull(Steps.api().GetImageFromPlace(place.id).execute().body().mImages.mImage2);
    }

    @Test
    public void offerAndServiceListsReloadOnTheResultCodes() throws Exception {
        Activity map = Steps.login("owner7@example.com");
        Place place = Steps.serverPlace("Libreria Ana", 122);
        ActivityController<EditActivity> screen = edit(map, place);
        EditActivity edit = screen.get();

        Steps.click(edit.findViewById(R.id.add_oferts));
        Activity add = Steps.child(screen);
        assertTrue(add instanceof AddOfertActivity);
        ((EditText) add.findViewById(R.id.title)).setText("Dos por uno");
        ((EditText) add.findViewById(R.id.description)).setText("Todos los libros");
        ((TextView) add.findViewById(R.id.date_start_ofert)).setText("1-3-2030");
        ((TextView) add.findViewById(R.id.date_end_ofert)).setText("31-3-2030");
        Steps.click(add.findViewById(R.id.btn_crear));
        Steps.until(add, add::isFinishing);
        Steps.back(screen, add);
        Steps.until(edit, () -> row(edit, R.id.place_oferts, R.id.oferta_title, "Dos por uno") != null);

        Steps.click(row(edit, R.id.place_oferts, R.id.oferta_title, "Dos por uno"));
        assertEquals(789, shadowOf(edit).peekNextStartedActivityForResult().requestCode);
        Activity change = Steps.child(screen);
        ((EditText) change.findViewById(R.id.title)).setText("Tres por uno");
        Steps.click(change.findViewById(R.id.btn_crear));
        Steps.until(change, change::isFinishing);
        Steps.back(screen, change);
        Steps.until(edit, () -> row(edit, R.id.place_oferts, R.id.oferta_title, "Tres por uno") != null);

        Steps.click(edit.findViewById(R.id.add_service));
        Activity service = Steps.child(screen);
        assertTrue(service instanceof CreateServiceActivity);
        ((EditText) service.findViewById(R.id.title)).setText("Encuadernado");
        ((EditText) service.findViewById(R.id.item_title)).setText("Tapa dura");
        ((EditText) service.findViewById(R.id.item_description)).setText("10 CUP");
        Steps.click(service.findViewById(R.id.add_item));
        Steps.click(service.findViewById(R.id.save_service));
        Steps.until(service, service::isFinishing);
        Steps.back(screen, service);
        Steps.until(edit, () -> row(edit, R.id.place_services_list, R.id.place_serv_title, "Encuadernado") != null);
    }

    private static void setTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
