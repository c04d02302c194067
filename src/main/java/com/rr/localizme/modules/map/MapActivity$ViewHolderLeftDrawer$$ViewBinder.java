/*
 * Binds the views of the map screen's left drawer into the fields of a
 * MapActivity.ViewHolderLeftDrawer and wires its menu rows to handler methods. bind must run once
 * the drawer layout exists under source. Each view is found by resource id, cast to the field's
 * type where the field is not a plain View, and stored on target. Menu rows also get a debouncing
 * listener that calls back into target. unbind later clears every field that bind set.
 */
package com.rr.localizme.modules.map;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class MapActivity$ViewHolderLeftDrawer$$ViewBinder<T extends MapActivity.ViewHolderLeftDrawer> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up through finder rather than directly, so the same code works for any root
   * the finder can search. target is final because the anonymous listeners below capture it and
   * call into it on each click.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent. A
    // layout that lacks any of these ids therefore stops binding at that point instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    // castView converts the found view to the declared type of userImage and reports the same
    // description if the view is of another class.
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.drawer_user_name, "field 'drawerUserName'");
    target.drawerUserName = finder.castView(view, R.id.drawer_user_name, "field 'drawerUserName'");
    view = finder.findRequiredView(source, R.id.app_log_out, "field 'appLogOut'");
    // appLogOut is kept as a plain View with no cast, and it gets no click handling from this
    // binder.
    target.appLogOut = view;
    view = finder.findRequiredView(source, R.id.menu_left_my_places, "field 'menuLeftMyPlaces' and method 'onClickMyPlace'");
    target.menuLeftMyPlaces = finder.castView(view, R.id.menu_left_my_places, "field 'menuLeftMyPlaces'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one, so a fast double tap runs onClickMyPlace once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMyPlace();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_left_fav, "field 'menuLeftFav' and method 'onClickFav'");
    target.menuLeftFav = finder.castView(view, R.id.menu_left_fav, "field 'menuLeftFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFav();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_left_mensaje, "field 'menuLeftMensaje' and method 'onClickMensaje'");
    target.menuLeftMensaje = finder.castView(view, R.id.menu_left_mensaje, "field 'menuLeftMensaje'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMensaje();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_left_oferta, "field 'menuLeftOferta' and method 'onClickOferta'");
    target.menuLeftOferta = finder.castView(view, R.id.menu_left_oferta, "field 'menuLeftOferta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOferta();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_left_news, "field 'menuLeftNews' and method 'onClickNew'");
    target.menuLeftNews = finder.castView(view, R.id.menu_left_news, "field 'menuLeftNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNew();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_left_marcadores, "field 'menuLeftMarcadores' and method 'onClickMarcadores'");
    target.menuLeftMarcadores = finder.castView(view, R.id.menu_left_marcadores, "field 'menuLeftMarcadores'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMarcadores();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_configuration, "field 'menuLeftBtnConfiguration' and method 'onClickConfig'");
    // menuLeftBtnConfiguration stays a plain View, but unlike appLogOut it still gets a click
    // listener.
    target.menuLeftBtnConfiguration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfig();
      }
    });
    // The menu_left_herramientas row is stored as updateAll and sends clicks to
    // onClickHelpUpdateAlll. The id and the field name differ, so a search by one will not find
    // the other.
    view = finder.findRequiredView(source, R.id.menu_left_herramientas, "field 'updateAll' and method 'onClickHelpUpdateAlll'");
    target.updateAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHelpUpdateAlll();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_help, "field 'menuLeftHelp' and method 'onClickHelp'");
    target.menuLeftHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    // share_app here and update_app further down are bound without listeners, so tapping them
    // triggers nothing through this binder.
    view = finder.findRequiredView(source, R.id.share_app, "field 'menuShareApp'");
    target.menuShareApp = view;
    view = finder.findRequiredView(source, R.id.menu_left_notifications, "field 'notification' and method 'onClickNotifications'");
    target.notification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNotifications();
      }
    });
    view = finder.findRequiredView(source, R.id.update_app, "field 'menuUpdateApp'");
    target.menuUpdateApp = view;
    view = finder.findRequiredView(source, R.id.app_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_version, "field 'appVersion'");
  }

  /**
   * Nulls every field that bind assigned, so target no longer holds the drawer views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.userImage = null;
    target.drawerUserName = null;
    target.appLogOut = null;
    target.menuLeftMyPlaces = null;
    target.menuLeftFav = null;
    target.menuLeftMensaje = null;
    target.menuLeftOferta = null;
    target.menuLeftNews = null;
    target.menuLeftMarcadores = null;
    target.menuLeftBtnConfiguration = null;
    target.updateAll = null;
    target.menuLeftHelp = null;
    target.menuShareApp = null;
    target.notification = null;
    target.menuUpdateApp = null;
    target.appVersion = null;
  }
}
