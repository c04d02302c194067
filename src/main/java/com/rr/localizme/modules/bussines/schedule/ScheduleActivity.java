/*
 * Shows and edits a place's weekly opening periods in a WeekView. The list taken from the intent
 * is the only store: the month listener filters it for display, showPeriodOptions removes from it,
 * and pickPeriod adds to it or changes an entry in place, each followed by notifyDatasetChanged.
 * The save button returns that same list; leaving with back or the home arrow sets no result, so
 * edits are dropped.
 */
package com.rr.localizme.modules.bussines.schedule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.util.AppConstant;
import com.rr.localizme.util.AppConstantFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The week's opening periods of a place ("schedule_collection", a list of WeekViewEvent). With
 * "edit_mode" the user adds (long press on a free hour), changes or deletes (tap on a period)
 * periods, and "Guardar" returns the list with RESULT_OK under the same extra.
 */
public class ScheduleActivity extends BaseActivity {

    ArrayList<WeekViewEvent> mEvents;
    WeekView weekView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        Singleton.getInstance().setContext(this);
        initActionBar(getString(R.string.screen_schedule));
        enableBackButton();

        mEvents = (ArrayList<WeekViewEvent>) getIntent().getSerializableExtra("schedule_collection");
        // With no extra the week starts empty, and saving then returns an empty list.
        if (mEvents == null)
            mEvents = new ArrayList<>();
        boolean editMode = getIntent().getBooleanExtra("edit_mode", false);

        weekView = findViewById(R.id.week_view);
        // The week view asks month by month (1 to 12) and shows what each answer holds.
        weekView.setMonthChangeListener((year, month) -> {
            List<WeekViewEvent> events = new ArrayList<>();
            for (WeekViewEvent event : mEvents) {
                Calendar start = event.getStartTime();
                // Calendar.MONTH counts from zero, so a period starting in March has MONTH 2 and
                // matches month 3. Only the start time is tested.
                if (start.get(Calendar.YEAR) == year && start.get(Calendar.MONTH) + 1 == month)
                    events.add(event);
            }
            return events;
        });
        // The view opens on the week of the first period in the list; with no periods it stays
        // where WeekView starts.
        if (mEvents.size() > 0)
            weekView.goToDate((Calendar) mEvents.get(0).getStartTime().clone()); // goToDate zeroes the time of what it is given

        // The listeners are set only in edit mode, so a view-only screen ignores taps and long
        // presses.
        if (editMode) {
            findViewById(R.id.schedule_hint).setVisibility(View.VISIBLE);
            findViewById(R.id.schedule_save).setVisibility(View.VISIBLE);
            weekView.setEmptyViewLongPressListener(time -> pickPeriod(time, null));
            weekView.setOnEventClickListener((event, rect) -> showPeriodOptions(event));
            findViewById(R.id.schedule_save).setOnClickListener(v -> {
                setResult(Activity.RESULT_OK, new Intent().putExtra("schedule_collection", mEvents));
                finish();
            });
        }
    }

    private void showPeriodOptions(final WeekViewEvent event) {
        new AlertDialog.Builder(this)
                .setTitle(event.getName())
                .setItems(new String[]{getString(R.string.screen_change), getString(R.string.contact_delete)}, (dialog, which) -> {
                    if (which == 0) {
                        pickPeriod(event.getStartTime(), event);
                    } else {
                        // The period is found by identity, so only the tapped object is removed
                        // even when another period has the same times.
                        for (int i = 0; i < mEvents.size(); i++)
                            if (mEvents.get(i) == event) {
                                mEvents.remove(i);
                                break;
                            }
                        weekView.notifyDatasetChanged();
                    }
                })
                .show();
    }

    /**
     * Asks the opening and then the closing time of a period on the day of {@code day}; a new
     * period when {@code event} is null, else that period is changed.
     */
    private void pickPeriod(Calendar day, final WeekViewEvent event) {
        // The work is done on a copy, so a changed period keeps its old times until the closing
        // time passes the check.
        final Calendar start = (Calendar) day.clone();
        // A new period starts at minute 0 of the long-pressed hour; a changed one starts from its
        // current minute.
        final int startMinute = event != null ? start.get(Calendar.MINUTE) : 0;
        new TimePickerDialog(this, (v, hour, minute) -> {
            start.set(Calendar.HOUR_OF_DAY, hour);
            start.set(Calendar.MINUTE, minute);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            final Calendar end = (Calendar) start.clone();
            // The suggested closing time is one hour after the opening, capped at 23. Opening at
            // 9:30 suggests 10:30, but opening at 23:15 suggests 23:15, which has to be moved
            // later to pass.
            int endHour = event != null ? event.getEndTime().get(Calendar.HOUR_OF_DAY) : Math.min(hour + 1, 23);
            int endMinute = event != null ? event.getEndTime().get(Calendar.MINUTE) : minute;
            new TimePickerDialog(this, (v2, hour2, minute2) -> {
                end.set(Calendar.HOUR_OF_DAY, hour2);
                end.set(Calendar.MINUTE, minute2);
                // end is a copy of start, so both fall on the same day. A closing time at or
                // before the opening, such as 18:00 to 09:00, shows the toast, changes nothing and
                // adds no new period.
                if (!end.after(start)) {
                    Toast.makeText(this, R.string.schedule_validation2, Toast.LENGTH_LONG).show();
                    return;
                }
                WeekViewEvent period = event;
                if (period == null) {
                    period = new WeekViewEvent();
                    // A new period is added to the list only after the check has passed.
                    mEvents.add(period);
                }
                period.setStartTime(start);
                period.setEndTime(end);
                // This label is what the week view shows on the period and what the options dialog
                // uses as its title.
                period.setName(AppConstantFunctions.formatDate(start.getTime(), AppConstant.HOUR_MINUTES_DATE_FORMAT) + " - "
                        + AppConstantFunctions.formatDate(end.getTime(), AppConstant.HOUR_MINUTES_DATE_FORMAT));
                weekView.notifyDatasetChanged();
            }, endHour, endMinute, true).show();
        }, start.get(Calendar.HOUR_OF_DAY), startMinute, true).show();
    }
}
