/*
 * Binds the activity's view by resource id. bind finds the required add_database_online view,
 * stores it in the target's field and sends its clicks through a debouncing listener to
 * mDownloadDB.
 */
package com.rr.localizme.explorer;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class ExplorerActivity$$ViewBinder<T extends ExplorerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_database_online, "field 'addDatabaseOnline' and method 'mDownloadDB'");
    target.addDatabaseOnline = finder.castView(view, R.id.add_database_online, "field 'addDatabaseOnline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mDownloadDB();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.addDatabaseOnline = null;
  }
}
