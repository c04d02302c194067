package com.rr.localizme.create;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alamkanak.weekview.WeekView;
import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiInterface;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Category;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.create_place.CreatePlaceActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.yalantis.ucrop.UCropActivity;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of this package do as the owner of places: log in, start screens, answer the screens they start. */
final class Steps {
    /**
     * The request code of each child started by child(), read by back(). The keys are weak, so the
     * activities of earlier tests can be collected.
     */
    private static final Map<Activity, Integer> REQUESTS = new WeakHashMap<>();

    private Steps() {
    }

    /** Logs in; storage and camera are granted, and the places database holds the app's categories. */
    static Activity login(String email) throws Exception {
        Activity map = AppStart.login(email);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DBHelper<Category, Integer> categories = new DBHelper<>(Singleton.getInstance().getDbConnection(), Category.class);
        for (String json : new String[]{AppConstant.CATEGORY_PARENTS_BASE_JSON, AppConstant.CATEGORY_BASE_JSON})
            for (Category category : Jsonable.fromJson(json, Category[].class))
                categories.createOrUpdate(category);
        return map;
    }

    static ApiInterface api() {
        return ApiUtils.getApiInterface();
    }

    static String token() {
        return Singleton.getInstance().getmAppUser().mCode;
    }

    /** A place of the logged-in user, made on the server as the create form sends it. */
    static Place serverPlace(String name, int category) throws Exception {
        return api().createPlace(token(), Singleton.getInstance().getmAppUser().mEmail, name, name.replace(' ', '.') + "@example.com", "Lo mejor", category,
                "23.1", "-82.3", null, "555", null, "2018-01-01 09:00", "2018-01-01 17:30",
                true, true, true, true, true, false, false,
                "[{\"startTime\":\"2018-01-01T08:00:00\",\"endTime\":\"2018-01-01T18:00:00\"}]",
                null, null, 1, "Calle 1", null, null).execute().body().place;
    }

    /** The place as the server holds it now. */
    static Place place(int id) {
        // An IOException becomes an AssertionError, so callers in lambdas need no throws clause.
        try {
            return api().getPlaceById(id).execute().body().place;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Long-presses the map and opens the create form from the panel's "add place". */
    static ActivityController<CreatePlaceActivity> addPlaceOnTheMap(Activity map) throws Exception {
        // The map view is the first child of map_container. Only a down is sent: held with no up,
        // it becomes a long press while until runs the app.
        View mapView = ((ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        until(map, () -> map.findViewById(R.id.map_long_press_panel).getVisibility() == View.VISIBLE);
        map.findViewById(R.id.map_add_place).performClick();
        return open(AppStart.settle(map, 1000));
    }

    /** Selects the category of this id in a spinner of categories. */
    static void select(Spinner spinner, int id) {
        // Every position with the id is selected. Idling lets the selection listener run.
        for (int i = 0; i < spinner.getCount(); i++)
            if (((Category) spinner.getItemAtPosition(i)).id == id)
                spinner.setSelection(i);
        idle();
    }

    /** Starts the activity an intent names, with its controller (to pause and resume it). */
    static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must name its class.
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The activity the host just started, started over the host as Android does. */
    static Activity child(ActivityController<?> host) throws Exception {
        // A start for a result is recorded both as started-for-result and as started. Both records
        // are taken, so the next call reads the next start.
        ShadowActivity.IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
        shadowOf(host.get()).getNextStartedActivity();
        // The host is paused before the child starts and stopped after it, the order Android uses.
        host.pause();
        Activity child = open(started.intent).get();
        host.stop();
        REQUESTS.put(child, started.requestCode);
        return child;
    }

    /** The child has finished: the host gets its result if it asked for one, and comes back to the front. */
    static void back(ActivityController<?> host, Activity child) {
        // A negative request code is a plain start, which returns no result.
        if (REQUESTS.get(child) >= 0)
            shadowOf(host.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Restart and resume bring the host back to the front.
        host.restart().resume();
        idle();
    }

    /** Picks the image in the picker the host just opened, then OKs it on the crop screen that follows. */
    static void pickAndCrop(ActivityController<?> host, String name) throws Exception {
        pick(host, name);
        Activity crop = child(host);
        assertTrue(crop instanceof UCropActivity);
        // The crop screen's OK control is the second child of its root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        back(host, crop);
    }

    /** Picks a new image of this name in the picker the host just opened. */
    static void pick(ActivityController<?> host, String name) throws Exception {
        // The image is written first so that the picker lists it.
        image(name);
        Activity picker = child(host);
        // The picker's list is the first child of its content, with entries named from external
        // storage, such as "Pictures/inside.png".
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i).equals("Pictures/" + name))
                list.performItemClick(null, i, i);
        back(host, picker);
    }

    /** Adds one opening period, from one hour to another, in the schedule screen the form's button opens. */
    static void addPeriod(ActivityController<?> form, int button, int from, int to) throws Exception {
        form.get().findViewById(button).performClick();
        Activity schedule = child(form);
        ((WeekView) schedule.findViewById(R.id.week_view)).getEmptyViewLongPressListener().onEmptyViewLongPress(Calendar.getInstance());
        setTime(from, 0);
        // The end is at half past: 7 and 13 give 07:00 to 13:30.
        setTime(to, 30);
        schedule.findViewById(R.id.schedule_save).performClick();
        back(form, schedule);
    }

    /** Sets the time picker dialog that is showing and OKs it. */
    static void setTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Adds an offer through the offers page's button and the form it opens. */
    static void addOffer(ActivityController<?> host, String title) throws Exception {
        click(host.get().findViewById(R.id.add_oferts));
        Activity add = child(host);
        ((TextView) add.findViewById(R.id.title)).setText(title);
        ((TextView) add.findViewById(R.id.description)).setText("Solo en marzo");
        ((TextView) add.findViewById(R.id.date_start_ofert)).setText("1-3-2030");
        ((TextView) add.findViewById(R.id.date_end_ofert)).setText("31-3-2030");
        click(add.findViewById(R.id.btn_crear));
        until(add, add::isFinishing);
        back(host, add);
    }

    /** Adds a service of one item through the services page's button and the screen it opens. */
    static void addService(ActivityController<?> host, String title) throws Exception {
        click(host.get().findViewById(R.id.add_service));
        Activity add = child(host);
        ((TextView) add.findViewById(R.id.title)).setText(title);
        ((TextView) add.findViewById(R.id.item_title)).setText("Precio");
        ((TextView) add.findViewById(R.id.item_description)).setText("10 CUP");
        // The item is added before saving, since a service needs at least one.
        click(add.findViewById(R.id.add_item));
        click(add.findViewById(R.id.save_service));
        until(add, add::isFinishing);
        back(host, add);
    }

    /** The row of a list whose text view of this id shows the text, or null. */
    static View row(Activity activity, int list, int id, String text) {
        RecyclerView rows = activity.findViewById(list);
        // Only rows laid out as children are searched, so a row off screen is not found.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString()))
                return rows.getChildAt(i);
        return null;
    }

    static File image(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void click(View view) {
        // Fails when the view has no click listener, since performClick then returns false.
        assertTrue(view.performClick());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app until no server call is left unanswered, so that none answers into the next test (run
     * after each test).
     */
    static void quiet() throws Exception {
        // ApiUtils' static retrofit field is read by reflection to reach the OkHttp dispatcher.
        Field field = ApiUtils.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) ((Retrofit) field.get(null)).callFactory()).dispatcher();
        // Checks up to 100 times, 50 ms apart (about 5 s). Then the looper runs for 1 s so that
        // the replies of finished calls are delivered.
        for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++)
            Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the app until the condition holds (a server reply has been shown), failing after 10 s. */
    static void until(Activity activity, BooleanSupplier done) throws Exception {
        // Waits up to 10000 ms, and fails if the condition still does not hold.
        AppStart.settle(activity, 10000, done);
        assertTrue(done.getAsBoolean());
    }
}
