/*
 * Binds the offers-list activity's toolbar, tabs, pager, update button and two layout containers
 * to its fields by resource id, and sends taps on the update button to onClickUpdateAll. bind has
 * to run before the activity uses any of these fields, and unbind clears them again.
 */
package com.rr.localizme.modules.ofertas;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class ListadoOfertasActivity$$ViewBinder<T extends ListadoOfertasActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here. The quoted text
    // names the field, and the method where there is one, in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.update_offert_btn, "field 'updateOffertBtn' and method 'onClickUpdateAll'");
    target.updateOffertBtn = finder.castView(view, R.id.update_offert_btn, "field 'updateOffertBtn'");
    // The debouncing listener merges rapid repeated taps into one call, so a double tap opens the
    // update dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickUpdateAll();
      }
    });
    view = finder.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parent_view, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
    target.noElements = finder.castView(view, R.id.no_elements, "field 'noElements'");
  }

  /**
   * Only the fields are nulled. The click listener stays attached to the button view, which still
   * refers to the target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
    target.updateOffertBtn = null;
    target.parentView = null;
    target.noElements = null;
  }
}
