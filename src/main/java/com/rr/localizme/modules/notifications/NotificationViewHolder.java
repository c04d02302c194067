/*
 * Holds the views of one notification card and their per-row state. The state is the selection
 * flag, which also sets the card colour, and a countdown for taxi requests that expire. The
 * adapter reads and writes the public fields directly. startCountDownTimer works out the time left
 * from the row's date, or from the stored first-search time, and keeps one CountDownTimer per
 * holder. That timer rewrites the "mm:ss" label once a second until it reaches zero.
 */
package com.rr.localizme.modules.notifications;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rr.localizme.R;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.models.Notification;

import java.util.Locale;

/**
 * One row of the notifications list (R.layout.notification_item); NotificationAdapter fills it.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {

    public int position;
    public Notification notification;
    public boolean selected;

    public CardView cardView;
    public TextView title;
    public TextView date;
    public TextView body;
    public TextView status;
    public TextView countDownTimer;
    public Button doneBtn;
    public Button cancelBtn;
    public Button rateBtn;
    public Button cancelRequestBtn;
    public Button chatBtn;

    /**
     * At most one timer per holder; a holder is reused for other rows, so a new countdown cancels
     * the old one first so that two timers never write the same label.
     */
    private CountDownTimer mTimer;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.notification_card);
        title = itemView.findViewById(R.id.notification_title);
        date = itemView.findViewById(R.id.notification_date);
        body = itemView.findViewById(R.id.notification_body);
        status = itemView.findViewById(R.id.notification_status);
        countDownTimer = itemView.findViewById(R.id.notification_count_down);
        doneBtn = itemView.findViewById(R.id.notification_done);
        cancelBtn = itemView.findViewById(R.id.notification_cancel);
        rateBtn = itemView.findViewById(R.id.notification_rate);
        cancelRequestBtn = itemView.findViewById(R.id.notification_cancel_request);
        chatBtn = itemView.findViewById(R.id.notification_chat);
    }

    public void select() {
        selected = true;
        cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white_grey));
    }

    public void unSelect() {
        selected = false;
        cardView.setCardBackgroundColor(Color.WHITE);
    }

    public void toggle() {
        if (selected)
            unSelect();
        else
            select();
    }

    /**
     * A null family keeps the default typeface with only the style changed; title and body always
     * get the same style and colour.
     */
    public void setTypeFace(int style, int color) {
        title.setTypeface(null, style);
        body.setTypeface(null, style);
        title.setTextColor(color);
        body.setTextColor(color);
    }

    /**
     * Shows the time left ("mm:ss") of a taxi request that expires {@code expirationTime}
     * seconds after the row's date (after the search was sent when the row has no date). The
     * server sends the expiry itself; this only counts down.
     */
    public void startCountDownTimer(int expirationTime) {
        if (mTimer != null)
            mTimer.cancel();
        // The start of the countdown in epoch milliseconds: the notification's own date when it
        // has one, otherwise the tick saved when the first search was sent.
        long from = notification != null && notification.date != null ? notification.date.getTime()
                : Singleton.getInstance().getmPreferencesFactory().getFirstSearchTick();
        // Example: row date 10:00:00, expirationTime 300, now 10:02:30 gives 600000... no:
        // 10:00:00 plus 300000 ms minus now leaves 150000 ms, shown as "02:30". The 1000L keeps
        // the product in long arithmetic.
        long left = from + expirationTime * 1000L - System.currentTimeMillis();
        showTimeLeft(left);
        // An already expired request shows "00:00" and starts no timer.
        if (left <= 0)
            return;
        mTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTimeLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTimeLeft(0);
            }
        };
        mTimer.start();
    }

    private void showTimeLeft(long millis) {
        // Rounds down to whole seconds and clamps negative values to zero; 125999 ms shows as
        // "02:05".
        long seconds = Math.max(0, millis / 1000);
        countDownTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
