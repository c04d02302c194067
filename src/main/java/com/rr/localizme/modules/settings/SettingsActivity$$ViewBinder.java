/*
 * Wires the settings screen's layout views into the fields of a SettingsActivity and routes their
 * clicks to its handler methods. bind looks up each view by resource id through the supplied
 * Finder and stores it on the target. For each clickable row it also attaches a debouncing
 * listener that calls the matching target method. unbind clears the same fields. bind must run
 * after the activity's content view is set, because every lookup is required and fails when its id
 * is absent from the layout.
 */
package com.rr.localizme.modules.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

/**
 * T lets any subclass of SettingsActivity reuse this wiring, because every field and handler is
 * reached through the target's static type.
 */
public class SettingsActivity$$ViewBinder<T extends com.rr.localizme.modules.settings.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field and method being bound; the Finder only
   * uses it to build the error message when a required view is missing.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView narrows the found View to the field's declared type, so a layout element of the
    // wrong kind fails here at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.app_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_version, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.change_db, "field 'changeDb' and method 'onClickChangeDb'");
    // changeDb is declared as a plain View, so it needs no cast, and the same View then receives
    // the click listener.
    target.changeDb = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a fast double tap calls onClickChangeDb once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickChangeDb();
        }
      });
    // rootView gets no listener; the activity uses it only as the anchor for its Snackbar
    // messages.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.optimize_db, "field 'optimizeDb' and method 'onClickOptimiza'");
    target.optimizeDb = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickOptimiza();
        }
      });
    // The three night-mode radio buttons and their group are bound here but get no listeners; the
    // activity drives night mode through spinnerModeNocturno instead.
    view = finder.findRequiredView(source, R.id.noc_desactivado, "field 'nocDesactivado'");
    target.nocDesactivado = finder.castView(view, R.id.noc_desactivado, "field 'nocDesactivado'");
    view = finder.findRequiredView(source, R.id.noc_automatic, "field 'nocAutomatic'");
    target.nocAutomatic = finder.castView(view, R.id.noc_automatic, "field 'nocAutomatic'");
    view = finder.findRequiredView(source, R.id.noc_permanent, "field 'nocPermanent'");
    target.nocPermanent = finder.castView(view, R.id.noc_permanent, "field 'nocPermanent'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.see_terms, "field 'seeTerms' and method 'onClickSeeTerms'");
    target.seeTerms = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSeeTerms();
        }
      });
    view = finder.findRequiredView(source, R.id.add_new_places, "field 'addNewPlaces' and method 'onClickAdd'");
    target.addNewPlaces = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAdd();
        }
      });
    // The night-mode spinner receives its adapter and item listener later in onCreate, so this
    // binding must come first.
    view = finder.findRequiredView(source, R.id.spinner_unidades, "field 'spinnerUnidades'");
    target.spinnerUnidades = finder.castView(view, R.id.spinner_unidades, "field 'spinnerUnidades'");
    view = finder.findRequiredView(source, R.id.spinner_mode_nocturno, "field 'spinnerModeNocturno'");
    target.spinnerModeNocturno = finder.castView(view, R.id.spinner_mode_nocturno, "field 'spinnerModeNocturno'");
    view = finder.findRequiredView(source, R.id.app_db, "field 'appDb'");
    target.appDb = finder.castView(view, R.id.app_db, "field 'appDb'");
    // The email row and the three phone rows all call onClickActionContact and pass the clicked
    // View, so that one handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail' and method 'onClickActionContact'");
    target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickActionContact(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contact_phone_1, "field 'contactPhone1' and method 'onClickActionContact'");
    target.contactPhone1 = finder.castView(view, R.id.contact_phone_1, "field 'contactPhone1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickActionContact(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contact_phone_2, "field 'contactPhone2' and method 'onClickActionContact'");
    target.contactPhone2 = finder.castView(view, R.id.contact_phone_2, "field 'contactPhone2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickActionContact(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.contact_phone_3, "field 'contactPhone3' and method 'onClickActionContact'");
    target.contactPhone3 = finder.castView(view, R.id.contact_phone_3, "field 'contactPhone3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickActionContact(p0);
        }
      });
    // The social row is cast to LinearLayout like the contact rows, but its handler takes no
    // argument.
    view = finder.findRequiredView(source, R.id.contact_facebook, "field 'contactFacebook' and method 'onClickFacebook'");
    target.contactFacebook = finder.castView(view, R.id.contact_facebook, "field 'contactFacebook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickFacebook();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay attached to the views
    // themselves.
    target.appVersion = null;
    target.changeDb = null;
    target.rootView = null;
    target.optimizeDb = null;
    target.nocDesactivado = null;
    target.nocAutomatic = null;
    target.nocPermanent = null;
    target.radioGroup = null;
    target.seeTerms = null;
    target.addNewPlaces = null;
    target.spinnerUnidades = null;
    target.spinnerModeNocturno = null;
    target.appDb = null;
    target.contactEmail = null;
    target.contactPhone1 = null;
    target.contactPhone2 = null;
    target.contactPhone3 = null;
    target.contactFacebook = null;
  }
}
