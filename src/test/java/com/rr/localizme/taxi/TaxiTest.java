package com.rr.localizme.taxi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiInterface;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.models.Notification;
import com.rr.localizme.map.MapActivityTest;
import com.rr.localizme.models.Place;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.notifications.FromNotificationInfo;
import com.rr.localizme.modules.notifications.NotificationActivity;
import com.rr.localizme.modules.notifications.NotificationViewHolder;
import com.rr.localizme.modules.taxi.PetitionTaxi;
import com.rr.localizme.util.Jsonable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taxi requests and the notifications inbox, as a rider and taxi drivers (owners of taxi places)
 * meet them, each on a phone of his own, every step carried by the chat polling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TaxiTest {
    /**
     * JUnit builds a new instance for each test, so each test installs the faster scheduler anew.
     */
    private final Phones phones = new Phones();

    @After
    public void stop() throws Exception {
        // Runs even when a test fails, so the scheduler handler never outlives its test.
        phones.close();
    }

    @Test
    public void riderAndTwoDriversMakeATrip() throws Exception {
        Phones.Phone rider = phones.phone("ana@viaje.cu");
        Phones.Phone uno = phones.driver("uno@viaje.cu", "Taxi Uno");
        Phones.Phone dos = phones.driver("dos@viaje.cu", "Taxi Dos");
        NotificationActivity inbox = ask(rider);
        // The countdown shows while the rider's request is still open.
        assertEquals(View.VISIBLE, row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE).countDownTimer.getVisibility());

        // each driver is told, gets his places, opens the request on the map and offers
        offer(inbox(uno), "5", 1);
        // The system notification with id 0 is the one posted when the request reached the driver.
        android.app.Notification told = shadowOf((NotificationManager) inbox.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(inbox.getString(R.string.travel_request), told.extras.getString(android.app.Notification.EXTRA_TEXT));
        offer(inbox(dos), "7", 1);

        // the rider sees both offers and confirms the first driver's
        inbox = inbox(rider);
        // Offers are told apart by the price as shown, so "5" is looked up as "5.0".
        await(inbox, Notification.ACCEPT_TRAVEL_REQUEST_TYPE, 2);
        row(inbox, Notification.ACCEPT_TRAVEL_REQUEST_TYPE, "5.0").doneBtn.performClick();
        await(inbox, Notification.TRAVEL_TYPE, 1);
        assertEquals(inbox.getString(R.string.travel_in_progress), row(inbox, Notification.TRAVEL_TYPE).status.getText().toString());
        // Once one offer is confirmed, the other offer can no longer be confirmed.
        assertEquals(View.GONE, row(inbox, Notification.ACCEPT_TRAVEL_REQUEST_TYPE, "7.0").doneBtn.getVisibility());
        // A confirmed request can no longer be cancelled.
        assertEquals(View.GONE, row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE).cancelRequestBtn.getVisibility());

        // the other driver is told he was not chosen
        NotificationActivity other = inbox(dos);
        await(other, Notification.UNSELECTED_TAXI_TYPE, 1);
        assertTrue(row(other, Notification.UNSELECTED_TAXI_TYPE).body.getText().toString().startsWith(other.getString(R.string.no_accepted_offer)));

        // the chosen driver ends the trip and rates the rider
        NotificationActivity driver = inbox(uno);
        await(driver, Notification.TRAVEL_TYPE, 1);
        row(driver, Notification.TRAVEL_TYPE).doneBtn.performClick();
        rate(driver);
        driver = inbox(uno);
        assertEquals(driver.getString(R.string.finished_travel), row(driver, Notification.TRAVEL_TYPE).status.getText().toString());

        // the rider is told, and rates the taxi
        inbox = inbox(rider);
        await(inbox, Notification.FINISH_TRAVEL_TYPE, 1);
        row(inbox, Notification.TRAVEL_TYPE).rateBtn.performClick();
        rate(inbox);
        inbox = inbox(rider);
        assertEquals(inbox.getString(R.string.finished_travel), row(inbox, Notification.TRAVEL_TYPE).status.getText().toString());
        assertEquals(View.GONE, row(inbox, Notification.TRAVEL_TYPE).rateBtn.getVisibility());
        ApiInterface api = ApiUtils.getApiInterface();
        // One comment each way: the driver's rating reaches the rider, and the rider's rating
        // reaches the taxi place.
        assertEquals(1, api.getComments(uno.taxi, false).execute().body().comments.length);
        assertEquals(1, api.getComments(rider.user.id, true).execute().body().comments.length);

        // a second trip in the same session, confirmed and finished: every row keeps its own status
        ask(rider);
        offer(inbox(uno), "6", 2);
        inbox = inbox(rider);
        await(inbox, Notification.ACCEPT_TRAVEL_REQUEST_TYPE, 3);
        row(inbox, Notification.ACCEPT_TRAVEL_REQUEST_TYPE, "6.0").doneBtn.performClick();
        await(inbox, Notification.TRAVEL_TYPE, 2);
        driver = inbox(uno);
        await(driver, Notification.TRAVEL_TYPE, 2);
        row(driver, Notification.TRAVEL_TYPE).doneBtn.performClick();
        rate(driver);
        inbox = inbox(rider);
        await(inbox, Notification.FINISH_TRAVEL_TYPE, 2);
        row(inbox, Notification.TRAVEL_TYPE).rateBtn.performClick();
        rate(inbox);
        inbox = inbox(rider);
        // Lets pending status updates land before all rows are checked.
        AppStart.settle(inbox, 4000);
        assertEquals(2, count(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE));
        for (int i = 0; i < inbox.adapter.getItemCount(); i++) {
            NotificationViewHolder row = holder(inbox, i);
            if (row.notification.type.equals(Notification.TRAVEL_TYPE))
                assertEquals(inbox.getString(R.string.finished_travel), row.status.getText().toString());
            if (row.notification.type.equals(Notification.TRAVEL_REQUEST_FOR_USER_TYPE)) {
                assertEquals(View.GONE, row.countDownTimer.getVisibility());
                assertEquals(View.GONE, row.cancelRequestBtn.getVisibility());
            }
        }
    }

    @Test
    public void riderCancelsARequest() throws Exception {
        Phones.Phone rider = phones.phone("eva@viaje.cu");
        Phones.Phone tres = phones.driver("tres@viaje.cu", "Taxi Tres");
        ask(rider);
        NotificationActivity driver = inbox(tres);
        await(driver, Notification.TRAVEL_REQUEST_TYPE, 1);
        // The request code is the first line of the driver's request row. The cancel row must end
        // with its last 5 characters.
        String code = row(driver, Notification.TRAVEL_REQUEST_TYPE).body.getText().toString().split("\n")[0];

        NotificationActivity inbox = inbox(rider);
        row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE).cancelRequestBtn.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(inbox, 5000, () -> inbox.getString(R.string.canceled_travel_request).equals(ShadowToast.getTextOfLatestToast()));
        NotificationViewHolder own = row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE);
        assertEquals(inbox.getString(R.string.canceled_travel), own.status.getText().toString());
        assertEquals(View.GONE, own.cancelRequestBtn.getVisibility());
        assertEquals(View.GONE, own.countDownTimer.getVisibility());

        driver = inbox(tres);
        await(driver, Notification.CANCEL_TRAVEL_REQUEST_TYPE, 1);
        String body = row(driver, Notification.CANCEL_TRAVEL_REQUEST_TYPE).body.getText().toString();
        assertEquals(code.substring(code.length() - 5), body.substring(body.length() - 5));
        assertEquals(driver.getString(R.string.canceled_travel), row(driver, Notification.TRAVEL_REQUEST_TYPE).status.getText().toString());
    }

    @Test
    public void aRequestAndItsOfferExpire() throws Exception {
        // Shortened so the request expires within the test. The server object outlives the test,
        // so the finally block sets the value back to 300.
        AppStart.server().taxiRequestSeconds = 8;
        try {
            Phones.Phone rider = phones.phone("luz@viaje.cu");
            Phones.Phone cuatro = phones.driver("cuatro@viaje.cu", "Taxi Cuatro");
            ask(rider);
            offer(inbox(cuatro), "5", 1);

            NotificationActivity inbox = inbox(rider);
            await(inbox, Notification.EXPIRED_TAXI_REQUEST_TYPE, 1);
            NotificationViewHolder own = row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE);
            assertEquals(inbox.getString(R.string.expired_request), own.status.getText().toString());
            assertEquals(View.GONE, own.countDownTimer.getVisibility());
            row(inbox, Notification.ACCEPT_TRAVEL_REQUEST_TYPE).doneBtn.performClick();
            // Confirming an offer after expiry only shows a toast and creates no travel row.
            AppStart.settle(inbox, 5000, () -> "La solicitud ha expirado".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, count(inbox, Notification.TRAVEL_TYPE));

            NotificationActivity driver = inbox(cuatro);
            await(driver, Notification.EXPIRED_ACCEPT_TRAVEL_TYPE, 1);
            assertEquals(driver.getString(R.string.expired_request), row(driver, Notification.TRAVEL_REQUEST_TYPE).status.getText().toString());
        } finally {
            AppStart.server().taxiRequestSeconds = 300;
        }
    }

    @Test
    public void aRequestForAVehicleTypeReachesItsDriversOnly() throws Exception {
        Phones.Phone rider = phones.phone("rosa@viaje.cu");
        phones.driver("seis@viaje.cu", "Auto Seis");
        // Type 124 is the vehicle type "Moto" selects. Every taxi in the sent request must be of
        // that type, so the Auto driver is left out.
        Phones.Phone moto = phones.driver("siete@viaje.cu", "Moto Siete", 124);
        NotificationActivity inbox = ask(rider, "Moto");
        PetitionTaxi sent = Jsonable.fromJson(row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE).notification.attachmentContent, PetitionTaxi.class);
        for (Place taxi : sent.taxis)
            assertEquals(124, taxi.category_id);
        await(inbox(moto), Notification.TRAVEL_REQUEST_TYPE, 1);
    }

    @Test
    public void travelRowsEndAsTheirButtonSays() throws Exception {
        Phones.Phone cinco = phones.driver("cinco@viaje.cu", "Taxi Cinco");
        Phones.Phone rider = phones.phone("sol@viaje.cu");
        // The rider is made the current phone before the rows are stored, so they belong to the
        // rider.
        inbox(rider);
        travel("viaje-cancelado", cinco).createOrUpdate();
        travel("viaje-hecho", cinco).createOrUpdate();
        NotificationActivity inbox = inbox(rider);

        // cancelled, then rated: it stays cancelled
        row(inbox, Notification.TRAVEL_TYPE, "viaje-cancelado").cancelBtn.performClick();
        // Cancelling asks whether to rate the taxi. rate() then answers yes, because no screen has
        // been started yet.
        assertEquals(inbox.getString(R.string.wantToRateTaxi), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        rate(inbox);
        // done, without a rating
        row(inbox, Notification.TRAVEL_TYPE, "viaje-hecho").doneBtn.performClick();
        // Declining the rating must still mark the row done. The wait ends when its stored status
        // is DONE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.settle(inbox, 5000, () -> Notification.DONE.equals(Notification.getNotificationBy("content_id", "viaje-hecho").get(0).status));
        assertEquals(inbox.getString(R.string.finished_travel), ShadowToast.getTextOfLatestToast());

        inbox = inbox(rider);
        NotificationViewHolder canceled = row(inbox, Notification.TRAVEL_TYPE, "viaje-cancelado"), done = row(inbox, Notification.TRAVEL_TYPE, "viaje-hecho");
        assertEquals(inbox.getString(R.string.canceled_travel), canceled.status.getText().toString());
        assertEquals(inbox.getString(R.string.finished_travel), done.status.getText().toString());
        for (NotificationViewHolder row : new NotificationViewHolder[]{canceled, done})
            for (View button : new View[]{row.doneBtn, row.cancelBtn, row.rateBtn})
                assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void actionModeDeletesOnlyFinishedRows() throws Exception {
        Phones.Phone rider = phones.phone("mar@viaje.cu");
        inbox(rider);
        // Stored directly as NEW. All three share one request id.
        for (String type : new String[]{Notification.TRAVEL_REQUEST_FOR_USER_TYPE, Notification.UNSELECTED_TAXI_TYPE, Notification.EXPIRED_TAXI_REQUEST_TYPE}) {
            Notification n = new Notification();
            n.type = type;
            n.status = Notification.NEW;
            n.attachmentContent = "{\"requestId\":\"solicitud-1\"}";
            n.createOrUpdate();
        }
        NotificationActivity inbox = inbox(rider);
        // what only informs is marked viewed once shown, also when a row arrives on top meanwhile
        Notification arrived = new Notification();
        arrived.type = Notification.TRAVEL_REQUEST_FOR_USER_TYPE;
        arrived.status = Notification.NEW;
        arrived.attachmentContent = "{\"requestId\":\"solicitud-2\"}";
        inbox.adapter.add(arrived);
        // Only the two informing rows become viewed. Both request rows stay NEW.
        AppStart.settle(inbox, 5000, () -> Notification.getNotificationBy("status", Notification.VIEWED).size() == 2);
        for (Notification n : Notification.getNotificationBy("type", Notification.TRAVEL_REQUEST_FOR_USER_TYPE))
            assertEquals(Notification.NEW, n.status);
        assertEquals(2, count(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE));
        assertEquals(1, count(inbox, Notification.UNSELECTED_TAXI_TYPE));

        row(inbox, Notification.UNSELECTED_TAXI_TYPE).cardView.performLongClick();
        assertTrue(NotificationActivity.isInActionMode);
        // A request row cannot be selected for deletion while in action mode.
        row(inbox, Notification.TRAVEL_REQUEST_FOR_USER_TYPE).cardView.performClick();
        assertEquals(inbox.getString(R.string.can_not_delete), ShadowToast.getTextOfLatestToast());
        menu(inbox, R.string.screen_select_all);
        menu(inbox, R.string.contact_delete);
        assertFalse(NotificationActivity.isInActionMode);
        // Only the two request rows remain, in the list and in storage alike.
        assertEquals(2, inbox.adapter.getItemCount());
        for (String type : new String[]{Notification.UNSELECTED_TAXI_TYPE, Notification.EXPIRED_TAXI_REQUEST_TYPE})
            assertTrue(Notification.getNotificationBy("type", type).isEmpty());
        assertEquals(2, Notification.getNotificationBy("type", Notification.TRAVEL_REQUEST_FOR_USER_TYPE).size());
    }

    private NotificationActivity inbox(Phones.Phone phone) throws Exception {
        return (NotificationActivity) phones.show(phone, NotificationActivity.class);
    }

    /** Lets the chat polling run until the inbox shows n rows of the type. */
    private static void await(NotificationActivity inbox, String type, int n) throws Exception {
        // The final assert makes a timeout fail with the expected and actual counts.
        AppStart.settle(inbox, 10000, () -> count(inbox, type) == n);
        assertEquals(n, count(inbox, type));
    }

    /** The rider asks for a taxi (of the vehicle type named, if any) with the map's search form; returns the notifications it opens. */
    private NotificationActivity ask(Phones.Phone rider, String... type) throws Exception {
        Activity map = phones.show(rider, MapActivity.class);
        // Selects the Taxi category first. Then the origin is set by a long press at the map's
        // centre and the destination by one offset by 80 and 120 pixels.
        MapActivityTest.categoryRow(map, R.id.map_btn_categories, "Taxi").findViewById(R.id.clip_view).performClick();
        View mapView = ((ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
        map.findViewById(R.id.mapBtn).performClick();
        longPress(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        map.findViewById(R.id.endMapBtn).performClick();
        longPress(mapView, mapView.getWidth() / 2f + 80, mapView.getHeight() / 2f + 120);
        ((EditText) map.findViewById(R.id.people)).setText("2");
        Spinner types = map.findViewById(R.id.subcategories);
        // With no type given, the spinner keeps its selection. Only type[0] is used, and if
        // several items match, the last one wins.
        for (int i = 0; i < types.getCount(); i++)
            if (type.length > 0 && types.getItemAtPosition(i).toString().equals(type[0]))
                types.setSelection(i);
        map.findViewById(R.id.bt_request_taxi).performClick();
        // settle returns the intent the map started, and start opens that screen.
        return (NotificationActivity) AppStart.start(AppStart.settle(map, 5000));
    }

    /**
     * The driver gets his n-th request, downloads his places when asked (at the first), opens the newest on the map
     * and offers.
     */
    private void offer(NotificationActivity inbox, String price, int n) throws Exception {
        await(inbox, Notification.TRAVEL_REQUEST_TYPE, n);
        row(inbox, Notification.TRAVEL_REQUEST_TYPE).cardView.performClick();
        // Only the first request asks to download the driver's places. After the confirming toast,
        // the row must be clicked again to open the map.
        if (n == 1) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.settle(inbox, 5000, () -> inbox.getString(R.string.you_have_access_to_travel_requests).equals(ShadowToast.getTextOfLatestToast()));
            row(inbox, Notification.TRAVEL_REQUEST_TYPE).cardView.performClick();
        }
        Activity map = AppStart.start(AppStart.settle(inbox, 2000));
        ((EditText) map.findViewById(R.id.price)).setText(price);
        ((EditText) map.findViewById(R.id.waitingEstimatedTime)).setText("10");
        ((EditText) map.findViewById(R.id.travelEstimatedTime)).setText("20");
        map.findViewById(R.id.btn_acceptar_viaje).performClick();
        // Sending the offer must lead back to the notifications screen.
        assertEquals(NotificationActivity.class.getName(), AppStart.settle(map, 5000).getComponent().getClassName());
    }

    /** Yes to the rating question (if asked), then stars and a comment on the rating screen. */
    private static void rate(NotificationActivity inbox) throws Exception {
        // A null intent means a rating question was shown instead of the rating screen.
        Intent next = AppStart.settle(inbox, 1000);
        if (next == null) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            next = AppStart.settle(inbox, 1000);
        }
        Activity comments = AppStart.start(next);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_place)).setRating(4);
        ((EditText) dialog.findViewById(R.id.coment_text)).setText("Muy bien");
        dialog.findViewById(R.id.comment_send).performClick();
        // The rating screen finishes once the comment is sent.
        AppStart.settle(comments, 5000, comments::isFinishing);
        assertTrue(comments.isFinishing());
    }

    /** A travel row of the rider, as the confirmation stores it; its body names it. */
    private static Notification travel(String name, Phones.Phone driver) {
        Notification n = new Notification();
        n.type = Notification.TRAVEL_TYPE;
        n.status = Notification.IN_PROGRESS;
        n.body = name;
        // row() finds the row by its body, and the done check looks it up by content_id, so both
        // carry the name.
        n.contentId = name;
        FromNotificationInfo info = new FromNotificationInfo();
        info.userFromId = driver.user.id;
        info.taxiId = driver.taxi;
        info.notificationContentId = name;
        n.attachmentContent = Jsonable.toJson(info);
        return n;
    }

    /** An item of the action mode's menu, shown or in its overflow. */
    private static void menu(Activity activity, int title) {
        String text = activity.getString(title);
        if (!click(activity.getWindow().getDecorView(), text)) {
            // The overflow opens a popup in a window of its own, so every root view is searched
            // for the item.
            click(activity.getWindow().getDecorView(), activity.getString(android.support.v7.appcompat.R.string.abc_action_menu_overflow_description));
            idle();
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames())
                click(WindowManagerGlobal.getInstance().getRootView(name), text);
        }
        idle();
    }

    /** Clicks the view that shows the text (or is described by it); in a list, its item. */
    private static boolean click(View view, String text) {
        // The && binds first, so either a TextView with this text or any view with this
        // description matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) || text.equals(view.getContentDescription())) {
            View item = view;
            // Climbs to the list's direct child. A list item's click listener only fires through
            // performItemClick.
            while (item.getParent() instanceof View && !(item.getParent() instanceof AbsListView))
                item = (View) item.getParent();
            if (!(item.getParent() instanceof AbsListView))
                return view.performClick();
            AbsListView list = (AbsListView) item.getParent();
            int position = list.getPositionForView(item);
            return list.performItemClick(item, position, list.getItemIdAtPosition(position));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (click(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    private static void longPress(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 800 ms hold is longer than the platform's default long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int count(NotificationActivity inbox, String type) {
        int n = 0;
        for (int i = 0; i < inbox.adapter.getItemCount(); i++)
            if (type.equals(holder(inbox, i).notification.type))
                n++;
        return n;
    }

    private static NotificationViewHolder row(NotificationActivity inbox, String type) {
        // An empty text is contained in every body, so this gives the first row of the type.
        return row(inbox, type, "");
    }

    /** The first row of the type whose body shows the text, as the list draws it. */
    private static NotificationViewHolder row(NotificationActivity inbox, String type, String text) {
        for (int i = 0; i < inbox.adapter.getItemCount(); i++) {
            NotificationViewHolder holder = holder(inbox, i);
            if (type.equals(holder.notification.type) && holder.body.getText().toString().contains(text))
                return holder;
        }
        // Fails the test with the type and text that were sought.
        throw new AssertionError("no row " + type + " " + text);
    }

    private static NotificationViewHolder holder(NotificationActivity inbox, int position) {
        NotificationViewHolder holder = null;
        // The RecyclerView only holds views for laid-out positions. It scrolls and idles up to 10
        // times, about 1 s, until the holder exists.
        for (int i = 0; holder == null && i < 10; i++) {
            inbox.recyclerView.scrollToPosition(position);
            idle();
            holder = (NotificationViewHolder) inbox.recyclerView.findViewHolderForAdapterPosition(position);
        }
        assertNotNull(holder);
        return holder;
    }
}
