/*
 * Binds the hall-mine-head layout. bind looks up seventeen child views under a ConstraintLayout
 * root, among them three Group helpers, two Space views and a plain View, and passes them to the
 * private constructor, so every public field refers to a view that was found. The inflate
 * overloads only create the view tree and delegate to bind. A layout missing any of these ids
 * therefore fails at binding time with a NullPointerException naming that id, rather than later at
 * first use.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class IncludeHallMineHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, but it is a View with an id, so it is found by the same
   * lookup as the visible children.
   */
  @NonNull
  public final Group groupCreateRoom;

  @NonNull
  public final Group groupMyRoom;

  @NonNull
  public final Group groupNoNet;

  @NonNull
  public final MajlisSVGAImageView ivAudioAnim;

  @NonNull
  public final ImageView ivCreateRoom;

  @NonNull
  public final ImageView ivFlagMine;

  @NonNull
  public final ShapeableImageView ivMyRoom;

  @NonNull
  public final ImageView ivNationalFlag;

  /**
   * Typed as Space although the name begins with iv; the lookup result is cast to this type, so a
   * view of another kind at this id fails in bind with a ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public final Space ivNationalFlagSpace;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final EffectTextView tvCreateRoom;

  @NonNull
  public final EffectTextView tvMyRoom;

  /**
   * Also a Space despite its tv prefix; the same cast rule as ivNationalFlagSpace applies.
   */
  @NonNull
  public final Space tvMyRoomSpace;

  @NonNull
  public final EffectTextView tvOnlineCount;

  @NonNull
  public final EffectTextView tvRoomTag;

  /**
   * Declared as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View viewCreateRoomBg;

  private IncludeHallMineHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCreateRoom, @NonNull Group groupMyRoom, @NonNull Group groupNoNet,
      @NonNull MajlisSVGAImageView ivAudioAnim, @NonNull ImageView ivCreateRoom,
      @NonNull ImageView ivFlagMine, @NonNull ShapeableImageView ivMyRoom,
      @NonNull ImageView ivNationalFlag, @NonNull Space ivNationalFlagSpace,
      @NonNull ImageView ivNoNet, @NonNull ImageView ivRoomType,
      @NonNull EffectTextView tvCreateRoom, @NonNull EffectTextView tvMyRoom,
      @NonNull Space tvMyRoomSpace, @NonNull EffectTextView tvOnlineCount,
      @NonNull EffectTextView tvRoomTag, @NonNull View viewCreateRoomBg) {
    this.rootView = rootView;
    this.groupCreateRoom = groupCreateRoom;
    this.groupMyRoom = groupMyRoom;
    this.groupNoNet = groupNoNet;
    this.ivAudioAnim = ivAudioAnim;
    this.ivCreateRoom = ivCreateRoom;
    this.ivFlagMine = ivFlagMine;
    this.ivMyRoom = ivMyRoom;
    this.ivNationalFlag = ivNationalFlag;
    this.ivNationalFlagSpace = ivNationalFlagSpace;
    this.ivNoNet = ivNoNet;
    this.ivRoomType = ivRoomType;
    this.tvCreateRoom = tvCreateRoom;
    this.tvMyRoom = tvMyRoom;
    this.tvMyRoomSpace = tvMyRoomSpace;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomTag = tvRoomTag;
    this.viewCreateRoomBg = viewCreateRoomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHallMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHallMineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when present, only shapes layout params. If
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.include_hall_mine_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHallMineHeadBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, which decides which one is reported when
      // several are missing: with both group_no_net and iv_no_net absent, group_no_net is named.
      id = R.id.group_create_room;
      Group groupCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateRoom == null) {
        break missingId;
      }

      id = R.id.group_my_room;
      Group groupMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupMyRoom == null) {
        break missingId;
      }

      id = R.id.group_no_net;
      Group groupNoNet = ViewBindings.findChildViewById(rootView, id);
      if (groupNoNet == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      MajlisSVGAImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_create_room;
      ImageView ivCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateRoom == null) {
        break missingId;
      }

      id = R.id.iv_flag_mine;
      ImageView ivFlagMine = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagMine == null) {
        break missingId;
      }

      id = R.id.iv_my_room;
      ShapeableImageView ivMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRoom == null) {
        break missingId;
      }

      id = R.id.iv_national_flag;
      ImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.iv_national_flag_space;
      Space ivNationalFlagSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlagSpace == null) {
        break missingId;
      }

      id = R.id.iv_no_net;
      ImageView ivNoNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.iv_room_type;
      ImageView ivRoomType = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      EffectTextView tvCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_my_room;
      EffectTextView tvMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoom == null) {
        break missingId;
      }

      id = R.id.tv_my_room_space;
      Space tvMyRoomSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoomSpace == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_room_tag;
      EffectTextView tvRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTag == null) {
        break missingId;
      }

      id = R.id.view_create_room_bg;
      View viewCreateRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateRoomBg == null) {
        break missingId;
      }

      // Many arguments share a type (five ImageView, four EffectTextView, three Group), so this
      // positional call relies on matching the constructor's order; a swap compiles and binds the
      // wrong view to a field.
      return new IncludeHallMineHeadBinding((ConstraintLayout) rootView, groupCreateRoom,
          groupMyRoom, groupNoNet, ivAudioAnim, ivCreateRoom, ivFlagMine, ivMyRoom, ivNationalFlag,
          ivNationalFlagSpace, ivNoNet, ivRoomType, tvCreateRoom, tvMyRoom, tvMyRoomSpace,
          tvOnlineCount, tvRoomTag, viewCreateRoomBg);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which is appended
    // to the message so the error points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
