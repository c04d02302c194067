/*
 * Binds the three LinearLayout option views action_explorer, action_download and action_nathink to
 * a SplashActivity.ViewHolder's fields through ButterKnife, and sets all three to null on unbind.
 */
package com.rr.localizme.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class SplashActivity$ViewHolder$$ViewBinder<T extends SplashActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is absent, so the view handed to the ViewHolder
    // must contain all three ids before any click listener can be set.
    view = finder.findRequiredView(source, R.id.action_explorer, "field 'actionExplorer'");
    target.actionExplorer = (LinearLayout) finder.castView(view, R.id.action_explorer, "field 'actionExplorer'");
    view = finder.findRequiredView(source, R.id.action_download, "field 'actionDownload'");
    target.actionDownload = (LinearLayout) finder.castView(view, R.id.action_download, "field 'actionDownload'");
    view = finder.findRequiredView(source, R.id.action_nathink, "field 'actionNathink'");
    target.actionNathink = (LinearLayout) finder.castView(view, R.id.action_nathink, "field 'actionNathink'");
  }

  @Override public void unbind(T target) {
    target.actionExplorer = null;
    target.actionDownload = null;
    target.actionNathink = null;
  }
}
