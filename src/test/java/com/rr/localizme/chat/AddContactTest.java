/*
 * Robolectric tests of adding a chat contact from the chat inbox screen. A contact is added either
 * by typing an email into the add dialog or by picking from a list of known users matched against
 * the phone book. Helpers open the dialog and read the partner from the JSON extra of the chat
 * intent the inbox starts. The tests then check the stored contacts and, for an unknown email,
 * that no chat opens and no contact is stored.
 */
package com.rr.localizme.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.modules.chat.ChatMainActivity;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;
import com.rr.localizme.util.Jsonable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

    /**
     * Clicks the add button and fills the email field of the newest alert dialog. The caller
     * chooses which button or view of that dialog to press next.
     */
    static AlertDialog addDialog(Activity inbox, String email) {
        inbox.findViewById(R.id.add_user).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.email_input)).setText(email);
        return dialog;
    }

    /**
     * Fails unless the intent targets the personal chat screen. It then rebuilds the partner from
     * the JSON string carried under USER_TO_CHAT.
     */
    static Contact chatPartner(Intent chat) {
        assertEquals(ChatPersonalActivity.class.getName(), chat.getComponent().getClassName());
        return Jsonable.fromJson(chat.getStringExtra(ChatMainActivity.USER_TO_CHAT), Contact.class);
    }

    @Test
    public void addsAUserByEmailAndAnotherFromThePhoneBook() throws Exception {
        ChatUsers.PhoneBook.install();
        Activity map = AppStart.login("ada@add.test");
        LoginUser ben = AppStart.signIn("ben@add.test"), cloe = AppStart.signIn("cloe@add.test");
        // The third user's full number is saved as 5352123456, which is prefix 53 plus 52123456,
        // while the phone book entry below is written as +53 5212-3456. The known-users list is
        // expected to show that user under the server name "cloe", not the phone book name "Cloe".
        ApiUtils.getApiInterface().SaveUserData(cloe.mCode, cloe.mEmail, "cloe", null, null, "52123456", null, null, "53", "5352123456", "").execute();
        ChatUsers.addToPhoneBook("Cloe", "+53 5212-3456", "cloe@home.test");

        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        addDialog(inbox, "ben@add.test").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent chat = AppStart.settle(inbox, 5000);
        assertEquals("ben@add.test", chatPartner(chat).mEmail);
        assertEquals(ben.id, chatPartner(chat).id);
        assertNotNull(ChatUsers.contact(ben.id));
        // The chat request stays hidden; its row, taken again for a text as the list recycles rows, shows.
        Activity withBen = AppStart.start(chat);
        ConversationTest.type(withBen, "hola ben");
        RecyclerView rows = withBen.findViewById(R.id.recycleView);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // One holder is made with the view type of position 1 and bound first to position 0, then
        // to position 1. The second check fails if binding the hidden row leaves GONE on the
        // reused view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());

        Activity again = AppStart.start(new Intent(map, ChatRoomActivity.class));
        AlertDialog dialog = addDialog(again, "");
        dialog.findViewById(R.id.update_user_list).performClick();
        RecyclerView known = dialog.findViewById(R.id.list_know_users);
        // The known-users list fills after update_user_list is clicked, so the test waits until it
        // holds exactly one row before reading it.
        AppStart.settle(again, 5000, () -> known.getChildCount() == 1);
        assertEquals("cloe", ((TextView) known.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
        known.getChildAt(0).performClick();
        chat = AppStart.settle(again, 1000);
        assertEquals("cloe@add.test", chatPartner(chat).mEmail);
        assertNotNull(ChatUsers.contact(cloe.id));
    }

    @Test
    public void anUnknownEmailOpensNoChat() throws Exception {
        Activity inbox = AppStart.start(new Intent(AppStart.login("amy@add.test"), ChatRoomActivity.class));
        addDialog(inbox, "nadie@add.test").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends on the toast, and settle's result must be null, meaning no chat intent was
        // started while waiting.
        assertNull(AppStart.settle(inbox, 3000, () -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(inbox.getString(R.string.error_no_user), ShadowToast.getTextOfLatestToast());
        // A failed email lookup must write no Contact row at all.
        assertEquals(0, Singleton.getInstance().getDbConnection().getDao(Contact.class).countOf());
    }
}
