/*
 * Drives the background chat service through its polling rounds by advancing the TestScheduler
 * clock in 10-second steps, with AppStart.settle letting the screens handle each reply. The first
 * test checks the effects of one round in order: the open conversation gains the message, and the
 * open inbox reloads and shows it in bold. It also checks that one notification is raised, and
 * that the later rounds confirm delivery until the server's queue for the user is empty. The
 * second test starts the service for a guest and checks that a login saved afterwards is picked up
 * by a later round.
 */
package com.rr.localizme.chat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.rr.localizme.AppStart;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.modules.chat.ChatRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {
    @After
    public void resetClock() {
        // Removes the clock set by ChatUsers.clock, so later tests get the real RxJava schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void pollsStoresRefreshesTheOpenScreensNotifiesAndConfirms() throws Exception {
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.login("eva@service.test");
        // eva is the user the login just stored in the singleton. fede exists only on the server
        // and acts as the other phone.
        LoginUser eva = Singleton.getInstance().getmAppUser(), fede = AppStart.signIn("fede@service.test");
        ChatUsers.startService();

        // The open conversation gets the new message.
        Activity chat = AppStart.start(ConversationTest.chatWith(map, fede));
        ChatUsers.send(fede, "eva@service.test", "estas?");
        // One tick is one 10-second round. The wait ends as soon as the conversation lists the one
        // received text.
        ChatUsers.tick(clock, chat, 3000, () -> ConversationTest.received(chat).size() == 1);
        // received returns a list, so its toString shows a single message "estas?" as "[estas?]".
        assertEquals("[estas?]", ConversationTest.received(chat).toString());

        // The open inbox is reloaded, and the message is announced.
        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        NotificationManager notifications = (NotificationManager) map.getSystemService(Context.NOTIFICATION_SERVICE);
        ChatUsers.send(fede, "eva@service.test", "te llamo luego");
        // The first wait is for the notification. The settle below then waits for the inbox row to
        // show the newest text.
        ChatUsers.tick(clock, inbox, 3000, () -> shadowOf(notifications).size() == 1);
        AppStart.settle(inbox, 2000, () -> InboxTest.rows(inbox, 0).get(0)[1].getText().toString().equals("te llamo luego"));
        // The row's text is bold because the message is still unread.
        assertTrue(InboxTest.bold(InboxTest.rows(inbox, 0).get(0)[1]));
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("fede", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("te llamo luego", notice.extras.getString(Notification.EXTRA_TEXT));

        // The next rounds tell the server both arrived (an id queued while a confirmation is on its way is
        // dropped from the queue, and the next poll queues it again), so it stops sending them.
        for (int round = 0; round < 8 && !ChatUsers.inbox(eva).isEmpty(); round++)
            ChatUsers.tick(clock, inbox, 1500, () -> false);
        assertTrue(ChatUsers.inbox(eva).isEmpty());
        // Each of the two messages is stored as its own room row.
        assertEquals(2, ChatUsers.rooms().size());
    }

    @Test
    public void aGuestWhoLogsInLaterGetsTheNextRoundsMessages() throws Exception {
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.guest();
        ChatUsers.startService();
        // A round runs while no user is logged in, so there is nothing to fetch yet.
        ChatUsers.tick(clock, map, 500, () -> false);

        LoginUser gil = AppStart.signIn("gil@service.test"), hana = AppStart.signIn("hana@service.test");
        // The login is saved to preferences and the singleton is reloaded, so the next round polls
        // as gil.
        ChatUsers.login(gil);
        ChatUsers.send(hana, "gil@service.test", "ya entraste?");
        ChatUsers.tick(clock, map, 3000, () -> ChatUsers.rooms().size() == 1);
        assertEquals(1, ChatUsers.rooms().size());
        assertEquals("ya entraste?", ChatUsers.rooms().get(0).message_text);
    }
}
