/*
 * Binds the taxi-search parameter panel of the map screen into a
 * MapActivity.ViewHolderParamsSearchTaxi. Each of the eighteen views is looked up by id in source.
 * It is then either stored as a plain View or cast to the field's declared type. A missing id or a
 * wrong view class ends binding with an error that names the field. No click listeners are
 * attached here; the binder only fills and clears references.
 */
package com.rr.localizme.modules.map;

import android.view.View;

import butterknife.ButterKnife;

import com.rr.localizme.R;

public class MapActivity$ViewHolderParamsSearchTaxi$$ViewBinder<T extends MapActivity.ViewHolderParamsSearchTaxi> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_close_search, "field 'btnCloseSearch'");
    target.btnCloseSearch = finder.castView(view, R.id.btn_close_search, "field 'btnCloseSearch'");
    // Several ids differ from their field names: gpsBtn feeds currentPosition, mapBtn feeds
    // startPositionBtn and startWriteAddress feeds writeAddressEdit. Renaming a layout id
    // therefore means updating the matching id and description string here.
    view = finder.findRequiredView(source, R.id.gpsBtn, "field 'currentPosition'");
    target.currentPosition = view;
    view = finder.findRequiredView(source, R.id.mapBtn, "field 'startPositionBtn'");
    target.startPositionBtn = view;
    view = finder.findRequiredView(source, R.id.writeAddressBtn, "field 'writeAddressBtn'");
    target.writeAddressBtn = view;
    view = finder.findRequiredView(source, R.id.startWriteAddress, "field 'writeAddressEdit'");
    target.writeAddressEdit = finder.castView(view, R.id.startWriteAddress, "field 'writeAddressEdit'");
    view = finder.findRequiredView(source, R.id.endMapBtn, "field 'endPositionBtn'");
    target.endPositionBtn = view;
    view = finder.findRequiredView(source, R.id.endWriteAddressBtn, "field 'endWriteAddressBtn'");
    target.endWriteAddressBtn = view;
    view = finder.findRequiredView(source, R.id.endWriteAddress, "field 'endWriteAddressEdit'");
    target.endWriteAddressEdit = finder.castView(view, R.id.endWriteAddress, "field 'endWriteAddressEdit'");
    view = finder.findRequiredView(source, R.id.closeWriteAddress, "field 'closeWriteAddressBtn'");
    target.closeWriteAddressBtn = view;
    view = finder.findRequiredView(source, R.id.closeEndWriteAddress, "field 'closeEndWriteAddressBtn'");
    target.closeEndWriteAddressBtn = view;
    // address1 is stored as writeAddressContainer and address2 as endWriteAddressContainer, both
    // as plain Views.
    view = finder.findRequiredView(source, R.id.address1, "field 'writeAddressContainer'");
    target.writeAddressContainer = view;
    view = finder.findRequiredView(source, R.id.address2, "field 'endWriteAddressContainer'");
    target.endWriteAddressContainer = view;
    view = finder.findRequiredView(source, R.id.radiusContainer, "field 'radiusContainer'");
    target.radiusContainer = view;
    // proximityRadius, orderBySpinner, subcategories and peopleNumber are cast to their declared
    // field types. If a widget class in the layout changes and the field does not, castView fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.searching_radius, "field 'proximityRadius'");
    target.proximityRadius = finder.castView(view, R.id.searching_radius, "field 'proximityRadius'");
    view = finder.findRequiredView(source, R.id.order_by_spinner, "field 'orderBySpinner'");
    target.orderBySpinner = finder.castView(view, R.id.order_by_spinner, "field 'orderBySpinner'");
    view = finder.findRequiredView(source, R.id.subcategories, "field 'subcategories'");
    target.subcategories = finder.castView(view, R.id.subcategories, "field 'subcategories'");
    view = finder.findRequiredView(source, R.id.bt_request_taxi, "field 'requestTaxiBtn'");
    target.requestTaxiBtn = view;
    view = finder.findRequiredView(source, R.id.people, "field 'peopleNumber'");
    target.peopleNumber = finder.castView(view, R.id.people, "field 'peopleNumber'");
  }

  /**
   * Clears all eighteen fields so the holder stops referencing the panel views.
   */
  @Override public void unbind(T target) {
    target.btnCloseSearch = null;
    target.currentPosition = null;
    target.startPositionBtn = null;
    target.writeAddressBtn = null;
    target.writeAddressEdit = null;
    target.endPositionBtn = null;
    target.endWriteAddressBtn = null;
    target.endWriteAddressEdit = null;
    target.closeWriteAddressBtn = null;
    target.closeEndWriteAddressBtn = null;
    target.writeAddressContainer = null;
    target.endWriteAddressContainer = null;
    target.radiusContainer = null;
    target.proximityRadius = null;
    target.orderBySpinner = null;
    target.subcategories = null;
    target.requestTaxiBtn = null;
    target.peopleNumber = null;
  }
}
