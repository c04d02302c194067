/*
 * Robolectric tests of the app's first start. Each test brings up the replacement server through
 * AppStart, starts the first screen returned by AppStart.launch, and lets it run until it hands
 * over to the next screen or asks for permissions. The tests check four things: the screen that
 * start reaches, the seeded country and location tables, the copy of the bundled database into the
 * app's external files folder, and the redirect to the system settings page after each refused
 * permission.
 */
package com.rr.localizme;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.rr.localizme.models.Country;
import com.rr.localizme.models.Location;
import com.rr.localizme.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesLoginWithSeededDatabase() throws Exception {
        AppStart.server();
        // settle waits up to 15000 ms. Its result is the intent of the screen that comes next,
        // which must name LoginActivity.
        Intent next = AppStart.settle(AppStart.launch(), 15000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Country 1 must exist and be named Cuba, and it must have locations, which shows the
        // seeded tables came through the start.
        assertEquals("Cuba", Country.getAll().stream().filter(c -> c.id == 1).findFirst().get().name);
        assertFalse(Location.getLocationsByCountryId(1).isEmpty());
    }

    /** A first start (no stored settings) copies the bundled database over one left in the app's folder. */
    @Test
    public void firstStartReplacesADatabaseLeftInTheFolder() throws Exception {
        AppStart.server();
        File db = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "localizem.sqlite3");
        // The three bytes "old" mark a leftover file. After the start the whole file must equal
        // the asset byte for byte, so both a partial copy and an untouched file fail.
        Files.write(db.toPath(), "old".getBytes());
        AppStart.settle(AppStart.launch(), 15000);
        try (InputStream bundled = RuntimeEnvironment.getApplication().getAssets().open("data/localizem.sqlite3")) {
            assertArrayEquals(Okio.buffer(Okio.source(bundled)).readByteArray(), Files.readAllBytes(db.toPath()));
        }
    }

    @Test
    public void eachDeniedPermissionSendsToAppSettings() throws Exception {
        AppStart.server();
        Activity splash = AppStart.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        for (String denied : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION}) {
            // A new int array is all zeros, and zero equals PackageManager.PERMISSION_GRANTED, so
            // each round grants every permission except the one it denies. indexOf needs the
            // denied permission to be in the request; otherwise it returns -1 and the write
            // throws.
            int[] grants = new int[request.requestedPermissions.length];
            grants[Arrays.asList(request.requestedPermissions).indexOf(denied)] = PackageManager.PERMISSION_DENIED;
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
            // getNextStartedActivity consumes the started intent, and the toast is reset at the
            // end of the round. Each round therefore checks its own redirect and message, even
            // though every round replays the same request.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertNotNull(denied, next);
            assertEquals(denied, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
            assertNotNull(ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
