/*
 * Looks up four required views in the fragment's inflated layout by resource id, casts each into
 * the matching field of the target offers fragment, and routes clicks on the add button to
 * onClickAdOffert through a debouncing listener. unbind sets the same four fields back to null so
 * the fragment no longer holds the old view tree.
 */
package com.rr.localizme.modules.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class BussineFragmentEditOferts$$ViewBinder<T extends com.rr.localizme.modules.edit.BussineFragmentEditOferts>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_oferts, "field 'placeOferts'");
    target.placeOferts = finder.castView(view, R.id.place_oferts, "field 'placeOferts'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The description names both the field and the click method, so a missing add_oferts view is
    // reported for both uses.
    view = finder.findRequiredView(source, R.id.add_oferts, "field 'addOferts' and method 'onClickAdOffert'");
    target.addOferts = finder.castView(view, R.id.add_oferts, "field 'addOferts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdOffert();
      }
    });
  }

  /**
   * Reached from ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.placeOferts = null;
    target.progressBar = null;
    target.loadingView = null;
    target.addOferts = null;
  }
}
