/*
 * Wires the create-place screen's views into the activity. bind looks up the toolbar, the pager
 * and two buttons in the source by id, and casts each one to its field type. It routes the two
 * buttons' clicks to the activity's back and next handlers. unbind clears the four fields again.
 * Each lookup is required, so a layout missing any of these ids fails as soon as bind runs.
 */
package com.rr.localizme.modules.create_place;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class CreatePlaceActivity$$ViewBinder<T extends CreatePlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error message when the id is not found.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'setBtnBackAction'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener goes on the same view just stored in btnBack; ButterKnife's debouncing listener
    // drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.setBtnBackAction();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextAction'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.btnNextAction();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mViewPager = null;
    target.btnBack = null;
    target.btnNext = null;
  }
}
