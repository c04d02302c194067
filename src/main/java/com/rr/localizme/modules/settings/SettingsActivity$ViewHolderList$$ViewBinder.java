/*
 * Binds the category RecyclerView of the optimize dialog into a ViewHolderList. This must happen
 * before its constructor sets the layout manager and adapter on that field, and unbind clears it
 * again.
 */
package com.rr.localizme.modules.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class SettingsActivity$ViewHolderList$$ViewBinder<T extends com.rr.localizme.modules.settings.SettingsActivity.ViewHolderList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_select_categorie, "field 'listSelectCategorie'");
    target.listSelectCategorie = finder.castView(view, R.id.list_select_categorie, "field 'listSelectCategorie'");
  }

  @Override
  public void unbind(T target) {
    target.listSelectCategorie = null;
  }
}
