/*
 * Tests the file explorer that picks the places database, both alone and when the splash screen
 * sends the user to it. The @Before method registers one primary, emulated volume at the external
 * storage directory, so the explorer has a root to list. open clicks the shown row whose name
 * label matches. placesDb from SettingsTest writes the candidate files. Each test checks the path
 * stored through PreferencesFactoryForExplorer and how the explorer ends.
 */
package com.rr.localizme.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.explorer.ExplorerActivity;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.modules.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.rr.localizme.settings.SettingsTest.placesDb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {
    File storage;

    /** The device's storage as Android lists it: one primary, emulated volume. */
    @Before
    public void storage() throws Exception {
        AppStart.server();
        storage = Environment.getExternalStorageDirectory();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(new StorageVolumeBuilder(
                "primary", storage, "Almacenamiento", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    static void open(RecyclerView rows, String name) {
        // Only rows currently laid out as children are searched, so the name must be on screen.
        // The file_click view of the first match is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.file_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.file_click).performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    static Activity explorer() throws Exception {
        Activity explorer = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), ExplorerActivity.class));
        // The explorer settles for 500 ms so callers read rows after its first listing.
        AppStart.settle(explorer, 500);
        return explorer;
    }

    @Test
    public void databaseFoundByBrowsingIsChosenAndTheStartGoesOnToLogin() throws Exception {
        // This file is reached by browsing: Storage 1, then Download, then the file itself, each
        // click followed by 200 ms of settling.
        File db = placesDb(new File(storage, "Download/localizem2.sqlite3"), "2");
        // the bundled database can't be copied over a broken link: the splash asks where the database is
        File bundled = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "localizem.sqlite3");
        Files.createSymbolicLink(bundled.toPath(), new File(storage, "missing/x").toPath());
        Activity splash = AppStart.launch();
        AppStart.settle(splash, 8000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.action_explorer) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_explorer).performClick();
        // The intent the splash started is launched here by hand and reused below to deliver the
        // explorer's result back to the splash.
        Intent search = shadowOf(splash).getNextStartedActivity();
        Activity explorer = AppStart.start(search);
        AppStart.settle(explorer, 500);
        RecyclerView rows = explorer.findViewById(R.id.rv_ls_files);
        for (String name : new String[]{"Storage 1", "Download", db.getName()}) {
            open(rows, name);
            AppStart.settle(explorer, 200);
        }
        assertTrue(explorer.isFinishing());
        assertEquals(db.getPath(), new PreferencesFactoryForExplorer(explorer).getDbPatch());
        // The explorer's result code is passed back as the splash's activity result. The main
        // looper then advances 2100 ms, after which the splash must have started LoginActivity.
        shadowOf(splash).receiveResult(search, shadowOf(explorer).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void databaseFoundOnOpeningThatCannotBeWrittenIsCopiedAndChosen() throws Exception {
        File db = placesDb(new File(storage, "Download/localizem.sqlite3"), "2");
        SQLiteDatabase other = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        other.beginTransaction(); // another app holds it: it can be read, not opened for writing
        try {
            Activity explorer = explorer();
            // No row is clicked: the explorer finds the file on its own and is expected to finish
            // within the wait.
            AppStart.settle(explorer, 4000, explorer::isFinishing);
            // The copy keeps the file's name and is placed in the parent of the external cache
            // directory.
            File copy = new File(explorer.getExternalCacheDir().getParent(), db.getName());
            assertEquals(copy.getPath(), new PreferencesFactoryForExplorer(explorer).getDbPatch());
            assertEquals(369, shadowOf(explorer).getResultCode());
            // Equal lengths are the test's check that the copy is complete.
            assertEquals(db.length(), copy.length());
        } finally {
            // The transaction is ended and the handle closed even when an assertion fails, so the
            // file isn't left held for later tests.
            other.endTransaction();
            other.close();
        }
    }

    @Test
    public void fileThatIsNotAPlacesDatabaseIsRefused() throws Exception {
        File notes = new File(storage, "notas.sqlite3");
        // The result is a valid SQLite file with no tables in it.
        SQLiteDatabase.openOrCreateDatabase(notes, null).close();
        Activity explorer = explorer();
        RecyclerView rows = explorer.findViewById(R.id.rv_ls_files);
        open(rows, "Storage 1");
        AppStart.settle(explorer, 200);
        open(rows, notes.getName());
        AppStart.settle(explorer, 200);
        // Choosing that file must show the error toast, leave the explorer open and store no path.
        assertEquals("Error en archivo", ShadowToast.getTextOfLatestToast());
        assertFalse(explorer.isFinishing());
        assertNull(new PreferencesFactoryForExplorer(explorer).getDbPatch());
    }
}
