/*
 * Binds the views of one place-list row to the fields of AdapterForListPlace.ViewHolder, and
 * releases them again. bind looks up each view by its id in the source through the Finder's
 * required lookup. It casts the views whose fields are declared as ImageView or TextView and
 * assigns the plain View fields directly. unbind clears the same ten fields, so the holder keeps
 * no views after it. ButterKnife.bind in the ViewHolder constructor is what runs bind.
 */
package com.rr.localizme.modules.bussines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

// Generated code from Butter Knife. Do not modify!
public class AdapterForListPlace$ViewHolder$$ViewBinder<T extends AdapterForListPlace.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each "field '...'" string only names the target field, so that a failed lookup or cast reports
   * which field it was for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_logo, "field 'placeLogo'");
    target.placeLogo = finder.castView(view, R.id.place_logo, "field 'placeLogo'");
    view = finder.findRequiredView(source, R.id.place_popup_ask_taxi, "field 'placeAskTaxi'");
    // The button fields are declared as plain View, so the found view is stored without castView.
    target.placeAskTaxi = view;
    view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
    target.placeName = finder.castView(view, R.id.place_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.place_slogan, "field 'placeSlogan'");
    target.placeSlogan = finder.castView(view, R.id.place_slogan, "field 'placeSlogan'");
    view = finder.findRequiredView(source, R.id.place_popup_update, "field 'placeUpdate'");
    target.placeUpdate = view;
    view = finder.findRequiredView(source, R.id.place_popup_route, "field 'placeRoute'");
    target.placeRoute = view;
    view = finder.findRequiredView(source, R.id.place_popup_message, "field 'placeMessage'");
    target.placeMessage = view;
    view = finder.findRequiredView(source, R.id.place_is_open, "field 'placeIsOpen'");
    target.placeIsOpen = finder.castView(view, R.id.place_is_open, "field 'placeIsOpen'");
    view = finder.findRequiredView(source, R.id.label_estado, "field 'statusLabel'");
    target.statusLabel = finder.castView(view, R.id.label_estado, "field 'statusLabel'");
    view = finder.findRequiredView(source, R.id.estado, "field 'statur'");
    target.statur = finder.castView(view, R.id.estado, "field 'statur'");
  }

  /**
   * Every field that bind assigns is set back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.placeLogo = null;
    target.placeAskTaxi = null;
    target.placeName = null;
    target.placeSlogan = null;
    target.placeUpdate = null;
    target.placeRoute = null;
    target.placeMessage = null;
    target.placeIsOpen = null;
    target.statusLabel = null;
    target.statur = null;
  }
}
