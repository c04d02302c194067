/*
 * Binds the check box of one category row into an AdapterViewHolder, whose setup method then sets
 * its text and checked state from the activity's shared mChekeds array.
 */
package com.rr.localizme.modules.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class SettingsActivity$ViewHolderList$AdapterViewHolder$$ViewBinder<T extends com.rr.localizme.modules.settings.SettingsActivity.ViewHolderList.AdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox_categ, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox_categ, "field 'mCheckBox'");
  }

  @Override
  public void unbind(T target) {
    target.mCheckBox = null;
  }
}
