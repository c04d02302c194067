/*
 * Groups static helpers used across the app. Country, state and city rows are inserted once into a
 * lazily built in-memory SQLite database. They are read back from there to fill the ORM tables,
 * the province list and the dial-code list, with fixed coordinates per province. The other helpers
 * are independent of each other and of that database. They post system notifications, open dial,
 * mail and store intents, check the network, download and copy files, scale images, read file
 * paths from Uris, and parse or format dates. They also convert between Schedule rows and
 * week-view events and decide whether a place is open. downloadResources shares state through
 * AppConstant's download queues and IS_DOWNLOADING flag.
 */
package com.rr.localizme.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.widget.TextView;

import com.alamkanak.weekview.WeekViewEvent;
import com.j256.ormlite.misc.TransactionManager;
import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Country;
import com.rr.localizme.models.Location;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.Schedule;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.chat.DownloadsChat;
import com.rr.localizme.modules.map.MapMunicipe;
import com.rr.localizme.modules.map.MapProvince;
import com.zentatec.ngx.SKCoordinate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers of the app: seed data, notifications, permissions, intents, downloads, images,
 * dates and schedules.
 */
public class AppConstantFunctions {
    private static final String TAG = "AppConstantFunctions";
    private static final String CHANNEL_ID = "localizme";
    /**
     * One or two digit hour, a colon and two digit minutes, found anywhere in the text; both
     * hourOf and selectTime use it.
     */
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");
    /**
     * Latitude and longitude of each province capital, by state id (1 to 16) of the seed data.
     */
    private static final double[][] PROVINCE_POSITIONS = {
            {23.13682, -82.38523}, {23.0411, -81.5775}, {22.4175, -83.6981}, {21.3808, -77.9169},
            {20.0247, -75.8219}, {21.8400, -78.7619}, {21.8847, -82.8011}, {22.1461, -80.4356},
            {20.1444, -75.2092}, {21.9297, -79.4425}, {20.9617, -76.9511}, {20.8872, -76.2631},
            {22.4069, -79.9647}, {20.3794, -76.6433}, {22.9614, -82.1511}, {22.8136, -82.7636}};
    /**
     * Built on first use and kept for the life of the process; only seed() touches it.
     */
    private static SQLiteDatabase sSeed;

    /**
     * In-memory database filled by the country, state and city inserts of AppConstant.
     */
    private static synchronized SQLiteDatabase seed() {
        // The field is set only after all inserts succeed, so a failing insert leaves it null and
        // the next call starts over with a new database.
        if (sSeed == null) {
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE country (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, code TEXT, phone_code TEXT, has_embassy INTEGER, embassy_address TEXT, embassy_phone TEXT, has_embassy_location INTEGER, embassy_lat REAL, embassy_lon REAL)");
            db.execSQL("CREATE TABLE state (_id INTEGER PRIMARY KEY, name TEXT, code TEXT, phone_code TEXT)");
            db.execSQL("CREATE TABLE city (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, state INTEGER, postal_code TEXT)");
            AppConstant.insertSeedData(db);
            sSeed = db;
        }
        return sSeed;
    }

    /**
     * The seed countries with Cuba first as id 1, then the others in seed order.
     */
    private static List<Country> seedCountries() {
        List<Country> countries = new ArrayList<>();
        // "name <> ?" is 0 for the row named Cuba and 1 for the rest, so that row sorts first and
        // the others follow by _id.
        try (Cursor c = seed().rawQuery("SELECT name, phone_code, code FROM country ORDER BY name <> ?, _id", new String[]{"Cuba"})) {
            while (c.moveToNext()) {
                // Only the first row read gets the initial map coordinates; each id is its
                // position plus one.
                boolean cuba = countries.isEmpty();
                Country country = new Country(countries.size() + 1, c.getString(0), c.getString(1),
                        cuba ? AppConstant.INITIAL_LATITUD : null, cuba ? AppConstant.INITIAL_LONGITUD : null);
                country.dialCode = "+" + country.phone_code;
                country.iso2 = c.getString(2);
                countries.add(country);
            }
        }
        return countries;
    }

    private static SKCoordinate provincePosition(int stateId) {
        // Ids count from 1, so stateId 1 reads row 0; an id outside the table's 16 rows throws
        // ArrayIndexOutOfBoundsException.
        return new SKCoordinate(PROVINCE_POSITIONS[stateId - 1][0], PROVINCE_POSITIONS[stateId - 1][1]);
    }

    public static void loadCountries() {
        try {
            // All countries are written in one transaction, so a failure stores none of them; the
            // error is only logged.
            TransactionManager.callInTransaction(Singleton.getInstance().getDbConnection().getConnectionSource(), () -> {
                for (Country country : seedCountries()) {
                    country.createOrUpdate();
                }
                return null;
            });
        } catch (Exception e) {
            Log.e(TAG, "loadCountries", e);
        }
    }

    /**
     * Stores the provinces of Cuba (country 1) in the locations table.
     */
    public static void loadLocations(Activity activity) {
        // Rows are written one by one without a transaction, so on an error the provinces already
        // written stay and the rest are skipped.
        try (Cursor c = seed().rawQuery("SELECT _id, name FROM state ORDER BY _id", null)) {
            DBHelper<Location, Integer> helper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Location.class);
            while (c.moveToNext()) {
                SKCoordinate position = provincePosition(c.getInt(0));
                helper.createOrUpdate(new Location(c.getInt(0), c.getString(1), String.valueOf(position.getLatitude()),
                        String.valueOf(position.getLongitude()), 1));
            }
        } catch (Exception e) {
            Log.e(TAG, "loadLocations", e);
        }
    }

    /**
     * Builds the provinces with their municipalities and keeps their locations in
     * AppConstant.LOCATIONS.
     */
    public static void GenerateMapProvincesData(Activity activity) {
        // Cleared first so that calling this again does not add each province a second time.
        AppConstant.LOCATIONS.clear();
        try (Cursor states = seed().rawQuery("SELECT _id, name, phone_code FROM state ORDER BY _id", null)) {
            while (states.moveToNext()) {
                int stateId = states.getInt(0);
                SKCoordinate position = provincePosition(stateId);
                List<MapMunicipe> municipes = new ArrayList<>();
                // A second cursor on the same database while the state cursor is still open; every
                // municipality gets its province's position.
                try (Cursor cities = seed().rawQuery("SELECT _id, name, postal_code FROM city WHERE state = ? ORDER BY _id",
                        new String[]{String.valueOf(stateId)})) {
                    while (cities.moveToNext()) {
                        municipes.add(new MapMunicipe(cities.getInt(0), cities.getString(1), position, cities.getString(2)));
                    }
                }
                MapProvince province = new MapProvince(stateId, states.getString(1), position, states.getString(2), municipes, 0);
                AppConstant.LOCATIONS.add(province.mLocation);
            }
        }
    }

    /**
     * Countries for the dial code spinner, with dialCode such as "+53".
     */
    public static List<Country> getCountries(Activity activity) {
        return seedCountries();
    }

    /**
     * Places the current user made on this device (local places database), to be sent to the server.
     */
    public static List<Place> getPlaces(Context context) {
        return Place.getMyPlaces();
    }

    /**
     * Posts notification id (one per sender); tapping it opens intent above parentActivity.
     */
    public static void makeNotification(int id, int largeIcon, int smallIcon, String title, String text, Context context,
                                        Intent intent, Class<?> parentActivity) {
        // Creating a channel that already exists is allowed, so this runs on every call from
        // Android O on.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The pending intent opens intent with parentActivity beneath it, so back leads there. The
        // request code is id and FLAG_UPDATE_CURRENT is set, so a later notification with the same
        // id replaces the extras. FLAG_IMMUTABLE is only added from Android M, where the constant
        // exists.
        PendingIntent pendingIntent = TaskStackBuilder.create(context)
                .addNextIntent(new Intent(context, parentActivity))
                .addNextIntent(intent)
                .getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The same id replaces the notification already shown instead of adding another.
        manager.notify(id, builder.build());
    }

    public static void requestPermission(Activity activity, String[] permissions) {
        // The answer comes to the activity's onRequestPermissionsResult under request code
        // CONCEDER_PERMISOS.
        ActivityCompat.requestPermissions(activity, permissions, AppConstant.CONCEDER_PERMISOS);
    }

    public static void makePhoneCall(Context context, String number) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendEmail(Context context, String to, String subject, String body) {
        // A mailto Uri with ACTION_SENDTO limits the chooser to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    public static void rateThisApp(Activity activity) {
        try {
            // The store app's link is tried first; without an app for it the same page opens in
            // the browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    private static boolean activeNetwork(Context context, int type) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False with no active network or one that is not connected; otherwise the active
        // network's type must match.
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean activeNetworkForWifi(Context context) {
        return activeNetwork(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean activeNetworkForMobile(Context context) {
        return activeNetwork(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static void cancelCall(retrofit2.Call<?> call) {
        // Cancelling only when not already cancelled.
        if (!call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * Copies in 8 KB chunks and closes only the output; the input stream stays with the caller. An
     * existing file at dest is overwritten.
     */
    private static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Downloads url into destPath; false when the server does not answer 200.
     */
    public static boolean SaveFile(String destPath, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode performs the request; the connection is disconnected in finally on
            // every path, including the early false.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                copy(in, new File(destPath));
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Downloads the queued chat files in the background, stores the updated messages and refreshes
     * the conversation; downloads queued meanwhile in PENDINGDOWNLOADS follow.
     */
    public static void downloadResources(final ChatPersonalActivity.AdapterConversation adapter) {
        // Ends the chain started in onPostExecute once both queues have been drained.
        if (AppConstant.DOWLOADS_CHATS_RESOURCES.isEmpty()) {
            return;
        }
        AppConstant.IS_DOWNLOADING = true;
        // A snapshot is iterated so that entries added to the shared list meanwhile are not seen
        // by the background loop.
        final List<DownloadsChat> downloads = new ArrayList<>(AppConstant.DOWLOADS_CHATS_RESOURCES);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                for (DownloadsChat download : downloads) {
                    download.download();
                    // Only a completed download updates the stored chat message; a failing store
                    // is logged and the loop goes on.
                    if (download.mAlreadyDownload) {
                        try {
                            new DBHelper<ChatRoom, Integer>(Singleton.getInstance().getDbConnection(), ChatRoom.class)
                                    .createOrUpdate(download.mChatRoom);
                        } catch (Exception e) {
                            Log.e(TAG, "downloadResources", e);
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Runs on the main thread. Every entry of the snapshot is removed, whether or not
                // its download completed. Entries queued in PENDINGDOWNLOADS then move into the
                // main queue and the next round starts.
                AppConstant.DOWLOADS_CHATS_RESOURCES.removeAll(downloads);
                AppConstant.DOWLOADS_CHATS_RESOURCES.addAll(AppConstant.PENDINGDOWNLOADS);
                AppConstant.PENDINGDOWNLOADS.clear();
                AppConstant.IS_DOWNLOADING = false;
                adapter.notifyDataSetChanged();
                downloadResources(adapter);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Scales the image down to at most AppConstant.IMAGE_DEFAULTD_WIDTH a side and writes it as
     * JPEG to the cache; the original file when it cannot be read.
     */
    public static File compressImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return new File(path);
        }
        int max = AppConstant.IMAGE_DEFAULTD_WIDTH;
        // Only images larger than the limit on either side are scaled; both sides use the same
        // percent, which keeps the aspect ratio.
        if (bitmap.getWidth() > max || bitmap.getHeight() > max) {
            int percent = getScalePorcent(Math.max(bitmap.getWidth(), bitmap.getHeight()), max);
            bitmap = Bitmap.createScaledBitmap(bitmap, getScaleByPorcent(bitmap.getWidth(), percent),
                    getScaleByPorcent(bitmap.getHeight(), percent), true);
        }
        File out = new File(Singleton.getInstance().getContext().getExternalCacheDir(), UUID.randomUUID().toString() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 80 under a random name in the external cache; on a write error the
            // unscaled original path is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            Log.e(TAG, "compressImage", e);
            return new File(path);
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getUriRealPath(context, uri);
    }

    /**
     * File path behind a file or content Uri; content without a file path is copied to the cache
     * under its display name.
     */
    public static String getUriRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A random name is the fallback when the provider has no usable display name.
        String name = UUID.randomUUID().toString();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int data = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && c.getString(data) != null) {
                    return c.getString(data);
                }
                int display = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Only the last path segment of the display name is kept, and "." and ".." are
                // refused, so the copy is always written directly inside the cache directory.
                String displayName = display >= 0 && c.getString(display) != null ? new File(c.getString(display)).getName() : "";
                if (!displayName.isEmpty() && !displayName.equals(".") && !displayName.equals("..")) {
                    name = displayName;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getUriRealPath", e);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File dest = new File(context.getExternalCacheDir(), name);
            copy(in, dest);
            return dest.getPath();
        } catch (Exception e) {
            Log.e(TAG, "getUriRealPath", e);
            return null;
        }
    }

    /**
     * Whole content of the file; empty when it cannot be read.
     */
    public static byte[] getContent(String path, Context context) {
        File file = new File(path);
        // The array is sized from the file's length; a missing file has length 0 and then fails to
        // open, giving the empty result.
        byte[] content = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (offset < content.length && (read = in.read(content, offset, content.length - offset)) != -1) {
                offset += read;
            }
            return content;
        } catch (IOException e) {
            Log.e(TAG, "getContent", e);
            return new byte[0];
        }
    }

    /**
     * Percent that brings size down to max.
     */
    public static int getScalePorcent(int size, int max) {
        // Integer division rounds down. Example: size 4000 and max 1024 give 1024 * 100 / 4000 =
        // 25. size must not be 0.
        return max * 100 / size;
    }

    public static int getScaleByPorcent(int size, int percent) {
        // Continuing the example: 4000 by 3000 at 25 percent gives 1000 by 750, never above the
        // limit since the percent was rounded down.
        return size * percent / 100;
    }

    public static void saveBm(Bitmap bitmap, String destPath) {
        try (OutputStream out = new FileOutputStream(destPath)) {
            // The PNG quality value is ignored by the encoder; the bitmap is written lossless.
            // Errors are only logged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBm", e);
        }
    }

    /**
     * Parses AppConstant.DATE_FORMAT or DATE_FORMAT2 (text after the seconds is ignored); null
     * when neither fits.
     */
    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        // Patterns are tried in order and the first that parses wins; a new formatter per call.
        for (String pattern : new String[]{AppConstant.DATE_FORMAT, AppConstant.DATE_FORMAT2}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String formatDate(Date date, String pattern) {
        // Uses the device's default locale, unlike parseDate which uses Locale.US.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Date and time as shown in the notifications; empty for no date.
     */
    public static String formatDate(Date date) {
        return date == null ? "" : formatDate(date, "dd/MM/yyyy HH:mm");
    }

    public static Date addMillisecondsToDate(Date date, int milliseconds) {
        // Null stays null; a negative amount moves the date back.
        return date == null ? null : new Date(date.getTime() + milliseconds);
    }

    private static Calendar toCalendar(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /**
     * The schedules as week view events named by their hours, e.g. "08:00 - 18:00"; schedules
     * whose times do not parse are left out.
     */
    public static ArrayList<WeekViewEvent> convertToEventsCollection(Collection<Schedule> schedules) {
        ArrayList<WeekViewEvent> events = new ArrayList<>();
        if (schedules != null) {
            for (Schedule schedule : schedules) {
                Calendar start = toCalendar(schedule.startTime);
                Calendar end = toCalendar(schedule.endTime);
                // An event needs both times, so a schedule with either time missing or unparseable
                // is dropped.
                if (start == null || end == null) {
                    continue;
                }
                String name = formatDate(start.getTime(), AppConstant.HOUR_MINUTES_DATE_FORMAT) + " - "
                        + formatDate(end.getTime(), AppConstant.HOUR_MINUTES_DATE_FORMAT);
                events.add(new WeekViewEvent(schedule.id, name, start, end));
            }
        }
        return events;
    }

    /**
     * The events as schedules whose times are in AppConstant.DATE_FORMAT.
     */
    public static Collection<Schedule> convertToScheduleCollection(ArrayList<WeekViewEvent> events) {
        List<Schedule> schedules = new ArrayList<>();
        if (events != null) {
            for (WeekViewEvent event : events) {
                Schedule schedule = new Schedule();
                // The event's long id is narrowed to int.
                schedule.id = (int) event.getId();
                schedule.startTime = formatDate(event.getStartTime().getTime(), AppConstant.DATE_FORMAT);
                schedule.endTime = formatDate(event.getEndTime().getTime(), AppConstant.DATE_FORMAT);
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    public static void setupSchedules(Place place, ArrayList<WeekViewEvent> events) {
        // The place's schedules are replaced, not merged; each one is then tied to the place's id.
        place.schedules = convertToScheduleCollection(events);
        for (Schedule schedule : place.schedules) {
            schedule.place_id = place.id;
        }
    }

    private static String hourOf(String time) {
        Matcher matcher = TIME.matcher(time == null ? "" : time);
        // Pads the hour so "8:05" becomes "08:05"; text with no time gives null.
        return matcher.find() ? String.format(Locale.US, "%02d:%s", Integer.parseInt(matcher.group(1)), matcher.group(2)) : null;
    }

    /**
     * From the schedules when the place prioritises them; otherwise open when flagged open and,
     * if both hours are known, the current time is between them.
     */
    public static boolean isOpen(String timeOpen, String timeClose, boolean priorizeTime, boolean isOpen, Place place) {
        if (priorizeTime) {
            // place.isOpen decides alone; the other arguments are not read.
            return place.isOpen();
        }
        String open = hourOf(timeOpen);
        String close = hourOf(timeClose);
        // Without the open flag, or without both hours, the flag itself is the answer.
        if (!isOpen || open == null || close == null) {
            return isOpen;
        }
        String now = formatDate(new Date(), AppConstant.HOUR_MINUTES_DATE_FORMAT);
        // The times are compared as text, which orders them correctly only while both sides share
        // the zero-padded "HH:mm" form. When open is after close the hours wrap past midnight.
        // Example: open "22:00", close "06:00" counts "23:30" and "05:00" as open and "12:00" as
        // closed.
        return open.compareTo(close) <= 0 ? now.compareTo(open) >= 0 && now.compareTo(close) <= 0
                : now.compareTo(open) >= 0 || now.compareTo(close) <= 0;
    }

    /**
     * Tapping view opens a time picker that writes the chosen "HH:mm" into it.
     */
    public static void selectTime(final TextView view, final Activity activity) {
        view.setOnClickListener(v -> {
            Matcher matcher = TIME.matcher(view.getText());
            boolean found = matcher.find();
            new TimePickerDialog(activity,
                    (picker, hour, minute) -> view.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                    found ? Integer.parseInt(matcher.group(1)) : 8, found ? Integer.parseInt(matcher.group(2)) : 0, true).show();
        });
    }

    /**
     * Bytes of the text taken one per character, so byteToString gives back the same text.
     */
    public static byte[] stringToByte(String text) {
        // Each character maps to one byte, so the round trip is exact only for characters up to
        // U+00FF; others are encoded as "?".
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    public static String byteToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /**
     * Distance in kilometres.
     */
    public static double calculateDistance(SKCoordinate from, SKCoordinate to) {
        float[] metres = new float[1];
        // distanceBetween writes the distance in metres into the first element of the array.
        android.location.Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), metres);
        return metres[0] / 1000d;
    }
}
