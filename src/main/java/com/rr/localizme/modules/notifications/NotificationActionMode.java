/*
 * Drives the contextual action bar that NotificationActivity starts on a long press. It adds two
 * menu actions and forwards each one to NotificationAdapter. Select all clears the current
 * selection and then selects every row. Delete removes the selected rows and closes the mode.
 * Closing by any route clears the activity's static isInActionMode flag, so onResume reloads the
 * list again, and tells the adapter the mode has ended.
 */
package com.rr.localizme.modules.notifications;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.rr.localizme.R;

/**
 * Action mode of the notifications list (started by a long press on a row): select all, delete
 * the selected rows.
 */
public class NotificationActionMode implements ActionMode.Callback {

    /**
     * Menu item ids that onActionItemClicked switches on; they only need to differ from each other
     * within this menu.
     */
    private static final int SELECT_ALL = 1;
    private static final int DELETE = 2;

    private final NotificationAdapter adapter;

    public NotificationActionMode(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(Menu.NONE, SELECT_ALL, 0, R.string.screen_select_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, DELETE, 1, R.string.contact_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false reports that the menu was not changed, so the two items added in
        // onCreateActionMode stay as they are.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case SELECT_ALL:
                // Clearing first keeps a second "select all" from listing rows twice.
                adapter.unselectAllNotifications();
                adapter.selectAllNotifications();
                return true;
            case DELETE:
                adapter.deleteSelectedNotifications();
                // Finishing the mode makes the framework call onDestroyActionMode, which resets
                // the flag and the adapter.
                mode.finish();
                return true;
        }
        // Any other item, such as the close button, is left to the default handling.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        NotificationActivity.isInActionMode = false;
        adapter.stopActionMode();
    }
}
