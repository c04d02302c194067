/*
 * Connects the fields of MapActivity.ViewHolderForBookMark to views found by id under source.
 * unbind sets all of them to null again. The five text and button fields are looked up and then
 * cast to their declared types. The colour and add-icon fields keep the plain View from
 * findRequiredView. Each colour appears twice: once as a mark view and once as a selected view
 * with its own id.
 */
package com.rr.localizme.modules.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MapActivity$ViewHolderForBookMark$$ViewBinder<T extends MapActivity.ViewHolderForBookMark> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in order, so a missing id throws at that field and leaves every later field
     * unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
        // The six colours each bind two ids, mark_<colour> and selected_<colour>. Some field names
        // are shortened (markOrang, markMagent), and the description strings must quote them
        // exactly as spelled.
        target.markOrang = finder.findRequiredView(source, R.id.mark_orange, "field 'markOrang'");
        target.markSelectedOrang = finder.findRequiredView(source, R.id.selected_orange, "field 'markSelectedOrang'");
        target.markPink = finder.findRequiredView(source, R.id.mark_pink, "field 'markPink'");
        target.markSelectedPink = finder.findRequiredView(source, R.id.selected_pink, "field 'markSelectedPink'");
        target.markRed = finder.findRequiredView(source, R.id.mark_red, "field 'markRed'");
        target.markSelectedRed = finder.findRequiredView(source, R.id.selected_red, "field 'markSelectedRed'");
        target.markMagent = finder.findRequiredView(source, R.id.mark_magent, "field 'markMagent'");
        target.markSelectedMagent = finder.findRequiredView(source, R.id.selected_magent, "field 'markSelectedMagent'");
        target.markBlue = finder.findRequiredView(source, R.id.mark_blue, "field 'markBlue'");
        target.markSelectedBlue = finder.findRequiredView(source, R.id.selected_blue, "field 'markSelectedBlue'");
        target.markGray = finder.findRequiredView(source, R.id.mark_gray, "field 'markGray'");
        target.markSelectedGray = finder.findRequiredView(source, R.id.selected_gray, "field 'markSelectedGray'");
        // markAddUser is bound to the id add_icon, so the field name and the id do not match.
        target.markAddUser = finder.findRequiredView(source, R.id.add_icon, "field 'markAddUser'");

    }

    /**
     * Sets to null all eighteen fields that bind assigns, including both views of each colour
     * pair.
     */
    @Override
    public void unbind(T target) {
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
    }
}
