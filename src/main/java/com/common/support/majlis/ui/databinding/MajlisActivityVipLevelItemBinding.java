/*
 * Holds typed references to every view with an id in the VIP level item layout, so callers reach
 * them without repeated lookups. An instance comes from inflate, which creates the view tree and
 * hands it to bind, or from calling bind on a tree inflated elsewhere. bind finds each child by id
 * and passes all of them to the private constructor. Every field is final and set once, so a
 * binding always matches the tree it was built from. A tree missing any listed child throws an
 * exception instead of giving a partial binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityVipLevelItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which keeps the
   * concrete ConstraintLayout return type of the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ImageView ivLevelInfo;

  /**
   * ivLevelM and ivLevelS have the same MajlisSVGAImageView type and are looked up under different
   * ids. Swapping those ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final MajlisSVGAImageView ivLevelM;

  @NonNull
  public final MajlisSVGAImageView ivLevelS;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMaintain;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final EffectTextView tvEffective;

  @NonNull
  public final EffectTextView tvLevelInfo;

  @NonNull
  public final EffectTextView tvLevelName;

  @NonNull
  public final EffectTextView tvLevelTip;

  @NonNull
  public final EffectTextView tvMaintain;

  @NonNull
  public final EffectTextView tvUpgrade;

  @NonNull
  public final EffectTextView tvUsername;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * argument order must match the call at the end of bind. Many neighbouring parameters share a
   * type, so a reordering would still compile but would cross the fields.
   */
  private MajlisActivityVipLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLevel, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivCurrent, @NonNull ImageView ivLevelBg, @NonNull ImageView ivLevelInfo,
      @NonNull MajlisSVGAImageView ivLevelM, @NonNull MajlisSVGAImageView ivLevelS,
      @NonNull ImageView ivLock, @NonNull ImageView ivMaintain, @NonNull ProgressBar pbLevel,
      @NonNull EffectTextView tvEffective, @NonNull EffectTextView tvLevelInfo,
      @NonNull EffectTextView tvLevelName, @NonNull EffectTextView tvLevelTip,
      @NonNull EffectTextView tvMaintain, @NonNull EffectTextView tvUpgrade,
      @NonNull EffectTextView tvUsername) {
    this.rootView = rootView;
    this.clLevel = clLevel;
    this.ivAvatar = ivAvatar;
    this.ivCurrent = ivCurrent;
    this.ivLevelBg = ivLevelBg;
    this.ivLevelInfo = ivLevelInfo;
    this.ivLevelM = ivLevelM;
    this.ivLevelS = ivLevelS;
    this.ivLock = ivLock;
    this.ivMaintain = ivMaintain;
    this.pbLevel = pbLevel;
    this.tvEffective = tvEffective;
    this.tvLevelInfo = tvLevelInfo;
    this.tvLevelName = tvLevelName;
    this.tvLevelTip = tvLevelTip;
    this.tvMaintain = tvMaintain;
    this.tvUpgrade = tvUpgrade;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so it can go straight to setContentView or be
    // added to a container.
    return rootView;
  }

  @NonNull
  public static MajlisActivityVipLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityVipLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root. Passing parent still lets its LayoutParams be generated
    // for the root.
    View root = inflater.inflate(R.layout.majlis_activity_vip_level_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityVipLevelItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed. Reaching the return means all seventeen children were found.
    missingId: {
      // Lookups run in a fixed order. For example, if both iv_lock and tv_username are absent, the
      // block stops at iv_lock and only that name is reported.
      id = R.id.cl_level;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_level_info;
      ImageView ivLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelInfo == null) {
        break missingId;
      }

      id = R.id.iv_level_m;
      MajlisSVGAImageView ivLevelM = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelM == null) {
        break missingId;
      }

      id = R.id.iv_level_s;
      MajlisSVGAImageView ivLevelS = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelS == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_maintain;
      ImageView ivMaintain = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintain == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      EffectTextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_level_info;
      EffectTextView tvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelInfo == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      EffectTextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_level_tip;
      EffectTextView tvLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tv_maintain;
      EffectTextView tvMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintain == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      EffectTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EffectTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A tree with another root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new MajlisActivityVipLevelItemBinding((ConstraintLayout) rootView, clLevel, ivAvatar,
          ivCurrent, ivLevelBg, ivLevelInfo, ivLevelM, ivLevelS, ivLock, ivMaintain, pbLevel,
          tvEffective, tvLevelInfo, tvLevelName, tvLevelTip, tvMaintain, tvUpgrade, tvUsername);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message names the
    // missing view. This line is reached only through a break, so id is always the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the end of the message. NullPointerException is unchecked,
    // so callers of bind and inflate need no try block.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
