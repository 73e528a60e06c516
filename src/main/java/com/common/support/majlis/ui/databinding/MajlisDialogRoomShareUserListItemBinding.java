/*
 * Binds one row of the share user list, in the majlis_dialog_room_share_user_list_item layout, to
 * a ConstraintLayout root and five child views found by id. The inflate overloads inflate the row
 * and delegate to bind. bind checks the five ids in order and constructs the binding only when all
 * exist; otherwise it throws a NullPointerException ending with the first missing id's name. The
 * fields are final, so one binding always refers to the same row views after creation.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Each instance wraps one inflated row, so code that binds many rows needs one binding per row
 * view.
 */
public final class MajlisDialogRoomShareUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivShareUserAvatar;

  @NonNull
  public final ImageView ivShareUserSelected;

  @NonNull
  public final EffectTextView tvShareUserName;

  @NonNull
  public final EffectTextView tvShareUserOnline;

  @NonNull
  public final View vShareUserLine;

  private MajlisDialogRoomShareUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivShareUserAvatar, @NonNull ImageView ivShareUserSelected,
      @NonNull EffectTextView tvShareUserName, @NonNull EffectTextView tvShareUserOnline,
      @NonNull View vShareUserLine) {
    this.rootView = rootView;
    this.ivShareUserAvatar = ivShareUserAvatar;
    this.ivShareUserSelected = ivShareUserSelected;
    this.tvShareUserName = tvShareUserName;
    this.tvShareUserOnline = tvShareUserOnline;
    this.vShareUserLine = vShareUserLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToRoot false, the inflater builds the row's layout params from
    // that parent without adding it. This matters when rows are created for a list, because the
    // list adds them itself.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share_user_list_item, parent, false);
    // Passing true with a null parent fails in addView; the one-argument overload avoids this by
    // passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and id is updated before each one. If both the avatar and
      // the name view were missing, the exception would name only iv_share_user_avatar, because
      // that lookup comes first.
      id = R.id.iv_share_user_avatar;
      ShapeableImageView ivShareUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share_user_selected;
      ImageView ivShareUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUserSelected == null) {
        break missingId;
      }

      id = R.id.tv_share_user_name;
      EffectTextView tvShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserName == null) {
        break missingId;
      }

      id = R.id.tv_share_user_online;
      EffectTextView tvShareUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUserOnline == null) {
        break missingId;
      }

      id = R.id.v_share_user_line;
      View vShareUserLine = ViewBindings.findChildViewById(rootView, id);
      if (vShareUserLine == null) {
        break missingId;
      }

      // Reaching this line means all five views were found. The root is cast to ConstraintLayout,
      // which throws ClassCastException if the row's root is another type.
      return new MajlisDialogRoomShareUserListItemBinding((ConstraintLayout) rootView,
          ivShareUserAvatar, ivShareUserSelected, tvShareUserName, tvShareUserOnline,
          vShareUserLine);
    }
    // This runs only after a break, and reports the id left in id as a resource name such as
    // package:id/v_share_user_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
