/*
 * Runs a background polling loop that fetches new chat messages for the logged-in user every ten
 * seconds, stores them locally through the ORMLite helpers, and turns server messages flagged as
 * notifications into taxi notifications. In the same round it confirms received message ids to the
 * server and resends outgoing messages still queued in the local database. initHandler, started
 * from onStartCommand, subscribes an RxJava interval whose tick calls getNewMessages when
 * automatic update is on, or only confirmeMessageRecive when it is off. Three boolean flags,
 * isCheking, checkingReadMessages and isSendingPending, keep each of the three network flows to
 * one round at a time, and their completion paths clear them so a later tick can start again. The
 * current user, preferences, database connection and the activity to refresh are all reached
 * through the Singleton, and outgoing messages go out one by one from mPendingMessage, each
 * callback starting the next.
 */
package com.rr.localizme;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.infraestructure.ormhelper.DBConnection;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ChatRoom;
import com.rr.localizme.models.Contact;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Notification;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.chat.ChatRoomActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.notifications.FromNotificationInfo;
import com.rr.localizme.modules.notifications.NotificationActivity;
import com.rr.localizme.modules.taxi.AcceptTravel;
import com.rr.localizme.modules.taxi.ConfirmTravel;
import com.rr.localizme.modules.taxi.PetitionTaxi;
import com.rr.localizme.modules.taxi.SelectedTaxiOffer;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instance fields hold the flags, queue and DB helpers shared between timer ticks and network
 * callbacks; none is static, so a fresh service instance starts with every flag false, the counter
 * at zero and an empty queue.
 */
public class ChatService extends Service {

    public ChatService(){}
    int sec;
    Runnable mRunnableChekNewMessages;
    private Handler mAddMessageHandler;
    /**
     * True while a fetch round from getNewMessages is running; the timer tick skips fetching while
     * it is set, and the fetch callbacks, loadUserInfo and loadUserInfoBussine clear it.
     */
    boolean isCheking = false;
    /**
     * Result of the last network check; Wi-Fi is tested first and mobile data only when Wi-Fi
     * reports no connection.
     */
    boolean conexion = false;
    /**
     * mDb serves the chat-room table and mDb2 both contact tables; getNewMessages may later
     * replace mDb with the Singleton's connection.
     */
    DBConnection mDb, mDb2;
    DBHelper<ChatRoom, Integer> mChatRoom;
    DBHelper<Contact, Integer> mContactsDB;
    DBHelper<ContactBussines, Integer> mContactsDBBussine;
    /**
     * The interval subscription created by initHandler; it is also added to disposables so that
     * onDestroy stops it.
     */
    Disposable mDisposable;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Scratch flag reused for each incoming chat message to record whether the sender is already a
     * stored contact; being a field, each use sets it to false before searching.
     */
    private boolean exist = false;
    /**
     * Re-read from preferences on every tick, so switching automatic update in settings changes
     * behaviour at the next tick without restarting the service.
     */
    private boolean automaticUpdate = false;
    /**
     * Counter used only to offset acceptance notification dates; it lives across fetch rounds and
     * stays in the range 1 to 15 after its first use.
     */
    int countAcceptNotification = 0;

    /**
     * The connection with a null path serves chat rooms, and Singleton's connection, where the
     * screens keep them, serves contacts. On SQLException the helpers stay null, and getNewMessages
     * rebuilds them later.
     */
    @Override
    public void onCreate()
    {
        // Any failure below is only logged, and the service keeps running with whichever helpers
        // were assigned before the exception.
        try {
            mDb = new DBConnection(Singleton.getInstance().getContext(), null);
            // Contacts go through the same connection object the rest of the app gets from the
            // Singleton, so rows written here and by the screens share one database.
            mDb2 = Singleton.getInstance().getDbConnection();
            mChatRoom = new DBHelper<>(mDb,ChatRoom.class);
            mContactsDB = new DBHelper<>(mDb2,Contact.class);
            mContactsDBBussine = new DBHelper<>(mDb2,ContactBussines.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each start request calls initHandler, which subscribes a new polling interval;
     * START_REDELIVER_INTENT asks the system to recreate the service after it is killed and
     * deliver the last intent again.
     */
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        initHandler();
        return START_REDELIVER_INTENT;
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Makes sure the Singleton has a context before preferences or the database are read through
     * it, then starts the ten-second polling timer.
     */
    private void initHandler() {

        // The application context is stored rather than the service, so the Singleton keeps a
        // context that lasts as long as the process.
        if(Singleton.getInstance().getContext() ==  null){
            Singleton.getInstance().setNewContext(this.getApplicationContext());
        }
        sec = 10000;
        automaticUpdate = Singleton.getInstance().getmPreferencesFactory().getAutomaticUpdate();


       // The interval emits for the first time ten seconds after subscription and then every ten
       // seconds, on a new-thread scheduler, and observeOn moves each tick to another new thread;
       // the boolean flags are what keep a tick from starting a second round while one is still in
       // flight.
       mDisposable = Observable.interval(10, TimeUnit.SECONDS, Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                automaticUpdate = Singleton.getInstance().getmPreferencesFactory().getAutomaticUpdate();
                // A fetch starts only when automatic update is on, no fetch is running and no
                // read-confirmation chain is active; getNewMessages then runs the confirmation and
                // pending-send steps itself.
                if(automaticUpdate && !isCheking && !checkingReadMessages)
                {
                    isCheking = true;
                    getNewMessages();
                }
                else {
                    // Reached when automatic update is off or a fetch or confirmation is already
                    // running; the network is checked either way, but the condition that follows
                    // only acts when automatic update is off.
                    conexion = AppConstantFunctions.activeNetworkForWifi(getApplicationContext());
                    if(!conexion)
                        conexion = AppConstantFunctions.activeNetworkForMobile(getApplicationContext());

                    // With automatic update off, only read confirmations are sent, so the server
                    // still learns which messages arrived even though no new ones are fetched.
                    if(!automaticUpdate && conexion && !checkingReadMessages) {
                        confirmeMessageRecive();
                    }
                }
            }
        });

        // Keeping the subscription in the composite lets onDestroy stop the timer with one dispose
        // call.
        disposables.add(mDisposable);

    }

    /**
     * Fetches new chats from the server and stores them as messages or turns them into taxi notifications.
     */
    private void getNewMessages() {

        // Without a logged-in user nothing runs, and isCheking is cleared so the next tick can
        // try again.
        if(Singleton.getInstance().getmAppUser() != null) {
            // Same context guard as in initHandler; the DB helpers, resources and cache paths used
            // below all reach the context through the Singleton.
            if (Singleton.getInstance().getContext() == null) {
                Singleton.getInstance().setNewContext(this.getApplicationContext());
            }

            // Rebuilds the helpers when onCreate left them null; here chat rooms and contacts both
            // use the Singleton's connection, whereas onCreate gives chat rooms a separate
            // connection.
            if (mDb == null || mChatRoom == null || mContactsDB == null) {
                try {
                    mDb = Singleton.getInstance().getDbConnection();
                    mChatRoom = new DBHelper<>(mDb, ChatRoom.class);
                    mContactsDB = new DBHelper<>(mDb, Contact.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            // Same Wi-Fi-then-mobile check as the timer tick; with no network the round ends at
            // once by clearing isCheking.
            conexion = AppConstantFunctions.activeNetworkForWifi(getApplicationContext());
            if (!conexion)
                conexion = AppConstantFunctions.activeNetworkForMobile(getApplicationContext());

            if (conexion){
                // Before fetching, one step of the read-confirmation chain is started; it runs
                // asynchronously and independently of the fetch below.
                if(!checkingReadMessages)
                    confirmeMessageRecive();

                // Skipped while an earlier sending round is still walking mPendingMessage, because
                // sendPendingChats clears and refills that list when it starts.
                if(!isSendingPending)
                    sendPendingChats();

               // Requests the user's new chats by code and email with a null third argument; the
               // whole response handling sits in one try so an unexpected exception still clears
               // isCheking.
               ApiUtils.getApiInterface().getMyNewChats(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail, null).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        try {

                            if (response.isSuccessful()) {
                                // An empty chats array ends the round by clearing isCheking, with
                                // nothing stored.
                                if (response.body().chats.length > 0) {

                                    for (ChatRoom room : response.body().chats) {

                                        try {

                                            // Every unseen message id is added to the
                                            // pending-confirmation list in preferences, even when
                                            // the message is already stored or skipped below, so
                                            // confirmeMessageRecive later reports it to the
                                            // server.
                                            if (!room.visto) {
                                                Singleton.getInstance().getmPreferencesFactory().mPendingCheckMessages(room.mId);
                                            }

                                            // A message is handled only once: existeChat looks for
                                            // a stored row whose sku equals the server id, and the
                                            // new row's SKU is set to that id before saving.
                                            // Messages with a null extension and those of type
                                            // CHAT_PETITION do not enter this branch.
                                            if (!existeChat(room.mId) && room.message_file_extension != null) {
                                                if (!room.message_file_extension.equals("CHAT_PETITION")) {

                                                    // A new object is filled field by field; the
                                                    // server's mId is not copied onto it but kept in
                                                    // SKU, which is what existeChat matches on.
                                                    ChatRoom newRoom = new ChatRoom();
                                                    newRoom.user_to = room.user_to;
                                                    newRoom.isBussine = room.isBussine;
                                                    newRoom.user_from = room.user_from;
                                                    newRoom.downloaded = room.downloaded;
                                                    newRoom.mBussineId = room.mBussineId;
                                                    newRoom.message_file = room.message_file;
                                                    newRoom.message_text = room.message_text;
                                                    newRoom.alreadyRead = room.alreadyRead;
                                                    newRoom.message_file_path = room.message_file_path;
                                                    newRoom.message_file_extension = room.message_file_extension;
                                                    newRoom.isSelected = room.isSelected;
                                                    newRoom.updated_at = room.updated_at;
                                                    // created_at is the local time of receipt, not the
                                                    // server's; notification dates below are derived
                                                    // from it.
                                                    newRoom.created_at = DateTime.now().toString();
                                                    newRoom.message_image_file = room.message_image_file;
                                                    newRoom.visto = room.visto;
                                                    newRoom.message_attach = room.message_attach;
                                                    newRoom.message_attach_file = room.message_attach_file;
                                                    newRoom.message_contacto = room.message_contacto;
                                                    newRoom.message_ubication = room.message_ubication;
                                                    newRoom.message_video = room.message_video;
                                                    newRoom.message_video_file = room.message_video_file;
                                                    newRoom.SKU = room.mId;

                                                    // check if is a Taxi Notification
                                                    if (newRoom.message_video != null && newRoom.message_video.equals("notification")) {
                                                        // title stays 0 when a branch decides no
                                                        // notification is due, and a zero title means
                                                        // generateNotification is not called, so nothing is
                                                        // saved or shown.
                                                        int title = 0;

                                                        Notification notification = null;
                                                        // Notifications are stored through the Singleton's
                                                        // connection, not through mDb.
                                                        DBHelper<Notification, Integer> mDBNotifications = new DBHelper<>(Singleton.getInstance().getDbConnection(), Notification.class);
                                                        notification = new Notification();
                                                        // The default notification date is the receive time;
                                                        // several branches below replace it.
                                                        notification.date = AppConstantFunctions.parseDate(newRoom.created_at);

                                                        // The customer cancelled: both travel flags are
                                                        // cleared and the body ends with five characters cut
                                                        // from message_text. For a text "req-12345X" of
                                                        // length 10, substring(4, 9) gives "12345", that is
                                                        // the five characters before the last one.
                                                        if (newRoom.message_file_extension.equals("cancel_travel_request_type")) {
                                                            Singleton.getInstance().getmPreferencesFactory().setAcceptTravelRequest(false);
                                                            Singleton.getInstance().getmPreferencesFactory().setIsTraveling(false);
                                                            title = R.string.travel_request_was_canceled_by_user;
                                                            notification.userId = Singleton.getInstance().getmAppUser().id;
                                                            notification.type = "cancel_travel_request_type";
                                                            notification.title = "Taxi";
                                                            String mCode = newRoom.message_text;
                                                            // message_text needs at least six characters here; a
                                                            // shorter text throws, and the outer catch then ends
                                                            // handling of the rest of this response.
                                                            mCode = mCode.substring(mCode.length() - 6, mCode.length() - 1);
                                                            notification.body = getResources().getString(R.string.travel_request_was_canceled_by_user2) + " " + mCode;
                                                            notification.status = "new";
                                                            notification.protocol = "taxi_protocol";

                                                            // mark the notifications of the canceled request as canceled
                                                            try {
                                                                // The cancel message's text is matched against the
                                                                // content_id of stored notifications; errors in this
                                                                // lookup are swallowed so the cancel notification
                                                                // itself is still generated.
                                                                List<Notification> notificationsFound = mDBNotifications.getElement().query(mDBNotifications.getElement().queryBuilder().where().eq("content_id", newRoom.message_text).prepare());
                                                                if (notificationsFound != null && notificationsFound.size() > 0) {
                                                                    for (Notification notification1 : notificationsFound) {
                                                                        notification1.status = "canceled";
                                                                        notification1.createOrUpdate();
                                                                        if (Singleton.getInstance().getmNowActivity() instanceof NotificationActivity) {
                                                                            ((NotificationActivity) Singleton.getInstance().getmNowActivity()).adapter.update(notification1);
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception ex) {
                                                            }
                                                        }
                                                        else if (newRoom.message_file_extension.equals("travel_request_type")) {
                                                            // The request payload is JSON in message_text; the
                                                            // chat row's sender, recipient and id are copied
                                                            // onto it, and mBussineId must parse as an int for
                                                            // the taxi id.
                                                            PetitionTaxi petition = (PetitionTaxi) Jsonable.fromJson(newRoom.message_text, PetitionTaxi.class);
                                                            petition.messageId = newRoom.SKU;
                                                            petition.mId = String.valueOf(newRoom.user_from);
                                                            petition.userId = newRoom.user_to;
                                                            petition.taxiId = Integer.parseInt(newRoom.mBussineId);
                                                            notification.userId = Singleton.getInstance().getmAppUser().id;
                                                            notification.type = "travel_request_type";
                                                            notification.title = "Taxi";
                                                            notification.date = Calendar.getInstance().getTime();
                                                            // Storing the request id as contentId lets later
                                                            // cancel, accept and expiry messages find this
                                                            // notification by its content_id column.
                                                            notification.contentId = petition.requestId;
                                                            notification.attachmentContent = Jsonable.toJson(petition);
                                                            notification.status = "new";
                                                            notification.protocol = "taxi_protocol";
                                                            title = R.string.travel_request;
                                                        }
                                                        else if (newRoom.message_file_extension.equals("accept_travel_request_type")) {
                                                            // shift the date a little so that several acceptations keep their order
                                                            countAcceptNotification++;
                                                            // Worked values: from 0 the counter becomes 2, then
                                                            // 4, 6, up to 14, then 1, 3, 5, up to 15, then 2
                                                            // again, giving offsets of 20, 40, …, 140, 10, 30,
                                                            // …, 150 milliseconds added to the date.
                                                            countAcceptNotification = countAcceptNotification % 15 + 1;
                                                            notification.date = AppConstantFunctions.addMillisecondsToDate(notification.date, countAcceptNotification * 10);

                                                            // The accepting taxi is searched by id among the
                                                            // taxis of the saved petition; on a match it is
                                                            // appended to the saved list of responding taxis,
                                                            // and the search stops at the first hit.
                                                            ArrayList<Place> mTaxis = Singleton.getInstance().getmPreferencesFactory().getResponsesTaxis();
                                                            AcceptTravel acceptTravel = (AcceptTravel) Jsonable.fromJson(newRoom.message_text, AcceptTravel.class);
                                                            for (Place place : Singleton.getInstance().getmPreferencesFactory().getTaxiPetition().taxis) {
                                                                if (acceptTravel.taxiId == place.id) {
                                                                    mTaxis.add(place);
                                                                    Singleton.getInstance().getmPreferencesFactory().saveResponsesTaxis(mTaxis);
                                                                    break;
                                                                }
                                                            }

                                                            // A notification is built only when the original
                                                            // request's notification exists and the first match
                                                            // is not cancelled; otherwise title stays 0 and
                                                            // nothing is shown or stored.
                                                            List<Notification> notificationsFound = Notification.getNotificationBy("content_id", acceptTravel.petitionTaxi.requestId);
                                                            if (notificationsFound != null && notificationsFound.size() > 0 && !notificationsFound.get(0).status.equals("canceled")) {
                                                                title = R.string.acceptedTravel;
                                                                Singleton.getInstance().getmPreferencesFactory().setReceivedTaxiAcceptation(true);
                                                                acceptTravel.messageId = newRoom.SKU;
                                                                notification.userId = Singleton.getInstance().getmAppUser().id;
                                                                // The body holds one line each for the header,
                                                                // vehicle type, distance, price with currency, and
                                                                // the travel and waiting estimates with their units.
                                                                notification.body = String.format("%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s",
                                                                        getResources().getString(R.string.acceptedTravel),
                                                                        getResources().getString(R.string.vehicle_type), acceptTravel.vehicleType,
                                                                        getResources().getString(R.string.distance), acceptTravel.distance,
                                                                        getResources().getString(R.string.price2), Float.toString(acceptTravel.price), acceptTravel.currency,
                                                                        getResources().getString(R.string.travelEstimatedTime), Float.toString(acceptTravel.travelEstimatedTime), acceptTravel.travelMeasureUnit,
                                                                        getResources().getString(R.string.waitingEstimatedTime), Float.toString(acceptTravel.waitingEstimatedTime), acceptTravel.waitingMeasureUnit);
                                                                notification.type = "accept_travel_request_type";
                                                                notification.title = "Taxi";
                                                                notification.status = "new";
                                                                notification.protocol = "taxi_protocol";
                                                                notification.contentId = acceptTravel.petitionTaxi.requestId;
                                                                notification.attachmentContent = Jsonable.toJson(acceptTravel);
                                                            }
                                                        }
                                                        else if (newRoom.message_file_extension.equals("travel_type")) {
                                                            // The client confirmed the trip: the flags switch to
                                                            // traveling and a received confirmation is recorded.
                                                            title = R.string.travel_in_progress;
                                                            Singleton.getInstance().getmPreferencesFactory().setAcceptTravelRequest(false);
                                                            Singleton.getInstance().getmPreferencesFactory().setIsTraveling(true);
                                                            Singleton.getInstance().getmPreferencesFactory().setReceivedClientConfirmation(true);
                                                            ConfirmTravel travel = (ConfirmTravel) Jsonable.fromJson(newRoom.message_text, ConfirmTravel.class);
                                                            // The notification object now comes from the payload
                                                            // itself and replaces the one built above, so userId
                                                            // and title are whatever the payload carries; only
                                                            // date, protocol, type, status, substatus and body
                                                            // are set here.
                                                            notification = travel.notification;
                                                            notification.date = AppConstantFunctions.parseDate(newRoom.created_at);
                                                            notification.protocol = "taxi_protocol";
                                                            notification.type = "travel_type";
                                                            notification.status = "in_progress";
                                                            notification.substatus = "pending_to_comment";

                                                            notification.body = String.format("%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s",
                                                                    getResources().getString(R.string.traveling),
                                                                    getResources().getString(R.string.user_email), travel.email,
                                                                    getResources().getString(R.string.distance), travel.acceptTravel.distance,
                                                                    getResources().getString(R.string.price2), Float.toString(travel.acceptTravel.price), travel.acceptTravel.currency,
                                                                    getResources().getString(R.string.travelEstimatedTime), Float.toString(travel.acceptTravel.travelEstimatedTime), travel.acceptTravel.travelMeasureUnit,
                                                                    getResources().getString(R.string.waitingEstimatedTime), Float.toString(travel.acceptTravel.waitingEstimatedTime), travel.acceptTravel.waitingMeasureUnit);
                                                        }
                                                        else if (newRoom.message_file_extension.equals("expired_taxi_request_type")) {
                                                            // The request expired: only the first stored
                                                            // notification with the message text as content id
                                                            // is marked expired.
                                                            title = R.string.expired_taxi_request;
                                                            notification.userId = Singleton.getInstance().getmAppUser().id;
                                                            notification.type = "expired_taxi_request_type";
                                                            notification.title = "Taxi";
                                                            notification.body = getResources().getString(R.string.expired_taxi_request);
                                                            notification.status = "new";
                                                            notification.protocol = "taxi_protocol";

                                                            List<Notification> notificationsFound = Notification.getNotificationBy("content_id", newRoom.message_text);

                                                            if (notificationsFound != null && notificationsFound.size() > 0) {
                                                                notificationsFound.get(0).status = "expired";
                                                                // When the notifications screen is current, the
                                                                // expired item goes through its adapter's update;
                                                                // otherwise the row is saved directly.
                                                                if (Singleton.getInstance().getmNowActivity() instanceof NotificationActivity) {
                                                                    ((NotificationActivity) Singleton.getInstance().getmNowActivity()).adapter.update(notificationsFound.get(0));
                                                                } else {
                                                                    notificationsFound.get(0).createOrUpdate();
                                                                }
                                                            }
                                                            // The sent-petition flag is reset whether or not a
                                                            // stored notification was found.
                                                            Singleton.getInstance().getmPreferencesFactory().setSentPetitionTaxi(false);
                                                        }
                                                        else if (newRoom.message_file_extension.equals("expired_accept_travel_type")) {
                                                            // A notification appears only if this device still
                                                            // has an acceptance outstanding; with the flag off,
                                                            // title stays 0 and nothing new is shown, though the
                                                            // stored notification is still marked expired and
                                                            // the flag cleared.
                                                            if (Singleton.getInstance().getmPreferencesFactory().getAcceptTravelRequest()) {
                                                                title = R.string.expired_accept_travel;
                                                                notification.userId = Singleton.getInstance().getmAppUser().id;
                                                                notification.type = "expired_accept_travel_type";
                                                                notification.title = "Taxi";
                                                                notification.body = getResources().getString(R.string.expired_accept_travel);
                                                                notification.status = "new";
                                                                notification.protocol = "taxi_protocol";
                                                            }
                                                            List<Notification> notificationsFound = Notification.getNotificationBy("content_id", newRoom.message_text);
                                                            if (notificationsFound != null && notificationsFound.size() > 0) {
                                                                notificationsFound.get(0).status = "expired";
                                                                if (Singleton.getInstance().getmNowActivity() instanceof NotificationActivity) {
                                                                    ((NotificationActivity) Singleton.getInstance().getmNowActivity()).adapter.update(notificationsFound.get(0));
                                                                } else {
                                                                    notificationsFound.get(0).createOrUpdate();
                                                                }
                                                            }
                                                            Singleton.getInstance().getmPreferencesFactory().setAcceptTravelRequest(false);
                                                        }
                                                        else if (newRoom.message_file_extension.equals("finish_travel_type")) {
                                                            // The trip finished: every taxi state flag is reset
                                                            // so a new request can start from a clean state.
                                                            title = R.string.finished_travel;
                                                            Singleton.getInstance().getmPreferencesFactory().setSentPetitionTaxi(false);
                                                            Singleton.getInstance().getmPreferencesFactory().setAcceptTravelRequest(false);
                                                            Singleton.getInstance().getmPreferencesFactory().setReceivedTaxiAcceptation(false);
                                                            Singleton.getInstance().getmPreferencesFactory().setReceivedClientConfirmation(false);
                                                            Singleton.getInstance().getmPreferencesFactory().setIsTraveling(false);
                                                            notification.userId = Singleton.getInstance().getmAppUser().id;
                                                            notification.type = "finish_travel_type";
                                                            notification.title = "Taxi";
                                                            notification.body = getResources().getString(R.string.finished_travel);
                                                            notification.status = "new";
                                                            notification.protocol = "taxi_protocol";
                                                            // The payload names the content id of the
                                                            // notifications to close and whether the trip was
                                                            // cancelled.
                                                            FromNotificationInfo info = (FromNotificationInfo) Jsonable.fromJson(newRoom.message_text, FromNotificationInfo.class);

                                                            List<Notification> notificationsFound = Notification.getNotificationBy("content_id", info.notificationContentId);

                                                            if (notificationsFound != null) {
                                                                try {

                                                                    if (notificationsFound.size() > 0) {
                                                                        for (Notification notification1 : notificationsFound) {
                                                                            // Each match becomes canceled or done according to
                                                                            // wasCanceled and gets substatus pending_to_comment;
                                                                            // errors in this loop are swallowed so the finish
                                                                            // notification is still generated.
                                                                            notification1.status = info.wasCanceled ? "canceled" : "done";
                                                                            notification1.substatus = "pending_to_comment";
                                                                            mDBNotifications.createOrUpdate(notification1);
                                                                            if (Singleton.getInstance().getmNowActivity() instanceof NotificationActivity) {
                                                                                ((NotificationActivity) Singleton.getInstance().getmNowActivity()).adapter.update(notification1);
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception ex) {

                                                                }
                                                            }
                                                        }
                                                        else if (newRoom.message_file_extension.equals("unselected_travel_type")) {
                                                            // The offer was not chosen; the outstanding
                                                            // acceptance flag is cleared and the body lists the
                                                            // rejected offer's price with currency and both time
                                                            // estimates.
                                                            Singleton.getInstance().getmPreferencesFactory().setAcceptTravelRequest(false);
                                                            SelectedTaxiOffer notSelected = (SelectedTaxiOffer) Jsonable.fromJson(newRoom.message_text, SelectedTaxiOffer.class);

                                                            notification.userId = Singleton.getInstance().getmAppUser().id;
                                                            notification.type = "unselected_travel_type";
                                                            notification.title = "Taxi";
                                                            notification.body = String.format("%s\n%s %s %s\n%s %s %s\n%s %s %s",
                                                                    getResources().getString(R.string.no_accepted_offer), getResources().getString(R.string.price2), Float.toString(notSelected.price), notSelected.currency,
                                                                    getResources().getString(R.string.travelEstimatedTime), Float.toString(notSelected.travelEstimatedTime), notSelected.travelMeasureUnit,
                                                                    getResources().getString(R.string.waitingEstimatedTime), Float.toString(notSelected.waitingEstimatedTime), notSelected.waitingMeasureUnit);
                                                            notification.status = "new";
                                                            notification.protocol = "taxi_protocol";
                                                            title = R.string.no_accepted_offer2;
                                                        }

                                                        // An extension matching none of the branches leaves
                                                        // title at 0, so its notification object is built
                                                        // and then dropped.
                                                        if(title > 0)
                                                            generateNotification(notification,title,mDBNotifications);

                                                    // Check if is a chat message
                                                    } else {

                                                        // A regular chat message is saved before its sender
                                                        // is resolved, so screens that reload from the
                                                        // database afterwards include it.
                                                        mChatRoom.createOrUpdate(newRoom);

                                                        // Personal chats look the sender up by scanning
                                                        // every stored contact for a matching id; business
                                                        // chats below use the business-contact table keyed
                                                        // by sender id and business id.
                                                        if (!room.isBussine)
                                                        {
                                                            exist = false;
                                                            Contact tempUser = null;
                                                            for (Contact user : mContactsDB.getAll())
                                                            {
                                                                if(user.id == room.user_from)
                                                                {
                                                                    exist = true;
                                                                    tempUser = user;
                                                                    break;
                                                                }
                                                            }

                                                            try
                                                            {
                                                                // A CHAT_PETITION carries the sender as a JSON
                                                                // Contact, which is stored only when name and email
                                                                // are present and isNew is set.
                                                                if (room.message_file_extension != null && room.message_file_extension.equals("CHAT_PETITION"))
                                                                {
                                                                    tempUser = (Contact) Jsonable.fromJson(room.message_text, Contact.class);
                                                                    if (tempUser.mName != null && tempUser.mEmail != null && tempUser.isNew) {
                                                                        mContactsDB.createOrUpdate(tempUser);
                                                                        exist = true;
                                                                    }
                                                                }
                                                            }
                                                            catch (Exception ex)
                                                            {
                                                                ex.printStackTrace();
                                                            }

                                                            // Unknown sender: a placeholder contact with only
                                                            // its id and an image path of the form
                                                            // external-cache-dir/random-UUID.png is saved first,
                                                            // then loadUserInfo fetches name, email and image
                                                            // and raises the notification.
                                                            if (!exist)
                                                            {
                                                                Contact  mtempContact = new Contact();
                                                                mtempContact.id = (int) room.user_from;
                                                                mtempContact.isBussine = false;
                                                                mtempContact.mImagePath = Singleton.getInstance().getContext().getExternalCacheDir() + File.separator + UUID.randomUUID().toString() + ".png";
                                                                mContactsDB.createOrUpdate(mtempContact);
                                                                loadUserInfo(mtempContact, room);

                                                            }
                                                            else {

                                                                // Known sender: the round can be considered done
                                                                // here; isCheking is cleared again after the loop
                                                                // anyway.
                                                                isCheking = false;
                                                                // A stored contact marked as business is switched to
                                                                // personal and saved, since this message came on the
                                                                // personal channel.
                                                                if (tempUser != null && tempUser.isBussine)
                                                                {
                                                                    tempUser.isBussine = false;
                                                                    tempUser.mUpdateDate = DateTime.now().toString();
                                                                    mContactsDB.createOrUpdate(tempUser);
                                                                }

                                                                // Blocked senders get no screen refresh and no
                                                                // system notification; their message is still saved
                                                                // above.
                                                                if(!tempUser.mIsBlock){
                                                                    // The open conversation with this same sender gets
                                                                    // the message appended, plus a system notification
                                                                    // only while the app is paused; the chat list
                                                                    // reloads, the map refreshes its unread count, and
                                                                    // on those or any other screen a system notification
                                                                    // opens ChatPersonalActivity with the contact as
                                                                    // JSON in USER_TO_CHAT.
                                                                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.id == room.user_from && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine == room.isBussine) {
                                                                        if(AppConstant.IS_ON_PAUSE) {
                                                                            Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                            AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                        }
                                                                        ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).addChatRoom(newRoom);

                                                                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatRoomActivity) {
                                                                        ((ChatRoomActivity) Singleton.getInstance().getmNowActivity()).loadChatTask();
                                                                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                        AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MapActivity) {
                                                                        ((MapActivity) Singleton.getInstance().getmNowActivity()).reloadChatCount();
                                                                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                        AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                    } else {
                                                                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                        AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                    }

                                                                }

                                                            }

                                                        } else {
                                                            exist = false;
                                                            ContactBussines tempUser = null;

                                                            // First an exact query on id and bussine_id; if it
                                                            // returns nothing, every stored business contact is
                                                            // compared in Java on the same pair.
                                                            QueryBuilder<ContactBussines, Integer> queryBuilder = mContactsDBBussine.getElement().queryBuilder();
                                                            queryBuilder.where().eq("id", newRoom.user_from).and().eq("bussine_id", newRoom.mBussineId);
                                                            PreparedQuery<ContactBussines> preparedQuery = queryBuilder.prepare();
                                                            List<ContactBussines> users = mContactsDBBussine.getElement().query(preparedQuery);
                                                            if(users.size() > 0)
                                                            {
                                                                exist = true;
                                                                tempUser = users.get(0);
                                                            }

                                                            if(!exist){
                                                                for (ContactBussines user : mContactsDBBussine.getAll())
                                                                {
                                                                    if(user.id == room.user_from && user.mBussineId.equals(room.mBussineId))
                                                                    {
                                                                        exist = true;
                                                                        tempUser = user;
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            try
                                                            {
                                                                if (room.message_file_extension != null && room.message_file_extension.equals("CHAT_PETITION"))
                                                                {
                                                                    tempUser = (ContactBussines) Jsonable.fromJson(room.message_text, ContactBussines.class);
                                                                    if (tempUser.mName != null && tempUser.mEmail != null && tempUser.isNew)
                                                                    {
                                                                        tempUser.isBussine = true;
                                                                        tempUser.mBussineId = room.mBussineId;
                                                                        mContactsDBBussine.createOrUpdate(tempUser);
                                                                        exist = true;
                                                                    }
                                                                }
                                                            }
                                                            catch (Exception ex)
                                                            {
                                                                ex.printStackTrace();
                                                            }

                                                            if (!exist) {
                                                                // Unlike the personal case, the placeholder is not
                                                                // saved here; loadUserInfoBussine saves it only
                                                                // after a successful reply.
                                                                ContactBussines mtempContact = new ContactBussines();
                                                                mtempContact.id = (int) room.user_from;
                                                                mtempContact.isBussine = true;
                                                                mtempContact.mBussineId = room.mBussineId;
                                                                mtempContact.mImagePath = Singleton.getInstance().getContext().getExternalCacheDir() + File.separator + UUID.randomUUID().toString() + ".png";
                                                                loadUserInfoBussine(mtempContact, room);
                                                            }
                                                            else {
                                                                isCheking = false;

                                                                // The known business contact's update date is
                                                                // refreshed and saved on every incoming message.
                                                                if (tempUser != null) {
                                                                    tempUser.mUpdateDate = DateTime.now().toString();
                                                                    mContactsDBBussine.createOrUpdate(tempUser);
                                                                }

                                                                if (!tempUser.mIsBlock) {
                                                                    // In the open conversation the message is appended
                                                                    // only when the conversation is a business chat with
                                                                    // the same business id, or both sides are personal;
                                                                    // otherwise a notification is posted instead.
                                                                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.id == room.user_from && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine == room.isBussine) {
                                                                        if (AppConstant.IS_ON_PAUSE) {
                                                                            Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                            // IS_FOR_MY_BUSSINE tells ChatPersonalActivity that
                                                                            // the contact belongs to a business chat.
                                                                            intent.putExtra("IS_FOR_MY_BUSSINE", true);
                                                                            AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(newRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                        }
                                                                        if (room.isBussine && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.mBussineId.equals(room.mBussineId)) {
                                                                            ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).addChatRoom(newRoom);
                                                                        } else if (!room.isBussine && !((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine) {
                                                                            ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).addChatRoom(newRoom);
                                                                        } else {
                                                                            Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                            intent.putExtra("IS_FOR_MY_BUSSINE", true);
                                                                            AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(newRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                        }
                                                                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatRoomActivity) {
                                                                        ((ChatRoomActivity) Singleton.getInstance().getmNowActivity()).loadChatTask();
                                                                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                        intent.putExtra("IS_FOR_MY_BUSSINE", true);
                                                                        AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MapActivity) {
                                                                        ((MapActivity) Singleton.getInstance().getmNowActivity()).reloadChatCount();
                                                                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                        intent.putExtra("IS_FOR_MY_BUSSINE", true);
                                                                        AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                    } else {
                                                                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                                                                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(tempUser));
                                                                        intent.putExtra("IS_FOR_MY_BUSSINE", true);
                                                                        AppConstantFunctions.makeNotification(tempUser.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, tempUser.mName, getMessageResume(room), getApplicationContext(), intent, ChatRoomActivity.class);
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        catch (SQLException ex){
                                            // A database error skips only this message; the loop
                                            // goes on with the next chat in the response.
                                            isCheking = false;
                                            ex.printStackTrace();
                                        }
                                    }

                                    // Reached after the loop whatever happened to each message, so
                                    // the next tick may fetch again even while loadUserInfo calls
                                    // are still pending.
                                    isCheking = false;


                                    } else
                                        isCheking = false;
                                    } else
                                        isCheking = false;
                                } catch (Exception e) {
                                    // Any other exception, such as a malformed payload, ends
                                    // handling of the remaining chats in this response.
                                    e.printStackTrace();
                                    isCheking = false;
                                }
                            }

                            @Override
                            public void onFailure (Call < DefaultResponse > call, Throwable t){
                                // On a network failure nothing is stored; the next tick simply
                                // tries again.
                                isCheking = false;
                            }

                });
            } else {
                isCheking = false;
            }
        } else {
            isCheking = false;
        }
    }

    /**
     * Shows one taxi notification: with the notifications screen current, the item is added to its
     * adapter and the list scrolls to the top, otherwise it is saved through the given helper. A
     * system notification titled with the given string resource follows, with id 0, unlike chat
     * notifications which use the contact id, and the map screen refreshes its notification
     * counter.
     */
    void generateNotification(Notification n, int title, DBHelper<Notification, Integer> mDBNotification){

        // Zero means the caller chose not to notify; nothing is saved or posted.
        if(title > 0) {

            if(Singleton.getInstance().getmNowActivity() instanceof NotificationActivity){
                ((NotificationActivity) Singleton.getInstance().getmNowActivity()).adapter.add(n);
                ((NotificationActivity) Singleton.getInstance().getmNowActivity()).recyclerView.smoothScrollToPosition(0);
            } else {
                try{
                    // A failed save is only logged; the system notification is still posted.
                    mDBNotification.createOrUpdate(n);
                }
                catch(Exception ex){
                    ex.printStackTrace();
                }
            }
            Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
            AppConstantFunctions.makeNotification(0, R.mipmap.ic_launcher, R.drawable.taxi_picture, getResources().getString(R.string.notification), getResources().getString(title), getApplicationContext(), intent, NotificationActivity.class );

            if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MapActivity) {
                ((MapActivity) Singleton.getInstance().getmNowActivity()).reloadNotificationsCount();
            }
        }


    }


    /**
     * Returns whether a chat row whose sku equals this server id exists; on a database error it
     * returns false, so the message is treated as new.
     */
    private boolean existeChat(int sku)
    {
        try
        {
            QueryBuilder<ChatRoom, Integer> queryBuilder = mChatRoom.getElement().queryBuilder();
            queryBuilder.where().eq("sku", sku);
            PreparedQuery<ChatRoom> preparedQuery = queryBuilder.prepare();
            List<ChatRoom> rooms = mChatRoom.getElement().query(preparedQuery);
            return rooms.size() > 0;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Linear search of the pending-confirmation ids stored in preferences.
     */
    private boolean isPedingCheck(int id)
    {
        for (int i : Singleton.getInstance().getmPreferencesFactory().getmPendingCheckMessages() )
        {
            if(i == id)
                return true;
        }

        return false;
    }

    /**
     * True while one readMessage request is in flight; it keeps confirmeMessageRecive to a single
     * chain of sequential requests.
     */
    boolean checkingReadMessages = false;

    /**
     * Confirms pending message ids one at a time from the head of the stored list. Each success
     * removes that id and calls the method again, so a list [5, 8, 9] yields three sequential
     * requests for 5, 8 and 9; any error or failure stops the chain until a later tick restarts
     * it.
     */
    private void confirmeMessageRecive()
    {

        // Read fresh from preferences on every call, so ids added by getNewMessages between steps
        // are picked up by the next step.
        final List<Integer> pending = Singleton.getInstance().getmPreferencesFactory().getmPendingCheckMessages();
        if(!checkingReadMessages && pending.size() > 0 ) {
            checkingReadMessages = true;
            final int delte = pending.get(0);
            ApiUtils.getApiInterface().readMessage(Singleton.getInstance().getmAppUser().mCode, delte).enqueue(new Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {


                    if (response.isSuccessful())
                    {
                        // The new list is the snapshot taken before the request minus every copy
                        // of the confirmed id, so duplicates are confirmed only once.
                        List<Integer> tempPending = new ArrayList<>();
                        for (int i : pending )
                        {
                            if(i != delte)
                                tempPending.add(i);
                        }
                        Singleton.getInstance().getmPreferencesFactory().mEditPendingCheckMessages(tempPending);
                        // The flag is cleared before recursing, otherwise the guard at the top of
                        // the method would stop the next step.
                        checkingReadMessages= false;
                        confirmeMessageRecive();
                    }
                    else
                        checkingReadMessages = false;
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    checkingReadMessages = false;
                }
            });
        }
    }

    /**
     * Queue for the current sending round; index 0 is the message being handled, and it is removed
     * only once that message is done or skipped.
     */
    List<ChatRoom> mPendingMessage = new ArrayList<>();
    /**
     * True from the start of a sending round until the queue empties or a step stops it.
     */
    boolean isSendingPending = false;

    /**
     * Loads the messages of the current user that were not sent yet and starts sending them.
     */

    private void sendPendingChats()
    {
        if(!isSendingPending)
        {
            // The queue is cleared and reloaded from the database on each round, so messages left
            // unsent by a stopped round are found again next time.
            mPendingMessage.clear();
            isSendingPending = true;
            try
            {
                QueryBuilder<ChatRoom, Integer> queryBuilder = mChatRoom.getElement().queryBuilder();
                // Unsent own messages are rows with visto false, user_from equal to the current
                // user and downloaded false, loaded in ascending id order so they go out in the
                // order they were written.
                queryBuilder.orderBy("id", true).where().eq("visto", false).and().eq("user_from", Singleton.getInstance().getmAppUser().id).and().eq("downloaded", false);
                PreparedQuery<ChatRoom> preparedQuery = queryBuilder.prepare();
                List<ChatRoom> rooms = mChatRoom.getElement().query(preparedQuery);
                if(rooms.size() > 0)
                {
                    mPendingMessage.addAll(rooms);
                    sendMessage();
                }
                else {
                    // Nothing pending; the round ends at once.
                    isSendingPending = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                isSendingPending = false;
            }

        }

    }

    /**
     * Handles the head of the queue. Each outcome removes the head and moves to the next item,
     * except network failures and error responses, which stop the round with the item still unsent.
     */
    private void sendMessage() {

        // Callers only reach this with a non-empty queue; the head is always the item handled.
        ChatRoom pendingRoom = mPendingMessage.get(0);
        boolean needToSend = true;

        // While the user has the recipient's conversation open, the item is taken off the queue
        // unsent but left in the database, so a later round finds it again.
        if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.id == pendingRoom.user_to)
        {
            needToSend = false;
        }

        if(needToSend) {
            Contact mContact = null;
            // Business messages resolve their recipient through the business-contact table
            // converted to a Contact; personal ones use the contact table directly.
            if (pendingRoom.isBussine)
                mContact = getContactBussine(pendingRoom.user_to);
            else
                mContact = getContact(pendingRoom.user_to);

            if (mContact != null) {

            // Messages with text go as a text body; messages without text go through the file path
            // using their extension as the type.
            if (pendingRoom.message_text != null)
                sendMessageText(pendingRoom,mContact);
            else
                sendFileMessage(pendingRoom, pendingRoom.message_file_extension,mContact);

            } else {
                // Without a stored recipient there is no email to send to, so the message row is
                // deleted and the round moves to the next item.
                try {
                    mChatRoom.deleteById(pendingRoom.mId);
                    mPendingMessage.remove(0);
                    if (mPendingMessage.size() == 0) {
                        isSendingPending = false;
                    } else {
                        sendMessage();
                    }
                } catch (SQLException e) {
                    // A delete failure stops the round with the item still in the database.
                    e.printStackTrace();
                    isSendingPending = false;
                }
            }
        } else {
            mPendingMessage.remove(0);
            if (mPendingMessage.size() == 0) {
                isSendingPending = false;
            } else {
                sendMessage();
            }
        }
    }

    /**
     * Scans every stored contact and returns the first with this id; null on no match or on a
     * database error.
     */
    private Contact getContact(int id)
    {
        try
        {

            for (Contact cont : mContactsDB.getAll())
            {
                if(cont.id == id)
                    return cont;
            }

        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the first business contact with this id, whatever its business id, converted to
     * Contact through a JSON round trip; null when none matches or the read fails.
     */
    private Contact getContactBussine(int id)
    {
        try {

            ContactBussines cont = null;
            for (ContactBussines session : mContactsDBBussine.getAll())
            {
                if(session.id == id)
                {
                    cont = session;
                    break;
                }

            }

            if(cont != null)
            {
                String mJson = Jsonable.toJson(cont);
                Contact bussine = (Contact) Jsonable.fromJson(mJson, Contact.class);
                return bussine;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;

    }

    private void sendFileMessage(final ChatRoom pendingRoom, String type, final Contact mcontact) {

        try
        {
            isSendingPending = true;
            RequestBody description = null;
            MultipartBody.Part filePart = null;
            MultipartBody.Part filePart2 = null;
            MultipartBody.Part filePart3 = null;

            // Without a file path there is nothing to upload: the row is marked visto and saved,
            // which keeps it out of the pending query, and the round moves on.
            if(pendingRoom != null && pendingRoom.message_file_path != null)
            {
               File file = new File(pendingRoom.message_file_path);
                RequestBody file1 = RequestBody.create(MediaType.parse("*/*"), file);
               filePart = MultipartBody.Part.createFormData("message_audio", file.getName(), file1);

                ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode,
                        Singleton.getInstance().getmAppUser().mEmail,
                        mcontact.mEmail,
                        description,
                        filePart,
                        filePart2,
                        filePart3,
                        pendingRoom.isBussine,
                        pendingRoom.isBussine ? pendingRoom.mBussineId : null,
                        type).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                        if (response.isSuccessful()) {
                            try  {
                                // Setting visto takes the row out of the pending query;
                                // alreadyRead is also set so the message counts as read locally.
                                pendingRoom.visto = true;
                                pendingRoom.alreadyRead = true;
                                if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity) {
                                    ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).setMessageRead(pendingRoom.mId);
                                }

                                // The business id is taken from the resolved contact so the saved
                                // row stays tied to that business.
                                if(mcontact.isBussine)
                                {
                                    pendingRoom.isBussine = true;
                                    pendingRoom.mBussineId = mcontact.mBussineId;
                                }
                                mChatRoom.createOrUpdate(pendingRoom);

                                mPendingMessage.remove(0);
                                if (mPendingMessage.size() == 0) {
                                    isSendingPending = false;
                                } else {
                                    sendMessage();
                                }

                            } catch (SQLException e) {
                                e.printStackTrace();
                                isSendingPending = false;
                            }

                        } else {
                            // An error response stops the round with the item unsent; the next
                            // call of sendPendingChats reloads it.
                            isSendingPending = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        isSendingPending = false;
                    }
                });

            } else {
                try
                {
                    if(pendingRoom != null) {
                        pendingRoom.visto = true;
                        if(mcontact.isBussine) {
                            pendingRoom.isBussine = true;
                            pendingRoom.mBussineId = mcontact.mBussineId;
                        }
                        mChatRoom.createOrUpdate(pendingRoom);
                    }

                    mPendingMessage.remove(0);
                    if (mPendingMessage.size() == 0) {
                        isSendingPending = false;
                    } else {
                        sendMessage();
                    }
                }
                catch (SQLException ex){
                    ex.printStackTrace();
                }
            }
        }
        catch (NullPointerException e)
        {
            Log.e("error", "sending pendig file");
        }

    }

    /**
     * Sends message_text as a text/plain body with no file parts, passing message_file_extension
     * as the type and the business id only for business messages.
     */
    private void sendMessageText(final ChatRoom pendingRoom, final Contact mCOntact)
    {

        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), pendingRoom.message_text);
        ApiUtils.getApiInterface().sendMessage(Singleton.getInstance().getmAppUser().mCode,
                Singleton.getInstance().getmAppUser().mEmail,
                mCOntact.mEmail,
                description,
                null,
                null,
                null,
                pendingRoom.isBussine,
                pendingRoom.isBussine ? pendingRoom.mBussineId : null,
                pendingRoom.message_file_extension).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {
                    try  {
                        // Tells the current conversation screen about the sent row by its local
                        // id.
                        if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity)
                            ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).setMessageRead(pendingRoom.mId);

                        // Setting visto takes the row out of the pending query, so it is not sent
                        // again.
                        pendingRoom.visto = true;
                        pendingRoom.alreadyRead = true;
                        mChatRoom.createOrUpdate(pendingRoom);
                        mPendingMessage.remove(0);
                        if (mPendingMessage.size() == 0) {

                            isSendingPending = false;
                        } else {
                            sendMessage();
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                        isSendingPending = false;
                    }

                } else {
                    // An error response or a network failure stops the round with this item still
                    // unsent in the database.
                    isSendingPending = false;
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                isSendingPending = false;
            }

        });


    }

    /**
     * Fetches the profile of an unknown personal sender, fills and saves the placeholder contact,
     * then routes the message like the known-sender case, except that an open conversation with
     * this sender reloads fully instead of appending, since the message row was saved before this
     * call.
     */
    private void loadUserInfo(final Contact mtempContact, final ChatRoom chatRoom) {

        ApiUtils.getApiInterface().GetUserById(mtempContact.id).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {

                // Cleared on any reply, successful or not.
                isCheking = false;

                // On an error reply the placeholder contact keeps only its id and image path, and
                // no notification is posted.
                if(response.isSuccessful())
                {
                    User data = response.body().data;
                    // The id is overwritten with the server's value, which the contact row is
                    // saved under.
                    mtempContact.id = data.id;
                    mtempContact.mName = data.mName;
                    mtempContact.mEmail = data.mEmail;
                    mtempContact.mImageUrl = data.mImage;
                    mtempContact.mUpdateDate = DateTime.now().toString();
                    mtempContact.isBussine = false;

                    try {
                        mContactsDB.createOrUpdate(mtempContact);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.id == chatRoom.user_from && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine == chatRoom.isBussine) {
                        if(AppConstant.IS_ON_PAUSE){
                            Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                            AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                        }

                        ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).loadConversationTask();

                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) Singleton.getInstance().getmNowActivity()).loadChatTask();
                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                        AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                    } else if(Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MapActivity){
                        ((MapActivity)Singleton.getInstance().getmNowActivity()).reloadChatCount();
                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                        AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                        AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                    }

                }

            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                isCheking = false;
            }
        });


    }

         /**
          * Builds the short preview shown in chat notifications. Text messages map known
          * extensions to fixed labels, and others show the text itself, cut to its first 18
          * characters plus "..." when longer than 20; a 25-character text becomes 21 characters,
          * while a 20-character text is shown whole. File messages are labelled by extension.
          */
         public String getMessageResume(ChatRoom room){

             // The default label is kept when the message has neither text nor a file path.
             String resume = "Chat";

             if(room.message_text != null){
                if(room.message_file_extension != null && room.message_file_extension.equals("CHAT_PETITION"))
                    resume =  "Chat";
                else if(room.message_file_extension != null && room.message_file_extension.equals("TAXI_PETITION"))
                    resume =  "Taxi pedido";
                else if(room.message_file_extension != null && room.message_file_extension.equals("TRAVEL_REQUEST"))
                     resume =  "Taxi pedido";
                else if(room.message_file_extension != null && room.message_file_extension.equals("FILE_TYPE_SHARED_POSITION"))
                     resume =  "Posici\u00f3n compartida";
                else if(room.message_file_extension != null && room.message_file_extension.equals("FILE_TYPE_USER"))
                     resume =  "Contacto compartido";
                else if(room.message_file_extension != null && room.message_file_extension.equals("accept_travel_header"))
                     resume =  getResources().getString(R.string.acceptedTravel);
                else if(room.message_file_extension != null && room.message_file_extension.equals("FILE_TYPE_NORMAL"))
                     resume =  room.message_text.length() <= 20 ? room.message_text : room.message_text.substring(0,18)+"...";
                else
                    resume = room.message_text.length() <= 20 ? room.message_text : room.message_text.substring(0,18)+"...";

            } else if (room.message_file_path != null){

                 // Exactly ".png", ".jpg", ".gif" and ".mp3" get fixed labels; anything else is
                 // split on dots and the last piece decides, so "photo.jpg" gives the image label,
                 // and a names ending in ".mp3" gets the audio-file label instead of the
                 // audio-message label.
                 switch(room.message_file_extension) {
                     case ".png":
                     case ".jpg":
                     case ".gif":
                         resume = "Imagen compartida";
                         break;
                     case ".mp3":
                         resume = "Mensaje de audio";
                         break;
                     default:
                         String extension = "file";
                         // The dot is escaped because split takes a regular expression. For
                         // "a.b.pdf" the pieces are a, b and pdf, so the label names .pdf; a value
                         // without a dot splits into one piece and keeps "file".
                         if(room.message_file_extension.split("\\.").length > 1)
                             extension = room.message_file_extension.split("\\.")[room.message_file_extension.split("\\.").length - 1];
                         switch (extension) {
                             case "gif":
                             case "jpg":
                             case "png":
                                 resume = "Imagen compartida";
                                 break;
                             case "mp3":
                                 resume = "Archivo de audio compatido";
                                 break;
                             default:
                                 resume = "Archivo de tipo ." + extension + " compartido";
                                 break;
                         }
                         break;
                 }
            }

        return resume;
         }

    /**
     * Business counterpart of loadUserInfo: the placeholder is saved only after a successful reply
     * and marked as business, and in an open conversation the message is appended when the
     * business ids match, otherwise a system notification is posted.
     */
    private void loadUserInfoBussine(final ContactBussines mtempContact, final ChatRoom chatRoom) {

        ApiUtils.getApiInterface().GetUserById(mtempContact.id).enqueue(new Callback<DefaultResponseUser>() {
            @Override
            public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                // Cleared on any reply; on an error reply the business contact is never saved, so
                // the next message from this sender takes the unknown-sender path again.
                isCheking = false;
                if (response.isSuccessful()) {
                    User data = response.body().data;
                    mtempContact.id = data.id;
                    mtempContact.mName = data.mName;
                    mtempContact.mEmail = data.mEmail;
                    mtempContact.mImageUrl = data.mImage;
                    mtempContact.mUpdateDate = DateTime.now().toString();
                    mtempContact.isBussine = true;

                    try {
                        mContactsDBBussine.createOrUpdate(mtempContact);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatPersonalActivity && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.id == chatRoom.user_from && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine == chatRoom.isBussine) {
                        if (AppConstant.IS_ON_PAUSE) {
                            Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                            intent.putExtra("IS_FOR_MY_BUSSINE", true);
                            AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                        }
                        if (chatRoom.isBussine && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine && ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.mBussineId.equals(chatRoom.mBussineId)) {
                            ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).addChatRoom(chatRoom);
                        } else if (!chatRoom.isBussine && !((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).mContact.isBussine) {
                            ((ChatPersonalActivity) Singleton.getInstance().getmNowActivity()).addChatRoom(chatRoom);
                        } else {

                            Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                            intent.putExtra("IS_FOR_MY_BUSSINE", true);
                            AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                        }

                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) Singleton.getInstance().getmNowActivity()).loadChatTask();
                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                        intent.putExtra("IS_FOR_MY_BUSSINE", true);
                        AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                    } else if (Singleton.getInstance().getmNowActivity() != null && Singleton.getInstance().getmNowActivity() instanceof MapActivity) {
                        ((MapActivity) Singleton.getInstance().getmNowActivity()).reloadChatCount();
                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                        intent.putExtra("IS_FOR_MY_BUSSINE", true);
                        AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ChatPersonalActivity.class);
                        intent.putExtra("USER_TO_CHAT", Jsonable.toJson(mtempContact));
                        intent.putExtra("IS_FOR_MY_BUSSINE", true);
                        AppConstantFunctions.makeNotification(mtempContact.id, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, mtempContact.mName, getMessageResume(chatRoom), getApplicationContext(), intent, ChatRoomActivity.class);
                    }

                }

            }

            @Override
            public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                isCheking = false;
            }
        });


    }

    /**
     * Disposing the composite stops the polling interval; Retrofit calls already enqueued are not
     * tied to it.
     */
    @Override
    public void onDestroy() {
        if(!disposables.isDisposed())
            disposables.dispose();
    }
}
