/*
 * Binds the eight views of the map's long-press panel into a MapActivity.ViewHolderMapLongPress.
 * Each view is found by id in source, and most are cast to their field types. A missing id or a
 * mismatched view class ends binding with an error naming the field. No listeners are attached, so
 * this binder only stores references.
 */
package com.rr.localizme.modules.map;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MapActivity$ViewHolderMapLongPress$$ViewBinder<T extends MapActivity.ViewHolderMapLongPress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_add_place, "field 'mapAddPlace'");
    target.mapAddPlace = finder.castView(view, R.id.map_add_place, "field 'mapAddPlace'");
    view = finder.findRequiredView(source, R.id.map_start_point, "field 'mapStartPoint'");
    target.mapStartPoint = finder.castView(view, R.id.map_start_point, "field 'mapStartPoint'");
    view = finder.findRequiredView(source, R.id.map_end_point, "field 'mapEndPoint'");
    target.mapEndPoint = finder.castView(view, R.id.map_end_point, "field 'mapEndPoint'");
    view = finder.findRequiredView(source, R.id.map_add_marcador, "field 'mapAddMarcador'");
    target.mapAddMarcador = finder.castView(view, R.id.map_add_marcador, "field 'mapAddMarcador'");
    view = finder.findRequiredView(source, R.id.map_cancel_route, "field 'mapCancelRoute'");
    target.mapCancelRoute = finder.castView(view, R.id.map_cancel_route, "field 'mapCancelRoute'");
    // mSelectedPointLat and mSelectedPointLong come from latitud_text and longitud_text. Because
    // the field names and ids differ, a rename in the layout must also change the id and string
    // here.
    view = finder.findRequiredView(source, R.id.latitud_text, "field 'mSelectedPointLat'");
    target.mSelectedPointLat = finder.castView(view, R.id.latitud_text, "field 'mSelectedPointLat'");
    view = finder.findRequiredView(source, R.id.longitud_text, "field 'mSelectedPointLong'");
    target.mSelectedPointLong = finder.castView(view, R.id.longitud_text, "field 'mSelectedPointLong'");
    // mSharePosition is stored as a plain View without a cast.
    view = finder.findRequiredView(source, R.id.shared_position, "field 'mSharePosition'");
    target.mSharePosition = view;
  }

  /**
   * Clears all eight fields so the holder drops its references to the panel views.
   */
  @Override public void unbind(T target) {
    target.mapAddPlace = null;
    target.mapStartPoint = null;
    target.mapEndPoint = null;
    target.mapAddMarcador = null;
    target.mapCancelRoute = null;
    target.mSelectedPointLat = null;
    target.mSelectedPointLong = null;
    target.mSharePosition = null;
  }
}
