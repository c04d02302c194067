package com.rr.localizme.listener;

import android.view.View;

// Callback for clicks on list items
public interface ListItemClickListener {

    /**
     * clickedItemIndex is the adapter position of the tapped item; view is the clicked view.
     */
    void onItemClick(int clickedItemIndex, View view);
}
