/*
 * Connects a chat-row ViewHolder's fields to the views of one inflated row. bind finds each
 * required id under source, casts it where the field has a specific widget type, and stores it on
 * target. unbind sets every field back to null. Most ids come in pairs with a my and an other
 * variant, and every lookup is required, so the row layout must contain both variants of each. No
 * listeners are attached here.
 */
package com.rr.localizme.modules.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rr.localizme.R;

/**
 * T may be any subtype of the nested ViewHolder, so the binder also serves holders that extend it.
 */
public class ChatPersonalActivity$AdapterConversation$ViewHolder$$ViewBinder<T extends ChatPersonalActivity.AdapterConversation.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row lacking any of these ids makes findRequiredView throw, and a view whose class does not
   * fit its field makes castView throw. Either one stops bind with the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_from, "field 'userFromId'");
    target.userFromId = finder.castView(view, R.id.user_from, "field 'userFromId'");
    view = finder.findRequiredView(source, R.id.other_text, "field 'otherText'");
    target.otherText = finder.castView(view, R.id.other_text, "field 'otherText'");
    view = finder.findRequiredView(source, R.id.other_side, "field 'otherSide'");
    target.otherSide = finder.castView(view, R.id.other_side, "field 'otherSide'");
    view = finder.findRequiredView(source, R.id.my_text, "field 'myText'");
    target.myText = finder.castView(view, R.id.my_text, "field 'myText'");
    view = finder.findRequiredView(source, R.id.my_side, "field 'mySide'");
    target.mySide = finder.castView(view, R.id.my_side, "field 'mySide'");
    view = finder.findRequiredView(source, R.id.my_image, "field 'myImage'");
    target.myImage = finder.castView(view, R.id.my_image, "field 'myImage'");
    view = finder.findRequiredView(source, R.id.other_image, "field 'otherImage'");
    target.otherImage = finder.castView(view, R.id.other_image, "field 'otherImage'");
    // This id is stored as a plain View with no cast, so any view class in the layout fits and
    // only the lookup can fail.
    view = finder.findRequiredView(source, R.id.view_other_image, "field 'viewotherImage'");
    target.viewotherImage = view;
    view = finder.findRequiredView(source, R.id.view_my_image, "field 'myImageView'");
    target.myImageView = view;
    // Several fields are named unlike their ids, for example message_audio is myViewAudio and
    // playPauseButton is myPlayPauseButton. Renaming either side means changing the pairing here.
    view = finder.findRequiredView(source, R.id.message_audio, "field 'myViewAudio'");
    target.myViewAudio = view;
    view = finder.findRequiredView(source, R.id.playPauseButton, "field 'myPlayPauseButton'");
    target.myPlayPauseButton = finder.castView(view, R.id.playPauseButton, "field 'myPlayPauseButton'");
    view = finder.findRequiredView(source, R.id.audioProgressBar, "field 'myAudioProgressBar'");
    target.myAudioProgressBar = finder.castView(view, R.id.audioProgressBar, "field 'myAudioProgressBar'");
    view = finder.findRequiredView(source, R.id.date_other, "field 'otherDate'");
    target.otherDate = finder.castView(view, R.id.date_other, "field 'otherDate'");
    view = finder.findRequiredView(source, R.id.my_date, "field 'myDate'");
    target.myDate = finder.castView(view, R.id.my_date, "field 'myDate'");
    // The download_image, loading and file ids below are stored uncast in the same way.
    view = finder.findRequiredView(source, R.id.download_image_other, "field 'mDownloadOtherImage'");
    target.mDownloadOtherImage = view;
    view = finder.findRequiredView(source, R.id.download_image_my, "field 'mDownloadMyImage'");
    target.mDownloadMyImage = view;
    view = finder.findRequiredView(source, R.id.message_audio_other, "field 'viewmyAudioOther'");
    target.viewmyAudioOther = view;
    view = finder.findRequiredView(source, R.id.playPauseButtonOther, "field 'playPauseButtonOther'");
    target.playPauseButtonOther = finder.castView(view, R.id.playPauseButtonOther, "field 'playPauseButtonOther'");
    view = finder.findRequiredView(source, R.id.audioProgressBarOther, "field 'audioProgressBarOther'");
    target.audioProgressBarOther = finder.castView(view, R.id.audioProgressBarOther, "field 'audioProgressBarOther'");
    view = finder.findRequiredView(source, R.id.other_loading, "field 'loadingOther'");
    target.loadingOther = view;
    view = finder.findRequiredView(source, R.id.my_loading, "field 'myLoading'");
    target.myLoading = view;
    // send_confirm and user_from have no paired counterpart, unlike most ids here.
    view = finder.findRequiredView(source, R.id.send_confirm, "field 'sendingConfirm'");
    target.sendingConfirm = finder.castView(view, R.id.send_confirm, "field 'sendingConfirm'");
    view = finder.findRequiredView(source, R.id.download_file_text_my, "field 'downloadFileTextMy'");
    target.downloadFileTextMy = finder.castView(view, R.id.download_file_text_my, "field 'downloadFileTextMy'");
    view = finder.findRequiredView(source, R.id.download_file_text_other, "field 'downloadFileTextOther'");
    target.downloadFileTextOther = finder.castView(view, R.id.download_file_text_other, "field 'downloadFileTextOther'");
    view = finder.findRequiredView(source, R.id.file_other, "field 'fileOther'");
    target.fileOther = view;
    view = finder.findRequiredView(source, R.id.file_my, "field 'fileMy'");
    target.fileMy = view;
    view = finder.findRequiredView(source, R.id.file_name_my, "field 'fileNameMy'");
    target.fileNameMy = finder.castView(view, R.id.file_name_my, "field 'fileNameMy'");
    view = finder.findRequiredView(source, R.id.file_name_other, "field 'fileNameOther'");
    target.fileNameOther = finder.castView(view, R.id.file_name_other, "field 'fileNameOther'");
    view = finder.findRequiredView(source, R.id.file_extension_my, "field 'fileExtensionMy'");
    target.fileExtensionMy = finder.castView(view, R.id.file_extension_my, "field 'fileExtensionMy'");
    view = finder.findRequiredView(source, R.id.file_extension_other, "field 'fileExtensionOther'");
    target.fileExtensionOther = finder.castView(view, R.id.file_extension_other, "field 'fileExtensionOther'");
  }

  /**
   * Clears all thirty fields set in bind, so the holder no longer references its row's views. The
   * views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.userFromId = null;
    target.otherText = null;
    target.otherSide = null;
    target.myText = null;
    target.mySide = null;
    target.myImage = null;
    target.otherImage = null;
    target.viewotherImage = null;
    target.myImageView = null;
    target.myViewAudio = null;
    target.myPlayPauseButton = null;
    target.myAudioProgressBar = null;
    target.otherDate = null;
    target.myDate = null;
    target.mDownloadOtherImage = null;
    target.mDownloadMyImage = null;
    target.viewmyAudioOther = null;
    target.playPauseButtonOther = null;
    target.audioProgressBarOther = null;
    target.loadingOther = null;
    target.myLoading = null;
    target.sendingConfirm = null;
    target.downloadFileTextMy = null;
    target.downloadFileTextOther = null;
    target.fileOther = null;
    target.fileMy = null;
    target.fileNameMy = null;
    target.fileNameOther = null;
    target.fileExtensionMy = null;
    target.fileExtensionOther = null;
  }
}
