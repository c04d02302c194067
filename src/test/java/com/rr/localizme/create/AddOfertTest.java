/*
 * Drives the shared add-and-edit form for offers and services from start to finish. Each test logs
 * in through Steps and gets a place from Steps.serverPlace. It opens the form with form(), fills
 * it with text() and pickDate(), saves, and reads the stored items back through Steps.api(). The
 * same form is then reopened with the saved item to edit it, and opened once more to remove it
 * with delete(), so each test needs the order create, edit, delete. A third test checks the
 * validation toasts and that nothing is stored while a check fails.
 */
package com.rr.localizme.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.rr.localizme.R;
import com.rr.localizme.models.Oferta;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.models.TypeServices;
import com.rr.localizme.modules.edit.AddOfertActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddOfertTest {

    /**
     * JUnit runs this after every test in the class, whether it passed or failed.
     */
    @After
    public void quiet() throws Exception {
        Steps.quiet();
    }

    /** The form as the offers or services tab opens it, for a new item or (with data) to edit one. */
    static ActivityController<AddOfertActivity> form(Activity from, Place place, boolean offer, Object data) throws Exception {
        // create_type is true for an offer and false for a service. The place and category ids
        // come from the place, so the items can later be read back with that place's id.
        Intent intent = new Intent(from, AddOfertActivity.class).putExtra("create_type", offer)
                .putExtra("place_id", place.id).putExtra("category_id", place.category_id);
        // With an item, MODE_EDIT and the item as JSON make the form open filled with its values.
        // The edit and delete steps pass the Oferta or Servicios that was read back from the API.
        if (data != null)
            intent.putExtra("MODE_EDIT", true).putExtra("OFERT_DATA", Jsonable.toJson(data));
        // The controller is returned rather than the activity, because helpers such as Steps.pick
        // take the controller.
        return Steps.open(intent);
    }

    /**
     * Writes straight into any TextView by id, including the date fields. This lets the validation
     * test enter dates that the picker itself would not produce.
     */
    static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the picker by clicking the date field, sets the date on the newest dialog and confirms
     * it. Months are zero-based as in DatePickerDialog, so (2030, 5, 1) is 1 June and the field
     * then reads 1-6-2030.
     */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        Steps.click(activity.findViewById(id));
        // Assumes the click has just shown a DatePickerDialog; any other dialog makes the cast
        // fail the test.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Taps the delete action and confirms the alert with its positive button. The tests expect the
     * item to be gone only after this confirmation.
     */
    static void delete(Activity activity) {
        Steps.click(activity.findViewById(R.id.delete_action));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anOfferIsCreatedWithDatesCategoryAndImageThenEditedAndDeleted() throws Exception {
        Activity map = Steps.login("owner8@example.com");
        Place place = Steps.serverPlace("Heladeria Polo", 122);
        ActivityController<AddOfertActivity> screen = form(map, place, true, null);
        AddOfertActivity add = screen.get();
        text(add, R.id.title, "Helado doble");
        text(add, R.id.description, "Dos bolas por una");
        // Month 5 is June, so the field shows 1-6-2030 and the server later stores a start
        // beginning with 2030-06-01.
        pickDate(add, R.id.date_start_ofert, 2030, 5, 1);
        pickDate(add, R.id.date_end_ofert, 2030, 5, 30);
        assertEquals("1-6-2030", ((TextView) add.findViewById(R.id.date_start_ofert)).getText().toString());
        // The image chosen through Steps.pick must arrive on the server as the offer's image.
        Steps.click(add.findViewById(R.id.user_image));
        Steps.pick(screen, "helado.png");
        Steps.click(add.findViewById(R.id.btn_crear));
        // Saving finishes asynchronously, so the test waits for the form to finish before it reads
        // the result code.
        Steps.until(add, add::isFinishing);
        // 789 is the result code the offer form sets after a successful save. EditPlaceTest
        // expects the same number as the request code that starts this form.
        assertEquals(789, shadowOf(add).getResultCode());
        // The place is new, so the saved offer is the first and only entry.
        Oferta offer = Steps.api().GetOferts(place.id).execute().body().data[0];
        assertEquals("Helado doble", offer.title);
        assertTrue(offer.startDate.startsWith("2030-06-01"));
        assertTrue(offer.endDate.startsWith("2030-06-30"));
        assertEquals("30", offer.mCategory);
        assertNotNull(offer.image);

        // Reopening with the saved offer fills the title and shows the stored date in
        // day-month-year form again.
        AddOfertActivity edit = form(map, place, true, offer).get();
        assertEquals("Helado doble", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("1-6-2030", ((TextView) edit.findViewById(R.id.date_start_ofert)).getText().toString());
        text(edit, R.id.description, "Tres bolas por una");
        Steps.click(edit.findViewById(R.id.btn_crear));
        Steps.until(edit, edit::isFinishing);
        Oferta[] offers = Steps.api().GetOferts(place.id).execute().body().data;
        // An edit must update the offer in place, so there is still exactly one.
        assertEquals(1, offers.length);
        assertEquals("Tres bolas por una", offers[0].description);

        // Cleared first, so that the assertTrue below proves the delete set the flag.
        AppConstant.RELOAD_OFERTS = false;
        AddOfertActivity remove = form(map, place, true, offers[0]).get();
        delete(remove);
        Steps.until(remove, remove::isFinishing);
        assertEquals(remove.getString(R.string.ofert_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(AppConstant.RELOAD_OFERTS);
        assertEquals(0, Steps.api().GetOferts(place.id).execute().body().data.length);
    }

    @Test
    public void aServiceTakesItsTypeFromTheServerAndIsEditedAndDeleted() throws Exception {
        Activity map = Steps.login("owner9@example.com");
        Place place = Steps.serverPlace("Barberia Leo", 122);
        AddOfertActivity add = form(map, place, false, null).get();
        Spinner types = add.findViewById(R.id.spinner_service_type);
        // The type spinner fills only after the form loads the types from the server, so the test
        // waits for entries before it reads the default selection, General.
        Steps.until(add, () -> types.getCount() > 0);
        assertEquals("General", types.getSelectedItem().toString());
        text(add, R.id.title, "Corte");
        text(add, R.id.resume, "Corte clasico");
        text(add, R.id.description, "Con navaja");
        text(add, R.id.price, "50");
        Steps.click(add.findViewById(R.id.btn_crear));
        Steps.until(add, add::isFinishing);
        // 698 is the result code the form sets after saving a service.
        assertEquals(698, shadowOf(add).getResultCode());
        Servicios service = Steps.api().GetServicesByPlace(place.id).execute().body().data[0];
        assertEquals("Corte", service.title);
        assertEquals("50", service.price);
        // The stored service carries the id of the type that was selected in the spinner.
        assertEquals(((TypeServices) types.getSelectedItem()).id, service.type_servicio_id);

        AddOfertActivity edit = form(map, place, false, service).get();
        assertEquals("Corte clasico", ((EditText) edit.findViewById(R.id.resume)).getText().toString());
        // Waits again for the types to load before saving the edit, as on creation.
        Steps.until(edit, () -> ((Spinner) edit.findViewById(R.id.spinner_service_type)).getCount() > 0);
        text(edit, R.id.price, "60");
        Steps.click(edit.findViewById(R.id.btn_crear));
        Steps.until(edit, edit::isFinishing);
        Servicios[] services = Steps.api().GetServicesByPlace(place.id).execute().body().data;
        assertEquals(1, services.length);
        assertEquals("60", services[0].price);

        AddOfertActivity remove = form(map, place, false, services[0]).get();
        delete(remove);
        Steps.until(remove, remove::isFinishing);
        assertEquals(0, Steps.api().GetServicesByPlace(place.id).execute().body().data.length);
    }

    @Test
    public void theFormsRefuseEmptyFieldsAndAnOfferEndingBeforeItStarts() throws Exception {
        Activity map = Steps.login("owner10@example.com");
        Place place = Steps.serverPlace("Kiosko Mar", 122);
        AddOfertActivity add = form(map, place, true, null).get();
        text(add, R.id.title, "Rebaja");
        // Only the title is filled, so saving stops with check_empty_field.
        Steps.click(add.findViewById(R.id.btn_crear));
        assertEquals(add.getString(R.string.check_empty_field), ShadowToast.getTextOfLatestToast());
        text(add, R.id.description, "Todo a mitad");
        // The dates are written in day-month-year form. An end of 1 March 2030 before a start of 2
        // March 2030 is refused with check_date.
        text(add, R.id.date_start_ofert, "2-3-2030");
        text(add, R.id.date_end_ofert, "1-3-2030");
        Steps.click(add.findViewById(R.id.btn_crear));
        assertEquals(add.getString(R.string.check_date), ShadowToast.getTextOfLatestToast());
        // A start of 1 April 2029 comes before the end of 1 March 2030, so the offer now saves.
        text(add, R.id.date_start_ofert, "1-4-2029");
        Steps.click(add.findViewById(R.id.btn_crear));
        Steps.until(add, add::isFinishing);
        assertEquals(1, Steps.api().GetOferts(place.id).execute().body().data.length);

        AddOfertActivity service = form(map, place, false, null).get();
        text(service, R.id.title, "Envios");
        text(service, R.id.resume, "A domicilio");
        text(service, R.id.description, "En la ciudad");
        // The price is left empty, so the service form refuses the save and nothing reaches the
        // server.
        Steps.click(service.findViewById(R.id.btn_crear));
        assertEquals(service.getString(R.string.check_empty_field), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Steps.api().GetServicesByPlace(place.id).execute().body().data.length);
    }
}
