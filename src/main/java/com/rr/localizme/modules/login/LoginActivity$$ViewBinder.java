/*
 * Binds the step_fragment view of a LoginActivity layout to its mFragmentContent field, failing if
 * the view is missing, and clears the field on unbind so the activity stops holding the view.
 */
package com.rr.localizme.modules.login;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.step_fragment, "field 'mFragmentContent'");
    target.mFragmentContent = finder.castView(view, R.id.step_fragment, "field 'mFragmentContent'");
  }

  @Override
  public void unbind(T target) {
    target.mFragmentContent = null;
  }
}
