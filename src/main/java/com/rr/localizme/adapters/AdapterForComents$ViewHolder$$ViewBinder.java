/*
 * Attaches the four views of a comment row to the matching fields of a comment holder, looking
 * each one up by resource id, and later releases them. `bind` has to run before the holder's
 * `setup` reads those fields.
 */
package com.rr.localizme.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterForComents$ViewHolder$$ViewBinder<T extends AdapterForComents.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming the field in the description string when the id
    // is missing from the inflated layout. `castView` then checks the view against the declared
    // field type.
    view = finder.findRequiredView(source, R.id.comment_user_image, "field 'commentUserImage'");
    target.commentUserImage = (ImageView) finder.castView(view, R.id.comment_user_image, "field 'commentUserImage'");
    view = finder.findRequiredView(source, R.id.comment_user_name, "field 'commentUserName'");
    target.commentUserName = (TextView) finder.castView(view, R.id.comment_user_name, "field 'commentUserName'");
    view = finder.findRequiredView(source, R.id.comment_ranking, "field 'commentRanking'");
    target.commentRanking = (TextView) finder.castView(view, R.id.comment_ranking, "field 'commentRanking'");
    view = finder.findRequiredView(source, R.id.comment_text, "field 'commentText'");
    target.commentText = (TextView) finder.castView(view, R.id.comment_text, "field 'commentText'");
  }

  /**
   * Clears every bound field so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.commentUserImage = null;
    target.commentUserName = null;
    target.commentRanking = null;
    target.commentText = null;
  }
}
