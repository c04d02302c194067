/*
 * Fills a CreatePlaceFragmentBasicData instance with its views for the ButterKnife runtime. bind
 * finds each view in the inflated layout by resource id, casts it to the type of the matching
 * fragment field and stores it there. It also attaches debounced click listeners that call the
 * fragment's selectImage, onClick and onClickNewBanner. unbind clears the same fields. The
 * fragment calls ButterKnife.bind from onCreateView and ButterKnife.unbind from onDestroyView, so
 * these fields are set only between those two calls. spinner_provincia is not handled here; the
 * fragment looks it up itself.
 */
package com.rr.localizme.modules.create_place;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

/**
 * The type bound lets the binder fill the fragment or any subclass of it. It writes the fields
 * directly, so they must stay non-private and keep their names.
 */
public class CreatePlaceFragmentBasicData$$ViewBinder<T extends com.rr.localizme.modules.create_place.CreatePlaceFragmentBasicData> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. The listeners capture the final target, not view, so
    // reassigning view does not change listeners already attached.
    View view;
    // The logo image does two jobs: it fills placeImage, and tapping it opens the picker through
    // selectImage.
    view = finder.findRequiredView(source, R.id.user_image, "field 'placeImage' and method 'selectImage'");
    target.placeImage = finder.castView(view, R.id.user_image, "field 'placeImage'");
    // DebouncingOnClickListener calls doClick, then ignores further clicks until a runnable it
    // posts to the view's queue re-enables it. A fast double tap therefore does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    // Field names do not follow the ids. user_name fills placeName, user_email fills placeEmail,
    // user_last_name fills placeSlogan and user_nauta_email fills placeWeb. A layout change must
    // keep these ids.
    view = finder.findRequiredView(source, R.id.user_name, "field 'placeName'");
    target.placeName = finder.castView(view, R.id.user_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'placeEmail'");
    target.placeEmail = finder.castView(view, R.id.user_email, "field 'placeEmail'");
    view = finder.findRequiredView(source, R.id.user_last_name, "field 'placeSlogan'");
    target.placeSlogan = finder.castView(view, R.id.user_last_name, "field 'placeSlogan'");
    view = finder.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry'");
    target.spinnerCountry = finder.castView(view, R.id.spinner_country, "field 'spinnerCountry'");
    view = finder.findRequiredView(source, R.id.user_phone_cell, "field 'placePhoneCell'");
    target.placePhoneCell = finder.castView(view, R.id.user_phone_cell, "field 'placePhoneCell'");
    view = finder.findRequiredView(source, R.id.user_phone_fijo, "field 'placePhoneFijo'");
    target.placePhoneFijo = finder.castView(view, R.id.user_phone_fijo, "field 'placePhoneFijo'");
    view = finder.findRequiredView(source, R.id.user_nauta_email, "field 'placeWeb'");
    target.placeWeb = finder.castView(view, R.id.user_nauta_email, "field 'placeWeb'");
    // All seven day views call the same target.onClick and pass the clicked view. The fragment
    // switches on the view's id to decide which day flag to toggle.
    view = finder.findRequiredView(source, R.id.day_week_open_lunes, "field 'dayWeekOpenLunes' and method 'onClick'");
    target.dayWeekOpenLunes = finder.castView(view, R.id.day_week_open_lunes, "field 'dayWeekOpenLunes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_martes, "field 'dayWeekOpenMartes' and method 'onClick'");
    target.dayWeekOpenMartes = finder.castView(view, R.id.day_week_open_martes, "field 'dayWeekOpenMartes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_miercoles, "field 'dayWeekOpenMiercoles' and method 'onClick'");
    target.dayWeekOpenMiercoles = finder.castView(view, R.id.day_week_open_miercoles, "field 'dayWeekOpenMiercoles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_jueves, "field 'dayWeekOpenJueves' and method 'onClick'");
    target.dayWeekOpenJueves = finder.castView(view, R.id.day_week_open_jueves, "field 'dayWeekOpenJueves'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_viernes, "field 'dayWeekOpenViernes' and method 'onClick'");
    target.dayWeekOpenViernes = finder.castView(view, R.id.day_week_open_viernes, "field 'dayWeekOpenViernes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_sabado, "field 'dayWeekOpenSabado' and method 'onClick'");
    target.dayWeekOpenSabado = finder.castView(view, R.id.day_week_open_sabado, "field 'dayWeekOpenSabado'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_week_open_domingo, "field 'dayWeekOpenDomingo' and method 'onClick'");
    target.dayWeekOpenDomingo = finder.castView(view, R.id.day_week_open_domingo, "field 'dayWeekOpenDomingo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on most bindings set the field only and attach no listener; the fragment sets up
    // their behaviour itself.
    view = finder.findRequiredView(source, R.id.spinner_subcategory, "field 'subcategorySpinner'");
    target.subcategorySpinner = finder.castView(view, R.id.spinner_subcategory, "field 'subcategorySpinner'");
    view = finder.findRequiredView(source, R.id.vehicleTypeText, "field 'vehicleTypeText'");
    target.vehicleTypeText = finder.castView(view, R.id.vehicleTypeText, "field 'vehicleTypeText'");
    view = finder.findRequiredView(source, R.id.spinner_category, "field 'spinnerCategory'");
    target.spinnerCategory = finder.castView(view, R.id.spinner_category, "field 'spinnerCategory'");
    view = finder.findRequiredView(source, R.id.btn_get_location, "field 'btnGetLocation'");
    target.btnGetLocation = finder.castView(view, R.id.btn_get_location, "field 'btnGetLocation'");
    view = finder.findRequiredView(source, R.id.ubicacion_coordenadas, "field 'ubicacionCoordenadas'");
    target.ubicacionCoordenadas = finder.castView(view, R.id.ubicacion_coordenadas, "field 'ubicacionCoordenadas'");
    view = finder.findRequiredView(source, R.id.time_from, "field 'timeFrom'");
    target.timeFrom = finder.castView(view, R.id.time_from, "field 'timeFrom'");
    view = finder.findRequiredView(source, R.id.time_to, "field 'timeTo'");
    target.timeTo = finder.castView(view, R.id.time_to, "field 'timeTo'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The banner image gets its own no-argument handler, onClickNewBanner, instead of the shared
    // onClick used by the day views.
    view = finder.findRequiredView(source, R.id.place_new_banner, "field 'placeNewBanner' and method 'onClickNewBanner'");
    target.placeNewBanner = finder.castView(view, R.id.place_new_banner, "field 'placeNewBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewBanner();
      }
    });
    view = finder.findRequiredView(source, R.id.banner_text, "field 'bannerText'");
    target.bannerText = finder.castView(view, R.id.banner_text, "field 'bannerText'");
    view = finder.findRequiredView(source, R.id.logo_text, "field 'logoText'");
    target.logoText = finder.castView(view, R.id.logo_text, "field 'logoText'");
    view = finder.findRequiredView(source, R.id.spinner_municipio, "field 'spinnerMunicipio'");
    target.spinnerMunicipio = finder.castView(view, R.id.spinner_municipio, "field 'spinnerMunicipio'");
    view = finder.findRequiredView(source, R.id.place_addres, "field 'placeAddres'");
    target.placeAddres = finder.castView(view, R.id.place_addres, "field 'placeAddres'");
    view = finder.findRequiredView(source, R.id.name_input, "field 'nameInput'");
    target.nameInput = finder.castView(view, R.id.name_input, "field 'nameInput'");
    view = finder.findRequiredView(source, R.id.email_input, "field 'emailInput'");
    target.emailInput = finder.castView(view, R.id.email_input, "field 'emailInput'");
    view = finder.findRequiredView(source, R.id.slogan_input, "field 'sloganInput'");
    target.sloganInput = finder.castView(view, R.id.slogan_input, "field 'sloganInput'");
    view = finder.findRequiredView(source, R.id.movil_input, "field 'movilInput'");
    target.movilInput = finder.castView(view, R.id.movil_input, "field 'movilInput'");
    view = finder.findRequiredView(source, R.id.place_update_btn, "field 'placeUpdateBtn'");
    target.placeUpdateBtn = finder.castView(view, R.id.place_update_btn, "field 'placeUpdateBtn'");
    view = finder.findRequiredView(source, R.id.layout_addres, "field 'layoutAddres'");
    target.layoutAddres = finder.castView(view, R.id.layout_addres, "field 'layoutAddres'");
    // setupSchedule is stored without castView because the field is declared as a plain View. The
    // fragment attaches its click listener later, in initView.
    view = finder.findRequiredView(source, R.id.setup_schedule, "field 'setupSchedule'");
    target.setupSchedule = view;
  }

  /**
   * Only nulls the fields, so the fragment holds no views after onDestroyView. The click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.placeImage = null;
    target.placeName = null;
    target.placeEmail = null;
    target.placeSlogan = null;
    target.spinnerCountry = null;
    target.placePhoneCell = null;
    target.placePhoneFijo = null;
    target.placeWeb = null;
    target.dayWeekOpenLunes = null;
    target.dayWeekOpenMartes = null;
    target.dayWeekOpenMiercoles = null;
    target.dayWeekOpenJueves = null;
    target.dayWeekOpenViernes = null;
    target.dayWeekOpenSabado = null;
    target.dayWeekOpenDomingo = null;
    target.subcategorySpinner = null;
    target.vehicleTypeText = null;
    target.spinnerCategory = null;
    target.btnGetLocation = null;
    target.ubicacionCoordenadas = null;
    target.timeFrom = null;
    target.timeTo = null;
    target.progressBar = null;
    target.loadingView = null;
    target.placeNewBanner = null;
    target.bannerText = null;
    target.logoText = null;
    target.spinnerMunicipio = null;
    target.placeAddres = null;
    target.nameInput = null;
    target.emailInput = null;
    target.sloganInput = null;
    target.movilInput = null;
    target.placeUpdateBtn = null;
    target.layoutAddres = null;
    target.setupSchedule = null;
  }
}
