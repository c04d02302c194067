/*
 * Fills the activity's toolbar, tab strip, pager and floating button fields from their layout ids,
 * then clears them again. bind looks up each view as required and casts it to its field's type;
 * unbind sets all four fields back to null.
 */
package com.rr.localizme.modules.bussines;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class PlacesListActivity$$ViewBinder<T extends com.rr.localizme.modules.bussines.PlacesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in the source; the quoted text names the field in the error raised when
    // a view is missing or cannot be cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references keeps the target from holding its views after unbinding.
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
    target.fab = null;
  }
}
