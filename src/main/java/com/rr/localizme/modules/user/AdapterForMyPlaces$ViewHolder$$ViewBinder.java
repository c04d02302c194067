/*
 * Attaches each field of an AdapterForMyPlaces.ViewHolder to a child view of the row layout, and
 * detaches them again. bind looks up each resource id in source through ButterKnife's Finder and
 * casts the view to the field's declared type. unbind sets the same fields back to null. The
 * holder may use its views only between these two calls.
 */
package com.rr.localizme.modules.user;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class AdapterForMyPlaces$ViewHolder$$ViewBinder<T extends AdapterForMyPlaces.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails for any id missing from source, so the layout must contain every id
     * listed. The quoted text names the field in that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.place_logo, "field 'placeLogo'");
        target.placeLogo = finder.castView(view, R.id.place_logo, "field 'placeLogo'");
        view = finder.findRequiredView(source, R.id.place_is_open, "field 'placeIsOpen'");
        target.placeIsOpen = finder.castView(view, R.id.place_is_open, "field 'placeIsOpen'");
        view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
        target.placeName = finder.castView(view, R.id.place_name, "field 'placeName'");
        view = finder.findRequiredView(source, R.id.text_place_priorize, "field 'textPriorize'");
        target.textPriorize = finder.castView(view, R.id.text_place_priorize, "field 'textPriorize'");
        view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
        target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
        view = finder.findRequiredView(source, R.id.place_slogan, "field 'placeSlogan'");
        target.placeSlogan = finder.castView(view, R.id.place_slogan, "field 'placeSlogan'");
        view = finder.findRequiredView(source, R.id.place_open_close, "field 'placeOpenClose'");
        target.placeOpenClose = finder.castView(view, R.id.place_open_close, "field 'placeOpenClose'");
        view = finder.findRequiredView(source, R.id.place_priorize_time, "field 'placePriorizeTime'");
        target.placePriorizeTime = finder.castView(view, R.id.place_priorize_time, "field 'placePriorizeTime'");
        view = finder.findRequiredView(source, R.id.place_popup_update, "field 'placePopupUpdate'");
        target.placePopupUpdate = finder.castView(view, R.id.place_popup_update, "field 'placePopupUpdate'");
        view = finder.findRequiredView(source, R.id.update_current_position, "field 'placeUpdatePosition'");
        // The field is declared as a plain View, so no cast is needed and the found view is stored
        // directly. The same holds for pendingAprove and saveFast.
        target.placeUpdatePosition = view;
        view = finder.findRequiredView(source, R.id.view_pending_aprove, "field 'pendingAprove'");
        target.pendingAprove = view;
        view = finder.findRequiredView(source, R.id.status_bussine, "field 'mStatus'");
        target.mStatus = finder.castView(view, R.id.status_bussine, "field 'mStatus'");
        view = finder.findRequiredView(source, R.id.time_update_type, "field 'mStatusChange'");
        target.mStatusChange = finder.castView(view, R.id.time_update_type, "field 'mStatusChange'");
        view = finder.findRequiredView(source, R.id.save_fast, "field 'saveFast'");
        target.saveFast = view;
    }

    /**
     * Clearing every reference lets the holder stop holding views from a layout that is being
     * discarded. It must list the same fields that bind fills.
     */
    @Override public void unbind(T target) {
        target.placeLogo = null;
        target.placeIsOpen = null;
        target.placeName = null;
        target.textPriorize = null;
        target.textStatus = null;
        target.placeSlogan = null;
        target.placeOpenClose = null;
        target.placePriorizeTime = null;
        target.placePopupUpdate = null;
        target.placeUpdatePosition = null;
        target.pendingAprove = null;
        target.mStatus = null;
        target.mStatusChange = null;
        target.saveFast = null;
    }
}
