/*
 * Gives typed access to the views of the emoji reply message row, covering the emoji, the chat
 * text, the source name and three background or container views. Either inflate overload inflates
 * the row and passes the root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves six ids in a fixed order and either returns a binding whose fields are all set or
 * throws a NullPointerException naming the first id it could not find.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgEmojiReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final MajlisSVGAImageView ivEmoji;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final EffectTextView tvSrcName;

  /**
   * view_bg is resolved as a ConstraintLayout here, so the view carrying that id in this row must
   * be one, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Held only as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewReplyBg;

  private MajlisRecyclerItemRoomMsgEmojiReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull MajlisSVGAImageView ivEmoji,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull EffectTextView tvSrcName,
      @NonNull ConstraintLayout viewBg, @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivEmoji = ivEmoji;
    this.tvChat = tvChat;
    this.tvSrcName = tvSrcName;
    this.viewBg = viewBg;
    this.viewReplyBg = viewReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added by hand only when attachToParent is
    // true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_emoji_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiReplyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run from cl_layout to view_reply_bg, and the first one that returns null breaks out
    // with id still naming it, so later ids are never checked.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      // findChildViewById is generic, so the cast to ChatMsgEffectTextView happens on this
      // assignment and fails if the view with this id has another type.
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_src_name;
      EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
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

      // Only reached when all six views exist, so no field of the binding can be null; a root that
      // is not a ConstraintLayout fails this cast.
      return new MajlisRecyclerItemRoomMsgEmojiReplyBinding((ConstraintLayout) rootView, clLayout,
          ivEmoji, tvChat, tvSrcName, viewBg, viewReplyBg);
    }
    // The message ends with the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
