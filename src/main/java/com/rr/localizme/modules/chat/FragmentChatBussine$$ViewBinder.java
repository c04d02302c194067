/*
 * Connects the bussine_users_list view to the fragment's bussineUsersList field on bind, and
 * clears that field again on unbind.
 */
package com.rr.localizme.modules.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class FragmentChatBussine$$ViewBinder<T extends com.rr.localizme.modules.chat.FragmentChatBussine> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.bussine_users_list, "field 'bussineUsersList'");
    target.bussineUsersList = finder.castView(view, R.id.bussine_users_list, "field 'bussineUsersList'");
  }

  @Override
  public void unbind(T target) {
    target.bussineUsersList = null;
  }
}
