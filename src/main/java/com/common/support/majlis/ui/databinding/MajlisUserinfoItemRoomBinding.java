/*
 * Binds the room row layout: an arrow image, a shapeable image and four EffectTextView labels are
 * looked up beneath a ConstraintLayout root and kept in public final fields. inflate builds the
 * view tree and defers to bind, and bind is the only caller of the private constructor, so every
 * instance has all six children non-null. MajlisUserinfoSocialBinding also calls this bind,
 * passing the view of its included room row as the root.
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

public final class MajlisUserinfoItemRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final EffectTextView tvOnlineCount;

  @NonNull
  public final EffectTextView tvRoomLevel;

  @NonNull
  public final EffectTextView tvRoomTip;

  @NonNull
  public final EffectTextView tvRoomTitle;

  private MajlisUserinfoItemRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ShapeableImageView ivImage,
      @NonNull EffectTextView tvOnlineCount, @NonNull EffectTextView tvRoomLevel,
      @NonNull EffectTextView tvRoomTip, @NonNull EffectTextView tvRoomTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomLevel = tvRoomLevel;
    this.tvRoomTip = tvRoomTip;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height attributes are not turned into
    // layout params; whichever ViewGroup later receives the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id tracks the id being searched,
    // so the failure path below knows which view was absent.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // findChildViewById is generic, so the declared type of the variable decides the cast. A
      // view with this id but of another class fails with a ClassCastException instead of breaking
      // out to the missing-id path.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_room_level;
      EffectTextView tvRoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLevel == null) {
        break missingId;
      }

      id = R.id.tv_room_tip;
      EffectTextView tvRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTip == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      EffectTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      return new MajlisUserinfoItemRoomBinding((ConstraintLayout) rootView, ivArrow, ivImage,
          tvOnlineCount, tvRoomLevel, tvRoomTip, tvRoomTitle);
    }
    // The resource name of the absent id is appended to the string from s.d, so the
    // NullPointerException message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
