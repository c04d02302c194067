/*
 * Connects EditActivity's layout to its fields. bind finds the toolbar, view pager and tab layout
 * by id, fails if any is missing, casts each to its field's type and stores it. unbind sets the
 * three fields back to null. No click listeners are attached.
 */
package com.rr.localizme.modules.edit;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class EditActivity$$ViewBinder<T extends com.rr.localizme.modules.edit.EditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_host, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.tab_host, "field 'tabHost'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.tabHost = null;
  }
}
