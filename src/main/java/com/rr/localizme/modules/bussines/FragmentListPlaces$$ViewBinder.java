/*
 * Connects the place list fragment's RecyclerView, progress bar and loading overlay to views in
 * its inflated layout by resource id, and nulls the three fields on unbind.
 */
package com.rr.localizme.modules.bussines;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class FragmentListPlaces$$ViewBinder<T extends FragmentListPlaces> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout without one of these ids fails at bind time. The quoted
   * name labels the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.places_list, "field 'placesList'");
    target.placesList = finder.castView(view, R.id.places_list, "field 'placesList'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView. After that, the fragment's loadingView
   * checks see null.
   */
  @Override public void unbind(T target) {
    target.placesList = null;
    target.progressBar = null;
    target.loadingView = null;
  }
}
