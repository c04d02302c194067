package com.rr.localizme.modules.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rr.localizme.R;
import com.rr.localizme.application.BaseActivity;
import com.rr.localizme.leak.Singleton;
import com.rr.localizme.modules.map.MapActivity;

/**
 * The notifications inbox (taxi requests, offers, travels), newest first. ChatService adds and
 * updates rows through {@link #adapter} while this screen is shown; a long press starts the
 * multi-delete action mode.
 */
public class NotificationActivity extends BaseActivity {

    /**
     * Static so the action mode callback can clear it. While it is true, onResume skips the
     * reload, so a selection in progress is not wiped.
     */
    public static boolean isInActionMode = false;

    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    View loadingView;
    private View mNoElements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Singleton.getInstance().setContext(this);
        initActionBar(getString(R.string.screen_notifications));
        enableBackButton();
        // A static outlives the activity: a previous instance may have been closed while still in
        // action mode.
        isInActionMode = false;

        loadingView = findViewById(R.id.loadingView);
        mNoElements = findViewById(R.id.no_elements);
        recyclerView = findViewById(R.id.notifications_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter casts its context to this activity.
        adapter = new NotificationAdapter(this);
        // Only full refreshes and inserts update the empty view. A removal reported on its own
        // leaves the empty view as it was.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showEmpty();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rows change while other screens are shown (ChatService, the map, the rating screen), so the
     * list is read again each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading during action mode would rebuild the rows and drop the current selection.
        if (!isInActionMode)
            adapter.loadData();
    }

    private void showEmpty() {
        mNoElements.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opened from a system notification it is alone in its task; back then goes to the map.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot())
            startActivity(new Intent(this, MapActivity.class));
        // The map is started before this screen finishes, so the task is never left empty.
        super.onBackPressed();
    }
}
