/*
 * Connects ChatMainActivity to its layout. bind looks up thirteen views under source by id, casts
 * each to its field's type and stores it on the target. It also gives the delete, cancel and block
 * buttons click listeners that all call target.onClick. unbind clears the same thirteen fields, so
 * bind must run before any of them is read.
 */
package com.rr.localizme.modules.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rr.localizme.R;

public class ChatMainActivity$$ViewBinder<T extends com.rr.localizme.modules.chat.ChatMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is absent from source, and the quoted
   * description names the field in that message. castView then casts the view to the type of the
   * field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.chat_list_conversations, "field 'chatListConversations'");
    target.chatListConversations = finder.castView(view, R.id.chat_list_conversations, "field 'chatListConversations'");
    view = finder.findRequiredView(source, R.id.add_user, "field 'addUser'");
    target.addUser = finder.castView(view, R.id.add_user, "field 'addUser'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // This view both fills a field and receives a listener, which is why its description names the
    // method too. cancel_delete and block_conversation below follow the same pattern.
    view = finder.findRequiredView(source, R.id.del_conversation, "field 'delConversation' and method 'onClick'");
    target.delConversation = finder.castView(view, R.id.del_conversation, "field 'delConversation'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class drops a click that arrives before the previous one has been
        // handled, so a rapid double tap does not run onClick twice.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_delete, "field 'cancelDelete' and method 'onClick'");
    target.cancelDelete = finder.castView(view, R.id.cancel_delete, "field 'cancelDelete'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_mode_delete, "field 'viewModeDelete'");
    target.viewModeDelete = finder.castView(view, R.id.view_mode_delete, "field 'viewModeDelete'");
    view = finder.findRequiredView(source, R.id.chat_bussine_conversation, "field 'chatBussineConversation'");
    target.chatBussineConversation = finder.castView(view, R.id.chat_bussine_conversation, "field 'chatBussineConversation'");
    view = finder.findRequiredView(source, R.id.region_chat_bussine, "field 'regionChatBussine'");
    target.regionChatBussine = finder.castView(view, R.id.region_chat_bussine, "field 'regionChatBussine'");
    view = finder.findRequiredView(source, R.id.block_conversation, "field 'blockConversation' and method 'onClick'");
    target.blockConversation = finder.castView(view, R.id.block_conversation, "field 'blockConversation'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chat_my_bussine_conversation, "field 'chatMyBussineConversation'");
    target.chatMyBussineConversation = finder.castView(view, R.id.chat_my_bussine_conversation, "field 'chatMyBussineConversation'");
    view = finder.findRequiredView(source, R.id.region_my_chat_bussine, "field 'regionMyChatBussine'");
    target.regionMyChatBussine = finder.castView(view, R.id.region_my_chat_bussine, "field 'regionMyChatBussine'");
  }

  /**
   * Only the field references are cleared; the click listeners installed in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.chatListConversations = null;
    target.addUser = null;
    target.progressBar = null;
    target.loadingView = null;
    target.delConversation = null;
    target.cancelDelete = null;
    target.viewModeDelete = null;
    target.chatBussineConversation = null;
    target.regionChatBussine = null;
    target.blockConversation = null;
    target.chatMyBussineConversation = null;
    target.regionMyChatBussine = null;
  }
}
