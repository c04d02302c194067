/*
 * Binds the three option rows of the database-choice dialog into a SettingsActivity.ViewHolder and
 * clears them again in unbind. Each lookup is required and is cast to one of the holder's
 * LinearLayout fields, and the holder attaches its own click listeners after this runs.
 */
package com.rr.localizme.modules.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class SettingsActivity$ViewHolder$$ViewBinder<T extends com.rr.localizme.modules.settings.SettingsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_explorer, "field 'actionExplorer'");
    target.actionExplorer = finder.castView(view, R.id.action_explorer, "field 'actionExplorer'");
    view = finder.findRequiredView(source, R.id.action_download, "field 'actionDownload'");
    target.actionDownload = finder.castView(view, R.id.action_download, "field 'actionDownload'");
    view = finder.findRequiredView(source, R.id.action_nathink, "field 'actionNathink'");
    target.actionNathink = finder.castView(view, R.id.action_nathink, "field 'actionNathink'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the listeners the holder set stay on the views.
    target.actionExplorer = null;
    target.actionDownload = null;
    target.actionNathink = null;
  }
}
