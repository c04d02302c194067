/*
 * Connects the bookmark dialog's holder to its layout. bind finds the name, description, phone and
 * email text fields and the save button by resource id and casts each one to its field type, while
 * unbind nulls the same five fields. The holder's constructor calls ButterKnife.bind(this,
 * rootView), so every field is set before the constructor writes text into it.
 */
package com.rr.localizme.modules.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rr.localizme.R;

// Generated code from Butter Knife. Do not modify!
public class MyPlacesActivity$ViewHolderForBookMark$$ViewBinder<T extends com.rr.localizme.modules.user.MyPlacesActivity.ViewHolderForBookMark> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated dialog view passed by the holder, so the ids are searched only inside
   * that layout and not in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark_name, "field 'markName'");
    target.markName = (EditText) finder.castView(view, R.id.mark_name, "field 'markName'");
    view = finder.findRequiredView(source, R.id.mark_description, "field 'markDescription'");
    target.markDescription = (EditText) finder.castView(view, R.id.mark_description, "field 'markDescription'");
    view = finder.findRequiredView(source, R.id.mark_phone, "field 'markPhone'");
    target.markPhone = (EditText) finder.castView(view, R.id.mark_phone, "field 'markPhone'");
    view = finder.findRequiredView(source, R.id.mark_email, "field 'markEmail'");
    target.markEmail = (EditText) finder.castView(view, R.id.mark_email, "field 'markEmail'");
    view = finder.findRequiredView(source, R.id.mark_create_btn, "field 'markCreateBtn'");
    target.markCreateBtn = (Button) finder.castView(view, R.id.mark_create_btn, "field 'markCreateBtn'");
  }

  @Override public void unbind(T target) {
    target.markName = null;
    target.markDescription = null;
    target.markPhone = null;
    target.markEmail = null;
    target.markCreateBtn = null;
  }
}
