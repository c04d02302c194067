/*
 * Binds the views of ConfigUserActivity to its fields and wires two click handlers. bind() must
 * run after the layout is set, and unbind() clears the same fields again.
 */
package com.rr.localizme.modules.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class ConfigUserActivity$$ViewBinder<T extends ConfigUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast to its field's type. The quoted
   * text names the field, and the method if there is one, for the error raised when a view is
   * absent. For example, a layout with no R.id.user_email fails on the first lookup, before any
   * field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_email, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.user_email, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_last_name, "field 'userLastName'");
    target.userLastName = finder.castView(view, R.id.user_last_name, "field 'userLastName'");
    view = finder.findRequiredView(source, R.id.user_phone_cell, "field 'userPhoneCell'");
    target.userPhoneCell = finder.castView(view, R.id.user_phone_cell, "field 'userPhoneCell'");
    view = finder.findRequiredView(source, R.id.user_phone_fijo, "field 'userPhoneFijo'");
    target.userPhoneFijo = finder.castView(view, R.id.user_phone_fijo, "field 'userPhoneFijo'");
    view = finder.findRequiredView(source, R.id.user_nauta_email, "field 'userNautaEmail'");
    target.userNautaEmail = finder.castView(view, R.id.user_nauta_email, "field 'userNautaEmail'");
    view = finder.findRequiredView(source, R.id.user_nauta_pass, "field 'userNautaPass'");
    target.userNautaPass = finder.castView(view, R.id.user_nauta_pass, "field 'userNautaPass'");
    // This view is looked up once and serves both the saveEditedUser field and the SaveUserAction
    // click handler.
    view = finder.findRequiredView(source, R.id.save_edited_user, "field 'saveEditedUser' and method 'SaveUserAction'");
    target.saveEditedUser = finder.castView(view, R.id.save_edited_user, "field 'saveEditedUser'");
    // DebouncingOnClickListener passes each accepted click to the activity's public
    // SaveUserAction, so that method must stay public with no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.SaveUserAction();
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.spinner_country, "field 'spinnerCountry'");
    target.spinnerCountry = finder.castView(view, R.id.spinner_country, "field 'spinnerCountry'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'selectImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    // A click on the profile image starts the permission check and picker flow in selectImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.spinner_phone_code, "field 'spinnerPhoneCode'");
    target.spinnerPhoneCode = finder.castView(view, R.id.spinner_phone_code, "field 'spinnerPhoneCode'");
  }

  /**
   * Sets every field that bind() assigned back to null, so the activity keeps no reference to its
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.userEmail = null;
    target.userName = null;
    target.userLastName = null;
    target.userPhoneCell = null;
    target.userPhoneFijo = null;
    target.userNautaEmail = null;
    target.userNautaPass = null;
    target.saveEditedUser = null;
    target.loadingView = null;
    target.spinnerCountry = null;
    target.userImage = null;
    target.progressBar = null;
    target.spinnerPhoneCode = null;
  }
}
