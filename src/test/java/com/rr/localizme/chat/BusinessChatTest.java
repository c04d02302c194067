/*
 * Runs the client-to-business chat end to end against the server API on a simulated phone. A test
 * owner creates a place, and the client opens ChatMainActivity with the place's extras, as the
 * place page does. The test checks the message the owner receives, then switches the phone to the
 * owner with ChatUsers.becomes and checks the inbox's "my businesses" tab. The second test blocks
 * the business from the inbox menu and checks that the place page then refuses to open a chat.
 * Each test that installs the TestScheduler clock must have it removed by the @After method.
 */
package com.rr.localizme.chat;

import android.app.Activity;
import android.content.Intent;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.chat.ChatMainActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusinessChatTest {
    @After
    public void resetClock() {
        // ChatUsers.clock replaces RxJava's new-thread scheduler. Resetting the plugins here keeps
        // that clock from leaking into the next test.
        RxJavaPlugins.reset();
    }

    /** The owner's place, created through the server's API as the create-place screen does. */
    static Place placeOf(LoginUser owner, String name) throws Exception {
        // The arguments are positional, in the order the API interface declares them. The call
        // reads body().place, so a failed request with a null body ends the test with a
        // NullPointerException.
        return ApiUtils.getApiInterface().createPlace(owner.mCode, String.valueOf(owner.id), name, null, null, 2, "23.1", "-82.3",
                null, null, null, null, null, true, true, true, true, true, false, false, null, null, null, null, null, null, null)
                .execute().body().place;
    }

    /** The place page's chat with the business: ChatMainActivity with its business-chat extras. */
    static Activity chatWithBusiness(Activity from, Place place) throws Exception {
        Intent intent = new Intent(from, ChatMainActivity.class);
        intent.putExtra(AppConstant.CHAT_WITH_PLACE, true);
        intent.putExtra(AppConstant.PLACE_ID, place.id);
        intent.putExtra(AppConstant.PLACE_NAME, place.name);
        intent.putExtra(AppConstant.USER_ID, place.user_id);
        return AppStart.start(intent);
    }

    /**
     * SQLException is rethrown as an AssertionError so the count can be used inside
     * BooleanSupplier lambdas, which cannot throw checked exceptions.
     */
    static long count(DBHelper<?, Integer> table) {
        try {
            return table.getElement().countOf();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aClientChatsWithABusinessAndItsOwnerGetsItUnderMyBusinesses() throws Exception {
        // The clock has to be installed before startService, so that the service's polling runs on
        // it and only advances when tick is called.
        TestScheduler clock = ChatUsers.clock();
        Activity map = AppStart.login("alma@shop.test");
        LoginUser owner = AppStart.signIn("omar@shop.test");
        Place cafe = placeOf(owner, "Cafe Sol");
        // The owner writes to the client first, so the client's phone learns the owner as a
        // contact. The tick below waits until that contact is stored and has a name.
        ChatUsers.send(owner, "alma@shop.test", "hola alma");
        ChatUsers.startService();
        ChatUsers.tick(clock, map, 3000, () -> ChatUsers.contact(owner.id) != null && ChatUsers.contact(owner.id).mName != null);

        Activity main = chatWithBusiness(map, cafe);
        // settle yields the Intent that the main activity started, and starting it gives the
        // conversation screen.
        Activity chat = AppStart.start(AppStart.settle(main, 3000));
        // The list reload after the server's answer opens no second chat.
        assertNull(AppStart.settle(main, 2000));
        assertTrue(ConversationTest.received(chat).isEmpty());
        ConversationTest.type(chat, "abren hoy?");
        // The wait ends once a stored room is both marked seen and flagged as a business chat,
        // which means the sent message has been saved.
        AppStart.settle(chat, 3000, () -> ChatUsers.rooms().stream().anyMatch(r -> r.visto && r.isBussine));
        // inbox drops the CHAT_PETITION rows, so index 0 is the first real message the owner is
        // waiting for.
        ChatRoom asked = ChatUsers.inbox(owner).get(0);
        assertEquals("abren hoy?", asked.message_text);
        assertTrue(asked.isBussine);
        // mBussineId holds the place id as a string, for example "17" for place id 17.
        assertEquals(String.valueOf(cafe.id), asked.mBussineId);

        // Again from the place page: the stored business contact opens its chat.
        Intent again = AppStart.settle(chatWithBusiness(map, cafe), 1000);
        // On the second visit the extras carry the stored business contact as JSON, which is
        // parsed back here to check which place it names.
        ContactBussines contact = Jsonable.fromJson(again.getStringExtra(ChatMainActivity.USER_TO_CHAT), ContactBussines.class);
        assertEquals(String.valueOf(cafe.id), contact.mBussineId);
        assertTrue(again.getBooleanExtra(ChatMainActivity.IS_FOR_MY_BUSSINE, false));

        // The owner's phone keeps its place, and lists the client's chat under "my businesses".
        ChatUsers.becomes(owner);
        new DBHelper<Place, Integer>(Singleton.getInstance().getDbConnection(), Place.class)
                .createOrUpdate(ApiUtils.getApiInterface().getPlaceById(cafe.id).execute().body().place);
        Activity ownersMap = AppStart.start(new Intent(map, MapActivity.class));
        ChatUsers.startService();
        // Exactly one room means the client's single message has been polled onto the owner's
        // freshly cleared phone.
        ChatUsers.tick(clock, ownersMap, 3000, () -> ChatUsers.rooms().size() == 1);
        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        AppStart.settle(inbox, 3000, () -> InboxTest.rows(inbox, 2).size() == 1);
        // The row title joins the client's name and the place name, so "alma" and "Cafe Sol" give
        // "alma para Cafe Sol".
        assertEquals("alma para Cafe Sol", InboxTest.rows(inbox, 2).get(0)[0].getText().toString());
        assertEquals("abren hoy?", InboxTest.rows(inbox, 2).get(0)[1].getText().toString());
        assertTrue(InboxTest.rows(inbox, 1).isEmpty());
    }

    @Test
    public void aBlockedBusinessOpensNoChat() throws Exception {
        Activity map = AppStart.login("aldo@shop.test");
        LoginUser owner = AppStart.signIn("olga@shop.test");
        Place bar = placeOf(owner, "Bar Luna");
        Activity chat = AppStart.start(AppStart.settle(chatWithBusiness(map, bar), 3000));
        DBHelper<ContactBussines, Integer> businesses = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
        // Opening the chat stores one ContactBussines row. The menu below acts on that row, so the
        // test waits until it exists.
        AppStart.settle(chat, 3000, () -> count(businesses) == 1);

        Activity inbox = AppStart.start(new Intent(map, ChatRoomActivity.class));
        // Tab 1 is the businesses tab, where the client sees the place it contacted.
        AppStart.settle(inbox, 3000, () -> InboxTest.rows(inbox, 1).size() == 1);
        InboxTest.item(InboxTest.rows(inbox, 1).get(0)).findViewById(R.id.popup_actions).performClick();
        ChatUsers.choose(inbox.getString(R.string.contact_block));
        // A null result means no activity was started. The refusal is shown only as the toast
        // checked next.
        assertNull(AppStart.settle(chatWithBusiness(map, bar), 1000));
        assertEquals("Este contacto está bloqueado", ShadowToast.getTextOfLatestToast());
    }
}
