/*
 * Binds ChatMainActivity.ViewHolder. bind finds the delete_contact, edit_contact and
 * add_black_list views under source, casts them and stores them in the holder's fields, without
 * adding listeners. unbind sets the three fields back to null.
 */
package com.rr.localizme.modules.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class ChatMainActivity$ViewHolder$$ViewBinder<T extends com.rr.localizme.modules.chat.ChatMainActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires its view, and the quoted description names the field if one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_contact, "field 'deleteContact'");
    target.deleteContact = finder.castView(view, R.id.delete_contact, "field 'deleteContact'");
    view = finder.findRequiredView(source, R.id.edit_contact, "field 'editContact'");
    target.editContact = finder.castView(view, R.id.edit_contact, "field 'editContact'");
    view = finder.findRequiredView(source, R.id.add_black_list, "field 'addBlackList'");
    target.addBlackList = finder.castView(view, R.id.add_black_list, "field 'addBlackList'");
  }

  @Override public void unbind(T target) {
    target.deleteContact = null;
    target.editContact = null;
    target.addBlackList = null;
  }
}
