/*
 * Holds typed references to the views of the majlis_chat_activity_single layout, so callers reach
 * the header, avatar, name, message list and bottom bar without their own id lookups. Both inflate
 * overloads inflate the layout unattached, add it to a parent only when asked, and then pass the
 * root to bind. bind looks up each required child by id, wraps the nested online-status layout in
 * its own binding, and builds the instance. A missing child stops binding with a
 * NullPointerException naming that id, so every public field is non-null once an instance exists.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.chat.widget.ChatDetailBottomView;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatActivitySingleBinding implements ViewBinding {
  /**
   * Top-level layout; bind casts the passed root to ConstraintLayout, so a layout whose root is
   * another type fails with a ClassCastException instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the view found under include_user_online, not the raw included
   * view.
   */
  @NonNull
  public final UnichatLayoutUserOnlineBinding includeUserOnline;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RoomUserMarkLayout llMarkTop;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final ChatDetailBottomView viewChatBottom;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private MajlisChatActivitySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnichatLayoutUserOnlineBinding includeUserOnline,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull LinearLayout llBottom, @NonNull RoomUserMarkLayout llMarkTop,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvList,
      @NonNull EffectTextView tvName, @NonNull ChatDetailBottomView viewChatBottom) {
    this.rootView = rootView;
    this.includeUserOnline = includeUserOnline;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.llBottom = llBottom;
    this.llMarkTop = llMarkTop;
    this.majlisPageHeader = majlisPageHeader;
    this.rvList = rvList;
    this.tvName = tvName;
    this.viewChatBottom = viewChatBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the view is added by hand afterwards, so bind
    // always receives the layout root rather than the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.majlis_chat_activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivitySingleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if both iv_avatar and tv_name are
    // absent, only iv_avatar is reported.
    missingId: {
      id = R.id.include_user_online;
      View includeUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (includeUserOnline == null) {
        break missingId;
      }
      // The nested binding is created before the remaining ids are looked up.
      UnichatLayoutUserOnlineBinding binding_includeUserOnline = UnichatLayoutUserOnlineBinding.bind(includeUserOnline);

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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_mark_top;
      RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_chat_bottom;
      ChatDetailBottomView viewChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewChatBottom == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new MajlisChatActivitySingleBinding((ConstraintLayout) rootView,
          binding_includeUserOnline, ivAvatar, ivAvatarFrame, llBottom, llMarkTop, majlisPageHeader,
          rvList, tvName, viewChatBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
