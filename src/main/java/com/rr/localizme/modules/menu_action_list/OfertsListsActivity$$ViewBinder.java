/*
 * Connects the offers screen's layout views to its fields through ButterKnife's Finder. bind looks
 * up each view by id, requires it to be present, casts it into the matching field and gives the
 * update button its click handler. unbind clears the same five fields.
 */
package com.rr.localizme.modules.menu_action_list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class OfertsListsActivity$$ViewBinder<T extends com.rr.localizme.modules.menu_action_list.OfertsListsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.offerts_list, "field 'offertsList'");
    target.offertsList = finder.castView(view, R.id.offerts_list, "field 'offertsList'");
    view = finder.findRequiredView(source, R.id.update_offert_btn, "field 'updateOffertBtn' and method 'onClickUpdateAll'");
    target.updateOffertBtn = finder.castView(view, R.id.update_offert_btn, "field 'updateOffertBtn'");
    // DebouncingOnClickListener ignores rapid repeat taps, so quick double taps on the update
    // button call onClickUpdateAll only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickUpdateAll();
        }
      });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views; any use of these fields
    // after unbind finds null.
    target.toolbar = null;
    target.offertsList = null;
    target.updateOffertBtn = null;
    target.progressBar = null;
    target.loadingView = null;
  }
}
