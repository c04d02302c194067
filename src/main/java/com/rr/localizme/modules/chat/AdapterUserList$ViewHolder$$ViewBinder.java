/*
 * Looks up each of the row's four views by id and stores it in the matching ViewHolder field, with
 * castView converting it to the field's declared type. findRequiredView fails with the quoted
 * field name when an id is missing from the inflated layout. unbind sets the same four fields back
 * to null so the holder stops referencing the views.
 */
package com.rr.localizme.modules.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;
import com.rr.localizme.util.CircleImageView;

public class AdapterUserList$ViewHolder$$ViewBinder<T extends com.rr.localizme.modules.chat.AdapterUserList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profileImage, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profileImage, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.phoneTextView, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.phoneTextView, "field 'phoneTextView'");
    // The view with id initial_letter_icon is stored in the iconLetter field, so the id and field
    // names differ here.
    view = finder.findRequiredView(source, R.id.initial_letter_icon, "field 'iconLetter'");
    target.iconLetter = finder.castView(view, R.id.initial_letter_icon, "field 'iconLetter'");
  }

  @Override public void unbind(T target) {
    target.profileImage = null;
    target.nameTextView = null;
    target.phoneTextView = null;
    target.iconLetter = null;
  }
}
