/*
 * Binds the include_room_top_function layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds fourteen children by id in a fixed order. The private
 * constructor stores those children and the ConstraintLayout root in final fields, and no other
 * state is kept. bind can be called on its own with a root that was already inflated, but it
 * throws NullPointerException if any of the fourteen ids has no matching descendant.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class IncludeRoomTopFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the outer edge of the views it
   * references. It is found and held like any other child.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final Barrier barrierRole;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * visibility here shows or hides those views together.
   */
  @NonNull
  public final Group groupSilence;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFun;

  @NonNull
  public final ImageView ivMemberGroupJoin;

  @NonNull
  public final ImageView ivMemberGroupJoined;

  /**
   * Declared as ShapeableImageView, so the view with this id must be of that type. Any other type
   * fails with ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivRoomImage;

  /**
   * Typed only as View, so image-specific methods need a cast.
   */
  @NonNull
  public final View ivRoomInfoBg;

  @NonNull
  public final ImageView ivSilence;

  @NonNull
  public final ShapeableImageView ivSilenceBg;

  @NonNull
  public final EffectTextView tvRoomId;

  @NonNull
  public final EffectTextView tvRoomName;

  private IncludeRoomTopFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull Barrier barrierRole, @NonNull Group groupSilence,
      @NonNull ImageView ivExit, @NonNull ImageView ivFollow, @NonNull ImageView ivFun,
      @NonNull ImageView ivMemberGroupJoin, @NonNull ImageView ivMemberGroupJoined,
      @NonNull ShapeableImageView ivRoomImage, @NonNull View ivRoomInfoBg,
      @NonNull ImageView ivSilence, @NonNull ShapeableImageView ivSilenceBg,
      @NonNull EffectTextView tvRoomId, @NonNull EffectTextView tvRoomName) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.barrierRole = barrierRole;
    this.groupSilence = groupSilence;
    this.ivExit = ivExit;
    this.ivFollow = ivFollow;
    this.ivFun = ivFun;
    this.ivMemberGroupJoin = ivMemberGroupJoin;
    this.ivMemberGroupJoined = ivMemberGroupJoined;
    this.ivRoomImage = ivRoomImage;
    this.ivRoomInfoBg = ivRoomInfoBg;
    this.ivSilence = ivSilence;
    this.ivSilenceBg = ivSilenceBg;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout root's layout_ attributes produce no LayoutParams. The caller
   * supplies them when it adds the view.
   */
  @NonNull
  public static IncludeRoomTopFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomTopFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent, while still building
    // LayoutParams from parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.include_room_top_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomTopFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and reaches the throw, with id holding the first id
    // that failed. For example, if iv_follow and tv_room_name are both absent, the message names
    // iv_follow, because iv_follow is searched first.
    missingId: {
      id = R.id.barrier_content;
      // findChildViewById searches only below the root, so helper views such as this Barrier must
      // be descendants of the root to be found.
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.barrier_role;
      Barrier barrierRole = ViewBindings.findChildViewById(rootView, id);
      if (barrierRole == null) {
        break missingId;
      }

      id = R.id.group_silence;
      Group groupSilence = ViewBindings.findChildViewById(rootView, id);
      if (groupSilence == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_fun;
      ImageView ivFun = ViewBindings.findChildViewById(rootView, id);
      if (ivFun == null) {
        break missingId;
      }

      id = R.id.iv_member_group_join;
      ImageView ivMemberGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGroupJoin == null) {
        break missingId;
      }

      id = R.id.iv_member_group_joined;
      ImageView ivMemberGroupJoined = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGroupJoined == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.iv_room_info_bg;
      View ivRoomInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomInfoBg == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.iv_silence_bg;
      ShapeableImageView ivSilenceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSilenceBg == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      EffectTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      EffectTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all fourteen lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new IncludeRoomTopFunctionBinding((ConstraintLayout) rootView, barrierContent,
          barrierRole, groupSilence, ivExit, ivFollow, ivFun, ivMemberGroupJoin,
          ivMemberGroupJoined, ivRoomImage, ivRoomInfoBg, ivSilence, ivSilenceBg, tvRoomId,
          tvRoomName);
    }
    // The resource name, in the form package:id/entry, is appended to the exception text so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
