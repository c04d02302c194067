/*
 * Connects ChatPersonalActivity's view fields and event handlers to its inflated layout. bind
 * looks up each required view by id in source, casts it to the field's type and stores it on
 * target. It then attaches listeners that forward text changes, clicks and long clicks to the
 * activity's methods. unbind only sets each field back to null and leaves the listeners on the
 * views. Every lookup is required, so bind can run only once the layout holding all these ids
 * exists.
 */
package com.rr.localizme.modules.chat;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

/**
 * T may be any subtype of ChatPersonalActivity, so this binder also fills the same fields on a
 * subclass.
 */
public class ChatPersonalActivity$$ViewBinder<T extends ChatPersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent, findRequiredView throws with the quoted description. If the view's class
   * does not fit the field, castView throws. Either way bind stops partway, with the fields before
   * the failing one set and those after it still unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, so each cast and listener setup must
    // come right after its own lookup, before view is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    // The description names both the field and the textChange handler because this one view backs
    // both of them.
    view = finder.findRequiredView(source, R.id.messageEditText, "field 'messageEditText' and method 'textChange'");
    target.messageEditText = finder.castView(view, R.id.messageEditText, "field 'messageEditText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        // Only onTextChanged is forwarded, and the start, before and count values are dropped.
        // castParam converts the CharSequence to SpannableStringBuilder for textChange and throws,
        // naming onTextChanged argument 0, if the text is of another class.
        target.textChange(
          finder.<SpannableStringBuilder>castParam(p0, "onTextChanged", 0, "textChange", 0)
        );
      }

      // beforeTextChanged and afterTextChanged exist only to satisfy TextWatcher and do nothing.
      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
          return;
      }

      @Override public void afterTextChanged(Editable p0) {
          return;
      }
    });
    view = finder.findRequiredView(source, R.id.microphoneButton, "field 'microphoneButton', method 'onClick', and method 'recordAudio'");
    target.microphoneButton = finder.castView(view, R.id.microphoneButton, "field 'microphoneButton'");
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just passed
    // on, so a fast double tap usually reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The framework receives recordAudio's result. True marks the long press as consumed, so no
    // plain click follows when the finger lifts. False lets that click reach onClick as well.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          return target.recordAudio();
        }
      });
    view = finder.findRequiredView(source, R.id.microphoneButtonCancel, "field 'microphoneButtonCancel'");
    target.microphoneButtonCancel = finder.castView(view, R.id.microphoneButtonCancel, "field 'microphoneButtonCancel'");
    view = finder.findRequiredView(source, R.id.microphoneButtonCancelParent, "field 'microphoneButtonCancelParent'");
    target.microphoneButtonCancelParent = finder.castView(view, R.id.microphoneButtonCancelParent, "field 'microphoneButtonCancelParent'");
    view = finder.findRequiredView(source, R.id.profileImage, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profileImage, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.send_message_btn, "field 'sendMessageBtn' and method 'onClick'");
    target.sendMessageBtn = finder.castView(view, R.id.send_message_btn, "field 'sendMessageBtn'");
    // The send, image and microphone buttons share onClick(View), which receives the tapped view
    // as its argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_image_btn, "field 'sendImageBtn' and method 'onClick'");
    target.sendImageBtn = finder.castView(view, R.id.send_image_btn, "field 'sendImageBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_record, "field 'imageRecord'");
    target.imageRecord = finder.castView(view, R.id.image_record, "field 'imageRecord'");
    view = finder.findRequiredView(source, R.id.text_record, "field 'textRecord'");
    target.textRecord = finder.castView(view, R.id.text_record, "field 'textRecord'");
    view = finder.findRequiredView(source, R.id.send_adjunt_file, "field 'sendAdjuntFile' and method 'onClickAttachments'");
    target.sendAdjuntFile = finder.castView(view, R.id.send_adjunt_file, "field 'sendAdjuntFile'");
    // The five attachment buttons all go to onClickAttachments with the tapped view, separate from
    // the onClick path.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAttachments(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_location, "field 'sendLocation' and method 'onClickAttachments'");
    target.sendLocation = finder.castView(view, R.id.send_location, "field 'sendLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAttachments(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_file, "field 'sendFile' and method 'onClickAttachments'");
    target.sendFile = finder.castView(view, R.id.send_file, "field 'sendFile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAttachments(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_sound, "field 'sendSound' and method 'onClickAttachments'");
    target.sendSound = finder.castView(view, R.id.send_sound, "field 'sendSound'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAttachments(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_contact, "field 'sendContact' and method 'onClickAttachments'");
    target.sendContact = finder.castView(view, R.id.send_contact, "field 'sendContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickAttachments(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_attach, "field 'viewAttach'");
    target.viewAttach = finder.castView(view, R.id.view_attach, "field 'viewAttach'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.toolbar_user_info, "field 'toolbarUserInfo'");
    target.toolbarUserInfo = finder.castView(view, R.id.toolbar_user_info, "field 'toolbarUserInfo'");
    view = finder.findRequiredView(source, R.id.toolbar_message_selected, "field 'toolbarMessageSelected'");
    target.toolbarMessageSelected = finder.castView(view, R.id.toolbar_message_selected, "field 'toolbarMessageSelected'");
    // The copy button is only stored here, and this binder attaches no listener to it.
    view = finder.findRequiredView(source, R.id.toolbar_btn_copy, "field 'toolbarBtnCopy'");
    target.toolbarBtnCopy = finder.castView(view, R.id.toolbar_btn_copy, "field 'toolbarBtnCopy'");
    view = finder.findRequiredView(source, R.id.toolbar_btn_delete, "field 'toolbarBtnDelete' and method 'onClick'");
    target.toolbarBtnDelete = finder.castView(view, R.id.toolbar_btn_delete, "field 'toolbarBtnDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The delete button calls the no-argument onClick overload, so unlike the other buttons
          // it passes no view.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_selected_options, "field 'toolbarSelectedOptions'");
    target.toolbarSelectedOptions = finder.castView(view, R.id.toolbar_selected_options, "field 'toolbarSelectedOptions'");
    view = finder.findRequiredView(source, R.id.download_from_server, "field 'downloadFromServer'");
    target.downloadFromServer = finder.castView(view, R.id.download_from_server, "field 'downloadFromServer'");
    view = finder.findRequiredView(source, R.id.phoneTextView, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.phoneTextView, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing its views. Code that
   * touches these fields after this point finds null.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.messageEditText = null;
    target.microphoneButton = null;
    target.microphoneButtonCancel = null;
    target.microphoneButtonCancelParent = null;
    target.profileImage = null;
    target.nameTextView = null;
    target.sendMessageBtn = null;
    target.sendImageBtn = null;
    target.imageRecord = null;
    target.textRecord = null;
    target.sendAdjuntFile = null;
    target.sendLocation = null;
    target.sendFile = null;
    target.sendSound = null;
    target.sendContact = null;
    target.viewAttach = null;
    target.btnBack = null;
    target.toolbarUserInfo = null;
    target.toolbarMessageSelected = null;
    target.toolbarBtnCopy = null;
    target.toolbarBtnDelete = null;
    target.toolbarSelectedOptions = null;
    target.downloadFromServer = null;
    target.phoneTextView = null;
    target.toolbar = null;
    target.countText = null;
  }
}
