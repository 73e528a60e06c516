/*
 * Wraps the list_item_room_contribute layout, holding eight child views that include an avatar,
 * its frame, two RoomUserMarkLayout rows and three text views. inflate builds the tree and passes
 * its root to bind, the single path that creates instances. bind looks up each id in field order
 * and either returns the filled holder or throws for the first id it cannot find. The view fields
 * are public and final, so callers read the views directly, and the binding holds no other state.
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

public final class ListItemRoomContributeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivNum;

  /**
   * llBottomMark and llMark share a type, so they are told apart only by their ids ll_bottom_mark
   * and ll_mark.
   */
  @NonNull
  public final RoomUserMarkLayout llBottomMark;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvNum;

  @NonNull
  public final EffectTextView tvPoints;

  private ListItemRoomContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivNum, @NonNull RoomUserMarkLayout llBottomMark,
      @NonNull RoomUserMarkLayout llMark, @NonNull EffectTextView tvName,
      @NonNull EffectTextView tvNum, @NonNull EffectTextView tvPoints) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivNum = ivNum;
    this.llBottomMark = llBottomMark;
    this.llMark = llMark;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater build layout params without attaching;
    // the attach step follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_room_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomContributeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Eight lookups run in order from iv_avatar to tv_points; a null at any step breaks out and
    // the remaining ones are skipped.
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

      id = R.id.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom_mark;
      RoomUserMarkLayout llBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMark == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      EffectTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_points;
      EffectTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind gets a root of another class.
      return new ListItemRoomContributeBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivNum, llBottomMark, llMark, tvName, tvNum, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_points, the message ends with the resource name in package:id/tv_points
    // form.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
