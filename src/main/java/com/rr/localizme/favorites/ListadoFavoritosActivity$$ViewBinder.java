/*
 * Binds the favorites activity's layout views into its package-visible fields when
 * ButterKnife.bind runs, and clears them on unbind. Each view is looked up by resource id as
 * required, so a missing id fails with the quoted field description. The found view is then cast
 * to the type of the field it is stored in.
 */
package com.rr.localizme.favorites;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class ListadoFavoritosActivity$$ViewBinder<T extends ListadoFavoritosActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and then casts it. The third argument is only the label used
   * in the error message for that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.update_offert_btn, "field 'updateOffertBtn'");
    target.updateOffertBtn = finder.castView(view, R.id.update_offert_btn, "field 'updateOffertBtn'");
    view = finder.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parent_view, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.no_elements, "field 'noElements'");
    target.noElements = finder.castView(view, R.id.no_elements, "field 'noElements'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views after unbinding.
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
