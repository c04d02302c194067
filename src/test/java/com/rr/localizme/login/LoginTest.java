/*
 * Robolectric tests of the login screen reached from the first start, of the intro pager it opens,
 * and of what a login stores in preferences. Before each test the replacement server starts, the
 * first screen is settled into the login screen, and the intent the login screen starts next is
 * kept as intro. Tests drive views through click, which runs the main looper after each tap, and
 * read issued codes from the server with lastLoginCode. askCode waits for the code field and
 * enterCode for a new toast, and results are read from the PreferencesFactory held by Singleton.
 */
package com.rr.localizme.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.main.MainActivity;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.server.ReplacementServer;
import com.rr.localizme.util.PreferencesFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so tests can read issued login codes and change codeLifetimeMillis.
     */
    private ReplacementServer server;
    private Activity login;
    /**
     * Intent of the screen the login screen starts by itself within 3000 ms. The intro tests start
     * MainActivity from it.
     */
    private Intent intro;

    @Before
    public void loginScreen() throws Exception {
        server = AppStart.server();
        login = AppStart.start(AppStart.settle(AppStart.launch(), 15000));
        intro = AppStart.settle(login, 3000);
    }

    @Test
    public void introPagesShowInOrderToTheEnd() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.start(intro);
        ViewPager pager = main.findViewById(android.R.id.primary);
        // Nine titles cover pages 0 to 8. The FragmentPagerAdapter tag "android:switcher:<pager
        // id>:<index>" finds each page's fragment.
        int[] titles = {R.string.title_taxi_request, R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3,
                R.string.intro_title_4, R.string.intro_title_5, R.string.intro_title_6, R.string.intro_title_7, R.string.title_add_bussine};
        for (int i = 0; i < titles.length; i++) {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + android.R.id.primary + ":" + i);
            assertEquals(main.getString(titles[i]), ((TextView) page.getView().findViewById(R.id.page_title)).getText().toString());
            // On the last page, i + 1 is 9, which is past the end. After that the screen must be
            // finishing with RESULT_OK.
            pager.setCurrentItem(i + 1);
            idle();
        }
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }

    @Test
    public void anIntroPageRecreatedByTheSystemShowsItsTitleAgain() throws Exception {
        // recreate destroys the activity and rebuilds it from its saved state. The restored first
        // page must set its title again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intro).setup().recreate().get();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + android.R.id.primary + ":0");
        assertEquals(main.getString(R.string.title_taxi_request), ((TextView) page.getView().findViewById(R.id.page_title)).getText().toString());
    }

    @Test
    public void loginWithCodeSavesTheUserAndOpensTheMap() throws Exception {
        AppCompatSpinner provinces = login.findViewById(R.id.spinner_provincia);
        // Position 3 of the province spinner is later expected both as the user's provincia and as
        // the stored user location.
        provinces.setSelection(3);
        idle();
        Location province = (Location) provinces.getSelectedItem();
        askCode("bea@example.com");
        View resend = login.findViewById(R.id.send_code_again);
        assertEquals(View.GONE, resend.getVisibility());
        // The resend view is hidden right after the code is asked for and must show once 10
        // seconds of main looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, resend.getVisibility());
        String first = server.lastLoginCode("bea@example.com");
        click(R.id.btn_send_again);
        // Asking again must issue a different code, and the test then logs in with the newest one.
        AppStart.settle(login, 5000, () -> !first.equals(server.lastLoginCode("bea@example.com")));
        assertNotEquals(first, server.lastLoginCode("bea@example.com"));
        ((EditText) login.findViewById(R.id.login_code)).setText(server.lastLoginCode("bea@example.com"));
        click(R.id.btn_login);
        assertEquals(MapActivity.class.getName(), AppStart.settle(login, 15000).getComponent().getClassName());
        LoginUser user = prefs().getLoginUser();
        assertEquals("bea@example.com", user.mEmail);
        assertFalse(user.mCode.isEmpty());
        assertEquals(province.id, user.provincia);
        assertEquals(province.id, prefs().getUserLocation().id);
        assertTrue(prefs().getUserLogin());
    }

    @Test
    public void guestEntryOpensTheMapAsGuest() throws Exception {
        // Guest entry needs the terms box checked first. The map's drawer then shows the guest
        // label.
        click(R.id.acepto_terminos);
        click(R.id.btn_invitado);
        Activity map = AppStart.start(AppStart.settle(login, 15000));
        assertTrue(prefs().getInVitado());
        AppStart.settle(map, 1000);
        assertEquals(map.getString(R.string.map_guest), ((TextView) map.findViewById(R.id.drawer_user_name)).getText().toString());
    }

    @Test
    public void secondStartGoesOnWithoutTheLogin() throws Exception {
        // With a logged-in user stored, a new start still shows the login screen, but its step
        // fragment is hidden and it goes on to the map within 5000 ms.
        AppStart.login("carla@example.com");
        Activity again = AppStart.start(AppStart.settle(AppStart.launch(), 15000));
        assertEquals(View.GONE, again.findViewById(R.id.step_fragment).getVisibility());
        assertEquals(MapActivity.class.getName(), AppStart.settle(again, 5000).getComponent().getClassName());
    }

    @Test
    public void wrongCodesEndInTooManyTries() throws Exception {
        // The first two wrong codes each give code_error. The third gives error_to_many and closes
        // the screen without marking the user logged in.
        askCode("dani@example.com");
        assertEquals(login.getString(R.string.code_error), enterCode("x"));
        assertEquals(login.getString(R.string.code_error), enterCode("y"));
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.error_to_many), enterCode("z"));
        assertTrue(login.isFinishing());
        assertFalse(prefs().getUserLogin());
    }

    @Test
    public void expiredCodeEndsTheLogin() throws Exception {
        // A lifetime of -1 ms makes the code issued by askCode expired at once. The finally block
        // then sets 15 * 60 * 1000 = 900000 ms, which is 15 minutes, even if askCode throws.
        server.codeLifetimeMillis = -1;
        try {
            askCode("eva@example.com");
        } finally {
            server.codeLifetimeMillis = 15 * 60 * 1000L;
        }
        assertEquals(login.getString(R.string.code_expired), enterCode(server.lastLoginCode("eva@example.com")));
        assertTrue(login.isFinishing());
        assertFalse(prefs().getUserLogin());
    }

    @Test
    public void loginNeedsTheTermsAndAnEmail() throws Exception {
        // Without the terms box the debe_aceptar toast shows. With the box but no email,
        // check_email shows, and no code field appears even after 300 ms.
        click(R.id.btn_login);
        assertEquals(login.getString(R.string.debe_aceptar), ShadowToast.getTextOfLatestToast());
        click(R.id.acepto_terminos);
        click(R.id.btn_login);
        assertEquals(login.getString(R.string.check_email), ShadowToast.getTextOfLatestToast());
        AppStart.settle(login, 300);
        assertNull(login.findViewById(R.id.login_code));
    }

    private void askCode(String email) throws Exception {
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        click(R.id.acepto_terminos);
        click(R.id.btn_login);
        // The code field appears only after the request is answered, so the wait ends when
        // findViewById finds it.
        AppStart.settle(login, 5000, () -> login.findViewById(R.id.login_code) != null);
    }

    /** Enters a code and returns the message the check shows. */
    private String enterCode(String code) throws Exception {
        // Taking the toast count before the click lets the wait end on a new toast even when its
        // text equals the last one, as with two code_error messages in a row.
        int shown = ShadowToast.shownToastCount();
        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        click(R.id.btn_login);
        AppStart.settle(login, 5000, () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private void click(int id) {
        // Each tap is followed by idle, so work the click posted to the main looper runs before
        // the test reads the views.
        login.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PreferencesFactory prefs() {
        return Singleton.getInstance().getmPreferencesFactory();
    }
}
