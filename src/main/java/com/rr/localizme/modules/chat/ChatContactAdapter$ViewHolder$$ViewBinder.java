/*
 * Looks up the contact row's five views by id and stores each in the matching ViewHolder field,
 * casting to ImageView, TextView or CheckBox as the field requires. findRequiredView fails with
 * the quoted field name when an id is missing from the layout. unbind sets all five fields back to
 * null.
 */
package com.rr.localizme.modules.chat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class ChatContactAdapter$ViewHolder$$ViewBinder<T extends com.rr.localizme.modules.chat.ChatContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contacto_image, "field 'contactoImage'");
    target.contactoImage = finder.castView(view, R.id.contacto_image, "field 'contactoImage'");
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contact_resume, "field 'contactResume'");
    target.contactResume = finder.castView(view, R.id.contact_resume, "field 'contactResume'");
    view = finder.findRequiredView(source, R.id.delete_this, "field 'deleteThis'");
    target.deleteThis = finder.castView(view, R.id.delete_this, "field 'deleteThis'");
    // mPopupClick is a plain View field, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.popup_actions, "field 'mPopupClick'");
    target.mPopupClick = view;
  }

  @Override public void unbind(T target) {
    target.contactoImage = null;
    target.contactName = null;
    target.contactResume = null;
    target.deleteThis = null;
    target.mPopupClick = null;
  }
}
