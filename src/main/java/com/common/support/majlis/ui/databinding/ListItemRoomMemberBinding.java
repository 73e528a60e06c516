/*
 * Wraps the list_item_room_member layout: eight child views covering an avatar and its frame, two
 * images, two RoomUserMarkLayout rows, a name text view and a plain view_role View. inflate
 * creates the tree and forwards the root to bind. bind checks each id in the same order as the
 * fields and builds the holder only when all are present; otherwise it throws, naming the first
 * missing id. Each instance owns just the references it was given.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class ListItemRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final RoomUserMarkLayout llMarkBottom;

  @NonNull
  public final RoomUserMarkLayout llMarkTop;

  @NonNull
  public final EffectTextView tvName;

  /**
   * Declared as a plain View, so the layout may use any view class for view_role and callers get
   * no narrower type.
   */
  @NonNull
  public final View viewRole;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ListItemRoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivGo, @NonNull ImageView ivRole, @NonNull RoomUserMarkLayout llMarkBottom,
      @NonNull RoomUserMarkLayout llMarkTop, @NonNull EffectTextView tvName,
      @NonNull View viewRole) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivGo = ivGo;
    this.ivRole = ivRole;
    this.llMarkBottom = llMarkBottom;
    this.llMarkTop = llMarkTop;
    this.tvName = tvName;
    this.viewRole = viewRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_room_member, parent, false);
    // parent.addView is called directly here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomMemberBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Leaving this block early skips construction and falls through to the exception, with id set
    // to the absent view.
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

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.ll_mark_bottom;
      RoomUserMarkLayout llMarkBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMarkBottom == null) {
        break missingId;
      }

      id = R.id.ll_mark_top;
      RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so view_role is reported only when every other view was found.
      id = R.id.view_role;
      View viewRole = ViewBindings.findChildViewById(rootView, id);
      if (viewRole == null) {
        break missingId;
      }

      // All eight views are non-null here; the root cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListItemRoomMemberBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivGo, ivRole, llMarkBottom, llMarkTop, tvName, viewRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
