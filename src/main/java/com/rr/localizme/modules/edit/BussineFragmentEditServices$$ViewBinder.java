/*
 * Looks up four required views in the services fragment's layout, casts each into the target's
 * field, and sends clicks on the add_service button to the fragment's onClick through a debouncing
 * listener. unbind nulls those four fields again.
 */
package com.rr.localizme.modules.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class BussineFragmentEditServices$$ViewBinder<T extends com.rr.localizme.modules.edit.BussineFragmentEditServices>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The description names both the field and the onClick method, so a missing add_service view
    // is reported for both uses.
    view = finder.findRequiredView(source, R.id.add_service, "field 'addService' and method 'onClick'");
    target.addService = finder.castView(view, R.id.add_service, "field 'addService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.place_services_list, "field 'placeServicesList'");
    target.placeServicesList = finder.castView(view, R.id.place_services_list, "field 'placeServicesList'");
  }

  /**
   * Reached from ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.loadingView = null;
    target.addService = null;
    target.placeServicesList = null;
  }
}
