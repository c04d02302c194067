/*
 * Robolectric tests of the user profile screen, reached from the map drawer header after a login.
 * open waits until the country list has come from the server. saved clicks save, waits for the
 * answering toast, then reads the user back from the test server. Each test can therefore compare
 * what was typed with what the server stored. The tests also check the local copy in the
 * Singleton's preferences. They share the current user through the Singleton, so saved always
 * reads the account that is logged in.
 */
package com.rr.localizme.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.modules.user.ConfigUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.rr.localizme.settings.SettingsTest.find;
import static com.rr.localizme.settings.SettingsTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Opens the profile from the map drawer's header, once the countries came from the server. */
    static ConfigUserActivity open(Activity map) throws Exception {
        map.findViewById(R.id.map_drawer_header).performClick();
        // settle returns the intent that the header click started, and start turns it into the
        // running profile activity.
        ConfigUserActivity profile = (ConfigUserActivity) AppStart.start(AppStart.settle(map, 2000));
        // The country spinner gets its adapter only once the countries have loaded. Without this
        // wait, callers would read an empty or null spinner.
        AppStart.settle(profile, 3000, () -> ((Spinner) profile.findViewById(R.id.spinner_country)).getAdapter() != null);
        return profile;
    }

    /**
     * Sets the text directly, with no key events, so only the field's content changes before save.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static JsonObject saved(Activity a) throws Exception {
        // The toast is cleared first, so the null check below waits for the toast from this save
        // and not an earlier one.
        ShadowToast.reset();
        SettingsTest.click(a.findViewById(R.id.save_edited_user));
        AppStart.settle(a, 3000, () -> ShadowToast.getTextOfLatestToast() != null);
        // Reads the saved user by the current user's id, so the assertions check what the server
        // stored rather than the form.
        return server("usuario/get_user_by_id?user_id=" + Singleton.getInstance().getmAppUser().id).getAsJsonObject("data");
    }

    @Test
    public void profileDataIsSavedOnTheServer() throws Exception {
        // The 5 passed to login is the index in Country.getAll() whose country the spinner is
        // expected to preselect below.
        ConfigUserActivity p = open(AppStart.login("perfil@example.com", 5));
        Spinner countries = p.findViewById(R.id.spinner_country), codes = p.findViewById(R.id.spinner_phone_code);
        assertTrue(countries.getCount() > 100);
        assertEquals(Country.getAll().get(5).id, ((Country) countries.getSelectedItem()).id);
        // A non-zero position shows that the country was chosen from the user and not left on the
        // spinner's first entry.
        assertNotEquals(0, countries.getSelectedItemPosition());
        assertEquals("Cuba (+53)", ((android.widget.TextView) codes.getSelectedView()).getText().toString());
        type(p, R.id.user_name, "Perla");
        type(p, R.id.user_last_name, "Marina");
        type(p, R.id.user_phone_cell, "51234567");
        type(p, R.id.user_nauta_email, "perla@nauta.example");
        JsonObject user = saved(p);
        assertEquals(p.getString(R.string.ok_save_user_data), ShadowToast.getTextOfLatestToast());
        assertEquals("Perla", user.get("name").getAsString());
        assertEquals("Marina", user.get("last_name").getAsString());
        assertEquals("perla@nauta.example", user.get("nauta_email").getAsString());
        // The stored value joins the code spinner's prefix with the typed number: "+53" +
        // "51234567" gives "+5351234567".
        assertEquals("+5351234567", user.get("phone_cell_code").getAsString());
        // The save also updates the login user kept in local preferences, not only the server.
        assertEquals("Perla", Singleton.getInstance().getmPreferencesFactory().getLoginUser().mName);
    }

    @Test
    public void photoIsPickedCroppedAndUploaded() throws Exception {
        // A 40x20 PNG is written under external Pictures so the app's file picker has an image to
        // list.
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/yo.png");
        picture.getParentFile().mkdirs();
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ConfigUserActivity p = open(AppStart.login("foto@example.com"));
        SettingsTest.click(p.findViewById(R.id.user_image));
        // The first tap on the image shows the camera permission toast before the picker is
        // started.
        assertEquals(p.getString(R.string.camera_permissin), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Intent pick = AppStart.settle(p, 1000);
        Activity picker = AppStart.start(pick);
        ListView files = find(picker.getWindow().getDecorView(), ListView.class);
        files.performItemClick(null, 0, 0);
        // Robolectric does not route activity results by itself, so the picker's result is handed
        // back to the profile by hand; the crop step below does the same.
        shadowOf(p).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent crop = AppStart.settle(p, 1000);
        Activity cropper = AppStart.start(crop);
        // The cropper's first button found in its view tree confirms the crop.
        find(cropper.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(p).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppStart.settle(p, 3000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(p.getString(R.string.image_changed), ShadowToast.getTextOfLatestToast());
        LoginUser me = Singleton.getInstance().getmPreferencesFactory().getLoginUser();
        byte[] image = Base64.decode(me.imageBase64, Base64.DEFAULT);
        Bitmap square = BitmapFactory.decodeByteArray(image, 0, image.length);
        // The crop is square on the shorter side: a 40x20 source becomes 20x20.
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        assertNotNull(server("usuario/get_user_by_id?user_id=" + me.id).getAsJsonObject("data").get("image"));
    }

    @Test
    public void phoneFieldsAreCleanedAndAnUnchangedProfileIsNotSent() throws Exception {
        Activity map = AppStart.login("campos@example.com");
        ConfigUserActivity p = open(map);
        // Non-digits are stripped: "+53 (5) abc-123" keeps 5,3,5,1,2,3, giving "535123".
        type(p, R.id.user_phone_cell, "+53 (5) abc-123");
        type(p, R.id.user_phone_fijo, "");
        JsonObject user = saved(p);
        assertEquals("535123", user.get("phone_cell").getAsString());
        // An empty landline is stored with an empty code, so no country prefix is added to a blank
        // number.
        assertEquals("", user.get("phone_fijo_code").getAsString());
        p.finish();
        // The profile is reopened from the same map, so its fields come from the data saved above.
        ConfigUserActivity again = open(map);
        assertEquals("535123", ((EditText) again.findViewById(R.id.user_phone_cell)).getText().toString());
        user = saved(again);
        // Saving with nothing changed shows the no-change toast, and the server value stays as
        // before.
        assertEquals(p.getString(R.string.no_data_to_change), ShadowToast.getTextOfLatestToast());
        assertEquals("535123", user.get("phone_cell").getAsString());
    }
}
