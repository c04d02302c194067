/*
 * Tests the schedule screen on its own, started with an `edit_mode` flag and a list of week events
 * in `schedule_collection`. In edit mode, a long press on an empty slot opens two time pickers in
 * turn, start and then end, and adds a period. A click on a period opens a list dialog whose item
 * 0 re-times the period and whose item 1 deletes it. Save returns the resulting list as the
 * activity result. Without edit mode, the save button is hidden and no long-press listener is set.
 */
package com.rr.localizme.create;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.rr.localizme.AppStart;
import com.rr.localizme.R;
import com.rr.localizme.modules.bussines.schedule.ScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private static Calendar monday(int hour) {
        Calendar c = Calendar.getInstance();
        // 1 January 2018 was a Monday, so every period built here falls on the same weekday.
        c.set(2018, Calendar.JANUARY, 1, hour, 0, 0);
        // Zeroing the milliseconds makes two calendars for the same hour compare equal.
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Activity open(boolean edit, ArrayList<WeekViewEvent> events) throws Exception {
        return AppStart.start(new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("edit_mode", edit).putExtra("schedule_collection", events));
    }

    /**
     * Sets the latest dialog and presses OK; two calls in a row answer the start picker and then
     * the end picker it opens.
     */
    private static void setTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void periodsAreAddedChangedAndDeletedAndSaveReturnsTheWeek() throws Exception {
        ArrayList<WeekViewEvent> events = new ArrayList<>();
        // Id 7 is checked at the end to show that re-timing keeps the period's id.
        events.add(new WeekViewEvent(7, "08:00 - 12:00", monday(8), monday(12)));
        Activity schedule = open(true, events);
        WeekView week = schedule.findViewById(R.id.week_view);

        // The pickers answer 15:00 and 18:00, adding a second Monday period next to the
        // 08:00–12:00 one.
        week.getEmptyViewLongPressListener().onEmptyViewLongPress(monday(15));
        setTime(15, 0);
        setTime(18, 0);
        week.getEventClickListener().onEventClick(events.get(0), new RectF());
        // Item 0 re-times the first period; the pickers below make it 10:00–14:30.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        setTime(10, 0);
        setTime(14, 30);
        // Two periods: the re-timed one and the 15:00–18:00 one just added.
        assertEquals(2, events.size());
        week.getEventClickListener().onEventClick(events.get(1), new RectF());
        // Item 1 deletes the clicked 15:00–18:00 period, so the saved week has one period left.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        schedule.findViewById(R.id.schedule_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(schedule).getResultCode());
        ArrayList<WeekViewEvent> week2 = (ArrayList<WeekViewEvent>) shadowOf(schedule).getResultIntent().getSerializableExtra("schedule_collection");
        assertEquals(1, week2.size());
        assertEquals("10:00 - 14:30", week2.get(0).getName());
        assertEquals(7, week2.get(0).getId());
        assertEquals(Calendar.MONDAY, week2.get(0).getStartTime().get(Calendar.DAY_OF_WEEK));
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void aPeriodMustEndAfterItStartsAndTheViewModeChangesNothing() throws Exception {
        ArrayList<WeekViewEvent> events = new ArrayList<>();
        Activity schedule = open(true, events);
        ((WeekView) schedule.findViewById(R.id.week_view)).getEmptyViewLongPressListener().onEmptyViewLongPress(monday(9));
        // Start and end are both 9:00, an empty period, so it is rejected with
        // `schedule_validation2` and the list stays empty.
        setTime(9, 0);
        setTime(9, 0);
        assertEquals(schedule.getString(R.string.schedule_validation2), ShadowToast.getTextOfLatestToast());
        assertEquals(0, events.size());

        // The same empty list is opened in view mode to check that nothing there can add or save.
        Activity view = open(false, events);
        assertEquals(android.view.View.GONE, view.findViewById(R.id.schedule_save).getVisibility());
        assertNull(((WeekView) view.findViewById(R.id.week_view)).getEmptyViewLongPressListener());
    }
}
