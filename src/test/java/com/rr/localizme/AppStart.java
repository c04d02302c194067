package com.rr.localizme;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.main.MainActivity;
import com.rr.localizme.models.LoginUser;

import com.rr.localizme.server.ReplacementServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, under Robolectric (the host): the launcher activity from the
 * manifest, the permissions it asks for granted, with the replacement server running. It follows each
 * activity the app starts, saves a PNG of each screen under target/screens/, prints its name, and stops at
 * the first screen that waits for the user. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    /**
     * The server is static, so it outlives one test and is shared by every test in the JVM.
     */
    private static ReplacementServer server;
    private static boolean picasso;
    /**
     * Weak keys let the requests of finished activities be collected. The set makes each request
     * be answered once, since the last request stays visible on every round.
     */
    private static final Set<Object> ANSWERED = Collections.newSetFromMap(new WeakHashMap<>());

    /** Starts the replacement server once per JVM and points the app's server setting at it. */
    public static ReplacementServer server() throws Exception {
        if (server == null) {
            // Port 0, the default, lets the system pick a free port.
            server = ReplacementServer.start(Integer.getInteger("localizme.port", 0));
            // The setting is made after start, so the base URL carries the real port.
            System.setProperty("localizme.server", server.baseUrl());
        }
        return server;
    }

    /** What Android does for the app before its first activity: runs the content providers its libraries declare. */
    public static void host() {
        if (!picasso) {
            // This runs once; later calls skip it.
            Robolectric.setupContentProvider(PicassoProvider.class, "com.rr.localizme.com.squareup.picasso");
            picasso = true;
        }
    }

    /** The activity the launcher intent resolves to, started and resumed. */
    public static Activity launch() throws Exception {
        host();
        // The click gate is reopened before the first screen, so a click left pending by an
        // earlier test cannot block this one.
        debounced();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is taken; an app with none throws here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /** Starts the activity an intent names, as Android would after startActivity. */
    public static Activity start(Intent intent) throws Exception {
        // The intent must name a component, and that component must be an Activity subclass, or
        // this throws.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper and the app's background work until the activity starts another one (returned)
     * or waits for the user (null). Permission requests are answered granted.
     */
    public static Intent settle(Activity activity, long millis) throws Exception {
        return settle(activity, millis, () -> false);
    }

    /** Like settle, but also returns (null) as soon as the condition holds, e.g. once a server reply has been shown. */
    public static Intent settle(Activity activity, long millis, BooleanSupplier done) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && ANSWERED.add(request)) {
                // The permissions are granted in the app first, so later permission checks agree
                // with the granted result passed to the activity.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // Each round moves the main looper's clock on by 100 ms, so delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadow.getNextStartedActivity();
            // An intent without a component is taken off the queue and dropped.
            if (next != null && next.getComponent() != null)
                return next;
            // The condition is checked only after a started activity, which wins.
            if (done.getAsBoolean())
                return null;
            // The pause gives background threads time to work.
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Goes from the launcher through the login screen as a new user would (intro pages skipped, terms ticked,
     * e-mail entered, the code from the server's log entered) and returns the activity the login opens.
     */
    public static Activity login(String email) throws Exception {
        return login(email, 0);
    }

    /** Like login(email), with the country at that position of the login form's list chosen. */
    public static Activity login(String email, int country) throws Exception {
        server();
        // The launcher activity must start another one within 15 s, or start gets null and throws.
        Activity activity = start(settle(launch(), 15000));
        settle(activity, 3000, () -> activity.findViewById(R.id.login_email) != null);
        ((EditText) activity.findViewById(R.id.login_email)).setText(email);
        ((Spinner) activity.findViewById(R.id.spinner_country)).setSelection(country);
        activity.findViewById(R.id.acepto_terminos).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        // This waits until the server has logged a code for this e-mail and the code field is on
        // screen.
        settle(activity, 5000, () -> server.lastLoginCode(email) != null && activity.findViewById(R.id.login_code) != null);
        ((EditText) activity.findViewById(R.id.login_code)).setText(server.lastLoginCode(email));
        activity.findViewById(R.id.btn_login).performClick();
        Intent next = settle(activity, 15000);
        // Intents to MainActivity are passed over, and waiting goes on until another activity
        // starts or nothing does.
        while (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()))
            next = settle(activity, 15000);
        // Null means the login screen itself is waiting for the user, so it is returned.
        return next == null ? activity : start(next);
    }

    /** Signs a user in through the server's API, as the login screen does, and returns it with its token. */
    public static LoginUser signIn(String email) throws Exception {
        // The second argument is the text before '@'; an address without '@' throws here.
        ApiUtils.getApiInterface().LoginUser(email, email.substring(0, email.indexOf('@'))).execute();
        // A reply with an error status has a null body and throws here.
        return ApiUtils.getApiInterface().CheckUserCode(email, server().lastLoginCode(email)).execute().body().user;
    }

    /** Saves a PNG of the activity's window under target/screens/NAME.png and prints the screen's name. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects zero sizes, as on a window not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screens/" + name + ".png");
    }

    @Test
    public void start() throws Exception {
        server();
        Activity activity = launch();
        // At most 10 screens are followed; a null next ends the run at the first screen that
        // waits.
        for (int i = 1; activity != null && i <= 10; i++) {
            Intent next = settle(activity, 15000);
            // The number prefix keeps the files in the order the screens appeared.
            screenshot(activity, i + "-" + activity.getClass().getSimpleName());
            activity = next == null ? null : start(next);
        }
    }

    /** Goes from the launcher through the login screen as a guest (terms ticked) and returns the activity it opens. */
    public static Activity guest() throws Exception {
        server();
        Activity activity = start(settle(launch(), 15000));
        // This waits for the guest button to appear.
        settle(activity, 3000, () -> activity.findViewById(R.id.btn_invitado) != null);
        activity.findViewById(R.id.acepto_terminos).performClick();
        activity.findViewById(R.id.btn_invitado).performClick();
        Intent next = settle(activity, 15000);
        while (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()))
            next = settle(activity, 15000);
        return next == null ? activity : start(next);
    }

    /**
     * ButterKnife lets a bound click through only once its re-enabling runnable has run on the main looper; a test
     * that ends right after such a click leaves it unrun, which would swallow every bound click of the next tests.
     */
    private static void debounced() throws Exception {
        // The gate is a private static field, so it is set by reflection with a null target;
        // renaming it in the library makes this throw NoSuchFieldException.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
