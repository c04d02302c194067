/*
 * Checks bundled assets. Launched against the replacement server, the app finds the places
 * database present. With the login and tutorial flags then set, the screen that launch leads to
 * goes straight to the map. Each marker image that `AppConstant.setUpMapImages` names exists under
 * the `pin/` assets.
 */
package com.rr.localizme.main;

import android.app.Activity;
import android.content.Intent;

import com.rr.localizme.AppStart;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ImageForMap;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.PreferencesFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BundledAssetsTest {
    @Test
    public void returningUserPassesTheBundledDatabaseCheckToTheMap() throws Exception {
        AppStart.server();
        // Launch may take up to 15 s to settle on the login intent, and by then the database check
        // has run.
        Intent login = AppStart.settle(AppStart.launch(), 15000);
        assertTrue(Singleton.getInstance().getmPreferencesFactoryExplorer().existDb());
        PreferencesFactory prefs = Singleton.getInstance().getmPreferencesFactory();
        // Both flags are set before the login screen starts, so it moves on without asking for
        // credentials or showing the tutorial.
        prefs.setUserLogin(true);
        prefs.setAlreadyShowTutoScreen();
        Intent next = AppStart.settle(AppStart.start(login), 5000);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyMarkerTheMapNamesIsBundled() throws Exception {
        AppStart.host();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConstant.setUpMapImages(activity);
        // Each image names four files; opening a missing asset throws an IOException and fails the
        // test.
        for (ImageForMap image : AppConstant.MAP_POSITIONS_IMAGES)
            for (String name : new String[]{image.mImageMap, image.mImageMapOff, image.mImageMap32, image.mImageMapOff32})
                activity.getAssets().open("pin/" + name).close();
    }
}
