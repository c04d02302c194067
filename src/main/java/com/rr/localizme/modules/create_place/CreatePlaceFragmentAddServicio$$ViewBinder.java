/*
 * Binds the services fragment's RecyclerView by id into placeServicesList when bind runs, failing
 * if the layout lacks that id, and sets the field back to null on unbind.
 */
package com.rr.localizme.modules.create_place;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class CreatePlaceFragmentAddServicio$$ViewBinder<T extends CreatePlaceFragmentAddServicio> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_services_list, "field 'placeServicesList'");
    target.placeServicesList = finder.castView(view, R.id.place_services_list, "field 'placeServicesList'");
  }

  @Override public void unbind(T target) {
    target.placeServicesList = null;
  }
}
