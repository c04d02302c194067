/*
 * Fills the five view fields of one row holder in the places list by looking each one up by id in
 * the row's view: four text views and the add button. unbind sets every one of them back to null
 * so the holder keeps no view references.
 */
package com.rr.localizme.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AddPlacesToServerActivity$AdapterNerPlace$ViewHolder$$ViewBinder<T extends AddPlacesToServerActivity.AdapterNerPlace.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required and then cast to the field's type, so bind fails if the row layout
    // lacks one of these ids or holds a different view type there.
    view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
    target.placeName = (TextView) finder.castView(view, R.id.place_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.place_add, "field 'placeAdd'");
    target.placeAdd = (TextView) finder.castView(view, R.id.place_add, "field 'placeAdd'");
    view = finder.findRequiredView(source, R.id.place_long, "field 'placeLong'");
    target.placeLong = (TextView) finder.castView(view, R.id.place_long, "field 'placeLong'");
    view = finder.findRequiredView(source, R.id.place_lat, "field 'placeLat'");
    target.placeLat = (TextView) finder.castView(view, R.id.place_lat, "field 'placeLat'");
    view = finder.findRequiredView(source, R.id.add_to_server, "field 'addToServer'");
    target.addToServer = (Button) finder.castView(view, R.id.add_to_server, "field 'addToServer'");
  }

  @Override
  public void unbind(T target) {
    target.placeName = null;
    target.placeAdd = null;
    target.placeLong = null;
    target.placeLat = null;
    target.addToServer = null;
  }
}
