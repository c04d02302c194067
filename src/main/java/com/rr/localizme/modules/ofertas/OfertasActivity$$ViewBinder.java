/*
 * Looks up the toolbar, offers list, progress bar and loading container of the simple offers
 * screen by resource id and stores them on the activity's fields. unbind nulls the same four
 * fields. No click handlers are attached.
 */
package com.rr.localizme.modules.ofertas;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class OfertasActivity$$ViewBinder<T extends OfertasActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails at bind time rather than
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list_ofertas, "field 'listOfertas'");
    target.listOfertas = finder.castView(view, R.id.list_ofertas, "field 'listOfertas'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.listOfertas = null;
    target.progressBar = null;
    target.loadingView = null;
  }
}
