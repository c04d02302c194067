/*
 * Connects the seven fields of MapActivity.ViewHolderGetTaxi to views found by id under source,
 * and sets them to null in unbind. Every field goes through findRequiredView and then castView.
 * The lookup throws if an id is missing, and the cast throws if a view does not match the field's
 * declared type.
 */
package com.rr.localizme.modules.map;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MapActivity$ViewHolderGetTaxi$$ViewBinder<T extends MapActivity.ViewHolderGetTaxi> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in order, so a failure at one field leaves the fields after it unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This holder binds btnCancelTaxi to btn_cancel_taxi, while the confirm-taxi holder binds
        // a field with the same name to btn_cancel_travel.
        view = finder.findRequiredView(source, R.id.btn_cancel_taxi, "field 'btnCancelTaxi'");
        target.btnCancelTaxi = finder.castView(view, R.id.btn_cancel_taxi, "field 'btnCancelTaxi'");
        view = finder.findRequiredView(source, R.id.start_position_text, "field 'startPositionText'");
        target.startPositionText = finder.castView(view, R.id.start_position_text, "field 'startPositionText'");
        view = finder.findRequiredView(source, R.id.taxi_current_position, "field 'taxiCurrentPosition'");
        target.taxiCurrentPosition = finder.castView(view, R.id.taxi_current_position, "field 'taxiCurrentPosition'");
        view = finder.findRequiredView(source, R.id.start_position_btn, "field 'startPositionBtn'");
        target.startPositionBtn = finder.castView(view, R.id.start_position_btn, "field 'startPositionBtn'");
        view = finder.findRequiredView(source, R.id.end_position_text, "field 'endPositionText'");
        target.endPositionText = finder.castView(view, R.id.end_position_text, "field 'endPositionText'");
        view = finder.findRequiredView(source, R.id.end_position_btn, "field 'endPositionBtn'");
        target.endPositionBtn = finder.castView(view, R.id.end_position_btn, "field 'endPositionBtn'");
        view = finder.findRequiredView(source, R.id.btn_complete_taxi, "field 'btnCompleteTaxi'");
        target.btnCompleteTaxi = finder.castView(view, R.id.btn_complete_taxi, "field 'btnCompleteTaxi'");

    }

    /**
     * Sets to null all seven fields that bind assigns.
     */
    @Override
    public void unbind(T target) {
        target.btnCancelTaxi = null;
        target.startPositionText = null;
        target.taxiCurrentPosition = null;
        target.startPositionBtn = null;
        target.endPositionText = null;
        target.endPositionBtn = null;

        target.btnCompleteTaxi = null;

    }
}
