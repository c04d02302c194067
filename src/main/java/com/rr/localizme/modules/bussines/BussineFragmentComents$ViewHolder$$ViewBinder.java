/*
 * Wires the new-comment dialog layout into a ViewHolder. bind fetches six views by id into its
 * fields and registers a text watcher on the comment field that forwards every edit to textChange.
 * unbind nulls the same six fields. bind runs from the ViewHolder constructor before setupView
 * reads these fields, and that order keeps them non-null there.
 */
package com.rr.localizme.modules.bussines;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class BussineFragmentComents$ViewHolder$$ViewBinder<T extends com.rr.localizme.modules.bussines.BussineFragmentComents.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are required, so a missing id in the inflated layout stops binding with an error
   * naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_comment_title, "field 'newCommentTitle'");
    target.newCommentTitle = finder.castView(view, R.id.new_comment_title, "field 'newCommentTitle'");
    view = finder.findRequiredView(source, R.id.rating_place, "field 'ratingPlace'");
    target.ratingPlace = finder.castView(view, R.id.rating_place, "field 'ratingPlace'");
    view = finder.findRequiredView(source, R.id.coment_text, "field 'comentText' and method 'textChange'");
    target.comentText = finder.castView(view, R.id.coment_text, "field 'comentText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded. Its text is cast to SpannableStringBuilder, the type
        // textChange takes, so the counter updates on each keystroke.
        target.textChange(
          (android.text.SpannableStringBuilder) finder.castParam(p0, "onTextChanged", 0, "textChange", 0)
        );
      }

      // The remaining two watcher callbacks do nothing, and all handling happens in onTextChanged.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.comment_send, "field 'commentSend'");
    target.commentSend = finder.castView(view, R.id.comment_send, "field 'commentSend'");
    view = finder.findRequiredView(source, R.id.comment_view_writter, "field 'commentViewWritter'");
    target.commentViewWritter = finder.castView(view, R.id.comment_view_writter, "field 'commentViewWritter'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
  }

  @Override public void unbind(T target) {
    target.newCommentTitle = null;
    target.ratingPlace = null;
    target.comentText = null;
    target.commentSend = null;
    target.commentViewWritter = null;
    target.countText = null;
  }
}
