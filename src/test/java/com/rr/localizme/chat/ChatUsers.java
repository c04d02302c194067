package com.rr.localizme.chat;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.j256.ormlite.table.TableUtils;
import com.rr.localizme.AppStart;
import com.rr.localizme.ChatService;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.util.PreferencesFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The second user of a chat test, and the phone's parts the chat reads: the contacts provider and the
 * chat service's clock.
 */
final class ChatUsers {
    private ChatUsers() {
    }

    /** The user's own app sending a text, as ChatPersonalActivity does. */
    static void send(LoginUser from, String toEmail, String text) throws Exception {
        // No attachment and FILE_TYPE_NORMAL make this a plain text message.
        ApiUtils.getApiInterface().sendMessage(from.mCode, from.mEmail, toEmail, RequestBody.create(MediaType.parse("text/plain"), text),
                null, null, null, false, null, "FILE_TYPE_NORMAL").execute();
    }

    /** The messages waiting for the user on the server, as its app polls them. */
    static List<ChatRoom> inbox(LoginUser user) throws Exception {
        ChatRoom[] chats = ApiUtils.getApiInterface().getMyNewChats(user.mCode, user.mEmail, null).execute().body().chats;
        List<ChatRoom> out = new ArrayList<>();
        // CHAT_PETITION entries are skipped, so callers see only real messages.
        for (ChatRoom room : chats)
            if (!"CHAT_PETITION".equals(room.message_file_extension))
                out.add(room);
        return out;
    }

    /** Saves the user as the login saves it; the next screen reads it. */
    static void login(LoginUser user) {
        new PreferencesFactory(RuntimeEnvironment.getApplication()).setUser(user);
        // The singleton re-reads the saved user; without this it would keep the previous one.
        Singleton.getInstance().reloadData();
    }

    /** The phone now belongs to the user: logged in, with none of the previous user's chats or contacts. */
    static void becomes(LoginUser user) throws Exception {
        login(user);
        // Empties the list kept in preferences, so none of the previous user's ids are handed on.
        Singleton.getInstance().getmPreferencesFactory().mEditPendingCheckMessages(new ArrayList<>());
        // Chat tables are cleared both in the connection opened with a null name and in the
        // singleton's connection.
        DBConnection chats = new DBConnection(RuntimeEnvironment.getApplication(), null);
        for (DBConnection db : new DBConnection[]{chats, Singleton.getInstance().getDbConnection()})
            for (Class<?> table : new Class<?>[]{ChatRoom.class, Contact.class, ContactBussines.class})
                TableUtils.clearTable(db.getConnectionSource(), table);
        chats.close();
    }

    /** The chat rooms stored on the phone. */
    static List<ChatRoom> rooms() {
        // A fresh connection per call, closed in finally, so every read sees what the app has
        // written by now.
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication(), null);
        try {
            return new DBHelper<ChatRoom, Integer>(db, ChatRoom.class).getAll();
        } catch (SQLException e) {
            throw new AssertionError(e);
        } finally {
            db.close();
        }
    }

    /** The contact stored on the phone under that user id, or null. */
    static Contact contact(int id) {
        try {
            return new DBHelper<Contact, Integer>(Singleton.getInstance().getDbConnection(), Contact.class).getById(id);
        } catch (SQLException e) {
            throw new AssertionError(e);
        }
    }

    /** The chat service's clock; set before the service starts, reset after the test. */
    static TestScheduler clock() {
        TestScheduler clock = new TestScheduler();
        // Every new-thread scheduler becomes this clock. It must be set before the service starts,
        // and the service then runs only when the test advances the clock.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> clock);
        return clock;
    }

    /** Starts the chat service as the map does (startService), created by Robolectric. */
    static void startService() {
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
    }

    /** One round of the chat service, 10 s on its clock, and its replies handled. */
    static void tick(TestScheduler clock, Activity activity, long millis, BooleanSupplier done) throws Exception {
        // Moves the service clock forward by 10 s, enough for one polling round. It then lets the
        // main looper handle the results until done holds or millis pass.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        AppStart.settle(activity, millis, done);
    }

    /** Taps the entry of the popup menu shown last. */
    static void choose(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                // Clicks with the adapter's own view, position i and id i, as a tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        throw new AssertionError("no menu entry " + title);
    }

    /**
     * Depth-first search that returns the first view of the type, or null if none.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Adds a person to the phone book as the contacts app does: a raw contact and its data rows. */
    static long addToPhoneBook(String name, String phone, String email) {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // An empty row is enough; its id is read back from the returned URI.
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        String[][] rows = {{StructuredName.CONTENT_ITEM_TYPE, name}, {Phone.CONTENT_ITEM_TYPE, phone}, {Email.CONTENT_ITEM_TYPE, email}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            values.put(ContactsContract.Data.MIMETYPE, row[0]);
            // DATA1 holds the name, number or e-mail, depending on the mimetype.
            values.put(ContactsContract.Data.DATA1, row[1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        return id;
    }

    /**
     * The phone's contacts provider, reduced to what the app reads: contacts (one per raw contact) with
     * their name and whether they have a phone, and the phone and e-mail rows.
     */
    public static class PhoneBook extends ContentProvider {
        private SQLiteDatabase db;

        static void install() {
            Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that is dropped with the provider.
            db = SQLiteDatabase.create(null);
            // Column x exists only so an empty ContentValues can be inserted, with x as the null
            // column hack.
            db.execSQL("CREATE TABLE raw (_id INTEGER PRIMARY KEY AUTOINCREMENT, x)");
            db.execSQL("CREATE TABLE data (raw_contact_id INTEGER, mimetype TEXT, data1 TEXT)");
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.equals(ContactsContract.RawContacts.CONTENT_URI))
                return ContentUris.withAppendedId(uri, db.insert("raw", "x", values));
            db.insert("data", null, values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String rows;
            // One row per raw contact. display_name is the data1 of its name row. MAX over the
            // comparison gives 1 when any phone row exists and 0 otherwise.
            if (uri.getPath().startsWith("/contacts"))
                rows = "SELECT raw_contact_id AS _id, MAX(CASE mimetype WHEN '" + StructuredName.CONTENT_ITEM_TYPE + "' THEN data1 END) AS display_name,"
                        + " CAST(MAX(mimetype = '" + Phone.CONTENT_ITEM_TYPE + "') AS INTEGER) AS has_phone_number FROM data GROUP BY raw_contact_id";
            else
                rows = "SELECT raw_contact_id AS contact_id, data1 FROM data WHERE mimetype = '"
                        + (uri.equals(Phone.CONTENT_URI) ? Phone.CONTENT_ITEM_TYPE : Email.CONTENT_ITEM_TYPE) + "'";
            String where = selection;
            // For /contacts/<id>, the id in the path replaces the caller's selection.
            if (uri.getPath().matches("/contacts/\\d+"))
                where = "_id = " + ContentUris.parseId(uri);
            // The projection, selection and args apply to the inner view. They must use its column
            // names: _id, display_name and has_phone_number for contacts, contact_id and data1 for
            // phones and e-mails.
            return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM (" + rows + ")"
                    + (where == null ? "" : " WHERE " + where), args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
