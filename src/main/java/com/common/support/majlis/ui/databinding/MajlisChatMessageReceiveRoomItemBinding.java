/*
 * Wraps the inflated room-share chat row layout in a typed holder with seven child views: an
 * image, a tap icon, a name/id container, three EffectTextViews and a divider view. inflate builds
 * the tree from the layout resource, adds it to the parent only when attachToParent is set, and
 * passes the root to bind. bind looks up each child by id in a fixed order. It returns a holder
 * only if all seven are found, and otherwise throws with the name of the first one missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageReceiveRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivChatShareRoomImg;

  @NonNull
  public final ImageView ivChatShareRoomTapIcon;

  @NonNull
  public final LinearLayout llNameId;

  @NonNull
  public final EffectTextView tvChatShareRoomId;

  @NonNull
  public final EffectTextView tvChatShareRoomName;

  @NonNull
  public final EffectTextView tvChatShareRoomTapContent;

  @NonNull
  public final View vChatShareRoomLine;

  private MajlisChatMessageReceiveRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivChatShareRoomImg, @NonNull ImageView ivChatShareRoomTapIcon,
      @NonNull LinearLayout llNameId, @NonNull EffectTextView tvChatShareRoomId,
      @NonNull EffectTextView tvChatShareRoomName,
      @NonNull EffectTextView tvChatShareRoomTapContent, @NonNull View vChatShareRoomLine) {
    this.rootView = rootView;
    this.ivChatShareRoomImg = ivChatShareRoomImg;
    this.ivChatShareRoomTapIcon = ivChatShareRoomTapIcon;
    this.llNameId = llNameId;
    this.tvChatShareRoomId = tvChatShareRoomId;
    this.tvChatShareRoomName = tvChatShareRoomName;
    this.tvChatShareRoomTapContent = tvChatShareRoomTapContent;
    this.vChatShareRoomLine = vChatShareRoomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without attaching it. Attachment
    // happens only through the addView call that follows, when requested.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveRoomItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // The lookups stop at the first null. For example, if tv_chat_share_room_name is absent, id is
    // left at that id, the last two lookups are skipped, and the error names
    // tv_chat_share_room_name even if later views are also missing.
    missingId: {
      id = R.id.iv_chat_share_room_img;
      ShapeableImageView ivChatShareRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShareRoomImg == null) {
        break missingId;
      }

      id = R.id.iv_chat_share_room_tap_icon;
      ImageView ivChatShareRoomTapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatShareRoomTapIcon == null) {
        break missingId;
      }

      id = R.id.ll_name_id;
      LinearLayout llNameId = ViewBindings.findChildViewById(rootView, id);
      if (llNameId == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_room_id;
      EffectTextView tvChatShareRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvChatShareRoomId == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_room_name;
      EffectTextView tvChatShareRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatShareRoomName == null) {
        break missingId;
      }

      id = R.id.tv_chat_share_room_tap_content;
      EffectTextView tvChatShareRoomTapContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatShareRoomTapContent == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every child was found.
      id = R.id.v_chat_share_room_line;
      View vChatShareRoomLine = ViewBindings.findChildViewById(rootView, id);
      if (vChatShareRoomLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one. The seven
      // children are passed in the constructor's parameter order.
      return new MajlisChatMessageReceiveRoomItemBinding((ConstraintLayout) rootView,
          ivChatShareRoomImg, ivChatShareRoomTapIcon, llNameId, tvChatShareRoomId,
          tvChatShareRoomName, tvChatShareRoomTapContent, vChatShareRoomLine);
    }
    // id holds whichever lookup broke out of the block, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
