/*
 * Looks up six views of a MyPlacesActivity by resource id, stores each in the matching activity
 * field, and later clears those fields. bind runs each lookup through the finder with
 * findRequiredView and then castView, passing a field description the finder can put in its error
 * when a view is absent or of another type. unbind sets the same six fields to null, so the
 * activity's fields no longer point at the views once it lets go of them.
 */
package com.rr.localizme.modules.user;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rr.localizme.R;

// Generated code from Butter Knife. Do not modify!
public class MyPlacesActivity$$ViewBinder<T extends com.rr.localizme.modules.user.MyPlacesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each castView converts the found view to the field's declared type, so a layout with a
   * different view class under one of these ids fails here, at bind time, rather than later when
   * the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list_my_places, "field 'listMyPlaces'");
    target.listMyPlaces = (RecyclerView) finder.castView(view, R.id.list_my_places, "field 'listMyPlaces'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (FrameLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.add_new, "field 'addNew'");
    target.addNew = (FloatingActionButton) finder.castView(view, R.id.add_new, "field 'addNew'");
    view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
    target.noElements = (ConstraintLayout) finder.castView(view, R.id.no_elements, "field 'noElements'");
  }

  /**
   * Must null exactly the fields bind assigned; a field added to bind without a matching line here
   * would keep referencing its view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listMyPlaces = null;
    target.progressBar = null;
    target.loadingView = null;
    target.addNew = null;
    target.noElements = null;
  }
}
