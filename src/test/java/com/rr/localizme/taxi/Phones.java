package com.rr.localizme.taxi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.rr.localizme.AppStart;
import com.rr.localizme.ChatService;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.explorer.PreferencesFactoryForExplorer;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppUtils;
import com.rr.localizme.util.PreferencesFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phones of one test, shown one at a time: each person has the app's preferences and places
 * database of his own, and the chat polling (ChatService) runs for the phone shown.
 */
final class Phones {
    static final class Phone {
        final String email;
        LoginUser user;
        int taxi;
        final Map<String, Map<String, ?>> prefs = new HashMap<>();

        Phone(String email) {
            this.email = email;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private Phone current;
    private ServiceController<ChatService> service;

    /** ChatService polls every 10 s; the tests run its interval ten times faster. */
    Phones() {
        // Only schedulers from the new-thread factory are wrapped, and only their periodic direct
        // tasks are sped up. One-shot and worker tasks keep their timing.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return s.createWorker();
            }

            @Override
            public Disposable schedulePeriodicallyDirect(Runnable run, long delay, long period, TimeUnit unit) {
                // Both values are made milliseconds before dividing, so 10 s becomes 10000 / 10 =
                // 1000 ms. Anything under 10 ms rounds down to 0.
                return s.schedulePeriodicallyDirect(run, unit.toMillis(delay) / 10, unit.toMillis(period) / 10, TimeUnit.MILLISECONDS);
            }
        });
    }

    void close() throws InterruptedException {
        stopService();
        // The handler is process-wide, so it is undone here. Otherwise the next test would get the
        // faster polling too.
        RxJavaPlugins.reset();
    }

    /**
     * A new phone set up as the splash and the login do: the app's tables and the bundled places
     * database copied, the user the code check returns kept as logged in.
     */
    Phone phone(String email) throws Exception {
        Phone phone = new Phone(email);
        // This runs before any setup, so the previous phone's preferences are saved and cleared
        // before this phone writes its own.
        use(phone);
        AppStart.server();
        AppStart.host();
        ApiUtils.init();
        DBConnection local = new DBConnection(app, null);
        local.createTable(local.getConnectionSource());
        // Each email gets a directory of its own, so the places databases of two phones never
        // share a file.
        File dir = app.getExternalFilesDir(email);
        AppUtils.copyAssetsToFolder(app.getAssets(), "data", dir.getPath());
        new PreferencesFactoryForExplorer(app).setDbPath(new File(dir, "localizem.sqlite3").getPath());
        phone.user = AppStart.signIn(email);
        PreferencesFactory prefs = new PreferencesFactory(app);
        prefs.setUserLogin(true);
        prefs.setUser(phone.user);
        return phone;
    }

    /** The phone of a taxi driver, who owns a taxi place where the map starts, of vehicle type Auto (123, under Taxi 25). */
    Phone driver(String email, String taxi) throws Exception {
        return driver(email, taxi, 123);
    }

    /** The phone of a taxi driver whose taxi place is of this vehicle type. */
    Phone driver(String email, String taxi, int type) throws Exception {
        Phone phone = phone(email);
        // execute() is synchronous. A response without a body makes this chain throw
        // NullPointerException.
        phone.taxi = ApiUtils.getApiInterface().createPlace(phone.user.mCode, String.valueOf(phone.user.id), taxi, email, null, type,
                AppConstant.INITIAL_LATITUD, AppConstant.INITIAL_LONGITUD, null, null, null, null, null, true, true, true, true, true,
                true, true, null, null, null, 1, null, null, null).execute().body().place.id;
        return phone;
    }

    /** Shows the screen on the phone, with the chat polling running for it. */
    Activity show(Phone phone, Class<? extends Activity> screen) throws Exception {
        use(phone);
        Activity activity = AppStart.start(new Intent(app, screen));
        // The service is built only when none runs. use() destroys it whenever the shown phone
        // changes, so polling always runs for the current phone.
        if (service == null)
            service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        return activity;
    }

    private void use(Phone phone) throws InterruptedException {
        // For the same phone, nothing is saved or cleared, and the polling keeps running.
        if (phone == current)
            return;
        // Polling stops before the files are swapped, so no poll reads one phone's values and
        // writes them into another's.
        stopService();
        File dir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        // list() gives null while no preferences file exists yet.
        String[] files = dir.list();
        for (String file : files != null ? files : new String[0]) {
            SharedPreferences prefs = app.getSharedPreferences(file.replace(".xml", ""), 0);
            if (current != null)
                current.prefs.put(file.replace(".xml", ""), new HashMap<>(prefs.getAll()));
            // Files are cleared even when there is no current phone. The first phone therefore
            // starts from empty preferences.
            prefs.edit().clear().commit();
        }
        // A new phone has no saved files, so it keeps the empty preferences.
        for (Map.Entry<String, Map<String, ?>> file : phone.prefs.entrySet()) {
            SharedPreferences.Editor editor = app.getSharedPreferences(file.getKey(), 0).edit();
            for (Map.Entry<String, ?> e : file.getValue().entrySet()) {
                Object v = e.getValue();
                // Anything that is not one of these types is written as a String.
                if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
                else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
                else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
                else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
                else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
                else editor.putString(e.getKey(), (String) v);
            }
            editor.commit();
        }
        current = phone;
    }

    /** Stops the polling and lets a reply already on its way reach the phone that asked. */
    private void stopService() throws InterruptedException {
        if (service == null)
            return;
        service.destroy();
        service = null;
        // Destroy first so no new poll starts. Then wait 300 ms for a request already sent, and
        // run its result on the main looper while the preferences still belong to the phone that
        // asked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
