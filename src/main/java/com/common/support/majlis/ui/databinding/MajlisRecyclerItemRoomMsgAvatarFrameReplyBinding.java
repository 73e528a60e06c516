/*
 * Binds the reply-style room message row that carries an avatar frame, holding its root
 * ConstraintLayout and seven child views found by id. Callers either inflate the layout through
 * one of the inflate overloads, both of which end in bind, or pass an already inflated root to
 * bind directly. bind looks up every child and creates the binding only when all of them are
 * present; otherwise it throws, so a binding never holds a null view. The fields are final and are
 * set once in the private constructor.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivImage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewReplyBg;

  private MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivImage, @NonNull ImageView ivSend,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull EffectTextView tvSrcName,
      @NonNull EffectTextView tvTargetName, @NonNull ConstraintLayout viewBg,
      @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSend = ivSend;
    this.tvChat = tvChat;
    this.tvSrcName = tvSrcName;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
    this.viewReplyBg = viewReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching here lets the parent supply layout params,
    // while attaching is done separately below; with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_avatar_frame_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id at
    // that first missing view and the code after the block names it; for example, a layout without
    // R.id.tv_chat stops after finding iv_image and iv_send, and the later lookups never run.
    missingId: {
      id = R.id.iv_image;
      MajlisSVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_src_name;
      EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MajlisRecyclerItemRoomMsgAvatarFrameReplyBinding((ConstraintLayout) rootView,
          ivImage, ivSend, tvChat, tvSrcName, tvTargetName, viewBg, viewReplyBg);
    }
    // The thrown NullPointerException's message ends with the full resource name of the missing
    // id, which getResourceName resolves from the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
