/*
 * Robolectric tests of the settings screen, plus shared helpers that ProfileTest also uses.
 * placesDb builds a places database file, and server POSTs to the test server and parses its JSON.
 * find and shows search a view tree depth-first, and click idles the main looper after a click.
 * open logs in and navigates to the settings. pickFile and download drive the change-database
 * dialog, and complete imitates the DownloadManager finishing a request. Several tests depend on
 * static AppConstant flags (RELOAD_MAP, CHANGE_MAP_MODE) and on Singleton state, so they reset or
 * check those flags explicitly.
 */
package com.rr.localizme.settings;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.table.TableUtils;
import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.params.HttpParams;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImagesBasic;
import com.rr.localizme.models.MetaDataDb;
import com.rr.localizme.models.Place;
import com.rr.localizme.map.MapActivityTest;
import com.rr.localizme.modules.bussines.PlacesListActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.settings.AddPlacesToServerActivity;
import com.rr.localizme.modules.settings.SettingsActivity;
import com.rr.localizme.util.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** A places database as the app makes one: its tables and a meta_data row with this version. */
    static File placesDb(File file, String version) throws Exception {
        // Parent folders are created first so the connection can create the file at that path.
        file.getParentFile().mkdirs();
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        // The places tables come from the app's own createTable. The meta_data table is created
        // separately just below.
        db.createTable(db.getConnectionSource());
        TableUtils.createTableIfNotExists(db.getConnectionSource(), MetaDataDb.class);
        MetaDataDb meta = new MetaDataDb();
        meta.id = 1;
        meta.dbVersion = version;
        // The single meta row uses id 1, and createOrUpdate overwrites it if the file was built
        // before.
        new DBHelper<MetaDataDb, Integer>(db, MetaDataDb.class).createOrUpdate(meta);
        // The connection is closed before returning, so the app under test opens the file with its
        // own connection.
        db.close();
        // An absolute file makes getPath() comparable with the path the app stores after picking
        // it.
        return file.getAbsoluteFile();
    }

    /** POSTs to the replacement server's API and returns its JSON answer. */
    static JsonObject server(String call) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppStart.server().baseUrl() + "api/v1/" + call).openConnection();
        // Parameters travel in the query string of call; the POST sends no body.
        c.setRequestMethod("POST");
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes the Scanner return the whole response as a single token.
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    static <T> T find(View v, Class<T> type) {
        // The search is depth-first and pre-order, checking v itself before its children. The
        // first match wins, and null means no view of that type exists.
        if (type.isInstance(v)) return type.cast(v);
        // The instanceof test sits in the loop condition, so a plain View runs zero iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    static boolean shows(View v, String text) {
        // Only exact text is matched; Buttons and EditTexts match too, since they are TextViews.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A click as the user makes it: ButterKnife's listeners take the next click only after the looper ran. */
    static void click(View v) {
        v.performClick();
        // Idling runs the tasks the click posted, so a second click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the settings from the map's drawer. */
    static SettingsActivity open(String email) throws Exception {
        Activity map = AppStart.login(email);
        // The drawer's configuration button starts the settings activity. settle returns that
        // intent after 2000 ms.
        map.findViewById(R.id.btn_configuration).performClick();
        SettingsActivity settings = (SettingsActivity) AppStart.start(AppStart.settle(map, 2000));
        // A short settle lets the settings screen finish loading before callers inspect it.
        AppStart.settle(settings, 300);
        return settings;
    }

    /** Change database, then "search the device": the file selector opens on the storage; picks folder/name. */
    static void pickFile(SettingsActivity s, String folder, String name) throws Exception {
        s.findViewById(R.id.change_db).performClick();
        AppStart.settle(s, 200);
        // The change-database dialog offers the file explorer; its action opens a second dialog
        // holding the file list.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_explorer).performClick();
        AppStart.settle(s, 200);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Folders are listed with a trailing slash, so the folder is entered first. The same
        // ListView then shows its contents and the name is clicked. An item that is not found is
        // skipped without error.
        for (String item : new String[]{folder + "/", name})
            for (int i = 0; i < list.getCount(); i++)
                if (item.equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, 0);
                    break;
                }
        // The pause lets the app check the chosen file and show its toast or error.
        AppStart.settle(s, 500);
    }

    /** Change database, then download: returns the request the app gave to the DownloadManager. */
    static ShadowDownloadManager.ShadowRequest download(SettingsActivity s) throws Exception {
        s.findViewById(R.id.change_db).performClick();
        AppStart.settle(s, 200);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_download).performClick();
        AppStart.settle(s, 200);
        DownloadManager dm = (DownloadManager) s.getSystemService(Context.DOWNLOAD_SERVICE);
        // The app enqueues under the fixed AppConstant.DOWNLOAD_ID, so the request is looked up by
        // that id in the shadow manager.
        return shadowOf(shadowOf(dm).getRequest(AppConstant.DOWNLOAD_ID));
    }

    /** What Android's DownloadManager does at the end: the file where the request says (if fetched), the status, the broadcast. */
    static void complete(SettingsActivity s, ShadowDownloadManager.ShadowRequest request, boolean fetched) throws Exception {
        if (fetched) {
            File to = new File(request.getDestination().getPath());
            to.getParentFile().mkdirs();
            // Files.copy throws if the destination already exists, so each successful completion
            // needs a fresh destination.
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, to.toPath());
            }
        }
        request.setStatus(fetched ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
        // The broadcast carries the same id the request was stored under, as the app's completion
        // receiver expects.
        s.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, AppConstant.DOWNLOAD_ID));
    }

    @Test
    public void nightModeIsSavedAndBackGoesToTheMap() throws Exception {
        SettingsActivity s = open("noche@example.com");
        // The flag is cleared first so the assertion at the end proves that this change set it.
        AppConstant.CHANGE_MAP_MODE = false;
        ((Spinner) s.findViewById(R.id.spinner_mode_nocturno)).setSelection(SettingsActivity.PERMANENT);
        // The settle lets the spinner's selection listener run and store the mode.
        AppStart.settle(s, 300);
        s.onBackPressed();
        // Back from settings starts the map explicitly rather than only finishing.
        assertEquals(MapActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SettingsActivity.PERMANENT, Singleton.getInstance().getmPreferencesFactory().modeNocturno());
        assertTrue(AppConstant.CHANGE_MAP_MODE);
    }

    @Test
    public void databaseChosenFromAFileIsUsedAndTheMapReloads() throws Exception {
        // A version "2" database is placed in Download, where pickFile looks for it.
        File db = placesDb(new File(Environment.getExternalStorageDirectory(), "Download/localizem2.sqlite3"), "2");
        SettingsActivity s = open("fichero@example.com");
        pickFile(s, "Download", db.getName());
        assertEquals(s.getString(R.string.db_update), ShadowToast.getTextOfLatestToast());
        assertEquals(db.getPath(), new PreferencesFactoryForExplorer(s).getDbPatch());
        assertTrue(AppConstant.RELOAD_MAP);
        s.onBackPressed();
        // Starting the map consumes RELOAD_MAP, which is checked false next. The map also switches
        // the shared connection to the chosen file.
        AppStart.start(shadowOf(s).getNextStartedActivity());
        assertFalse(AppConstant.RELOAD_MAP);
        assertEquals(db.getPath(), Singleton.getInstance().getDbConnection().getDatabaseName());
    }

    /** Android's DownloadManager tells why a download failed; Robolectric's says 0. Here the connection failed. */
    @Implements(DownloadManager.class)
    public static class DownloadsWithReason extends ShadowDownloadManager {
        /**
         * Only reads of COLUMN_REASON are replaced, with ERROR_HTTP_DATA_ERROR; every other column
         * comes from the wrapped cursor unchanged.
         */
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    return column == getColumnIndex(DownloadManager.COLUMN_REASON) ? DownloadManager.ERROR_HTTP_DATA_ERROR : super.getInt(column);
                }
            };
        }
    }

    @Test
    @Config(shadows = DownloadsWithReason.class)
    public void databaseDownloadedFromTheServerReplacesTheOldOneAndBringsThePlacesItHolds() throws Exception {
        SettingsActivity s = open("descarga@example.com");
        String before = new PreferencesFactoryForExplorer(s).getDbPatch();
        // The dialogs shown so far belong to the login, so the check near the end looks only at
        // dialogs opened after this count.
        int loginDialogs = ShadowDialog.getShownDialogs().size();
        ShadowDownloadManager.ShadowRequest failed = download(s);
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        complete(s, failed, false);
        // The error toast count is taken after 3.5 s, and the next 7 s must add none, so the
        // failure is reported once and not repeated.
        AppStart.settle(s, 3500);
        int toasts = ShadowToast.shownToastCount();
        AppStart.settle(s, 7000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(s.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        // After the failure, the loading dialog is dismissed and the change-database dialog with
        // its download action is shown again.
        assertFalse(firstLoading.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.action_download) != null);
        // A failed download must leave no file at the app's destination and keep the old path.
        assertFalse(SettingsActivity.mF.exists());
        assertEquals(before, new PreferencesFactoryForExplorer(s).getDbPatch());

        // A second account creates the places, its code serving as the secure_token.
        String owner = AppStart.signIn("cartelera@example.com").mCode;
        int here = Singleton.getInstance().getmPreferencesFactory().getUserLocation().id;
        // Each row holds a URL-encoded name ("+" for space), a category id and the opening hour
        // used in the schedule JSON below.
        for (String[] place : new String[][]{{"Teatro+Marti", "90", "20"}, {"Cine+Yara", "89", "10"}}) // Entretenimiento: Teatro, Cine
            server("place/createplace?secure_token=" + owner + "&name=" + place[0] + "&category_id=" + place[1] + "&location_id=" + here
                    + "&latitud=23.13&longitud=-82.38&schedule=" + URLEncoder.encode("[{\"startTime\":\"2018-01-01T" + place[2]
                    + ":00:00\",\"endTime\":\"2018-01-01T23:30:00\"}]", "UTF-8"));
        ShadowDownloadManager.ShadowRequest request = download(s);
        // The request targets the test server's public database file, which now holds the two
        // places created above.
        assertEquals(HttpParams.DATABASE_URL_URI, request.getUri());
        assertEquals(AppStart.server().baseUrl() + "public/localizem.sqlite3", request.getUri().toString());
        complete(s, request, true);
        // The wait ends when the latest dialog closes, meaning the app has finished installing the
        // download.
        AppStart.settle(s, 4000, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(s.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast());
        assertEquals(SettingsActivity.mF.getPath(), new PreferencesFactoryForExplorer(s).getDbPatch());
        // checkDb accepts the downloaded file, which now becomes the stored database path.
        assertTrue(s.checkDb(SettingsActivity.mF.getPath()));
        assertTrue(AppConstant.RELOAD_MAP);
        // Every dialog opened since the login must be closed, not only the latest.
        for (Dialog d : ShadowDialog.getShownDialogs().subList(loginDialogs, ShadowDialog.getShownDialogs().size()))
            assertFalse(d.isShowing());

        s.onBackPressed();
        Activity map = AppStart.start(shadowOf(s).getNextStartedActivity());
        View fun = MapActivityTest.categoryRow(map, R.id.map_btn_grid, "Entretenimiento");
        // The category's update icon stays hidden after the fresh download.
        assertEquals(View.GONE, fun.findViewById(R.id.ic_update_categ).getVisibility());
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.map_categories_to_list)).setChecked(true);
        // With the "to list" box checked, tapping the category opens the places list instead of
        // showing them on the map.
        fun.findViewById(R.id.clip_view).performClick();
        PlacesListActivity list = (PlacesListActivity) AppStart.start(AppStart.settle(map, 500));
        TabLayout tabs = list.findViewById(R.id.tabs);
        // One tab per subcategory, in the order Teatro then Cine.
        assertEquals("Teatro", tabs.getTabAt(0).getText().toString());
        assertEquals("Cine", tabs.getTabAt(1).getText().toString());
        // Expected name and hour range per tab; Teatro opens at 20, giving "20:00 - 23:30".
        String[][] shown = {{"Teatro Marti", "20:00 - 23:30"}, {"Cine Yara", "10:00 - 23:30"}};
        for (int k = 0; k < 2; k++) {
            // Fragment k holds the list of tab k, so each tab's first row is checked.
            RecyclerView rows = list.getSupportFragmentManager().getFragments().get(k).getView().findViewById(R.id.places_list);
            AppStart.settle(list, 5000, () -> rows.getChildCount() > 0);
            assertTrue(shows(rows.getChildAt(0), shown[k][0]));
            rows.getChildAt(0).performClick();
            Activity page = AppStart.start(AppStart.settle(list, 3000));
            page.findViewById(R.id.view_schedule).performClick();
            WeekView week = AppStart.start(AppStart.settle(page, 1000)).findViewById(R.id.week_view);
            // The week view's month listener is asked for the events of the schedule's month; the
            // first event carries the hours.
            WeekViewEvent hours = week.getMonthChangeListener().onMonthChange(2018, 1).get(0);
            assertEquals(shown[k][1], hours.getName());
            // %tR formats the start as HH:MM. "20:00 - 23:30".substring(0, 5) is "20:00", which
            // must match.
            assertEquals(shown[k][1].substring(0, 5), String.format(Locale.US, "%tR", hours.getStartTime()));
        }
    }

    @Test
    public void shrinkingEmptiesThePicturesOfTheChosenCategoriesOnly() throws Exception {
        // This database sits at the storage root and is set as the app's path below, so optimize
        // acts on it.
        File file = placesDb(new File(Environment.getExternalStorageDirectory(), "localizem.sqlite3"), "2");
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication(), file.getPath());
        DBHelper<ImagesBasic, Integer> images = new DBHelper<>(db, ImagesBasic.class);
        for (int[] place : new int[][]{{7, 41}, {8, 104}}) { // a bar (night centres) and an ice-cream parlour
            Place p = new Place();
            p.id = place[0];
            // Each pair gives a place id and its category id; both places get the same image text.
            p.category_id = place[1];
            new DBHelper<Place, Integer>(db, Place.class).createOrUpdate(p);
            ImagesBasic ib = new ImagesBasic();
            ib.mIdPlace = place[0];
            ib.mImage1 = "aW1hZ2Vu";
            images.createOrUpdate(ib);
        }
        SettingsActivity s = open("optimiza@example.com");
        // The app is pointed at the test's file so the optimization works on these rows.
        new PreferencesFactoryForExplorer(s).setDbPath(file.getPath());
        s.findViewById(R.id.optimize_db).performClick();
        AppStart.settle(s, 200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Only the "Centros Nocturnos" cell is selected in the category grid before confirming.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (((TextView) grid.getChildAt(i)).getText().toString().equals("Centros Nocturnos"))
                grid.getChildAt(i).performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(s, 3000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(s.getString(R.string.db_optimize), ShadowToast.getTextOfLatestToast());
        // Place 7, in the chosen category, loses its image, while place 8 keeps its value.
        assertNull(images.getElement().queryForEq("place_id", 7).get(0).mImage1);
        assertEquals("aW1hZ2Vu", images.getElement().queryForEq("place_id", 8).get(0).mImage1);
        // The test's own connection is closed after the checks.
        db.close();
    }

    @Test
    public void placesMadeOnThisDeviceAreSentToTheServer() throws Exception {
        SettingsActivity s = open("lugares@example.com");
        int me = Singleton.getInstance().getmAppUser().id;
        // Places are written through the app's current connection, so the add-places screen reads
        // them.
        DBHelper<Place, Integer> places = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
        // One place belongs to the current user and one to id me+1. Only the first should be
        // offered for upload.
        for (int[] place : new int[][]{{501, me}, {502, me + 1}}) {
            Place p = new Place();
            p.id = place[0];
            p.user_id = place[1];
            p.name = "Lugar " + place[0];
            p.category_id = 41;
            p.latitud = "23.1";
            p.longitud = "-82.3";
            places.createOrUpdate(p);
        }
        s.findViewById(R.id.add_new_places).performClick();
        AddPlacesToServerActivity add = (AddPlacesToServerActivity) AppStart.start(AppStart.settle(s, 1000));
        RecyclerView list = add.findViewById(R.id.list_new_places);
        AppStart.settle(add, 3000, () -> list.getChildCount() > 0);
        // A single row shows that places of other users are filtered out.
        assertEquals(1, list.getChildCount());
        assertEquals("Lugar 501", ((TextView) list.getChildAt(0).findViewById(R.id.place_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.add_to_server).performClick();
        AppStart.settle(add, 3000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Negocio creado", ShadowToast.getTextOfLatestToast());
        // The server now lists the place under the current user's token, as the first entry.
        assertEquals("Lugar 501", server("place/getByUser?secure_token=" + Singleton.getInstance().getmAppUser().mCode)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        AppStart.settle(add, 300);
        // After the upload and a short settle, the sent place is removed from the list.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void linksOpenTheirIntentsAndTheVersionAndDatabaseShow() throws Exception {
        SettingsActivity s = open("enlaces@example.com");
        assertEquals(s.getString(R.string.app_version), ((TextView) s.findViewById(R.id.app_version)).getText().toString());
        // The shown database is the stored path, read back through the same preferences class.
        assertEquals(new PreferencesFactoryForExplorer(s).getDbPatch(), ((TextView) s.findViewById(R.id.app_db)).getText().toString());
        click(s.findViewById(R.id.see_terms));
        // These links start an intent wrapping the real one in EXTRA_INTENT, as a chooser does, so
        // the inner intent is checked.
        Intent terms = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://terms-service.example", terms.getDataString());
        click(s.findViewById(R.id.contact_email));
        Intent mail = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:soporte@contact.example", mail.getDataString());
        click(s.findViewById(R.id.contact_phone_2));
        // The phone link starts ACTION_DIAL directly, with no wrapper.
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550000002", dial.getDataString());
        click(s.findViewById(R.id.contact_facebook));
        assertEquals("http://facebook.com/example.page", shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void filesThatAreNotUsablePlacesDatabasesAreRefused() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "Download").mkdirs();
        // A valid SQLite file whose only table is unrelated to places.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(new File(storage, "Download/notas.sqlite3"), null);
        other.execSQL("CREATE TABLE notas (texto TEXT)");
        other.close();
        // A places database whose meta_data version is "1".
        placesDb(new File(storage, "Download/localizem_vieja.sqlite3"), "1");
        SettingsActivity s = open("rechazo@example.com");
        String before = new PreferencesFactoryForExplorer(s).getDbPatch();
        // The flag is cleared so the final check proves neither refused file requested a reload.
        AppConstant.RELOAD_MAP = false;
        pickFile(s, "Download", "notas.sqlite3");
        // The file without places tables shows db_error_3, and the old version below shows
        // db_error_1. Neither changes the stored path.
        assertTrue(shows(s.getWindow().getDecorView(), s.getString(R.string.db_error_3)));
        pickFile(s, "Download", "localizem_vieja.sqlite3");
        assertTrue(shows(s.getWindow().getDecorView(), s.getString(R.string.db_error_1)));
        assertEquals(before, new PreferencesFactoryForExplorer(s).getDbPatch());
        assertFalse(AppConstant.RELOAD_MAP);
    }
}
