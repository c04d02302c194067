/*
 * Binds the add/edit offer screen's views into fields of an AddOfertActivity and connects their
 * events to its handler methods. bind runs once per screen: it looks up each required view by id,
 * casts it to the field's type and stores it on the target. Three views also get click listeners
 * and two text fields get TextWatchers, which forward only onTextChanged. unbind clears the same
 * fields but leaves the listeners attached to the views, so it must not run while the activity
 * still reads those fields.
 */
package com.rr.localizme.modules.edit;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

/**
 * The bound type may be AddOfertActivity or any subclass, so one binder serves both.
 */
public class AddOfertActivity$$ViewBinder<T extends AddOfertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // absent from the inflated layout, so every id here must exist in the layout set before
    // binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // One lookup feeds both the field and the click handler, so a rename of either must keep the
    // same id.
    view = finder.findRequiredView(source, R.id.user_image, "field 'image' and method 'onClickPickImage'");
    target.image = finder.castView(view, R.id.user_image, "field 'image'");
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a double tap opens the image picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPickImage();
      }
    });
    view = finder.findRequiredView(source, R.id.logo_text, "field 'logoText'");
    target.logoText = finder.castView(view, R.id.logo_text, "field 'logoText'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date_start_ofert, "field 'dateStartOfert'");
    target.dateStartOfert = finder.castView(view, R.id.date_start_ofert, "field 'dateStartOfert'");
    view = finder.findRequiredView(source, R.id.date_end_ofert, "field 'dateEndOfert'");
    target.dateEndOfert = finder.castView(view, R.id.date_end_ofert, "field 'dateEndOfert'");
    view = finder.findRequiredView(source, R.id.description, "field 'description' and method 'textChange'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam narrows the CharSequence to SpannableStringBuilder, the type textChange
        // declares; text of any other runtime type makes this call fail with an exception instead
        // of reaching the handler.
        target.textChange(finder.<SpannableStringBuilder>castParam(p0, "onTextChanged", 0, "textChange", 0));
      }
      // TextWatcher requires all three callbacks; only onTextChanged forwards anything.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_crear, "field 'btnCrear' and method 'onClickCreate'");
    target.btnCrear = finder.castView(view, R.id.btn_crear, "field 'btnCrear'");
    // Debounced like the image click, so one fast double tap sends a single create or edit
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreate();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.dates, "field 'dates'");
    target.dates = finder.castView(view, R.id.dates, "field 'dates'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.service_precio, "field 'servicePrecio'");
    target.servicePrecio = finder.castView(view, R.id.service_precio, "field 'servicePrecio'");
    view = finder.findRequiredView(source, R.id.spinner_service_type, "field 'spinnerServiceType'");
    target.spinnerServiceType = finder.castView(view, R.id.spinner_service_type, "field 'spinnerServiceType'");
    view = finder.findRequiredView(source, R.id.service_type_text, "field 'serviceTypeText'");
    target.serviceTypeText = finder.castView(view, R.id.service_type_text, "field 'serviceTypeText'");
    view = finder.findRequiredView(source, R.id.select_image, "field 'selectImage'");
    target.selectImage = finder.castView(view, R.id.select_image, "field 'selectImage'");
    // Mirrors the description wiring but routes to textChangeResume, which applies the shorter
    // 100-character limit.
    view = finder.findRequiredView(source, R.id.resume, "field 'resume' and method 'textChangeResume'");
    target.resume = finder.castView(view, R.id.resume, "field 'resume'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeResume(finder.<SpannableStringBuilder>castParam(p0, "onTextChanged", 0, "textChangeResume", 0));
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.resume_text, "field 'resumeText'");
    target.resumeText = finder.castView(view, R.id.resume_text, "field 'resumeText'");
    view = finder.findRequiredView(source, R.id.countText, "field 'countText'");
    target.countText = finder.castView(view, R.id.countText, "field 'countText'");
    view = finder.findRequiredView(source, R.id.countText_short, "field 'countTextShort'");
    target.countTextShort = finder.castView(view, R.id.countText_short, "field 'countTextShort'");
    view = finder.findRequiredView(source, R.id.text_input_descrption, "field 'textInputDescrption'");
    target.textInputDescrption = finder.castView(view, R.id.text_input_descrption, "field 'textInputDescrption'");
    view = finder.findRequiredView(source, R.id.delete_action, "field 'deleteAction' and method 'onClickDelete'");
    target.deleteAction = finder.castView(view, R.id.delete_action, "field 'deleteAction'");
    // The delete button only opens a confirmation dialog; the request itself goes out from that
    // dialog's positive button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  /**
   * Nulls every field that bind set. The activity's callbacks use a null loadingView as the sign
   * that the views are gone.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.image = null;
    target.logoText = null;
    target.title = null;
    target.dateStartOfert = null;
    target.dateEndOfert = null;
    target.description = null;
    target.btnCrear = null;
    target.progressBar = null;
    target.loadingView = null;
    target.dates = null;
    target.price = null;
    target.servicePrecio = null;
    target.spinnerServiceType = null;
    target.serviceTypeText = null;
    target.selectImage = null;
    target.resume = null;
    target.resumeText = null;
    target.countText = null;
    target.countTextShort = null;
    target.textInputDescrption = null;
    target.deleteAction = null;
  }
}
