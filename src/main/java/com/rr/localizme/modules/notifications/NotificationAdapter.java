/*
 * Shows the locally stored notifications in a RecyclerView and turns each one into actions for the
 * taxi-request, trip and chat flows. loadData reads every Notification row newest first, and
 * onBindViewHolder resets each recycled row before it sets up buttons and click handlers by
 * notification type and status. Most handlers decode the JSON in attachmentContent into
 * PetitionTaxi, AcceptTravel or FromNotificationInfo, then either open another screen after
 * setting static AppConstant flags, or call the server through Retrofit and write new statuses
 * back through add and update, which persist the row and refresh it. Selection for action mode is
 * kept both in each notification's selected flag and in selectedNotifications. The context must be
 * a NotificationActivity, because many paths cast it to reach loadingView.
 */
package com.rr.localizme.modules.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.rr.localizme.R;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.api.http.DefaultResponsePlaces;
import com.rr.localizme.api.http.DefaultResponseUser;
import com.rr.localizme.api.http.ErrorResponse;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.ContactBussines;
import com.rr.localizme.models.Notification;
import com.rr.localizme.models.Place;
import com.rr.localizme.models.User;
import com.rr.localizme.modules.chat.ChatPersonalActivity;
import com.rr.localizme.modules.map.MapActivity;
import com.rr.localizme.modules.taxi.AcceptTravel;
import com.rr.localizme.modules.taxi.ConfirmTravel;
import com.rr.localizme.modules.taxi.NotifyUnselectedTaxis;
import com.rr.localizme.modules.taxi.PetitionTaxi;
import com.rr.localizme.modules.taxi.SelectedTaxiOffer;
import com.rr.localizme.user.activity_user_comments;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;
import com.rr.localizme.util.Jsonable;
import com.rr.localizme.util.PreferencesFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses one view type, and keeps a row's state on the Notification object itself (status,
 * selected), so a recycled holder can be rebuilt from the model alone.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    /**
     * Used for resources, dialogs and activity launches, and cast to NotificationActivity and
     * AppCompatActivity, so it has to be the hosting NotificationActivity.
     */
    Context context;

    /**
     * Rows in display order. loadData replaces the whole list, add inserts at index 0, and the
     * update methods replace entries in place.
     */
    List<Notification> notifications;
    /**
     * Notifications picked in action mode. Membership is kept in step with each notification's
     * selected flag by the click handlers and by the select-all and unselect-all methods.
     */
    List<Notification> selectedNotifications;
    /**
     * Stays null if building the helper throws. loadData then fails inside its own try block and
     * only prints the error.
     */
    DBHelper<Notification, Integer> helper;
    /**
     * One callback instance, reused each time a long click starts the support action mode.
     */
    NotificationActionMode notificationActionMode;
    /**
     * Set during binding to the holder of the most recently bound user taxi request that is still
     * active (not canceled, expired or confirmed).
     */
    NotificationViewHolder currentUserTaxiRequest;

    /**
     * The list starts empty, so getItemCount is 0 and nothing is shown until loadData runs.
     */
    public NotificationAdapter(Context context) {
        this.context = context;
        this.notifications = new ArrayList<>();
        this.selectedNotifications = new ArrayList<>();
        this.notificationActionMode = new NotificationActionMode(this);
        try {
            // A failure here is only printed, which leaves helper null.
            this.helper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Notification.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadData()
    {
        try {
            // Sorts by date descending, so the newest notification comes first. This matches add,
            // which puts new items at index 0.
            notifications = helper.getElement().query(helper.getElement().queryBuilder().orderBy("date", false).prepare());
            // A full refresh, because the whole list object has just been replaced.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 0, so in practice this branch always inflates
        // notification_item.
        if (viewType == 0) {
            // Inflates with the application-level context from Singleton instead of the parent's
            // context.
            return new NotificationViewHolder(LayoutInflater.from(Singleton.getInstance().getContext()).inflate(R.layout.notification_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        // The bind-time position is stored for later update(notification, position) calls. update
        // prefers the notification's current index, so a stale value only matters when the item is
        // no longer in the list.
        holder.position = position;
        holder.notification = notifications.get(position);
        // Holders are recycled, so every listener and optional view is cleared first. Otherwise a
        // row could keep buttons or click handlers from the notification it showed before. chatBtn
        // is only hidden here, and each case that shows it sets a new listener.
        holder.cardView.setOnClickListener(null);
        holder.doneBtn.setOnClickListener(null);
        holder.cancelBtn.setOnClickListener(null);
        holder.rateBtn.setOnClickListener(null);
        holder.cancelRequestBtn.setOnClickListener(null);

        holder.status.setVisibility(View.GONE);
        holder.doneBtn.setVisibility(View.GONE);
        holder.cancelBtn.setVisibility(View.GONE);
        holder.rateBtn.setVisibility(View.GONE);
        holder.cancelRequestBtn.setVisibility(View.GONE);
        holder.chatBtn.setVisibility(View.GONE);
        holder.countDownTimer.setVisibility(View.GONE);

        // A null type skips all type-specific setup, but the row still gets the common title,
        // date, body, styling and selection handling below.
        if (holder.notification.type != null) {
            switch (holder.notification.type) {
                // An accepted trip between a requester and a taxi business. Done and cancel stay
                // visible only while the trip is in progress (see the status check further down).
                case "travel_type":
                    holder.status.setVisibility(View.VISIBLE);
                    holder.doneBtn.setVisibility(View.VISIBLE);
                    holder.doneBtn.setText(context.getResources().getString(R.string.done));
                    holder.cancelBtn.setVisibility(View.VISIBLE);
                    holder.chatBtn.setVisibility(View.VISIBLE);
                    holder.chatBtn.setText("chat");
                    // Chat runs one of two ways. If the taxi place is not owned by the current
                    // user, the chat is with that place. Otherwise the current user owns the taxi,
                    // and the chat is with the client user who sent the notification.
                    holder.chatBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Clears four global travel flags before leaving for chat, so the next
                            // screen doesn't act on a travel state left over from earlier.
                            AppConstant.ACCEPT_TRAVEL_REQUEST = false;
                            AppConstant.DECLINE_TRAVEL = false;
                            AppConstant.ACCEPT_TRAVEL = false;
                            AppConstant.CHAT_PENDING_POSITION = false;
                            final FromNotificationInfo fromNotificationInfo = Jsonable.fromJson(holder.notification.attachmentContent, FromNotificationInfo.class);
                            if (!Place.isOwnedPlace(fromNotificationInfo.taxiId)) {
                                final List<Place> places = Place.findBy("id", fromNotificationInfo.taxiId);
                                // Looks in the local Place table first. Only when the place is
                                // missing is it fetched from the server, cached, and then used for
                                // chat.
                                if (places.size() <= 0) {

                                    ((NotificationActivity) context).loadingView.setVisibility(View.VISIBLE);
                                    ApiUtils.getApiInterface().getPlaceById(fromNotificationInfo.taxiId).enqueue(new Callback<DefaultResponse>() {
                                        @Override
                                        public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                            if (response.isSuccessful()) {
                                                try {
                                                    DBHelper<Place, Integer> placeHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
                                                    Place place = response.body().place;
                                                    // Caching the place means the next tap takes the
                                                    // local branch and needs no network call.
                                                    placeHelper.createOrUpdate(place);
                                                    chatWithPlace(place);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                            ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                                            Toast.makeText(context, R.string.error_server, Toast.LENGTH_LONG).show();
                                        }
                                    });

                                } else {

                                    ((NotificationActivity) context).loadingView.setVisibility(View.VISIBLE);

                                    // The local path is synchronous, so the loading view is shown
                                    // and hidden around one direct call.
                                    chatWithPlace(places.get(0));
                                    ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                                }
                            } else {
                                // Looks for a cached business contact whose id is the client user,
                                // flagged as business, and linked to this taxi id.
                                final ContactBussines contactBussines = getUserContact(fromNotificationInfo.userFromId, fromNotificationInfo.taxiId);
                                if (contactBussines != null) {
                                    chatWithClient(contactBussines);
                                } else {
                                    ((NotificationActivity) context).loadingView.setVisibility(View.VISIBLE);
                                    // No cached contact exists, so the user's profile is fetched
                                    // and turned into a business contact linked to this taxi.
                                    ApiUtils.getApiInterface().GetUserById(fromNotificationInfo.userFromId).enqueue(new Callback<DefaultResponseUser>() {
                                        @Override
                                        public void onResponse(Call<DefaultResponseUser> call, Response<DefaultResponseUser> response) {
                                            if (response.isSuccessful()) {
                                                User user = response.body().data;

                                                try {
                                                    DBHelper<ContactBussines, Long> dbHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
                                                    ContactBussines bussines = new ContactBussines();
                                                    bussines.id = user.id;
                                                    // The contact keeps the business id as a string,
                                                    // while FromNotificationInfo carries it as an int.
                                                    bussines.mBussineId = Integer.toString(fromNotificationInfo.taxiId);
                                                    bussines.mName = user.mName;
                                                    bussines.mEmail = user.mEmail;
                                                    bussines.isBussine = true;
                                                    bussines.mImagePath = user.mImage;

                                                    // Persisting the contact lets the next tap find it
                                                    // through getUserContact and skip the server call.
                                                    dbHelper.createOrUpdate(bussines);
                                                    chatWithClient(bussines);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onFailure(Call<DefaultResponseUser> call, Throwable t) {
                                            ((NotificationActivity) context).loadingView.setVisibility(View.GONE);

                                            Toast.makeText(context, R.string.error_server, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }
                    });

                    // The rate button shows only when a comment is pending and the trip is no
                    // longer in progress. For example, status "done" with substatus
                    // "pending_to_comment" shows it, but "in_progress" with the same substatus
                    // hides it.
                    holder.rateBtn.setVisibility((holder.notification.substatus != null && holder.notification.substatus.equals("pending_to_comment") && !holder.notification.status.equals("in_progress")) ? View.VISIBLE : View.GONE);
                    holder.rateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent activity = new Intent(context, activity_user_comments.class);
                            FromNotificationInfo fromNotificationInfo = Jsonable.fromJson(holder.notification.attachmentContent, FromNotificationInfo.class);
                            // is_place is true when the taxi belongs to someone else, meaning the
                            // current user is rating a business, not a client.
                            activity.putExtra("is_place", !Place.isOwnedPlace(fromNotificationInfo.taxiId));
                            activity.putExtra("anonymous_comments", false);
                            activity.putExtra("open_comment_dialog", true);
                            activity.putExtra("edit_mode", true);
                            activity.putExtra("notification", holder.notification);

                            ((AppCompatActivity) context).startActivityForResult(activity, 181);
                        }
                    });

                    // Only an in-progress trip can be finished or canceled. Done opens the rating
                    // dialog with wasCanceled false, and cancel opens it with wasCanceled true.
                    if (holder.notification.status.equals("in_progress")) {

                        holder.doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                createRatingDialog(holder.notification, false).show();
                            }
                        });

                        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                createRatingDialog(holder.notification, true).show();
                            }
                        });

                    } else {

                        holder.doneBtn.setVisibility(View.GONE);
                        holder.cancelBtn.setVisibility(View.GONE);
                    }

                    break;
                case "travel_request_type":
                    // An incoming request seen by the taxi business. The body is rebuilt from the
                    // PetitionTaxi on every bind and replaces notification.body in memory.
                    final PetitionTaxi mPeti = Jsonable.fromJson(holder.notification.attachmentContent, PetitionTaxi.class);
                    String requestId = mPeti.requestId;
                    // Takes the five characters that end just before the last one. For a
                    // ten-character id "ABCDEFGHIJ", substring(4, 9) gives "EFGHI".
                    String clippedRequestId = requestId.substring(requestId.length() - 6, requestId.length() - 1);
                    // The place name comes from the local cache. "-" is shown when the taxi place
                    // isn't stored locally.
                    List<Place> places = Place.findBy("id", mPeti.taxiId);
                    // In write-address mode the body gets two more lines, for the typed start and
                    // end addresses.
                    if (mPeti.isEnabledWriteAddressMode) {
                        holder.notification.body = String.format("%s: %s\n%s %s\n%s %s\n%s %s\n%s %s",
                                context.getResources().getString(R.string.taxi_request),
                                clippedRequestId,
                                context.getResources().getString(R.string.to2),
                                places != null && places.size() > 0 ? places.get(0).name : "-",
                                context.getResources().getString(R.string.people_number),
                                String.valueOf(mPeti.peopleNumber),
                                context.getResources().getString(R.string.from),
                                mPeti.startAddress,
                                context.getResources().getString(R.string.to),
                                mPeti.endAddress);

                    } else {
                        // Without write-address mode the body has only the request id, destination
                        // place name and number of people.
                        holder.notification.body = String.format("%s: %s\n%s %s\n%s %s",
                                context.getResources().getString(R.string.taxi_request),
                                clippedRequestId,
                                context.getResources().getString(R.string.to2),
                                places != null && places.size() > 0 ? places.get(0).name : "-",
                                context.getResources().getString(R.string.people_number),
                                String.valueOf(mPeti.peopleNumber));
                    }

                    holder.chatBtn.setText(context.getResources().getString(R.string.comments));
                    holder.chatBtn.setVisibility(View.VISIBLE);
                    // Opens the comments screen for the other party of this request.
                    holder.chatBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppConstant.FROM_NOTIFICATIONS = true;
                            PetitionTaxi mUser = Jsonable.fromJson(holder.notification.attachmentContent, PetitionTaxi.class);
                            boolean isPlace = Place.isOwnedPlace(mUser.taxiId);
                            // If the taxi belongs to the current user (isPlace true), ID is the
                            // requester's mId parsed as an int and fromID is the taxi id.
                            // Otherwise the two are swapped. is_place is the negation, so it is
                            // true when the current user is the requester.
                            int ID = isPlace ? Integer.parseInt(mUser.mId) : mUser.taxiId;
                            int fromID = isPlace ? mUser.taxiId : Integer.parseInt(mUser.mId);

                            Intent activity = new Intent(context, activity_user_comments.class);
                            activity.putExtra("from_id", fromID);
                            activity.putExtra("ID", ID);
                            activity.putExtra("is_place", !isPlace);
                            activity.putExtra("anonymous_comments", false);

                            // These flags are cleared so the comments screen doesn't treat this
                            // launch as coming from the map.
                            AppConstant.COMING_FROM_NO_MAP = false;
                            AppConstant.FROM_MAP = false;
                            context.startActivity(activity);

                        }
                    });

                    // The status label shows only for canceled or expired requests. The text
                    // itself is set by the status switch near the end of binding.
                    holder.status.setVisibility(holder.notification.status.equals("canceled") || holder.notification.status.equals("expired") ? View.VISIBLE : View.GONE);

                    // mPeti is decoded once at bind time and captured here, so this handler never
                    // reads attachmentContent again.
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPeti != null) {
                                AppConstant.FROM_NOTIFICATIONS = true;
                                List<Place> places = Place.findBy("id", mPeti.taxiId);
                                // Only a user whose own places are cached locally can open the
                                // request. If none match, a dialog offers to download them, and
                                // afterwards this check passes.
                                if (places != null && places.size() > 0) {

                                    // A request canceled by the client stops here, with a message.
                                    if (holder.notification.status.equals("canceled")) {
                                        Toast.makeText(context, R.string.travel_request_was_canceled_by_user, Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // The first open moves status from new to viewed and persists
                                    // it. That also removes the bold styling and makes the item
                                    // selectable for deletion.
                                    if (holder.notification.status.equals("new")) {
                                        try {
                                            holder.notification.status = "viewed";
                                            update(holder.notification, holder.position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The preference stays true from confirmTravel until a trip is
                                    // finished or canceled through finishTravel. While it is set,
                                    // no other request can be opened.
                                    if (!Singleton.getInstance().getmPreferencesFactory().getIsTraveling()) {
                                        // The request travels to MapActivity through static fields
                                        // (flags, TAXI_PETITION_BODY, request), not through intent
                                        // extras, so they must all be set before startActivity.
                                        // READ_ONLY is false because the taxi side can act on the
                                        // request.
                                        AppConstant.GO_TO_TAXI_DRIVER = true;
                                        AppConstant.SHOW_CONFIRM_BUTTON = false;
                                        AppConstant.READ_ONLY = false;
                                        AppConstant.COMING_FROM_NO_MAP = true;
                                        AppConstant.ALREADY_PROCESS = false;
                                        AppConstant.TAXI_PETITION_BODY = holder.notification.attachmentContent;
                                        Intent intent = new Intent(context, MapActivity.class);
                                        AppConstant.request = mPeti;
                                        context.startActivity(intent);

                                    } else
                                        Toast.makeText(context, context.getResources().getString(R.string.you_have_not_finished_travel), Toast.LENGTH_LONG).show();

                                } else
                                    createDownloadMyBussines().show();
                            }
                        }
                    });

                    break;
                // The requester's own outgoing request. While it is still open (not canceled,
                // expired or confirmed), it shows a countdown and a cancel button.
                case "travel_request_for_user_type":
                    PetitionTaxi petitionTaxi = Jsonable.fromJson(holder.notification.attachmentContent, PetitionTaxi.class);

                    if (!holder.notification.status.equals("canceled")
                            && !holder.notification.status.equals("expired")
                            && !holder.notification.status.equals("confirmed")) {
                        currentUserTaxiRequest = holder;
                        // The request's expirationTime is passed unchanged to the holder's
                        // countdown.
                        int startDate = petitionTaxi.expirationTime;
                        holder.startCountDownTimer(startDate);
                    }

                    // Uses the same three-status test as the countdown start above, so timer,
                    // cancel button and countdown always agree.
                    holder.countDownTimer.setVisibility(!holder.notification.status.equals("canceled")
                            && !holder.notification.status.equals("expired")
                            && !holder.notification.status.equals("confirmed") ? View.VISIBLE : View.GONE);
                    holder.cancelRequestBtn.setVisibility(!holder.notification.status.equals("canceled")
                            && !holder.notification.status.equals("expired")
                            && !holder.notification.status.equals("confirmed") ? View.VISIBLE : View.GONE);
                    holder.status.setVisibility(holder.notification.status.equals("canceled")
                            || holder.notification.status.equals("expired") ? View.VISIBLE : View.GONE);

                    holder.cancelRequestBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog gets the bind-time position. Its yes handler relies on
                            // update preferring the notification's current index.
                            createCancelTravelDialog(holder.notification, holder.position).show();
                        }
                    });

                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppConstant.FROM_NOTIFICATIONS = true;
                            PetitionTaxi petitionTaxi1 = Jsonable.fromJson(holder.notification.attachmentContent, PetitionTaxi.class);

                            // Requests made in write-address mode are never opened on the map from
                            // this card.
                            if (petitionTaxi1.isEnabledWriteAddressMode)
                                return;

                            if (holder.notification.status.equals("canceled")) {
                                Toast.makeText(context, R.string.travel_request_was_canceled, Toast.LENGTH_LONG).show();
                                return;
                            }

                            // Same new-to-viewed step as for the taxi-side request, done before
                            // any navigation.
                            if (holder.notification.status.equals("new")) {
                                try {
                                    holder.notification.status = "viewed";
                                    update(holder.notification, holder.position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!Singleton.getInstance().getmPreferencesFactory().getIsTraveling()) {
                                AppConstant.GO_TO_TAXI_DRIVER = true;
                                AppConstant.SHOW_CONFIRM_BUTTON = false;
                                // The requester sees the map read-only, with the comments button
                                // hidden, unlike the taxi-side request path, which leaves
                                // READ_ONLY false.
                                AppConstant.READ_ONLY = true;
                                AppConstant.COMING_FROM_NO_MAP = true;
                                AppConstant.ALREADY_PROCESS = false;
                                AppConstant.HIDE_COMMENTS_BUTTON = true;
                                AppConstant.TAXI_PETITION_BODY = holder.notification.attachmentContent;
                                Intent intent = new Intent(context, MapActivity.class);
                                AppConstant.request = petitionTaxi1;
                                context.startActivity(intent);
                            } else
                                Toast.makeText(context, context.getResources().getString(R.string.you_have_not_finished_travel), Toast.LENGTH_LONG).show();

                        }
                    });

                    break;

                // A taxi's acceptance of the requester's request. The confirm button is hidden
                // once the notification is canceled or accepted.
                case "accept_travel_request_type":
                    holder.doneBtn.setVisibility(holder.notification.status.equals("canceled") || holder.notification.status.equals("accepted") ? View.GONE : View.VISIBLE);
                    holder.doneBtn.setText(R.string.confirm);
                    holder.doneBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirms the trip with this taxi on the server. See confirmTravel.
                            confirmTravel(holder.notification);
                        }
                    });
                    holder.chatBtn.setText(R.string.comments);
                    holder.chatBtn.setVisibility(View.VISIBLE);
                    holder.chatBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AppConstant.FROM_NOTIFICATIONS = true;
                            AcceptTravel mUser = Jsonable.fromJson(holder.notification.attachmentContent, AcceptTravel.class);
                            boolean isPlace = Place.isOwnedPlace(mUser.taxiId);
                            // Same direction rule as for travel requests, but the client id comes
                            // from userFromId. For example, an owned taxi 12 and client 5 give ID
                            // 5 and fromID 12.
                            int ID = isPlace ? mUser.userFromId : mUser.taxiId;
                            int fromID = isPlace ? mUser.taxiId : mUser.userFromId;

                            Intent activity = new Intent(context, activity_user_comments.class);
                            activity.putExtra("from_id", fromID);
                            activity.putExtra("ID", ID);
                            activity.putExtra("is_place", !isPlace);
                            activity.putExtra("anonymous_comments", false);

                            AppConstant.COMING_FROM_NO_MAP = false;
                            AppConstant.FROM_MAP = false;
                            context.startActivity(activity);
                        }
                    });

                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppConstant.FROM_NOTIFICATIONS = true;

                            // Unlike the other types, any status other than canceled (not only
                            // "new") is set to viewed when the card is tapped.
                            if (!holder.notification.status.equals("canceled")) {
                                try {
                                    holder.notification.status = "viewed";
                                    update(holder.notification, holder.position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                AcceptTravel acceptTravel = Jsonable.fromJson(holder.notification.attachmentContent, AcceptTravel.class);
                                // The viewed status is saved before this check, so write-address
                                // offers are still marked read even though the map doesn't open.
                                if (acceptTravel.petitionTaxi.isEnabledWriteAddressMode)
                                    return;

                                if (!Singleton.getInstance().getmPreferencesFactory().getIsTraveling()) {
                                    AppConstant.GO_TO_TAXI_DRIVER = true;
                                    // SHOW_CONFIRM_BUTTON and ALREADY_PROCESS are true here, and
                                    // the acceptance, the notification, the nested request and the
                                    // taxi id are all stored statically before MapActivity starts.
                                    AppConstant.IS_ACCEPT_TRAVEL = true;
                                    AppConstant.SHOW_CONFIRM_BUTTON = true;
                                    AppConstant.READ_ONLY = true;
                                    AppConstant.ALREADY_PROCESS = true;
                                    AppConstant.TAXI_PETITION_BODY = Jsonable.toJson(acceptTravel.petitionTaxi);
                                    Intent intent = new Intent(context, MapActivity.class);
                                    AppConstant.acceptTravel = acceptTravel;
                                    AppConstant.notification = holder.notification;
                                    AppConstant.request = acceptTravel.petitionTaxi;
                                    AppConstant.taxiId = acceptTravel.taxiId;
                                    context.startActivity(intent);
                                } else
                                    Toast.makeText(context, context.getResources().getString(R.string.you_have_not_finished_travel), Toast.LENGTH_LONG).show();

                            } else
                                Toast.makeText(context, R.string.was_canceled_travel_request, Toast.LENGTH_LONG).show();
                        }
                    });

                    break;
                // These five types only inform. They have no buttons or card handler beyond the
                // common setup below.
                case "unselected_travel_type":
                case "expired_taxi_request_type":
                case "expired_accept_travel_type":
                case "finish_travel_type":
                case "cancel_travel_request_type":

                    // Informational notifications are marked as viewed shortly after being shown
                    if (holder.notification.status.equals("new")) {
                        // The notification is captured in a final local because the holder may be
                        // rebound to another item during the delay. update(Notification) then
                        // finds the right row by id.
                        final Notification shown = holder.notification;
                        // Handler() binds to the current thread's looper (here the main thread),
                        // and the task runs 3000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shown.status = "viewed";
                                update(shown);
                            }
                        }, 3000);
                    }

                    break;
            }
        }

        // Unread or in-progress notifications use bold text in one color, and all others use
        // normal weight in a second color.
        holder.setTypeFace(holder.notification.status.equals("in_progress") || holder.notification.status.equals("new") ? Typeface.BOLD : Typeface.NORMAL,
                holder.notification.status.equals("in_progress") || holder.notification.status.equals("new")? context.getResources().getColor(R.color.black2)
                        : context.getResources().getColor(R.color.speed_panel_night_background));
        holder.title.setText(holder.notification.title);
        holder.date.setText(AppConstantFunctions.formatDate(holder.notification.date));
        holder.body.setText(holder.notification.body);

        // Only these four statuses set a label. For any other status the view keeps its old text,
        // and the visibility set earlier decides whether it is seen.
        switch (holder.notification.status)
        {
            case "in_progress":
                holder.status.setText(context.getResources().getString(R.string.travel_in_progress));
                break;

            case "canceled":
                holder.status.setText(context.getResources().getString(R.string.canceled_travel));
                break;

            case "expired":
                holder.status.setText(context.getResources().getString(R.string.expired_request));
                break;
            case "done":
                holder.status.setText(context.getResources().getString(R.string.finished_travel));
                break;
        }

        // The highlight comes from the model's selected flag, so selection survives recycling and
        // scrolling.
        if (holder.notification.selected)
            holder.select();
        else
            holder.unSelect();

        // In action mode every button except chat is rerouted to toggle selection, replacing the
        // type-specific handlers set above.
        if (NotificationActivity.isInActionMode) {

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locked notifications (see checkIfCanNotSeleted) can't be toggled, and the
                    // user is shown a can-not-delete message.
                    if (!checkIfCanNotSeleted(holder.notification)) {
                        // The model flag and the holder's visual state flip together. The list is
                        // then updated from the holder's new state.
                        holder.notification.selected = !holder.notification.selected;
                        holder.toggle();

                        if (holder.selected)
                            selectedNotifications.add(holder.notification);
                        else
                            selectedNotifications.remove(holder.notification);
                    } else
                        Toast.makeText(context, R.string.can_not_delete, Toast.LENGTH_LONG).show();

                }
            };

            holder.cardView.setOnClickListener(clickListener);
            holder.doneBtn.setOnClickListener(clickListener);
            holder.cancelBtn.setOnClickListener(clickListener);
            holder.rateBtn.setOnClickListener(clickListener);
            holder.cancelRequestBtn.setOnClickListener(clickListener);

        }

        // A long press enters action mode only once. Later long presses just return true.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (!NotificationActivity.isInActionMode) {
                    ((NotificationActivity) context).startSupportActionMode(notificationActionMode);
                    // A static flag, read by every bind. The full refresh below rebinds visible
                    // rows so they take on the selection listeners.
                    NotificationActivity.isInActionMode = true;
                    // The pressed item is preselected only if it isn't locked. Action mode starts
                    // either way.
                    if (!checkIfCanNotSeleted(holder.notification)) {
                        holder.notification.selected = true;
                        selectedNotifications.add(holder.notification);
                        holder.select();
                    }
                    notifyDataSetChanged();
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });

    }

    /**
     * Guest users get a no-chat message. Blocked contacts get a blocked message. Otherwise the
     * contact is passed to ChatPersonalActivity as JSON, and the activity is started through the
     * Singleton's context.
     */
    private void chatWithClient(ContactBussines bussines)
    {
        if (Singleton.getInstance().getmPreferencesFactory().getInVitado())
            Toast.makeText(Singleton.getInstance().getContext(), R.string.no_chat, Toast.LENGTH_LONG).show();
        else {
            if (!bussines.mIsBlock) {
                Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                intent.putExtra("USER_TO_CHAT", Jsonable.toJson(bussines));
                intent.putExtra("IS_FOR_MY_BUSSINE", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppConstant.COMING_FROM_NO_MAP = true;
                AppConstant.FROM_MAP_TO_CHAT = true;
                Singleton.getInstance().getContext().startActivity(intent);
            }else
                Toast.makeText(Singleton.getInstance().getContext(), R.string.contact_blocked, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Refuses to chat with a place the current user owns. Otherwise it reuses a cached contact for
     * the place's owner, or creates one through loadNewChatWihtBussine.
     */
    private void chatWithPlace(Place place)
    {
        if (Singleton.getInstance().getmPreferencesFactory().getInVitado())
            Toast.makeText(Singleton.getInstance().getContext(), R.string.no_chat, Toast.LENGTH_LONG).show();
        else {
            if (place.user_id == Singleton.getInstance().getmAppUser().id) {
                Toast.makeText(Singleton.getInstance().getContext(), R.string.no_write_your_self, Toast.LENGTH_LONG).show();
            } else {
                // The contact is looked up by place id together with the owner's user id.
                ContactBussines contactBussine = getBussineContact(place.id, place.user_id);
                if (contactBussine != null) {
                    if (!contactBussine.mIsBlock) {
                        Intent activity = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
                        activity.putExtra("USER_TO_CHAT", Jsonable.toJson(contactBussine));
                        activity.putExtra("IS_FOR_MY_BUSSINE", true);
                        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AppConstant.COMING_FROM_NO_MAP = true;
                        AppConstant.FROM_MAP_TO_CHAT = true;
                        Singleton.getInstance().getContext().startActivity(activity);
                    } else
                        Toast.makeText(Singleton.getInstance().getContext(), R.string.contact_blocked, Toast.LENGTH_LONG).show();
                } else
                    loadNewChatWihtBussine(place.user_email, place.user_id, place.name, String.valueOf(place.id));
            }
        }
    }

    /**
     * Returns the first contact that matches user id, business flag and business id. It returns
     * null when nothing matches or the query throws.
     */
    private ContactBussines getUserContact(int userId, int bussinesId) {
        ContactBussines contact = null;

        try {
            DBHelper<ContactBussines, Long> contactsHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
            List<ContactBussines> contacts = contactsHelper.getElement().query(contactsHelper.getElement().queryBuilder().where().eq("id", userId).
                    and().eq("is_bussine", true).and().eq("bussine_id", bussinesId).prepare());
            if (contacts != null && contacts.size() > 0)
                contact = contacts.get(0);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return contact;
    }

    /**
     * Returns the first contact that matches business id and contact id. It returns null when
     * nothing matches or on an SQL error.
     */
    private ContactBussines getBussineContact(int bussineId, int bussineUserId) {
        ContactBussines bussineContact = null;
        List<ContactBussines> contacts = null;

        try {
            DBHelper<ContactBussines, Long> contactsHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
            QueryBuilder<ContactBussines, Long> builder = contactsHelper.getElement().queryBuilder();
            builder.where().eq("bussine_id", bussineId).and().eq("id", bussineUserId);
            PreparedQuery<ContactBussines> query = builder.prepare();
            contacts = contactsHelper.getElement().query(query);
            if (contacts.size() > 0)
                bussineContact = contacts.get(0);

            return bussineContact;

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds and persists a business contact for the place owner, with a "Chat <name>" last line,
     * then opens chat marked as a first-time conversation. If persisting fails, nothing is opened.
     */
    private void loadNewChatWihtBussine(String user_email, int user_id, String user_name, String place_id) {
        ContactBussines contactBussine = new ContactBussines();
        contactBussine.mEmail = user_email;
        contactBussine.mName = user_name;
        contactBussine.isBussine = true;
        contactBussine.mBussineId = place_id;
        contactBussine.mLastLine = "Chat " + user_name;
        contactBussine.id = user_id;
        try {
            DBHelper<ContactBussines, Long> bussinesHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), ContactBussines.class);
            bussinesHelper.createOrUpdate(contactBussine);

            Intent intent = new Intent(Singleton.getInstance().getContext(), ChatPersonalActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("USER_TO_CHAT", Jsonable.toJson(contactBussine));
            intent.putExtra("USER_IS_BUSSINE", true);
            intent.putExtra("USER_TO_CHAT_FIRST_TIME", true);
            intent.putExtra("IS_FOR_MY_BUSSINE", true);
            // This path sets FROM_MAP true and COMING_FROM_NO_MAP false, unlike chatWithClient and
            // chatWithPlace, which set COMING_FROM_NO_MAP true.
            AppConstant.FROM_MAP = true;
            AppConstant.I_AM_PERSONAL_CHAT = false;
            AppConstant.COMING_FROM_NO_MAP = false;
            AppConstant.FROM_MAP_CHAT = false;
            context.startActivity(intent);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    // Travel-related notifications that are active, awaiting a comment or unread can't be selected
    boolean checkIfCanNotSeleted(Notification notification) {
        // status must be non-null here, and type and substatus may be null.
        return (("travel_request_for_user_type".equals(notification.type)
                || "accept_travel_request_type".equals(notification.type)
                || "travel_type".equals(notification.type)) &&
                (notification.status.equals("in_progress")
                        || (notification.substatus != null && notification.substatus.equals("pending_to_comment"))
                        || notification.status.equals("new")));
    }

    /**
     * The requester confirms one taxi's offer. It sends a ConfirmTravel, which carries a new
     * travel_type notification for the taxi side, along with the list of other taxis to be told
     * they weren't selected. On success it marks related notifications, adds a local travel_type
     * row and raises a system notification.
     */
    void confirmTravel(final Notification notification) {
        final AcceptTravel acceptTravel = Jsonable.fromJson(notification.attachmentContent, AcceptTravel.class);
        final ConfirmTravel confirmTravel = new ConfirmTravel();

        confirmTravel.userFromId = Singleton.getInstance().getmAppUser().id;
        // userId is the taxi user who sent the acceptance. userFromId is the current requester.
        confirmTravel.userId = acceptTravel.userFromId;
        confirmTravel.taxiId = acceptTravel.taxiId;
        confirmTravel.email = Singleton.getInstance().getmAppUser().mEmail;
        confirmTravel.acceptTravel = acceptTravel;

        // This notification goes to the taxi side. Its random contentId is what links both sides'
        // trip notifications, and the copy travels with
        // FromNotificationInfo.notificationContentId.
        final Notification noti = new Notification();
        noti.title = "Taxi";
        noti.status = "in_progress";
        noti.userId = confirmTravel.userId;
        noti.contentId = UUID.randomUUID().toString();
        noti.isBussines = true;
        noti.type = "travel_type";


        final FromNotificationInfo fromNotification = new FromNotificationInfo();
        fromNotification.userFromId = Singleton.getInstance().getmAppUser().id;
        fromNotification.userToId = confirmTravel.userId;
        fromNotification.taxiId = confirmTravel.taxiId;
        fromNotification.isBussines = false;
        fromNotification.notificationContentId = noti.contentId;
        noti.attachmentContent = Jsonable.toJson(fromNotification);
        confirmTravel.notification = noti;
        final String body = Jsonable.toJson(confirmTravel);

        NotifyUnselectedTaxis notifyUnselectedTaxis = new NotifyUnselectedTaxis();
        // The taxis that answered this request, read from preferences. Together with the selected
        // offer they are sent so the server can inform the others.
        notifyUnselectedTaxis.requestedTaxisId = Singleton.getInstance().getmPreferencesFactory().getResponsesTaxis();
        notifyUnselectedTaxis.offer = new SelectedTaxiOffer();
        notifyUnselectedTaxis.offer.selectedTaxiId = confirmTravel.taxiId;
        notifyUnselectedTaxis.offer.price = confirmTravel.acceptTravel.price;
        notifyUnselectedTaxis.offer.currency = confirmTravel.acceptTravel.currency;
        notifyUnselectedTaxis.offer.waitingEstimatedTime = confirmTravel.acceptTravel.waitingEstimatedTime;
        notifyUnselectedTaxis.offer.waitingMeasureUnit = confirmTravel.acceptTravel.waitingMeasureUnit;
        notifyUnselectedTaxis.offer.travelEstimatedTime = confirmTravel.acceptTravel.travelEstimatedTime;
        notifyUnselectedTaxis.offer.travelMeasureUnit = confirmTravel.acceptTravel.travelMeasureUnit;
        final String unselected = Jsonable.toJson(notifyUnselectedTaxis);

        ((NotificationActivity)context).loadingView.setVisibility(View.VISIBLE);
        // The user code authenticates the call. The confirmation and the unselected-taxis payload
        // travel as two JSON strings.
        ApiUtils.getApiInterface().confirmTravel(Singleton.getInstance().getmAppUser().mCode, body, unselected).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful()) {

                    // The stored responses are cleared and the traveling flag is set, which blocks
                    // opening other requests from this list until the trip ends.
                    Singleton.getInstance().getmPreferencesFactory().saveResponsesTaxis(new ArrayList<Place>());
                    Singleton.getInstance().getmPreferencesFactory().setIsTraveling(true);
                    // From here on noti is reused as the requester's own local copy. Its owner
                    // becomes the current user, and from and to are swapped below.
                    noti.userId = Singleton.getInstance().getmAppUser().id;

                    try {
                        // Every notification that shares this request's content_id is looked up.
                        // The user's own request becomes confirmed, and the others (such as
                        // competing offers) become canceled.
                        List<Notification> notis = Notification.getNotificationBy("content_id", acceptTravel.petitionTaxi.requestId);
                        // The tapped acceptance is confirmed and its substatus cleared, which
                        // hides its confirm button on the next bind.
                        notification.status = "confirmed";
                        notification.substatus = "none";
                        update(notification);
                        if (notis != null && notis.size() > 0) {
                            for (Notification n : notis) {
                                if (!n.type.equals("travel_request_for_user_type"))
                                    n.status = "canceled";
                                else
                                    n.status = "confirmed";
                                // update(n) replaces the list entry with the same id and persists
                                // it.
                                update(n);
                            }

                        }

                        // The swap makes the local copy read as coming from the taxi user to the
                        // current user, the reverse of the copy sent to the server.
                        fromNotification.userFromId = confirmTravel.userId;
                        fromNotification.userToId = Singleton.getInstance().getmAppUser().id;
                        noti.attachmentContent = Jsonable.toJson(fromNotification);

                        noti.date = Calendar.getInstance().getTime();
                        Place place = response.body().place;
                        // Six lines: a traveling header, then business name, distance, price with
                        // currency, travel time with unit and waiting time with unit. A missing
                        // place in the response shows "-".
                        noti.body = String.format("%s\n%s %s\n%s %s\n%s %s %s\n%s %s %s\n%s %s %s",
                                context.getResources().getString(R.string.traveling),
                                context.getResources().getString(R.string.bussines_name),
                                place != null ? place.name : "-",
                                context.getResources().getString(R.string.distance),
                                confirmTravel.acceptTravel.distance,
                                context.getResources().getString(R.string.price2),
                                Float.toString(confirmTravel.acceptTravel.price),
                                confirmTravel.acceptTravel.currency,
                                context.getResources().getString(R.string.travelEstimatedTime),
                                Float.toString(confirmTravel.acceptTravel.travelEstimatedTime),
                                confirmTravel.acceptTravel.travelMeasureUnit,
                                context.getResources().getString(R.string.waitingEstimatedTime),
                                Float.toString(confirmTravel.acceptTravel.waitingEstimatedTime),
                                confirmTravel.acceptTravel.waitingMeasureUnit);
                        noti.isBussines = false;
                        // add persists the new row, inserts it at the top and scrolls the list
                        // there.
                        add(noti);
                        Intent intent = new Intent(context, NotificationActivity.class);
                        AppConstantFunctions.makeNotification(noti.userId, R.mipmap.ic_launcher, R.drawable.ic_notification_lm, context.getResources().getString(R.string.notification), context.getResources().getString(R.string.travel_in_progress), context, intent, NotificationActivity.class);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    try {
                        // On a non-success response the error body is parsed as an ErrorResponse,
                        // and its error text is shown.
                        String json = response.errorBody().string();
                        ErrorResponse errorResponse = Jsonable.fromJson(json, ErrorResponse.class);
                        Toast.makeText(context, errorResponse.error, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((NotificationActivity)context).loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                ((NotificationActivity)context).loadingView.setVisibility(View.GONE);
                Toast.makeText(Singleton.getInstance().getContext(), context.getResources().getString(R.string.error_server), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks to cancel the user's own request. Yes sends the request JSON to the server, then marks
     * this notification and every notification with the same request content_id as canceled.
     */
    private AlertDialog createCancelTravelDialog(final Notification notification, final int position) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        dialog.setMessage(context.getResources().getString(R.string.cancel_travel_request_question));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The position is captured when the dialog is created. If the list changed
                // meanwhile, update uses the notification's current index instead.
                final int index = position;
                ((NotificationActivity) context).loadingView.setVisibility(View.VISIBLE);
                String body = notification.attachmentContent;
                ApiUtils.getApiInterface().cancelTravelRequest(Singleton.getInstance().getmAppUser().mCode, body).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                        if (response.isSuccessful()) {
                            // Resets the search-start preference and the sent-request flag along
                            // with the cancellation.
                            Singleton.getInstance().getmPreferencesFactory().setFirstSearchTick(-1L);
                            Singleton.getInstance().getmPreferencesFactory().setSentPetitionTaxi(false);
                            PetitionTaxi petitionTaxi = Jsonable.fromJson(notification.attachmentContent, PetitionTaxi.class);
                            notification.status = "canceled";
                            // update re-finds the notification's current index, so the stored
                            // position is only a fallback.
                            update(notification, index);

                            List<Notification> notificationsList = Notification.getNotificationBy("content_id", petitionTaxi.requestId);
                            if (notificationsList != null && notificationsList.size() > 0) {
                                for (Notification notification1 : notificationsList) {
                                    notification1.status = "canceled";
                                    // The related rows are written straight to the database, and
                                    // the list is then rebuilt by loadData so the rows show the
                                    // change.
                                    notification1.createOrUpdate();
                                }
                                // Reloads only when related rows exist. Otherwise the single
                                // update above already refreshed the row.
                                loadData();
                            }
                            Toast.makeText(context, R.string.canceled_travel_request, Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(context, R.string.error_server, Toast.LENGTH_LONG).show();
                        }

                        ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {
                        ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                        Toast.makeText(context, R.string.net_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Asked when a trip is finished or canceled. Yes opens the comments screen in edit mode with
     * wasCanceled, as request code 240. No calls finishTravel directly and, on success, resets the
     * travel preferences and sets the status to done or canceled.
     */
    private AlertDialog createRatingDialog(final Notification notification1, final boolean wasCanceled) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // isBussines tells which side this notification belongs to, so the question is about
        // rating either the user or the taxi.
        dialog.setMessage(context.getResources().getString(notification1.isBussines ? R.string.wantToRateUser : R.string.wantToRateTaxi));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(context, activity_user_comments.class);
                FromNotificationInfo fromNotificationInfo = Jsonable.fromJson(notification1.attachmentContent, FromNotificationInfo.class);
                intent.putExtra("is_place", !Place.isOwnedPlace(fromNotificationInfo.taxiId));
                intent.putExtra("anonymous_comments", false);
                intent.putExtra("open_comment_dialog", true);
                intent.putExtra("edit_mode", true);
                intent.putExtra("notification_was_canceled", wasCanceled);
                intent.putExtra("notification", notification1);

                AppConstant.COMING_FROM_NO_MAP = false;
                AppConstant.FROM_MAP = false;

                ((AppCompatActivity) context).startActivityForResult(intent, 240);
            }
        });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ((NotificationActivity) context).loadingView.setVisibility(View.VISIBLE);

                FromNotificationInfo notificationInfo = Jsonable.fromJson(notification1.attachmentContent, FromNotificationInfo.class);
                FromNotificationInfo notificationInfoTemp = new FromNotificationInfo();
                // The info is reversed so the message is addressed to the other party. Info from A
                // to B becomes from B to A, with the business flag inverted and the same taxi and
                // content id.
                notificationInfoTemp.userFromId = notificationInfo.userToId;
                notificationInfoTemp.userToId = notificationInfo.userFromId;
                notificationInfoTemp.taxiId = notificationInfo.taxiId;
                notificationInfoTemp.isBussines = !notificationInfo.isBussines;
                notificationInfoTemp.wasCanceled = wasCanceled;
                notificationInfoTemp.notificationContentId = notificationInfo.notificationContentId;

                ApiUtils.getApiInterface().finishTravel(Singleton.getInstance().getmAppUser().mCode, Jsonable.toJson(notificationInfoTemp)).enqueue(new Callback<DefaultResponse>() {
                    @Override
                    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

                        // The dialog closes and the loader hides on any response. An unsuccessful
                        // response changes nothing and shows no message.
                        dialog.dismiss();
                        ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                        if (response.isSuccessful()) {

                            // Five trip-state preferences are cleared together, including the
                            // traveling flag that blocks opening other requests.
                            PreferencesFactory.getInstance(context).setSentPetitionTaxi(false);
                            PreferencesFactory.getInstance(context).setAcceptTravelRequest(false);
                            PreferencesFactory.getInstance(context).setReceivedTaxiAcceptation(false);
                            PreferencesFactory.getInstance(context).setReceivedClientConfirmation(false);
                            PreferencesFactory.getInstance(context).setIsTraveling(false);

                            // substatus "none" also makes sure the rate button stays hidden for
                            // this row.
                            notification1.status = wasCanceled ? "canceled" : "done";
                            notification1.substatus = "none";
                            update(notification1);

                            Toast.makeText(context, context.getResources().getString(wasCanceled ? R.string.canceled_travel_t : R.string.finished_travel), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponse> call, Throwable t) {

                        dialog.dismiss();
                        ((NotificationActivity) context).loadingView.setVisibility(View.GONE);
                        Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_LONG).show();
                    }
                });


            }
        });

        return dialog;
    }

    /**
     * Offers to download the current user's own places. Caching them lets travel_request_type
     * cards find the taxi place locally and open the request.
     */
    private AlertDialog createDownloadMyBussines()
    {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage(context.getResources().getString(R.string.download_my_bussines));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.downloadBtn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((NotificationActivity)context).loadingView.setVisibility(View.VISIBLE);
                ApiUtils.getApiInterface().getMyPlaces(Singleton.getInstance().getmAppUser().mCode, Singleton.getInstance().getmAppUser().mEmail).enqueue(new Callback<DefaultResponsePlaces>() {
                    @Override
                    public void onResponse(Call<DefaultResponsePlaces> call, Response<DefaultResponsePlaces> response) {

                        if (response.isSuccessful())
                        {
                            try {
                                DBHelper<Place, Long> placeHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Place.class);
                                Place[] places = response.body().data;
                                // Each place is stored with createOrUpdate. If one write throws,
                                // the remaining places aren't stored and no success message
                                // appears.
                                for (Place place : places)
                                    placeHelper.createOrUpdate(place);

                                Toast.makeText(context, R.string.you_have_access_to_travel_requests, Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else
                            Toast.makeText(context, R.string.error_server, Toast.LENGTH_LONG).show();

                        ((NotificationActivity)context).loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<DefaultResponsePlaces> call, Throwable t) {
                        ((NotificationActivity)context).loadingView.setVisibility(View.GONE);
                        Toast.makeText(context, R.string.error_server, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Persists first, then shows the item at the top. The scroll goes through the Singleton's
     * current activity, which is cast to NotificationActivity.
     */
    public void add(Notification notification) {
        notification.createOrUpdate();
        notifications.add(0, notification);
        notifyItemInserted(0);
        ((NotificationActivity)Singleton.getInstance().getmNowActivity()).recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Matches by id. The first match is persisted and replaced. With no match nothing is
     * persisted, and position 0 is still notified.
     */
    public void update(Notification notification) {
        int index = 0;
        for (int i = 0; i < notifications.size(); i++) {
            if (notification.id == notifications.get(i).id) {
                notification.createOrUpdate();
                notifications.set(i, notification);
                index = i;
                break;
            }
        }
        notifyItemChanged(index);
    }

    /**
     * The notification's current index in the list is used. The given position is used only if
     * the notification is no longer in the list.
     */
    public void update(Notification notification, int position) {
        int index = notifications.indexOf(notification);
        if (index >= 0)
            position = index;
        // Persisted before the list entry is replaced. The position must be a valid index in
        // notifications.
        notification.createOrUpdate();
        notifications.set(position, notification);
        notifyItemChanged(position);
    }

    /**
     * Each selected notification is deleted by id from the database, then removed from the list.
     * Any exception ends the loop silently, and rows deleted before it stay deleted.
     */
    public void deleteSelectedNotifications() {
        try {
            DBHelper<Notification, Integer> notificationHelper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Notification.class);
            for (Notification notification : selectedNotifications) {
                notificationHelper.deleteById(notification.id);
                int index = notifications.indexOf(notification);
                notifications.remove(notification);
            }
            // A full refresh, because several rows at unrelated positions may have gone.
            notifyDataSetChanged();
            selectedNotifications.clear();
        } catch (Exception e) {
        }

    }

    /**
     * Selects every notification that isn't locked by checkIfCanNotSeleted, setting both its flag
     * and its list membership.
     */
    public void selectAllNotifications() {
        for (Notification notification : notifications) {
            if (!checkIfCanNotSeleted(notification)) {
                notification.selected = true;
                selectedNotifications.add(notification);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears only the flags of listed notifications, then empties the list, which keeps flag and
     * membership in step.
     */
    public void unselectAllNotifications() {
        for (Notification notification : selectedNotifications)
            notification.selected = false;

        selectedNotifications.clear();
        notifyDataSetChanged();
    }

    /**
     * Ending action mode only clears the selection. NotificationActivity.isInActionMode is not
     * changed here.
     */
    public void stopActionMode() {
        unselectAllNotifications();
    }
}
