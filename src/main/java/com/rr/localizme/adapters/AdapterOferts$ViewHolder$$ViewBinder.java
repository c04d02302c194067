/*
 * Binds the offer-row views into an AdapterOferts.ViewHolder. bind looks up each required view by
 * resource id in source, casts the image and text views to their widget types and stores them in
 * the holder's fields. unbind nulls the same seven fields so the holder stops referencing the
 * row's views. bind has to run before the holder reads any of these fields. The description string
 * passed with each lookup names the field in the error ButterKnife reports when a required view is
 * missing.
 */
package com.rr.localizme.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterOferts$ViewHolder$$ViewBinder<T extends AdapterOferts.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oferta_image, "field 'ofertaImage'");
    target.ofertaImage = (ImageView) finder.castView(view, R.id.oferta_image, "field 'ofertaImage'");
    view = finder.findRequiredView(source, R.id.oferta_title, "field 'ofertaTitle'");
    target.ofertaTitle = (TextView) finder.castView(view, R.id.oferta_title, "field 'ofertaTitle'");
    view = finder.findRequiredView(source, R.id.oferta_text, "field 'ofertaText'");
    target.ofertaText = (TextView) finder.castView(view, R.id.oferta_text, "field 'ofertaText'");
    view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
    target.placeName = (TextView) finder.castView(view, R.id.place_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.oferta_dates, "field 'ofertaDates'");
    target.ofertaDates = (TextView) finder.castView(view, R.id.oferta_dates, "field 'ofertaDates'");
    view = finder.findRequiredView(source, R.id.show_more, "field 'showMore'");
    // showMore and btnDelete are declared as plain View, so they are stored without a cast.
    target.showMore = view;
    view = finder.findRequiredView(source, R.id.delete_action, "field 'btnDelete'");
    target.btnDelete = view;
  }

  @Override public void unbind(T target) {
    target.ofertaImage = null;
    target.ofertaTitle = null;
    target.ofertaText = null;
    target.placeName = null;
    target.ofertaDates = null;
    target.showMore = null;
    target.btnDelete = null;
  }
}
