/*
 * Shows a list of comments and lets the user post a rated comment. Comments are fetched from the
 * server, saved to the local table and shown. If the request fails, the rows already stored
 * locally are shown instead. Posting goes to one of two endpoints, depending on whether the
 * subject is a place or a user. When the screen was opened for a travel row, a successful post
 * leads to one of two paths: an in-progress travel is first finished on the server and the local
 * travel flags are cleared, while any other travel row is only settled. Settling saves the row and
 * returns it to the caller.
 */
package com.rr.localizme.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rr.localizme.R;
import com.rr.localizme.adapters.AdapterForComents;
import com.rr.localizme.api.http.ApiUtils;
import com.rr.localizme.api.http.DefaultResponse;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.infraestructure.ormhelper.DBHelper;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Comments;
import com.rr.localizme.models.LoginUser;
import com.rr.localizme.models.Notification;
import com.rr.localizme.modules.notifications.FromNotificationInfo;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.Jsonable;
import com.rr.localizme.util.PreferencesFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Comments of a taxi place ("is_place" true) or of a user, and the rating after a trip.
 * Read-only: "ID" is the subject and "from_id" the viewer. With "edit_mode" the user can comment;
 * with a "notification" (a travel row) the subject comes from its FromNotificationInfo, and a
 * posted rating settles the travel row (finishing the travel first when it is still in progress)
 * and returns AppConstant.COMMENTED.
 */
public class activity_user_comments extends BaseActivity {

    /**
     * Limit for both the live "n/200" counter and the send check; longer text is rejected with the
     * same message as empty text.
     */
    private static final int MAX_LENGTH = 200;

    boolean mIsPlace;
    /**
     * The place or user commented on.
     */
    int mId;
    /**
     * The taxi place that signs a comment on a user.
     */
    int mFromId;
    Notification mNotification;
    List<Comments> mComments = new ArrayList<>();
    AdapterForComents mAdapter;
    View loadingView;
    View noElements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comments);
        Singleton.getInstance().setContext(this);
        initActionBar(getString(R.string.screen_comments));
        enableBackButton();

        Intent intent = getIntent();
        mIsPlace = intent.getBooleanExtra(AppConstant.IS_PLACE, false);
        mNotification = (Notification) intent.getSerializableExtra(AppConstant.NOTIFICATION);
        // For a travel row, is_place picks the pair. Rating the place makes taxiId the subject,
        // signed by the current user. Rating the other person makes userFromId the subject, signed
        // by taxiId. Example: userFromId 7, taxiId 12 and is_place false give mId 7 and mFromId
        // 12.
        if (mNotification != null) {
            // In a travel row the other party is always userFromId.
            FromNotificationInfo info = Jsonable.fromJson(mNotification.attachmentContent, FromNotificationInfo.class);
            mId = mIsPlace ? info.taxiId : info.userFromId;
            mFromId = mIsPlace ? Singleton.getInstance().getmAppUser().id : info.taxiId;
        } else {
            mId = intent.getIntExtra(AppConstant.ID, 0);
            mFromId = intent.getIntExtra(AppConstant.FROM_ID, 0);
        }

        loadingView = findViewById(R.id.loadingView);
        noElements = findViewById(R.id.no_elements);
        RecyclerView list = findViewById(R.id.comments_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous flag from the intent is handed to the adapter as is.
        mAdapter = new AdapterForComents(mComments, intent.getBooleanExtra(AppConstant.ANONYMOUS_COMMENTS, false));
        list.setAdapter(mAdapter);

        View add = findViewById(R.id.add_comment);
        if (intent.getBooleanExtra(AppConstant.EDIT_MODE, false)) {
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(v -> openCommentDialog());
        }
        // Loading starts before the dialog opens, so the list fills in behind it while the user
        // rates.
        loadComments();
        if (intent.getBooleanExtra(AppConstant.OPEN_COMMENT_DIALOG, false))
            openCommentDialog();
    }

    /**
     * From the server, kept in the local table; the stored ones when the server can't answer.
     */
    void loadComments() {
        loadingView.setVisibility(View.VISIBLE);
        // The second argument is true when the subject is a user and false for a place.
        ApiUtils.getApiInterface().getComments(mId, !mIsPlace).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A successful answer with no comments array counts as an empty list, so the
                    // stored comments are not shown in that case.
                    List<Comments> comments = response.body().comments != null ? Arrays.asList(response.body().comments) : new ArrayList<>();
                    try {
                        // A database failure is only logged; the server's list is still shown.
                        DBHelper<Comments, Integer> helper = new DBHelper<>(Singleton.getInstance().getDbConnection(), Comments.class);
                        for (Comments comment : comments)
                            helper.createOrUpdate(comment);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    showComments(comments);
                } else
                    showStoredComments();
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                showStoredComments();
            }
        });
    }

    private void showStoredComments() {
        try {
            showComments(mIsPlace ? Comments.getPlaceComments(mId) : Comments.getUserComments(mId));
        } catch (SQLException e) {
            e.printStackTrace();
            showComments(new ArrayList<>());
        }
    }

    private void showComments(Collection<Comments> comments) {
        // The answer can arrive after the user has left the screen; the views are then not
        // touched.
        if (isFinishing())
            return;
        loadingView.setVisibility(View.GONE);
        mAdapter.clearComments();
        mAdapter.addAllComment(new ArrayList<>(comments));
        noElements.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The rating dialog: the text box shows once a rating is chosen.
     */
    void openCommentDialog() {
        // Guests only get a message and no dialog.
        if (Singleton.getInstance().getmPreferencesFactory().getInVitado()) {
            Toast.makeText(this, R.string.no_authenticated, Toast.LENGTH_LONG).show();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.model_new_comment, null);
        final TextView title = view.findViewById(R.id.new_comment_title);
        final RatingBar rating = view.findViewById(R.id.rating_place);
        final EditText text = view.findViewById(R.id.coment_text);
        final View writer = view.findViewById(R.id.comment_view_writter);
        final TextView count = view.findViewById(R.id.count_text);
        title.setText(R.string.evalua);
        // Any change of the rating bar reveals the text box and switches the title from asking for
        // a rating to asking for a comment.
        rating.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            writer.setVisibility(View.VISIBLE);
            title.setText(R.string.comenta);
        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.comment_send).setOnClickListener(v -> {
            String body = text.getText().toString().trim();
            // The text is trimmed first, so whitespace alone counts as empty.
            if (body.isEmpty() || body.length() > MAX_LENGTH) {
                Toast.makeText(this, R.string.has_to_write_a_comment, Toast.LENGTH_LONG).show();
                return;
            }
            dialog.dismiss();
            // The rating is sent as the text of a float, e.g. 4 stars as "4.0" and four and a half
            // as "4.5".
            postComment(String.valueOf(rating.getRating()), body);
        });
        dialog.show();
    }

    /**
     * A place is commented through PostComment; a user through PostUserComment, signed by the
     * taxi place mFromId.
     */
    private void postComment(String evaluation, String body) {
        LoginUser me = Singleton.getInstance().getmAppUser();
        Call<DefaultResponse> call;
        // A place comment goes as separate fields; a user comment goes as one JSON Comments
        // object. The subject goes in user_id, the signing place in place_id and the author in
        // user_from_id.
        if (mIsPlace) {
            call = ApiUtils.getApiInterface().PostComment(me.mCode, mId, evaluation, me.mEmail, body);
        } else {
            Comments comment = new Comments();
            comment.user_id = mId;
            comment.place_id = mFromId;
            comment.user_from_id = me.id;
            comment.isUserComment = true;
            comment.evaluation = evaluation;
            comment.coment = body;
            call = ApiUtils.getApiInterface().PostUserComment(me.mCode, Jsonable.toJson(comment));
        }
        loadingView.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                loadingView.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Toast.makeText(activity_user_comments.this, R.string.error_sending_message, Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(activity_user_comments.this, R.string.thanks_for_comment, Toast.LENGTH_LONG).show();
                // Without a travel row the list is simply refreshed. An in-progress travel is
                // finished on the server before the row is settled. Any other status is kept and
                // only the substatus is cleared.
                if (mNotification == null)
                    loadComments();
                else if (Notification.IN_PROGRESS.equals(mNotification.status))
                    finishTravel();
                else
                    settleNotification(mNotification.status);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(activity_user_comments.this, R.string.net_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The rating was asked when ending a travel: the travel is ended on the server too, addressed
     * to the other party, as the notifications list does when no rating is given.
     */
    private void finishTravel() {
        // Whether the travel ends as canceled comes from the intent that opened this screen, not
        // from the stored row.
        final boolean wasCanceled = getIntent().getBooleanExtra(AppConstant.NOTIFICATION_WAS_CANCELED, false);
        FromNotificationInfo info = Jsonable.fromJson(mNotification.attachmentContent, FromNotificationInfo.class);
        // The payload is mirrored toward the other party: from and to are swapped and isBussines
        // flipped. Example: from 7, to 3, isBussines true is sent as from 3, to 7, isBussines
        // false, with the same taxi and content id.
        FromNotificationInfo toOther = new FromNotificationInfo();
        toOther.userFromId = info.userToId;
        toOther.userToId = info.userFromId;
        toOther.taxiId = info.taxiId;
        toOther.isBussines = !info.isBussines;
        toOther.wasCanceled = wasCanceled;
        toOther.notificationContentId = info.notificationContentId;
        loadingView.setVisibility(View.VISIBLE);
        ApiUtils.getApiInterface().finishTravel(Singleton.getInstance().getmAppUser().mCode, Jsonable.toJson(toOther)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                loadingView.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Toast.makeText(activity_user_comments.this, R.string.error_server, Toast.LENGTH_LONG).show();
                    return;
                }
                // The travel flags are cleared only after the server accepted the end; on any
                // failure they stay as they were and the row remains in progress.
                PreferencesFactory preferences = PreferencesFactory.getInstance(activity_user_comments.this);
                preferences.setSentPetitionTaxi(false);
                preferences.setAcceptTravelRequest(false);
                preferences.setReceivedTaxiAcceptation(false);
                preferences.setReceivedClientConfirmation(false);
                preferences.setIsTraveling(false);
                settleNotification(wasCanceled ? Notification.CANCELED : Notification.DONE);
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(activity_user_comments.this, R.string.net_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The travel row no longer waits for a comment; back to the notifications.
     */
    private void settleNotification(String status) {
        // The row is saved with the final status and no substatus, and the caller gets it back
        // under AppConstant.NOTIFICATION with the result code AppConstant.COMMENTED.
        mNotification.status = status;
        mNotification.substatus = Notification.NONE;
        mNotification.createOrUpdate();
        setResult(AppConstant.COMMENTED, new Intent().putExtra(AppConstant.NOTIFICATION, mNotification));
        finish();
    }
}
