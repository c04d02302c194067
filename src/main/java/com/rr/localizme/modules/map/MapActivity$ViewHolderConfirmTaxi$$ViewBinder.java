/*
 * Connects the fields of MapActivity.ViewHolderConfirmTaxi to views under source, looked up by
 * resource id, and later clears those fields. For each field, bind first calls findRequiredView,
 * which throws when the id is missing and quotes the field description in the error. It then calls
 * castView to convert the view to the field's declared type. unbind sets the same fields to null.
 * Any new field therefore needs a lookup in bind and a matching null assignment in unbind.
 */
package com.rr.localizme.modules.map;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MapActivity$ViewHolderConfirmTaxi$$ViewBinder<T extends MapActivity.ViewHolderConfirmTaxi> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup/cast pair passes the same id and description to both calls, so a failure names
     * the field. For example, a layout without R.id.price fails while binding field 'price',
     * before any later field is set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field btnCancelTaxi is bound to btn_cancel_travel here. The get-taxi holder uses
        // btn_cancel_taxi for a field with the same name, so the two holders need different
        // layouts.
        view = finder.findRequiredView(source, R.id.btn_cancel_travel, "field 'btnCancelTaxi'");
        target.btnCancelTaxi = finder.castView(view, R.id.btn_cancel_travel, "field 'btnCancelTaxi'");
        view = finder.findRequiredView(source, R.id.distancia_taxi, "field 'distanciaTaxi'");
        target.distanciaTaxi = finder.castView(view, R.id.distancia_taxi, "field 'distanciaTaxi'");
        view = finder.findRequiredView(source, R.id.start_street, "field 'startStreet'");
        target.startStreet = finder.castView(view, R.id.start_street, "field 'startStreet'");
        view = finder.findRequiredView(source, R.id.end_street, "field 'endStreet'");
        target.endStreet = finder.castView(view, R.id.end_street, "field 'endStreet'");
        view = finder.findRequiredView(source, R.id.id_declinar_viaje, "field 'btnDeclinarViaje'");
        target.btnDeclinarViaje = finder.castView(view, R.id.id_declinar_viaje, "field 'btnDeclinarViaje'");
        view = finder.findRequiredView(source, R.id.btn_acceptar_viaje, "field 'btnAcceptarViaje'");
        target.btnAcceptarViaje = finder.castView(view, R.id.btn_acceptar_viaje, "field 'btnAcceptarViaje'");
        view = finder.findRequiredView(source, R.id.region_btn, "field 'regionBtn'");
        target.regionBtn = finder.castView(view, R.id.region_btn, "field 'regionBtn'");
        // The description quotes the field name as it is spelled, veriedUser, not the id
        // verified_user, because it must name the field that received the view.
        view = finder.findRequiredView(source, R.id.verified_user, "field 'veriedUser'");
        target.veriedUser = finder.castView(view, R.id.verified_user, "field 'veriedUser'");

        view = finder.findRequiredView(source, R.id.view_comments_btn, "field 'viewCommentsBtn'");
        target.viewCommentsBtn = finder.castView(view, R.id.view_comments_btn, "field 'viewCommentsBtn'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
        target.currency = finder.castView(view, R.id.currency, "field 'currency'");
        view = finder.findRequiredView(source, R.id.waitingEstimatedTime, "field 'waitingEstimatedTime'");
        target.waitingEstimatedTime = finder.castView(view, R.id.waitingEstimatedTime, "field 'waitingEstimatedTime'");
        view = finder.findRequiredView(source, R.id.travelEstimatedTime, "field 'travelEstimatedTime'");
        target.travelEstimatedTime = finder.castView(view, R.id.travelEstimatedTime, "field 'travelEstimatedTime'");
        // The field waitingmeasureUnit is bound to the id waitingMeasureUnit. The capitalisation
        // differs, so search for each spelling separately.
        view = finder.findRequiredView(source, R.id.waitingMeasureUnit, "field 'waitingmeasureUnit'");
        target.waitingmeasureUnit = finder.castView(view, R.id.waitingMeasureUnit, "field 'waitingmeasureUnit'");
        view = finder.findRequiredView(source, R.id.travelMeasureUnit, "field 'travelMeasureUnit'");
        target.travelMeasureUnit = finder.castView(view, R.id.travelMeasureUnit, "field 'travelMeasureUnit'");
        // This field is assigned directly from findRequiredView with no castView step, so it holds
        // the looked-up view as a plain View.
        target.inputDataContainer = finder.findRequiredView(source, R.id.inputDataContainer, "field 'inputDataContainer'");
        view = finder.findRequiredView(source, R.id.confirmTravel, "field 'confirmTravelBtn'");
        target.confirmTravelBtn = finder.castView(view, R.id.confirmTravel, "field 'confirmTravelBtn'");

    }

    /**
     * Sets only the holder's references to null and leaves the views unchanged. After this call,
     * any code that reads these fields gets null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.btnCancelTaxi = null;
        target.distanciaTaxi = null;
        target.startStreet = null;
        target.endStreet = null;
        target.btnDeclinarViaje = null;
        target.btnAcceptarViaje = null;
        target.regionBtn = null;
        target.veriedUser = null;
        target.viewCommentsBtn = null;
        target.price = null;
        target.currency = null;
        target.waitingEstimatedTime = null;
        target.travelEstimatedTime = null;
        target.waitingmeasureUnit = null;
        target.travelMeasureUnit = null;
        target.inputDataContainer = null;
        target.confirmTravelBtn = null;

    }
}
