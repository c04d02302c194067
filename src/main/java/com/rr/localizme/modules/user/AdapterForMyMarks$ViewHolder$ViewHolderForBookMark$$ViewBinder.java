/*
 * Binds the edit-bookmark dialog's views to ViewHolderForBookMark fields by resource id and
 * releases them all on unbind. These are four text inputs, the save button, six color swatches
 * each with its own selected indicator, the add icon and the color region. The
 * ViewHolderForBookMark constructor runs this bind on the inflated dialog layout before
 * CallMeMaybe or any listener touches the fields. Every lookup is required, so a layout lacking
 * one of these ids fails at bind time with the quoted field name.
 */
package com.rr.localizme.modules.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterForMyMarks$ViewHolder$ViewHolderForBookMark$$ViewBinder<T extends AdapterForMyMarks.ViewHolder.ViewHolderForBookMark> implements ButterKnife.ViewBinder<T> {
  /**
   * The row binder also looks up the mark_name and mark_email ids. Here they resolve inside the
   * separately inflated dialog layout, so they land in EditText fields rather than the row's
   * TextView and ImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark_name, "field 'markName'");
    target.markName = finder.castView(view, R.id.mark_name, "field 'markName'");
    view = finder.findRequiredView(source, R.id.mark_description, "field 'markDescription'");
    target.markDescription = finder.castView(view, R.id.mark_description, "field 'markDescription'");
    view = finder.findRequiredView(source, R.id.mark_phone, "field 'markPhone'");
    target.markPhone = finder.castView(view, R.id.mark_phone, "field 'markPhone'");
    view = finder.findRequiredView(source, R.id.mark_email, "field 'markEmail'");
    target.markEmail = finder.castView(view, R.id.mark_email, "field 'markEmail'");
    view = finder.findRequiredView(source, R.id.mark_create_btn, "field 'markCreateBtn'");
    target.markCreateBtn = finder.castView(view, R.id.mark_create_btn, "field 'markCreateBtn'");
    // Swatches and their indicators stay plain View fields, since setupAction only toggles their
    // visibility and attaches click listeners.
    view = finder.findRequiredView(source, R.id.mark_orange, "field 'markOrang'");
    target.markOrang = view;
    view = finder.findRequiredView(source, R.id.selected_orange, "field 'markSelectedOrang'");
    target.markSelectedOrang = view;
    view = finder.findRequiredView(source, R.id.mark_pink, "field 'markPink'");
    target.markPink = view;
    view = finder.findRequiredView(source, R.id.selected_pink, "field 'markSelectedPink'");
    target.markSelectedPink = view;
    view = finder.findRequiredView(source, R.id.mark_red, "field 'markRed'");
    target.markRed = view;
    view = finder.findRequiredView(source, R.id.selected_red, "field 'markSelectedRed'");
    target.markSelectedRed = view;
    view = finder.findRequiredView(source, R.id.mark_magent, "field 'markMagent'");
    target.markMagent = view;
    view = finder.findRequiredView(source, R.id.selected_magent, "field 'markSelectedMagent'");
    target.markSelectedMagent = view;
    view = finder.findRequiredView(source, R.id.mark_blue, "field 'markBlue'");
    target.markBlue = view;
    view = finder.findRequiredView(source, R.id.selected_blue, "field 'markSelectedBlue'");
    target.markSelectedBlue = view;
    view = finder.findRequiredView(source, R.id.mark_gray, "field 'markGray'");
    target.markGray = view;
    view = finder.findRequiredView(source, R.id.selected_gray, "field 'markSelectedGray'");
    target.markSelectedGray = view;
    // setupAction hides the add icon whenever an existing mark is edited.
    view = finder.findRequiredView(source, R.id.add_icon, "field 'markAddUser'");
    target.markAddUser = view;
    view = finder.findRequiredView(source, R.id.region_chose_color, "field 'regionChoseColor'");
    target.regionChoseColor = view;
  }

  /**
   * Clears every bound field, including all twelve swatch and indicator references, so the holder
   * no longer keeps the dialog's views reachable.
   */
  @Override public void unbind(T target) {
    target.markName = null;
    target.markDescription = null;
    target.markPhone = null;
    target.markEmail = null;
    target.markCreateBtn = null;
    target.markOrang = null;
    target.markSelectedOrang = null;
    target.markPink = null;
    target.markSelectedPink = null;
    target.markRed = null;
    target.markSelectedRed = null;
    target.markMagent = null;
    target.markSelectedMagent = null;
    target.markBlue = null;
    target.markSelectedBlue = null;
    target.markGray = null;
    target.markSelectedGray = null;
    target.markAddUser = null;
    target.regionChoseColor = null;
  }
}
