/*
 * Wraps the online-user list item layout in a holder of typed view references. Both inflate
 * overloads build the view tree from the layout resource and hand it to bind, so inflating fresh
 * and binding an existing view end in the same lookup. bind finds five children by id in a fixed
 * order and, once all are present, stores them with the root in final fields. If any child is
 * absent, no holder is built and an exception is thrown instead.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class ListItemRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivRoomVoice;

  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final RoomUserMarkLayout layoutRank;

  private ListItemRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivRoomVoice, @NonNull MajlisSVGAImageView ivVip,
      @NonNull RoomUserMarkLayout layoutRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivRoomVoice = ivRoomVoice;
    this.ivVip = ivVip;
    this.layoutRank = layoutRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is given, so the root gets no layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding it. Attaching is done by hand just below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomOnlineUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of its id.
    int id;
    missingId: {
      // id always holds the last id tried, so after a break it names the first missing view. For
      // example, if iv_avatar is found but iv_avatar_frame is not, id ends as
      // R.id.iv_avatar_frame.
      id = R.id.iv_avatar;
      // findChildViewById is generic, so the assignment casts the result to the declared type; a
      // view of another class under this id throws ClassCastException.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_room_voice;
      ImageView ivRoomVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomVoice == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      RoomUserMarkLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which keeps every @NonNull
      // field filled.
      return new ListItemRoomOnlineUserBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivRoomVoice, ivVip, layoutRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, in the form
    // package:id/entry, so the log shows which view the layout lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
