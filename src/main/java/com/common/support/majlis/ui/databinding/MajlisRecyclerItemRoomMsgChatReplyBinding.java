/*
 * Binds the chat message row that quotes a replied-to message: the root ConstraintLayout, the
 * message text, the quoted sender name and text, and two background views. Inflation always goes
 * through bind, which looks up the five children in a fixed order and builds the binding only when
 * all are found. A missing child ends the lookup and raises a NullPointerException naming that
 * child's resource.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.msg.widget.ChatMsgEffectTextView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgChatReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final EffectTextView tvReplyMsg;

  @NonNull
  public final EffectTextView tvReplyName;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewReplyBg;

  private MajlisRecyclerItemRoomMsgChatReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull EffectTextView tvReplyMsg,
      @NonNull EffectTextView tvReplyName, @NonNull ConstraintLayout viewBg,
      @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.tvChat = tvChat;
    this.tvReplyMsg = tvReplyMsg;
    this.tvReplyName = tvReplyName;
    this.viewBg = viewBg;
    this.viewReplyBg = viewReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for its layout params; the root is attached afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_chat_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order tv_chat, tv_reply_msg, tv_reply_name, view_bg, view_reply_bg,
    // and id is set before each one; so if, say, tv_reply_name and view_bg are both missing, the
    // break leaves id at tv_reply_name and that is the name reported.
    missingId: {
      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_reply_msg;
      EffectTextView tvReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      EffectTextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_reply_bg;
      View viewReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyBg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new MajlisRecyclerItemRoomMsgChatReplyBinding((ConstraintLayout) rootView, tvChat,
          tvReplyMsg, tvReplyName, viewBg, viewReplyBg);
    }
    // getResourceName turns the failing id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
