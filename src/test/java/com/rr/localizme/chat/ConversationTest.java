/*
 * Robolectric tests of one-to-one chat between two accounts on one emulated device. A test signs
 * in a sender, opens the personal chat screen, and sends texts, files, a contact or a place. It
 * then switches the session to the receiver with ChatUsers.becomes, starts the chat service, and
 * advances an RxJava TestScheduler until the messages arrive. The ChatRoom list from
 * ChatUsers.rooms is the shared state the tests poll, and a room's visto flag is what they read as
 * sent. Static helpers build the chat intent, type and send text, tap attach entries and dialog
 * files, scroll rows into view, and read the other side's texts; AddContactTest reuses type.
 */
package com.rr.localizme.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.modules.chat.ChatMainActivity;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.zentatec.ngx.SKCoordinate;
import com.zentatec.ngx.positioner.SKPosition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    @After
    public void resetClock() {
        // RxJavaPlugins.reset clears every scheduler and error hook. A clock taken in one test
        // therefore does not keep driving Rx work in the next.
        RxJavaPlugins.reset();
    }

    /** The chat with a contact of the phone, opened as its inbox row opens it. */
    static Intent chatWith(Activity from, LoginUser with) throws Exception {
        // Copies only id, email and name from the signed-in user into a Contact and saves it with
        // createOrUpdate before building the intent. The partner thus exists in the local contact
        // table.
        Contact contact = new Contact();
        contact.id = with.id;
        contact.mEmail = with.mEmail;
        contact.mName = with.mName;
        new DBHelper<Contact, Integer>(Singleton.getInstance().getDbConnection(), Contact.class).createOrUpdate(contact);
        return chatWith(from, contact);
    }

    static Intent chatWith(Activity from, Contact contact) {
        // The contact travels as JSON under USER_TO_CHAT, the same form AddContactTest.chatPartner
        // parses. IS_FOR_MY_BUSSINE is set to false.
        Intent intent = new Intent(from, ChatPersonalActivity.class);
        intent.putExtra(ChatMainActivity.USER_TO_CHAT, Jsonable.toJson(contact));
        intent.putExtra(ChatMainActivity.IS_FOR_MY_BUSSINE, false);
        return intent;
    }

    static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.messageEditText)).setText(text);
        chat.findViewById(R.id.send_message_btn).performClick();
    }

    /** The texts shown on the other user's side of the conversation, top down. */
    static List<String> received(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.recycleView);
        List<String> out = new ArrayList<>();
        // Only children the RecyclerView has laid out are read, so texts scrolled out of view are
        // not returned. A row counts only when both its other_text view and its other_side
        // container are visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.other_text);
            if (text.getVisibility() == View.VISIBLE && list.getChildAt(i).findViewById(R.id.other_side).getVisibility() == View.VISIBLE)
                out.add(text.getText().toString());
        }
        return out;
    }

    @Test
    public void textTravelsFromOnePhoneToTheOther() throws Exception {
        // tick uses this clock later to advance the timed work that runs while the receiver's
        // screens are open.
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.login("ana@text.test");
        LoginUser bea = AppStart.signIn("bea@text.test");
        Activity chat = AppStart.start(chatWith(map, bea));
        type(chat, "hola bea");
        // Waiting for visto on the first room confirms the sender's side marked the text as sent
        // before the session switches.
        AppStart.settle(chat, 3000, () -> !ChatUsers.rooms().isEmpty() && ChatUsers.rooms().get(0).visto);

        // From here the same device acts as the receiver, and the map screen and chat service run
        // under that account.
        ChatUsers.becomes(bea);
        Activity beasMap = AppStart.start(new Intent(map, MapActivity.class));
        ChatUsers.startService();
        NotificationManager notifications = (NotificationManager) map.getSystemService(Context.NOTIFICATION_SERVICE);
        // tick is given 3000 ms to reach exactly one posted notification. Its title must be the
        // sender's name and its text the message.
        ChatUsers.tick(clock, beasMap, 3000, () -> shadowOf(notifications).size() == 1);
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("ana", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hola bea", notice.extras.getString(Notification.EXTRA_TEXT));

        // A PendingIntent can carry a stack of intents. The last one is the chat screen a tap
        // brings to the front.
        Intent[] tapped = shadowOf(notice.contentIntent).getSavedIntents();
        Activity beasChat = AppStart.start(tapped[tapped.length - 1]);
        AppStart.settle(beasChat, 2000, () -> received(beasChat).size() == 1);
        assertEquals("[hola bea]", received(beasChat).toString());
        type(beasChat, "hola ana");
        AppStart.settle(beasChat, 3000, () -> ChatUsers.rooms().stream().anyMatch(r -> r.visto && "hola ana".equals(r.message_text)));
        // Signing the sender in again returns the sender's inbox, whose first row must be the
        // reply and name the receiver as user_from.
        List<ChatRoom> forAna = ChatUsers.inbox(AppStart.signIn("ana@text.test"));
        assertEquals("hola ana", forAna.get(0).message_text);
        assertEquals(bea.id, forAna.get(0).user_from);
    }

    /** Taps an entry of the attach dialog. */
    static void attach(Activity chat, int entry) {
        chat.findViewById(R.id.send_adjunt_file).performClick();
        chat.getWindow().getDecorView().findViewById(entry).performClick();
    }

    /** Taps the file of that name in the file selector dialog. */
    static void pickFile(String name) {
        // Walks the adapter of the first ListView in the newest dialog and clicks every item equal
        // to the name. A name that is absent clicks nothing.
        ListView list = ChatUsers.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i).equals(name))
                list.performItemClick(null, i, i);
    }

    static File write(String name, byte[] data) throws Exception {
        // Paths are relative to external storage. mkdirs creates any folder in the name, such as
        // Pictures for Pictures/foto.png.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void filesAContactAndAPlaceTravelAndDownload() throws Exception {
        TestScheduler clock = ChatUsers.clock();
        ChatUsers.PhoneBook.install();
        Activity map = AppStart.login("alba@files.test");
        LoginUser beto = AppStart.signIn("beto@files.test");
        // A 4 by 4 ARGB bitmap compressed to PNG gives real image bytes for the gallery picker to
        // list.
        Bitmap dot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        dot.compress(Bitmap.CompressFormat.PNG, 100, png);
        write("Pictures/foto.png", png.toByteArray());
        write("nota.mp3", "ID3 nota de voz".getBytes());
        write("informe.pdf", "%PDF-1.4 informe".getBytes());
        // The phone book id returned here becomes the last segment of the contact picker's result
        // URI further down.
        long cloe = ChatUsers.addToPhoneBook("Cloe", "5352123456", "cloe@home.test");
        ActivityController<ChatPersonalActivity> controller = Robolectric.buildActivity(ChatPersonalActivity.class, chatWith(map, beto)).setup();
        Activity chat = controller.get();

        chat.findViewById(R.id.send_image_btn).performClick();
        // The image button starts a picker activity. The test starts that activity itself, clicks
        // its first entry, and feeds the picker's result intent back to the chat as the system
        // would on return.
        Intent picker = AppStart.settle(chat, 3000);
        Activity pickerScreen = AppStart.start(picker);
        ChatUsers.find(pickerScreen.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, shadowOf(pickerScreen).getResultIntent());
        // Each attachment waits until sent() counts one more visto room, from 1 for the image to 5
        // for the place. This checks the sends one at a time and in order.
        AppStart.settle(chat, 3000, () -> sent() == 1);
        attach(chat, R.id.share_sound);
        pickFile("nota.mp3");
        AppStart.settle(chat, 3000, () -> sent() == 2);
        attach(chat, R.id.share_file);
        pickFile("informe.pdf");
        AppStart.settle(chat, 3000, () -> sent() == 3);

        // Robolectric's package manager resolves no activity unless one is registered. So a
        // contacts app is registered for ACTION_PICK on the contacts type, and READ_CONTACTS is
        // granted before the contact entry is tapped.
        Intent pick = new Intent(Intent.ACTION_PICK).setType(ContactsContract.Contacts.CONTENT_TYPE);
        ResolveInfo contactsApp = new ResolveInfo();
        contactsApp.activityInfo = new ActivityInfo();
        contactsApp.activityInfo.packageName = "com.android.contacts";
        contactsApp.activityInfo.name = "Picker";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(pick, contactsApp);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        attach(chat, R.id.share_contact);
        // The picker result is a contacts URI ending in the phone book id from above. The receiver
        // later sees that contact's name, phone and email.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cloe)));
        AppStart.settle(chat, 3000, () -> sent() == 4);

        // The map opens to pick the place; it hands the point back as its share action does.
        attach(chat, R.id.share_location);
        assertEquals(MapActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConstant.REQUEST_FOR_LOCATION);
        // Pausing and then resuming the chat replays the return from the map. The shared position
        // and the two flags are set while the screen is paused, and the fifth send is expected
        // after resume.
        controller.pause();
        AppConstant.SHARED_POSITION = new SKPosition(new SKCoordinate(23.1136, -82.3666));
        AppConstant.CHAT_PENDING_POSITION = true;
        AppConstant.REQUEST_FOR_LOCATION = false;
        controller.resume();
        AppStart.settle(chat, 3000, () -> sent() == 5);
        // The sent file bytes are kept by extension. The three attachments have distinct
        // extensions, which the final size check of 3 confirms.
        Map<String, byte[]> files = new HashMap<>();
        for (ChatRoom room : ChatUsers.rooms())
            if (room.message_file_path != null)
                files.put(room.message_file_extension, Files.readAllBytes(new File(room.message_file_path).toPath()));

        ChatUsers.becomes(beto);
        Activity betosMap = AppStart.start(new Intent(map, MapActivity.class));
        ChatUsers.startService();
        // The receiver's wait also needs the sender's contact to carry a name, because the chat
        // below is opened with that contact.
        ChatUsers.tick(clock, betosMap, 3000, () -> ChatUsers.rooms().size() == 5 && ChatUsers.contact(ChatUsers.rooms().get(0).user_from).mName != null);
        // A server that passes on the voice note's path on the sender's phone: the download stays in the app's folder.
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication(), null);
        DBHelper<ChatRoom, Integer> stored = new DBHelper<>(db, ChatRoom.class);
        for (ChatRoom room : stored.getAll())
            if (".mp3".equals(room.message_file_extension)) {
                room.message_file_path = new File(Environment.getExternalStorageDirectory(), "Music/nota.mp3").getPath();
                stored.createOrUpdate(room);
            }
        db.close();
        Activity betosChat = AppStart.start(chatWith(betosMap, ChatUsers.contact(ChatUsers.rooms().get(0).user_from)));
        RecyclerView list = betosChat.findViewById(R.id.recycleView);
        AppStart.settle(betosChat, 2000, () -> list.getChildCount() == 5);
        // Rows 0 to 2 are the image, audio and PDF in send order. Each must show its download
        // text, and then its download view is clicked.
        String[] offers = {"Descargar imagen", "Descargar audio", "Descargar archivo informe.pdf"};
        for (int i = 0; i < offers.length; i++) {
            assertEquals(offers[i], ((TextView) row(list, i).findViewById(R.id.download_file_text_other)).getText().toString());
            row(list, i).findViewById(R.id.download_image_other).performClick();
        }
        // The shared contact arrives as text holding name, phone and email on separate lines, each
        // line starting with a space.
        assertEquals(" Name: Cloe\n Phone: 5352123456\n Email: cloe@home.test", ((TextView) row(list, 3).findViewById(R.id.other_text)).getText().toString());
        assertEquals("Posición compartida", ((TextView) row(list, 4).findViewById(R.id.other_text)).getText().toString());
        // The place is stored as latitude and longitude joined by "A", so 23.1136 and -82.3666
        // give "23.1136A-82.3666".
        assertEquals("23.1136A-82.3666", ChatUsers.rooms().get(4).message_text);

        // Each file comes down from the server's file base as it was sent.
        AppStart.settle(betosChat, 5000, () -> ChatUsers.rooms().stream().filter(r -> r.message_file_path != null && new File(r.message_file_path).length() > 0).count() == 3);
        for (ChatRoom room : ChatUsers.rooms())
            if (room.message_file_path != null) {
                assertArrayEquals(room.message_file_extension, files.get(room.message_file_extension), Files.readAllBytes(new File(room.message_file_path).toPath()));
                assertEquals(betosChat.getExternalCacheDir().getParent(), new File(room.message_file_path).getParent());
            }
        assertEquals(3, files.size());
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then running the main looper for 100 ms lets the RecyclerView lay out the
        // row. findViewHolderForAdapterPosition returns null for a position that is not laid out,
        // which would throw here.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static long sent() {
        // A room counts as sent once its visto flag is set.
        return ChatUsers.rooms().stream().filter(room -> room.visto).count();
    }

    @Test
    public void aFileSentAgainLeavesTheDraftInTheBox() throws Exception {
        Activity map = AppStart.login("ivo@draft.test");
        LoginUser jon = AppStart.signIn("jon@draft.test");
        write("voz.mp3", "ID3 voz".getBytes());
        Activity chat = AppStart.start(chatWith(map, jon));
        // The signed-in user's code is replaced, and ChatUsers.login applies the change. The audio
        // send below is then expected to end in a toast rather than a visto room.
        LoginUser ivo = Singleton.getInstance().getmAppUser();
        ivo.mCode = "caducado";
        ChatUsers.login(ivo);
        attach(chat, R.id.share_sound);
        pickFile("voz.mp3");
        AppStart.settle(chat, 3000, () -> ShadowToast.getTextOfLatestToast() != null);

        // After a valid login, "uno" is sent and "borrador" is typed while sends are still
        // pending. Two visto rooms and two messages in the receiver's inbox are expected, and the
        // box must still hold the draft.
        ChatUsers.login(AppStart.signIn("ivo@draft.test"));
        type(chat, "uno");
        EditText box = chat.findViewById(R.id.messageEditText);
        box.setText("borrador");
        AppStart.settle(chat, 3000, () -> sent() == 2);
        assertEquals("borrador", box.getText().toString());
        assertEquals(2, ChatUsers.inbox(jon).size());
    }

    @Test
    public void aMessageChosenAfterADeleteIsTheOneCopiedAndLeavingStopsTheTimer() throws Exception {
        Activity map = AppStart.login("eva@select.test");
        LoginUser fede = AppStart.signIn("fede@select.test");
        ActivityController<ChatPersonalActivity> controller = Robolectric.buildActivity(ChatPersonalActivity.class, chatWith(map, fede)).setup();
        Activity chat = controller.get();
        // Each text waits for its own visto room before the next one is typed, so the rows hold
        // uno, dos and tres in that order.
        for (String text : new String[]{"uno", "dos", "tres"}) {
            type(chat, text);
            AppStart.settle(chat, 3000, () -> ChatUsers.rooms().stream().anyMatch(r -> r.visto && text.equals(r.message_text)));
        }
        RecyclerView list = chat.findViewById(R.id.recycleView);
        // A long click selects the row for the toolbar. After the delete, a snackbar appears and
        // its action is clicked.
        row(list, 0).performLongClick();
        chat.findViewById(R.id.toolbar_btn_delete).performClick();
        AppStart.settle(chat, 1000, () -> chat.findViewById(R.id.snackbar_action) != null);
        chat.findViewById(R.id.snackbar_action).performClick();
        AppStart.settle(chat, 500);
        // Position 1 must now copy "tres", so the selection follows the list as it stands after
        // the delete and the snackbar action. The copied text ends with a newline.
        row(list, 1).performLongClick();
        chat.findViewById(R.id.toolbar_btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tres\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        controller.pause().stop().destroy();
        // The private disposables field is read by reflection and must be disposed once the screen
        // is destroyed.
        Field timers = ChatPersonalActivity.class.getDeclaredField("disposables");
        timers.setAccessible(true);
        assertTrue(((Disposable) timers.get(chat)).isDisposed());
    }

    @Test
    public void aRefusedSendShowsAnErrorAndTheServiceResendsIt() throws Exception {
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.login("ari@resend.test");
        LoginUser bruno = AppStart.signIn("bruno@resend.test");
        // The service runs from the start, so the refused message is left for its later rounds.
        ChatUsers.startService();
        Activity chat = AppStart.start(chatWith(map, bruno));
        LoginUser ari = Singleton.getInstance().getmAppUser();
        ari.mCode = "caducado";
        ChatUsers.login(ari);
        type(chat, "me oyes?");
        AppStart.settle(chat, 3000, () -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal shows the no-user error, the room stays unsent, and nothing reaches the
        // receiver.
        assertEquals(chat.getString(R.string.error_no_user), ShadowToast.getTextOfLatestToast());
        assertFalse(ChatUsers.rooms().get(0).visto);
        assertTrue(ChatUsers.inbox(bruno).isEmpty());

        // A new session; the next round of the chat service sends what is left.
        ChatUsers.login(AppStart.signIn("ari@resend.test"));
        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        // Ticking the clock on the inbox screen runs the service until the room turns visto. The
        // receiver's inbox must then hold the text.
        ChatUsers.tick(clock, inbox, 3000, () -> ChatUsers.rooms().get(0).visto);
        assertEquals("me oyes?", ChatUsers.inbox(bruno).get(0).message_text);
    }
}
