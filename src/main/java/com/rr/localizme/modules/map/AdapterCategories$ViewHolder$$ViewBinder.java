/*
 * Wires the five view fields of an AdapterCategories row holder to the row's views, and releases
 * them again. bind finds each view in source by resource id; findRequiredView reports a missing
 * view using the quoted field description. It then casts the view to the field's type, except
 * clipView, which is a plain View and needs no cast. unbind nulls every field so the holder no
 * longer references the row.
 */
package com.rr.localizme.modules.map;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterCategories$ViewHolder$$ViewBinder<T extends AdapterCategories.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.categ_image, "field 'categImage'");
    target.categImage = finder.castView(view, R.id.categ_image, "field 'categImage'");
    view = finder.findRequiredView(source, R.id.ic_update_categ, "field 'icUpdateCate'");
    target.icUpdateCate = finder.castView(view, R.id.ic_update_categ, "field 'icUpdateCate'");
    view = finder.findRequiredView(source, R.id.categorie_name, "field 'categorieName'");
    target.categorieName = finder.castView(view, R.id.categorie_name, "field 'categorieName'");
    view = finder.findRequiredView(source, R.id.number_if_places, "field 'numberOfPlaces'");
    target.numberOfPlaces = finder.castView(view, R.id.number_if_places, "field 'numberOfPlaces'");
    view = finder.findRequiredView(source, R.id.clip_view, "field 'clipView'");
    target.clipView = view;
  }

  @Override
  public void unbind(T target) {
    target.categImage = null;
    target.icUpdateCate = null;
    target.categorieName = null;
    target.numberOfPlaces = null;
    target.clipView = null;
  }
}
