/*
 * Attaches SplashActivity's root_view FrameLayout to its rootView field through ButterKnife and
 * clears that field again on unbind. findRequiredView throws when the id is absent from the
 * source.
 */
package com.rr.localizme.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = (FrameLayout) finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  @Override public void unbind(T target) {
    target.rootView = null;
  }
}
