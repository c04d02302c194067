/*
 * Tests CreateServiceActivity, where a service is a title plus a list of items, each with a title
 * and a description. The same two fields serve to enter an item and to add it to a RecyclerView.
 * An item's description can also be loaded from a text file through a file dialog. On save, the
 * items reach the server inside the service description as JSON that parses as
 * ServicioModelToSend, and the tests read them back in that form. input() searches the whole view
 * tree for fields by id, and choose() walks the file dialog by entry name.
 */
package com.rr.localizme.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.rr.localizme.R;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Servicios;
import com.rr.localizme.modules.edit.CreateServiceActivity;
import com.rr.localizme.modules.edit.ServicioModelToSend;
import com.rr.localizme.util.Jsonable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateServiceTest {

    @After
    public void quiet() throws Exception {
        Steps.quiet();
    }

    /**
     * Opens an empty form, or, when a service is given, the edit mode with that service as JSON
     * under the extras AddOfertTest also uses.
     */
    static CreateServiceActivity open(Activity from, Place place, Servicios edit) throws Exception {
        Intent intent = new Intent(from, CreateServiceActivity.class).putExtra("place_id", place.id).putExtra("category_id", place.category_id);
        if (edit != null)
            intent.putExtra("MODE_EDIT", true).putExtra("OFERT_DATA", Jsonable.toJson(edit));
        return (CreateServiceActivity) Steps.open(intent).get();
    }

    /** The form's field of this id (the item rows use the same ids for their texts). */
    static EditText input(View view, int id) {
        // Searches depth-first and returns the first EditText with the id. Views of other types
        // with the same id are passed over, and null means the tree holds no match.
        if (view instanceof EditText && view.getId() == id)
            return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i), id);
                if (found != null)
                    return found;
            }
        return null;
    }

    static EditText input(Activity activity, int id) {
        // Starts at the decor view, so a field anywhere in the window is found.
        return input(activity.getWindow().getDecorView(), id);
    }

    /**
     * Fills both item fields and taps add. When a row has been opened for editing, the same call
     * stores the change to that item.
     */
    static void item(Activity activity, String title, String description) {
        input(activity, R.id.item_title).setText(title);
        input(activity, R.id.item_description).setText(description);
        Steps.click(activity.findViewById(R.id.add_item));
    }

    /** Taps the entry of this name in the file dialog that is showing. */
    static void choose(String name) {
        // The file list is taken as the first child of the dialog's custom view.
        ListView files = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < files.getCount(); i++)
            if (files.getItemAtPosition(i).equals(name)) {
                // Clicks the matching entry and stops at the first match.
                files.performItemClick(null, i, i);
                return;
            }
        // Fails the test with the missing entry's name.
        throw new AssertionError(name);
    }

    @Test
    public void aServiceIsBuiltFromItemsOneReadFromATextFileAndIsEdited() throws Exception {
        Activity map = Steps.login("owner11@example.com");
        Place place = Steps.serverPlace("Taller Rex", 122);
        // Writes a two-line price file under Download in the external storage, so that the file
        // dialog can list it.
        File prices = new File(Environment.getExternalStorageDirectory(), "Download/precios.txt");
        prices.getParentFile().mkdirs();
        Files.write(prices.toPath(), "Aceite 20 CUP\nFiltro 35 CUP\n".getBytes(StandardCharsets.UTF_8));

        CreateServiceActivity create = open(map, place, null);
        ((EditText) create.findViewById(R.id.title)).setText("Mantenimiento");
        item(create, "Revision", "Frenos y luces");
        Steps.click(create.findViewById(R.id.load_data_files));
        // The folder is listed with a trailing slash. Opening it and then choosing the file puts
        // the file's whole text into the item description.
        choose("Download/");
        choose("precios.txt");
        assertEquals("Aceite 20 CUP\nFiltro 35 CUP\n", input(create, R.id.item_description).getText().toString());
        input(create, R.id.item_title).setText("Precios");
        Steps.click(create.findViewById(R.id.add_item));
        RecyclerView items = create.findViewById(R.id.service_items);
        Steps.until(create, () -> items.getChildCount() == 2);

        // Tapping the first row loads that item into the fields. The add that follows replaces it
        // rather than appending, since the saved list still holds two items.
        Steps.click(items.getChildAt(0));
        assertEquals("Revision", input(create, R.id.item_title).getText().toString());
        item(create, "Revision completa", "Frenos, luces y gomas");
        Steps.click(create.findViewById(R.id.save_service));
        Steps.until(create, create::isFinishing);
        assertEquals(698, shadowOf(create).getResultCode());
        Servicios saved = Steps.api().GetServicesByPlace(place.id).execute().body().data[0];
        assertEquals("Mantenimiento", saved.title);
        // The service description holds the items as ServicioModelToSend JSON.
        ServicioModelToSend sent = Jsonable.fromJson(saved.description, ServicioModelToSend.class);
        assertEquals(2, sent.mItems.size());
        assertEquals("Revision completa", sent.mItems.get(0).mTitle);
        // The second line of the description loaded from the file.
        assertEquals("Filtro 35 CUP", sent.mItems.get(1).mDescription.split("\n")[1]);

        CreateServiceActivity edit = open(map, place, saved);
        RecyclerView shown = edit.findViewById(R.id.service_items);
        Steps.until(edit, () -> shown.getChildCount() == 2);
        // Removing an item asks for confirmation first. After the save, the stored service keeps
        // one item.
        Steps.click(shown.getChildAt(1).findViewById(R.id.remove_item));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.idle();
        Steps.click(edit.findViewById(R.id.save_service));
        Steps.until(edit, edit::isFinishing);
        Servicios[] services = Steps.api().GetServicesByPlace(place.id).execute().body().data;
        assertEquals(1, services.length);
        assertEquals(1, Jsonable.fromJson(services[0].description, ServicioModelToSend.class).mItems.size());
    }

    @Test
    public void aServiceNeedsATitleAndAnItemAndAnItemNeedsBothFields() throws Exception {
        Activity map = Steps.login("owner12@example.com");
        Place place = Steps.serverPlace("Taller Tom", 122);
        CreateServiceActivity create = open(map, place, null);
        ((EditText) create.findViewById(R.id.title)).setText("Pintura");
        // A title with no items is refused with check_service.
        Steps.click(create.findViewById(R.id.save_service));
        assertEquals(create.getString(R.string.check_service), ShadowToast.getTextOfLatestToast());
        // An item with an empty description is not added, and its title stays in the field.
        item(create, "Puertas", "");
        assertEquals("Puertas", input(create, R.id.item_title).getText().toString());
        input(create, R.id.item_description).setText("10 CUP");
        Steps.click(create.findViewById(R.id.add_item));
        ((EditText) create.findViewById(R.id.title)).setText("");
        ShadowToast.reset();
        Steps.click(create.findViewById(R.id.save_service));
        assertEquals(create.getString(R.string.check_service), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Steps.api().GetServicesByPlace(place.id).execute().body().data.length);
    }
}
