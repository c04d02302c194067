/*
 * Connects the edit fragment to its inflated layout. bind finds each required view in the source
 * by resource id, casts it into the matching field of the target, and attaches click listeners
 * that forward to the target's selectImage, onClick, onClickNewBanner or onClickUpdate. unbind
 * sets the same fields back to null. The target's fields are package-visible so this class can
 * assign them, and bind has to run before any code reads them. A layout missing any listed id
 * makes findRequiredView throw during bind, so every id here must exist in the inflated layout.
 */
package com.rr.localizme.modules.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

/**
 * The type parameter lets the binder assign fields on the fragment or on any subclass of it, while
 * still seeing the fields as declared on BussineFragmentEditBasic.
 */
public class BussineFragmentEditBasic$$ViewBinder<T extends BussineFragmentEditBasic> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds a looked-up view only while its listener is being attached. Fields without a
        // handler cast the lookup inline and never use it.
        View view;
        view = finder.findRequiredView(source, R.id.user_image, "field 'placeImage' and method 'selectImage'");
        target.placeImage = finder.castView(view, R.id.user_image, "field 'placeImage'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted after
        // the first click, has run. A quick double tap on the logo therefore opens the picker only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // selectImage sets the fragment's selectLogo flag, so an image picked from this
                // click is treated as the logo rather than the banner.
                target.selectImage();
            }
        });
        target.placeName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'placeName'"), R.id.user_name, "field 'placeName'");
        target.placeEmail = finder.castView(finder.findRequiredView(source, R.id.user_email, "field 'placeEmail'"), R.id.user_email, "field 'placeEmail'");
        // placeSlogan reads the view with id user_last_name. The fragment fills, validates and
        // sends that field as the slogan.
        target.placeSlogan = finder.castView(finder.findRequiredView(source, R.id.user_last_name, "field 'placeSlogan'"), R.id.user_last_name, "field 'placeSlogan'");
        target.spinnerCountry = finder.castView(finder.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry'"), R.id.spinner_country, "field 'spinnerCountry'");
        target.placePhoneCell = finder.castView(finder.findRequiredView(source, R.id.user_phone_cell, "field 'placePhoneCell'"), R.id.user_phone_cell, "field 'placePhoneCell'");
        target.placePhoneFijo = finder.castView(finder.findRequiredView(source, R.id.user_phone_fijo, "field 'placePhoneFijo'"), R.id.user_phone_fijo, "field 'placePhoneFijo'");
        // placeWeb reads the view with id user_nauta_email. The fragment loads and saves it as the
        // place's web value.
        target.placeWeb = finder.castView(finder.findRequiredView(source, R.id.user_nauta_email, "field 'placeWeb'"), R.id.user_nauta_email, "field 'placeWeb'");
        // All seven day labels forward to one shared onClick. That method switches on the clicked
        // view's id, so p0 must be passed through unchanged for the right day to toggle.
        view = finder.findRequiredView(source, R.id.day_week_open_lunes, "field 'dayWeekOpenLunes' and method 'onClick'");
        target.dayWeekOpenLunes = finder.castView(view, R.id.day_week_open_lunes, "field 'dayWeekOpenLunes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked label. Its id selects which day flag the fragment flips.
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
        // The category and subcategory spinners are only bound here. Their adapters and selection
        // listeners are installed by the fragment's loadCategories.
        target.spinnerCategory = finder.castView(finder.findRequiredView(source, R.id.spinner_category, "field 'spinnerCategory'"), R.id.spinner_category, "field 'spinnerCategory'");
        target.subcategorySpinner = finder.castView(finder.findRequiredView(source, R.id.spinner_subcategory, "field 'subcategorySpinner'"), R.id.spinner_subcategory, "field 'subcategorySpinner'");
        target.vehicleTypeText = finder.castView(finder.findRequiredView(source, R.id.vehicleTypeText, "field 'vehicleTypeText'"), R.id.vehicleTypeText, "field 'vehicleTypeText'");
        target.btnGetLocation = finder.castView(finder.findRequiredView(source, R.id.btn_get_location, "field 'btnGetLocation'"), R.id.btn_get_location, "field 'btnGetLocation'");
        // ubicacionCoordenadas shows the coordinates as text. The fragment fills it once in
        // initView.
        target.ubicacionCoordenadas = finder.castView(finder.findRequiredView(source, R.id.ubicacion_coordenadas, "field 'ubicacionCoordenadas'"), R.id.ubicacion_coordenadas, "field 'ubicacionCoordenadas'");
        target.timeFrom = finder.castView(finder.findRequiredView(source, R.id.time_from, "field 'timeFrom'"), R.id.time_from, "field 'timeFrom'");
        target.timeTo = finder.castView(finder.findRequiredView(source, R.id.time_to, "field 'timeTo'"), R.id.time_to, "field 'timeTo'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        // loadingView is the overlay the fragment shows during network calls. Its callbacks test
        // this field for null to detect that unbind already ran.
        target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        // The banner image opens the picker through onClickNewBanner, which clears selectLogo so
        // the picked image becomes the banner.
        view = finder.findRequiredView(source, R.id.place_new_banner, "field 'placeNewBanner' and method 'onClickNewBanner'");
        target.placeNewBanner = finder.castView(view, R.id.place_new_banner, "field 'placeNewBanner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewBanner();
            }
        });
        target.bannerText = finder.castView(finder.findRequiredView(source, R.id.banner_text, "field 'bannerText'"), R.id.banner_text, "field 'bannerText'");
        target.logoText = finder.castView(finder.findRequiredView(source, R.id.logo_text, "field 'logoText'"), R.id.logo_text, "field 'logoText'");
        target.spinnerProvincia = finder.castView(finder.findRequiredView(source, R.id.spinner_provincia, "field 'spinnerProvincia'"), R.id.spinner_provincia, "field 'spinnerProvincia'");
        target.spinnerMunicipio = finder.castView(finder.findRequiredView(source, R.id.spinner_municipio, "field 'spinnerMunicipio'"), R.id.spinner_municipio, "field 'spinnerMunicipio'");
        target.placeAddres = finder.castView(finder.findRequiredView(source, R.id.place_addres, "field 'placeAddres'"), R.id.place_addres, "field 'placeAddres'");
        target.nameInput = finder.castView(finder.findRequiredView(source, R.id.name_input, "field 'nameInput'"), R.id.name_input, "field 'nameInput'");
        target.emailInput = finder.castView(finder.findRequiredView(source, R.id.email_input, "field 'emailInput'"), R.id.email_input, "field 'emailInput'");
        target.sloganInput = finder.castView(finder.findRequiredView(source, R.id.slogan_input, "field 'sloganInput'"), R.id.slogan_input, "field 'sloganInput'");
        // The floating update button is the only trigger bound here for saving. Its handler runs
        // the fragment's validate and upload path.
        view = finder.findRequiredView(source, R.id.place_update_btn, "field 'placeUpdateBtn' and method 'onClickUpdate'");
        target.placeUpdateBtn = finder.castView(view, R.id.place_update_btn, "field 'placeUpdateBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUpdate();
            }
        });
        // These four containers are hidden by the fragment when the place is active, which removes
        // category, subcategory, country and province from the form.
        target.regionHideCategory = finder.castView(finder.findRequiredView(source, R.id.region_hide_category, "field 'regionHideCategory'"), R.id.region_hide_category, "field 'regionHideCategory'");
        target.regionHideSubcategory = finder.castView(finder.findRequiredView(source, R.id.region_hide_subcategory, "field 'regionHideSubcategory'"), R.id.region_hide_subcategory, "field 'regionHideSubcategory'");
        target.regionHideCountry = finder.castView(finder.findRequiredView(source, R.id.country_hide_region, "field 'regionHideCountry'"), R.id.country_hide_region, "field 'regionHideCountry'");
        target.regionHideProvince = finder.castView(finder.findRequiredView(source, R.id.province_hide_region, "field 'regionHideProvince'"), R.id.province_hide_region, "field 'regionHideProvince'");
        target.layoutAddres = finder.castView(finder.findRequiredView(source, R.id.layout_addres, "field 'layoutAddres'"), R.id.layout_addres, "field 'layoutAddres'");
        target.movilInput = finder.castView(finder.findRequiredView(source, R.id.movil_input, "field 'movilInput'"), R.id.movil_input, "field 'movilInput'");
        // viewScheduleBtn gets no handler here. The fragment sets its own listener in
        // onCreateView, and that listener opens the schedule screen.
        target.viewScheduleBtn = finder.castView(finder.findRequiredView(source, R.id.view_schedule, "field 'viewScheduleBtn'"), R.id.view_schedule, "field 'viewScheduleBtn'");
    }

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
        target.spinnerCategory = null;
        target.subcategorySpinner = null;
        target.vehicleTypeText = null;
        target.btnGetLocation = null;
        target.ubicacionCoordenadas = null;
        target.timeFrom = null;
        target.timeTo = null;
        target.progressBar = null;
        // Nulling loadingView is what lets the fragment's late network callbacks skip hiding the
        // overlay once the view is gone.
        target.loadingView = null;
        target.placeNewBanner = null;
        target.bannerText = null;
        target.logoText = null;
        target.spinnerProvincia = null;
        target.spinnerMunicipio = null;
        target.placeAddres = null;
        target.nameInput = null;
        target.emailInput = null;
        target.sloganInput = null;
        target.placeUpdateBtn = null;
        target.regionHideCategory = null;
        target.regionHideSubcategory = null;
        target.regionHideCountry = null;
        target.regionHideProvince = null;
        target.layoutAddres = null;
        target.movilInput = null;
        target.viewScheduleBtn = null;
    }
}
