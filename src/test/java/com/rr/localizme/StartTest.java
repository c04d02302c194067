package com.rr.localizme;

import android.content.Intent;

import com.rr.localizme.models.Country;
import com.rr.localizme.models.Location;
import com.rr.localizme.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesLoginWithSeededDatabase() throws Exception {
        AppStart.server();
        Intent next = AppStart.settle(AppStart.launch(), 15000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cuba", Country.getAll().stream().filter(c -> c.id == 1).findFirst().get().name);
        assertFalse(Location.getLocationsByCountryId(1).isEmpty());
    }
}
