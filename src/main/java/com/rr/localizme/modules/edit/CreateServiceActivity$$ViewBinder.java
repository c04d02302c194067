/*
 * Connects the create-service screen's layout to its activity. bind looks up each view by id in
 * the source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners that forward taps to the activity's handlers. unbind clears the same ten fields, so
 * the activity stops holding the views. bind has to run after the layout is set, because every
 * lookup is required.
 */
package com.rr.localizme.modules.edit;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class CreateServiceActivity$$ViewBinder<T extends com.rr.localizme.modules.edit.CreateServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail
    // instead of leaving a field null; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.service_items, "field 'serviceItems'");
    target.serviceItems = finder.castView(view, R.id.service_items, "field 'serviceItems'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_description, "field 'itemDescription'");
    target.itemDescription = finder.castView(view, R.id.item_description, "field 'itemDescription'");
    view = finder.findRequiredView(source, R.id.add_item, "field 'addItem' and method 'onClick'");
    target.addItem = finder.castView(view, R.id.add_item, "field 'addItem'");
    // The add and save buttons share one handler, onClick(View), which tells them apart by the
    // clicked view's id. The debouncing wrapper drops a tap that arrives while another is still
    // being handled, so a quick double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_service, "field 'saveService' and method 'onClick'");
    target.saveService = finder.castView(view, R.id.save_service, "field 'saveService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_description, "field 'inputDescription'");
    target.inputDescription = finder.castView(view, R.id.input_description, "field 'inputDescription'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // The load button calls onClickLoad with no argument, so it never goes through the id switch
    // in onClick.
    view = finder.findRequiredView(source, R.id.load_data_files, "field 'loadDataFiles' and method 'onClickLoad'");
    target.loadDataFiles = finder.castView(view, R.id.load_data_files, "field 'loadDataFiles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoad();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.toolbar = null;
    target.title = null;
    target.serviceItems = null;
    target.itemTitle = null;
    target.itemDescription = null;
    target.addItem = null;
    target.saveService = null;
    target.inputDescription = null;
    target.scrollView = null;
    target.loadDataFiles = null;
  }
}
