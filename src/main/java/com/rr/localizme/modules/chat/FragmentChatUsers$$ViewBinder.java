/*
 * Binds the bussine_users_list view to the fragment's usersList field and clears that field on
 * unbind.
 */
package com.rr.localizme.modules.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class FragmentChatUsers$$ViewBinder<T extends com.rr.localizme.modules.chat.FragmentChatUsers> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Same id as the business binder, since both fragments inflate one layout.
    view = finder.findRequiredView(source, R.id.bussine_users_list, "field 'usersList'");
    target.usersList = finder.castView(view, R.id.bussine_users_list, "field 'usersList'");
  }

  @Override
  public void unbind(T target) {
    target.usersList = null;
  }
}
