/*
 * Connects a BussineFragmentBasic to its inflated layout. bind looks up each required view by
 * resource id in the source, casts it to the type of the matching field and stores it on the
 * target. For the favourite, map, chat, second map and comment views, bind also installs click
 * listeners that forward to the fragment's onClick methods. unbind reverses only the field
 * assignments, setting every bound reference back to null so the fragment stops holding its views.
 * bind must run before any code reads these fields, and after unbind they stay null until the next
 * bind.
 */
package com.rr.localizme.modules.bussines;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class BussineFragmentBasic$$ViewBinder<T extends BussineFragmentBasic> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the handler when one is wired, so a
   * missing view produces an error that names what could not be bound. findRequiredView fails
   * instead of returning null, so a layout that lacks any of these ids stops the binding at that
   * point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.place_banner, "field 'placeBanner'");
    // castView casts to the declared field type inferred from the assignment, so a layout view of
    // a different class also fails here, with the same field description.
    target.placeBanner = finder.castView(view, R.id.place_banner, "field 'placeBanner'");
    view = finder.findRequiredView(source, R.id.place_logo, "field 'placeLogo'");
    target.placeLogo = finder.castView(view, R.id.place_logo, "field 'placeLogo'");
    view = finder.findRequiredView(source, R.id.place_description, "field 'placeDescription'");
    target.placeDescription = finder.castView(view, R.id.place_description, "field 'placeDescription'");
    view = finder.findRequiredView(source, R.id.place_addres_text, "field 'placeAddresText'");
    target.placeAddresText = finder.castView(view, R.id.place_addres_text, "field 'placeAddresText'");
    view = finder.findRequiredView(source, R.id.place_address_view, "field 'placeAddressView'");
    target.placeAddressView = finder.castView(view, R.id.place_address_view, "field 'placeAddressView'");
    view = finder.findRequiredView(source, R.id.place_phone_fijo_text, "field 'placePhoneFijoText'");
    target.placePhoneFijoText = finder.castView(view, R.id.place_phone_fijo_text, "field 'placePhoneFijoText'");
    view = finder.findRequiredView(source, R.id.place_phone_fijo_view, "field 'placePhoneFijoView'");
    target.placePhoneFijoView = finder.castView(view, R.id.place_phone_fijo_view, "field 'placePhoneFijoView'");
    view = finder.findRequiredView(source, R.id.place_phone_cell_text, "field 'placePhoneCellText'");
    target.placePhoneCellText = finder.castView(view, R.id.place_phone_cell_text, "field 'placePhoneCellText'");
    view = finder.findRequiredView(source, R.id.place_phone_cell_view, "field 'placePhoneCellView'");
    target.placePhoneCellView = finder.castView(view, R.id.place_phone_cell_view, "field 'placePhoneCellView'");
    view = finder.findRequiredView(source, R.id.place_email_text, "field 'placeEmailText'");
    target.placeEmailText = finder.castView(view, R.id.place_email_text, "field 'placeEmailText'");
    view = finder.findRequiredView(source, R.id.place_email_view, "field 'placeEmailView'");
    target.placeEmailView = finder.castView(view, R.id.place_email_view, "field 'placeEmailView'");
    view = finder.findRequiredView(source, R.id.place_web_text, "field 'placeWebText'");
    target.placeWebText = finder.castView(view, R.id.place_web_text, "field 'placeWebText'");
    view = finder.findRequiredView(source, R.id.place_web_view, "field 'placeWebView'");
    target.placeWebView = finder.castView(view, R.id.place_web_view, "field 'placeWebView'");
    view = finder.findRequiredView(source, R.id.place_time_view, "field 'placeTimeView'");
    target.placeTimeView = finder.castView(view, R.id.place_time_view, "field 'placeTimeView'");
    view = finder.findRequiredView(source, R.id.place_notification_message, "field 'placeNotificationMessage'");
    target.placeNotificationMessage = finder.castView(view, R.id.place_notification_message, "field 'placeNotificationMessage'");
    view = finder.findRequiredView(source, R.id.place_notification_ranking, "field 'placeNotificationRanking'");
    target.placeNotificationRanking = finder.castView(view, R.id.place_notification_ranking, "field 'placeNotificationRanking'");
    view = finder.findRequiredView(source, R.id.place_notification_distance, "field 'placeNotificationDistance'");
    target.placeNotificationDistance = finder.castView(view, R.id.place_notification_distance, "field 'placeNotificationDistance'");
    // This view is both stored and given a listener, which is why the description names both the
    // field and the handler method.
    view = finder.findRequiredView(source, R.id.place_fav, "field 'placeFav' and method 'onClickFav'");
    target.placeFav = finder.castView(view, R.id.place_fav, "field 'placeFav'");
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // dispatched, so a quick double tap calls onClickFav once. target is final so the anonymous
    // listener can call back into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFav();
      }
    });
    view = finder.findRequiredView(source, R.id.place_go_to_map, "field 'placeGoToMap' and method 'onClickGoToMap'");
    // placeGoToMap is declared as a plain View, so the found view is assigned directly without
    // castView; placeGoToChat below is handled the same way.
    target.placeGoToMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToMap();
      }
    });
    view = finder.findRequiredView(source, R.id.place_go_to_chat, "field 'placeGoToChat' and method 'onClickGoToChat'");
    target.placeGoToChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToChat();
      }
    });
    // placeGoToMap2 gets its own handler, onClickGoToMap2, which on the fragment leads to the same
    // map action as onClickGoToMap.
    view = finder.findRequiredView(source, R.id.place_go_to_map2, "field 'placeGoToMap2' and method 'onClickGoToMap2'");
    target.placeGoToMap2 = finder.castView(view, R.id.place_go_to_map2, "field 'placeGoToMap2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToMap2();
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_lunes, "field 'dayWeekOpenLunes'");
    target.dayWeekOpenLunes = finder.castView(view, R.id.day_week_open_lunes, "field 'dayWeekOpenLunes'");
    view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
    target.placeName = finder.castView(view, R.id.place_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.day_week_open_martes, "field 'dayWeekOpenMartes'");
    target.dayWeekOpenMartes = finder.castView(view, R.id.day_week_open_martes, "field 'dayWeekOpenMartes'");
    view = finder.findRequiredView(source, R.id.day_week_open_miercoles, "field 'dayWeekOpenMiercoles'");
    target.dayWeekOpenMiercoles = finder.castView(view, R.id.day_week_open_miercoles, "field 'dayWeekOpenMiercoles'");
    view = finder.findRequiredView(source, R.id.day_week_open_jueves, "field 'dayWeekOpenJueves'");
    target.dayWeekOpenJueves = finder.castView(view, R.id.day_week_open_jueves, "field 'dayWeekOpenJueves'");
    view = finder.findRequiredView(source, R.id.day_week_open_viernes, "field 'dayWeekOpenViernes'");
    target.dayWeekOpenViernes = finder.castView(view, R.id.day_week_open_viernes, "field 'dayWeekOpenViernes'");
    view = finder.findRequiredView(source, R.id.day_week_open_sabado, "field 'dayWeekOpenSabado'");
    target.dayWeekOpenSabado = finder.castView(view, R.id.day_week_open_sabado, "field 'dayWeekOpenSabado'");
    view = finder.findRequiredView(source, R.id.day_week_open_domingo, "field 'dayWeekOpenDomingo'");
    target.dayWeekOpenDomingo = finder.castView(view, R.id.day_week_open_domingo, "field 'dayWeekOpenDomingo'");
    view = finder.findRequiredView(source, R.id.time_from, "field 'timeFrom'");
    target.timeFrom = finder.castView(view, R.id.time_from, "field 'timeFrom'");
    view = finder.findRequiredView(source, R.id.time_to, "field 'timeTo'");
    target.timeTo = finder.castView(view, R.id.time_to, "field 'timeTo'");
    // The comment view is the last view wired to a handler here; the three views bound after it
    // are only stored, and the fragment adds its own listeners where needed.
    view = finder.findRequiredView(source, R.id.place_go_to_comment, "field 'placeGoToComment' and method 'onClickGoToComment'");
    target.placeGoToComment = finder.castView(view, R.id.place_go_to_comment, "field 'placeGoToComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToComment();
      }
    });
    view = finder.findRequiredView(source, R.id.like_button, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.like_button, "field 'likeButton'");
    view = finder.findRequiredView(source, R.id.is_open_btn, "field 'isOpenBtn'");
    target.isOpenBtn = finder.castView(view, R.id.is_open_btn, "field 'isOpenBtn'");
    // The layout id view_schedule differs from the field name viewScheduleBtn; the description
    // always uses the field name.
    view = finder.findRequiredView(source, R.id.view_schedule, "field 'viewScheduleBtn'");
    target.viewScheduleBtn = finder.castView(view, R.id.view_schedule, "field 'viewScheduleBtn'");
  }

  /**
   * Sets every field assigned in bind back to null, in the same order, without touching the views
   * themselves. The listeners installed in bind therefore stay attached to the views while the
   * fragment no longer references them.
   */
  @Override
  public void unbind(T target) {
    target.placeBanner = null;
    target.placeLogo = null;
    target.placeDescription = null;
    target.placeAddresText = null;
    target.placeAddressView = null;
    target.placePhoneFijoText = null;
    target.placePhoneFijoView = null;
    target.placePhoneCellText = null;
    target.placePhoneCellView = null;
    target.placeEmailText = null;
    target.placeEmailView = null;
    target.placeWebText = null;
    target.placeWebView = null;
    target.placeTimeView = null;
    target.placeNotificationMessage = null;
    target.placeNotificationRanking = null;
    target.placeNotificationDistance = null;
    target.placeFav = null;
    target.placeGoToMap = null;
    target.placeGoToChat = null;
    target.placeGoToMap2 = null;
    target.dayWeekOpenLunes = null;
    target.placeName = null;
    target.dayWeekOpenMartes = null;
    target.dayWeekOpenMiercoles = null;
    target.dayWeekOpenJueves = null;
    target.dayWeekOpenViernes = null;
    target.dayWeekOpenSabado = null;
    target.dayWeekOpenDomingo = null;
    target.timeFrom = null;
    target.timeTo = null;
    target.placeGoToComment = null;
    target.likeButton = null;
    target.isOpenBtn = null;
    target.viewScheduleBtn = null;
  }
}
