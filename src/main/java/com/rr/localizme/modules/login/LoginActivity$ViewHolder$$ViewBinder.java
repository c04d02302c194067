/*
 * Binds the three source options of the database-choice dialog layout to a
 * LoginActivity.ViewHolder, requiring each view to be present, and nulls all three fields again on
 * unbind.
 */
package com.rr.localizme.modules.login;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class LoginActivity$ViewHolder$$ViewBinder<T extends LoginActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast in turn; the quoted field name only labels the error raised
    // when a view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.action_explorer, "field 'actionExplorer'");
    target.actionExplorer = finder.castView(view, R.id.action_explorer, "field 'actionExplorer'");
    view = finder.findRequiredView(source, R.id.action_download, "field 'actionDownload'");
    target.actionDownload = finder.castView(view, R.id.action_download, "field 'actionDownload'");
    view = finder.findRequiredView(source, R.id.action_nathink, "field 'actionNathink'");
    target.actionNathink = finder.castView(view, R.id.action_nathink, "field 'actionNathink'");
  }

  @Override
  public void unbind(T target) {
    target.actionExplorer = null;
    target.actionDownload = null;
    target.actionNathink = null;
  }
}
