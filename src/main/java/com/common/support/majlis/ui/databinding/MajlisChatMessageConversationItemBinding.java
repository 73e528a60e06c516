/*
 * Binds one conversation row: an avatar and its frame, a mark layout, name, message and unread
 * texts, a divider, and two included sub-layouts that are wrapped in their own binding classes.
 * inflate creates the row from its layout and hands the root to bind, which resolves each child by
 * id in order and throws on the first one that is missing. The date and message-status includes
 * are first found as plain views and then passed to the nested binding's bind, so the row exposes
 * those bindings rather than the raw views. Every public field is final and non-null once
 * construction succeeds.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  /**
   * Nested binding whose root is the view found under R.id.layout_date.
   */
  @NonNull
  public final MajlisChatMessageDateBinding layoutDate;

  /**
   * Nested binding whose root is the view found under R.id.layout_message_status.
   */
  @NonNull
  public final MajlisChatMessageStatusBinding layoutMessageStatus;

  @NonNull
  public final RoomUserMarkLayout llMarkTop;

  @NonNull
  public final EffectTextView tvMessage;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvUnread;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all nine lookups and both nested binds have succeeded.
   */
  private MajlisChatMessageConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull MajlisChatMessageDateBinding layoutDate,
      @NonNull MajlisChatMessageStatusBinding layoutMessageStatus,
      @NonNull RoomUserMarkLayout llMarkTop, @NonNull EffectTextView tvMessage,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvUnread, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.layoutDate = layoutDate;
    this.layoutMessageStatus = layoutMessageStatus;
    this.llMarkTop = llMarkTop;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageConversationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageConversationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_chat_message_conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageConversationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in declaration order and the first missing id ends the block, so later children,
    // including the nested layouts, are not searched.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.layout_date;
      // Found as a plain View. MajlisChatMessageDateBinding.bind then casts it to EffectTextView
      // and throws ClassCastException if it is any other type.
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // An exception from the nested bind propagates straight from here and is not turned into the
      // missing-id exception below.
      MajlisChatMessageDateBinding binding_layoutDate = MajlisChatMessageDateBinding.bind(layoutDate);

      id = R.id.layout_message_status;
      View layoutMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageStatus == null) {
        break missingId;
      }
      // Same pattern for the status include; anything this nested bind throws also propagates
      // unchanged.
      MajlisChatMessageStatusBinding binding_layoutMessageStatus = MajlisChatMessageStatusBinding.bind(layoutMessageStatus);

      id = R.id.ll_mark_top;
      RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EffectTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, and rootView must be a ConstraintLayout for
      // this cast.
      return new MajlisChatMessageConversationItemBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarFrame, binding_layoutDate, binding_layoutMessageStatus, llMarkTop, tvMessage,
          tvName, tvUnread, viewLine);
    }
    // Converts the id of the first missing child into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the string returned by s.d.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
