/*
 * Connects the services fragment's five widget fields to views in an inflated layout and releases
 * them again. bind finds each view by resource id in the source, casts it to the field's type and
 * stores it on the target. unbind nulls the same five fields, so the fragment no longer holds
 * views once its layout is gone.
 */
package com.rr.localizme.modules.bussines;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class BussineFragmentServices$$ViewBinder<T extends BussineFragmentServices> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing one of these ids fails here rather than leaving
   * a field null. The quoted string names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.add_service, "field 'addService'");
    target.addService = finder.castView(view, R.id.add_service, "field 'addService'");
    view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
    target.noElements = finder.castView(view, R.id.no_elements, "field 'noElements'");
    view = finder.findRequiredView(source, R.id.place_services_list, "field 'placeServicesList'");
    target.placeServicesList = finder.castView(view, R.id.place_services_list, "field 'placeServicesList'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. Afterwards these fields
   * are null, which is why the fragment's network callbacks test loadingView, noElements and
   * placeServicesList before touching them.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.loadingView = null;
    target.addService = null;
    target.noElements = null;
    target.placeServicesList = null;
  }
}
