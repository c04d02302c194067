/*
 * Tests the inbox screen, ChatRoomActivity, as a user sees it: its rows per tab, unread rows in
 * bold, and the actions in each row's popup menu. The messages come from test users sending
 * through the server, and the chat service's rounds are driven with the TestScheduler clock from
 * ChatUsers. Rows are read straight from each tab fragment's RecyclerView as pairs of name and
 * summary TextViews. item climbs from a row's name view to the view that takes taps. The first
 * test covers listing, a manual update from the menu and opening a conversation. The second covers
 * blocking, deleting and the silence of a blocked contact.
 */
package com.rr.localizme.chat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @After
    public void resetClock() {
        // The clock installed by ChatUsers.clock must not outlive the test, so the RxJava plugins
        // are reset after each one.
        RxJavaPlugins.reset();
    }

    /** The rows of a tab of the inbox (0 people, 1 businesses, 2 my businesses). */
    static List<TextView[]> rows(Activity inbox, int tab) {
        // Fragments are taken by index, assuming the manager lists them in tab order: 0 people, 1
        // businesses, 2 my businesses.
        Fragment fragment = ((AppCompatActivity) inbox).getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = ChatUsers.find(fragment.getView(), RecyclerView.class);
        List<TextView[]> rows = new ArrayList<>();
        // getChildCount counts only the row views currently attached to the RecyclerView, so the
        // result lists laid-out rows rather than every adapter item.
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(new TextView[]{list.getChildAt(i).findViewById(R.id.contact_name), list.getChildAt(i).findViewById(R.id.contact_resume)});
        return rows;
    }

    static boolean bold(TextView view) {
        // A null typeface counts as not bold. The bit test also accepts BOLD_ITALIC, because style
        // 3 masked with BOLD (1) gives 1.
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void listsConversationsWithTheUnreadInBoldAndUpdatesAContact() throws Exception {
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.login("ines@inbox.test");
        LoginUser ben = AppStart.signIn("ben@inbox.test");
        ChatUsers.send(ben, "ines@inbox.test", "hola ines");
        ChatUsers.startService();
        // The wait lasts until ben's contact is stored with a name, since the inbox row shows that
        // name.
        ChatUsers.tick(clock, map, 3000, () -> ChatUsers.contact(ben.id) != null && ChatUsers.contact(ben.id).mName != null);

        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        AppStart.settle(inbox, 3000, () -> rows(inbox, 0).size() == 1);
        TextView[] row = rows(inbox, 0).get(0);
        assertEquals("ben", row[0].getText().toString());
        assertEquals("hola ines", row[1].getText().toString());
        assertTrue(bold(row[0]));
        TextView peopleTab = (TextView) ((TabLayout) inbox.findViewById(R.id.tab_host)).getTabAt(0).getCustomView();
        // The tab title is also bold while the people tab holds an unread conversation.
        assertTrue(bold(peopleTab));

        // Automatic updating off: the row's menu fetches that contact's new messages.
        Singleton.getInstance().getmPreferencesFactory().setAutomaticUpdate(false);
        ChatUsers.send(ben, "ines@inbox.test", "sigues ahi?");
        item(row).findViewById(R.id.popup_actions).performClick();
        ChatUsers.choose(inbox.getString(R.string.contact_update));
        // The wait needs both one row and the new summary, so the updated contact replaces its row
        // instead of adding a second one.
        AppStart.settle(inbox, 3000, () -> rows(inbox, 0).size() == 1 && rows(inbox, 0).get(0)[1].getText().toString().equals("sigues ahi?"));
        assertEquals("sigues ahi?", rows(inbox, 0).get(0)[1].getText().toString());

        // A tap opens the conversation.
        item(rows(inbox, 0).get(0)).performClick();
        Intent next = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ChatPersonalActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Looks only in the people tab, tab 0, and returns null when no row has that name, which is
     * how the deletion is checked.
     */
    static TextView[] row(Activity inbox, String name) {
        for (TextView[] row : rows(inbox, 0))
            if (row[0].getText().toString().equals(name))
                return row;
        return null;
    }

    static View item(TextView[] row) {
        // The name view sits two levels inside the row's item view, so this depends on the nesting
        // of the row layout.
        return (View) row[0].getParent().getParent();
    }

    @Test
    public void menusBlockAndDeleteAContactAndABlockedOneStaysClosedAndSilent() throws Exception {
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.login("ivo@inbox.test");
        LoginUser bob = AppStart.signIn("bob@inbox.test"), cora = AppStart.signIn("cora@inbox.test");
        ChatUsers.send(bob, "ivo@inbox.test", "hola");
        ChatUsers.send(cora, "ivo@inbox.test", "buenas");
        ChatUsers.startService();
        ChatUsers.tick(clock, map, 3000, () -> ChatUsers.rooms().size() == 2);
        // The next round confirms them, so the server stops sending them.
        ChatUsers.tick(clock, map, 3000, () -> Singleton.getInstance().getmPreferencesFactory().getmPendingCheckMessages().isEmpty());
        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        AppStart.settle(inbox, 3000, () -> rows(inbox, 0).size() == 2);

        item(row(inbox, "bob")).findViewById(R.id.popup_actions).performClick();
        ChatUsers.choose(inbox.getString(R.string.contact_block));
        AppStart.settle(inbox, 500);
        assertEquals(inbox.getString(R.string.contact_blocked), row(inbox, "bob")[1].getText().toString());
        item(row(inbox, "bob")).performClick();
        assertEquals(inbox.getString(R.string.contact_blocked), ShadowToast.getTextOfLatestToast());
        // Tapping a blocked row starts no activity and only shows the toast.
        assertNull(shadowOf(inbox).getNextStartedActivity());

        item(row(inbox, "cora")).findViewById(R.id.popup_actions).performClick();
        ChatUsers.choose(inbox.getString(R.string.contact_delete));
        AppStart.settle(inbox, 500);
        assertNull(row(inbox, "cora"));
        // Deleting a contact also removes every stored room whose sender or receiver is that
        // contact.
        for (ChatRoom room : ChatUsers.rooms())
            assertFalse(room.user_from == cora.id || room.user_to == cora.id);

        // A blocked contact's new message is kept but raises no notification.
        NotificationManager notifications = (NotificationManager) inbox.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications lets the count below show only what the blocked contact's
        // message raised.
        notifications.cancelAll();
        ChatUsers.send(bob, "ivo@inbox.test", "contesta");
        ChatUsers.tick(clock, inbox, 3000, () -> ChatUsers.rooms().stream().anyMatch(room -> "contesta".equals(room.message_text)));
        assertTrue(ChatUsers.rooms().stream().anyMatch(room -> "contesta".equals(room.message_text)));
        // The message is stored, as the wait above shows, yet it raises no notification.
        assertEquals(0, shadowOf(notifications).size());
    }
}
