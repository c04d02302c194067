/*
 * Finds each view the bookmark row layout must contain by its resource id and stores it in the
 * matching field of AdapterForMyMarks.ViewHolder, then clears those fields again on unbind. The
 * ViewHolder constructor runs bind through ButterKnife.bind, so the fields are filled before setup
 * reads them. A missing id makes findRequiredView throw, and the quoted field name appears in the
 * message.
 */
package com.rr.localizme.modules.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterForMyMarks$ViewHolder$$ViewBinder<T extends AdapterForMyMarks.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. castView converts it to the field's declared
   * TextView or ImageView type, while the email, phone and trash containers are plain View fields
   * and are assigned without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark_name, "field 'markName'");
    target.markName = finder.castView(view, R.id.mark_name, "field 'markName'");
    view = finder.findRequiredView(source, R.id.mark_text_phone, "field 'markTextPhone'");
    target.markTextPhone = finder.castView(view, R.id.mark_text_phone, "field 'markTextPhone'");
    view = finder.findRequiredView(source, R.id.mark_text_email, "field 'markTextEmail'");
    target.markTextEmail = finder.castView(view, R.id.mark_text_email, "field 'markTextEmail'");
    view = finder.findRequiredView(source, R.id.mark_call, "field 'markCall'");
    target.markCall = finder.castView(view, R.id.mark_call, "field 'markCall'");
    view = finder.findRequiredView(source, R.id.mark_email, "field 'markEmail'");
    target.markEmail = finder.castView(view, R.id.mark_email, "field 'markEmail'");
    view = finder.findRequiredView(source, R.id.mark_map, "field 'markMap'");
    target.markMap = finder.castView(view, R.id.mark_map, "field 'markMap'");
    view = finder.findRequiredView(source, R.id.image_book_mark, "field 'imageBook'");
    target.imageBook = finder.castView(view, R.id.image_book_mark, "field 'imageBook'");
    view = finder.findRequiredView(source, R.id.view_email, "field 'mViewEmail'");
    target.mViewEmail = view;
    view = finder.findRequiredView(source, R.id.view_phone, "field 'mViewPhone'");
    target.mViewPhone = view;
    view = finder.findRequiredView(source, R.id.trash, "field 'mViewTrash'");
    target.mViewTrash = view;
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
  }

  /**
   * Nulls every field bound above so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.markName = null;
    target.markTextPhone = null;
    target.markTextEmail = null;
    target.markCall = null;
    target.markEmail = null;
    target.markMap = null;
    target.imageBook = null;
    target.mViewEmail = null;
    target.mViewPhone = null;
    target.mViewTrash = null;
    target.bookName = null;
  }
}
