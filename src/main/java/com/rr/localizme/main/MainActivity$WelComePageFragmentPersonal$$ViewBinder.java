/*
 * Fills the welcome fragment's view fields from the inflated layout by resource id; unbind clears
 * them again.
 */
package com.rr.localizme.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MainActivity$WelComePageFragmentPersonal$$ViewBinder<T extends MainActivity.WelComePageFragmentPersonal> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent, so the bound view must contain all five ids;
   * castView casts each view to its field's type, and the quoted field name appears in any error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_intro, "field 'imageIntro'");
    target.imageIntro = finder.castView(view, R.id.image_intro, "field 'imageIntro'");
    view = finder.findRequiredView(source, R.id.page_title, "field 'pageTitle'");
    target.pageTitle = finder.castView(view, R.id.page_title, "field 'pageTitle'");
    view = finder.findRequiredView(source, R.id.page_subtitle, "field 'pageSubtitle'");
    target.pageSubtitle = finder.castView(view, R.id.page_subtitle, "field 'pageSubtitle'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Nulling the fields keeps the fragment from holding views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.imageIntro = null;
    target.pageTitle = null;
    target.pageSubtitle = null;
    target.linearLayout = null;
    target.content = null;
  }
}
