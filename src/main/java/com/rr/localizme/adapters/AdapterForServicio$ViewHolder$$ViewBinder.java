/*
 * Attaches the eight views of a service row to the fields of a service holder by resource id, and
 * detaches them again. The title, resume and description are cast to `TextView`, the request
 * button to `Button` and the nested list to `RecyclerView`. The delete, read-more and edit
 * controls are stored as plain views. `bind` has to run before the holder's `setup` uses any of
 * these fields.
 */
package com.rr.localizme.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterForServicio$ViewHolder$$ViewBinder<T extends AdapterForServicio.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing one of these ids fails at bind time with an
    // error naming the field in the description string.
    view = finder.findRequiredView(source, R.id.place_serv_title, "field 'placeServTitle'");
    target.placeServTitle = (TextView) finder.castView(view, R.id.place_serv_title, "field 'placeServTitle'");
    view = finder.findRequiredView(source, R.id.place_serv_resume, "field 'placeServResume'");
    target.placeServResume = (TextView) finder.castView(view, R.id.place_serv_resume, "field 'placeServResume'");
    view = finder.findRequiredView(source, R.id.place_serv_description, "field 'placeServDescription'");
    target.placeServDescription = (TextView) finder.castView(view, R.id.place_serv_description, "field 'placeServDescription'");
    view = finder.findRequiredView(source, R.id.btn_action_solicitar_service, "field 'btnActionSolicitarService'");
    target.btnActionSolicitarService = (Button) finder.castView(view, R.id.btn_action_solicitar_service, "field 'btnActionSolicitarService'");
    // The delete, read-more and edit controls are assigned without `castView`, so any kind of view
    // with these ids is accepted.
    view = finder.findRequiredView(source, R.id.delete_action, "field 'btnDeleteAction'");
    target.btnDeleteAction = view;
    view = finder.findRequiredView(source, R.id.read_more, "field 'readMore'");
    target.readMore = view;
    view = finder.findRequiredView(source, R.id.click_edit, "field 'mEdit'");
    target.mEdit = view;
    view = finder.findRequiredView(source, R.id.item_list, "field 'mList'");
    // The nested list must be a `RecyclerView`, because the holder gives it a layout manager and
    // an adapter on every bind.
    target.mList = (RecyclerView) finder.castView(view, R.id.item_list, "field 'mList'");
  }

  /**
   * Clears each of the eight fields so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.placeServTitle = null;
    target.placeServResume = null;
    target.placeServDescription = null;
    target.btnActionSolicitarService = null;
    target.btnDeleteAction = null;
    target.readMore = null;
    target.mEdit = null;
    target.mList = null;
  }
}
