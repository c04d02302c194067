/*
 * Connects the seven view fields of ChatContactBussineAdapter.ViewHolder to views in a row layout,
 * looked up by resource id, and later releases them. bind casts the image, the two text views and
 * the checkbox to their widget types, and keeps the three click targets as plain Views. unbind
 * sets every field back to null so the holder no longer refers to the row's views.
 */
package com.rr.localizme.modules.chat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class ChatContactBussineAdapter$ViewHolder$$ViewBinder<T extends ChatContactBussineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView takes the field description so that a missing id can be reported by
        // field name. castView then checks that the found view has the declared widget type.
        target.contactoImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.contacto_image, "field 'contactoImage'"), R.id.contacto_image, "field 'contactoImage'");
        target.contactName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_name, "field 'contactName'"), R.id.contact_name, "field 'contactName'");
        target.contactResume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.contact_resume, "field 'contactResume'"), R.id.contact_resume, "field 'contactResume'");
        target.deleteThis = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.delete_this, "field 'deleteThis'"), R.id.delete_this, "field 'deleteThis'");
        target.mPopupClick = (View) finder.findRequiredView(source, R.id.popup_actions, "field 'mPopupClick'");
        target.mGoToMap = (View) finder.findRequiredView(source, R.id.see_on_map, "field 'mGoToMap'");
        target.placeAskTaxi = (View) finder.findRequiredView(source, R.id.place_popup_ask_taxi, "field 'placeAskTaxi'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned. After this call the holder must not be
        // used until bind runs again.
        target.contactoImage = null;
        target.contactName = null;
        target.contactResume = null;
        target.deleteThis = null;
        target.mPopupClick = null;
        target.mGoToMap = null;
        target.placeAskTaxi = null;
    }
}
