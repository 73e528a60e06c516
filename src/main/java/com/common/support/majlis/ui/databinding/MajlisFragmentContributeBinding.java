/*
 * Binds the contribution fragment layout: a Group, a background View, two image views, a
 * RecyclerView, five text views and an included bottom section. bind looks all eleven ids up in
 * declaration order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. The included section is found as a plain View and passed to
 * IncludeContributeBottomBinding.bind, so the result nests a second binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final View ivContributeBg;

  @NonNull
  public final ImageView ivContributeCup;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final EffectTextView tvContribute;

  @NonNull
  public final EffectTextView tvEmpty;

  @NonNull
  public final EffectTextView tvNameTitle;

  @NonNull
  public final EffectTextView tvPointsTitle;

  @NonNull
  public final EffectTextView tvTime;

  @NonNull
  public final IncludeContributeBottomBinding vlBottom;

  private MajlisFragmentContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmpty, @NonNull View ivContributeBg, @NonNull ImageView ivContributeCup,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvUser, @NonNull EffectTextView tvContribute,
      @NonNull EffectTextView tvEmpty, @NonNull EffectTextView tvNameTitle,
      @NonNull EffectTextView tvPointsTitle, @NonNull EffectTextView tvTime,
      @NonNull IncludeContributeBottomBinding vlBottom) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.ivContributeBg = ivContributeBg;
    this.ivContributeCup = ivContributeCup;
    this.ivEmpty = ivEmpty;
    this.rvUser = rvUser;
    this.tvContribute = tvContribute;
    this.tvEmpty = tvEmpty;
    this.tvNameTitle = tvNameTitle;
    this.tvPointsTitle = tvPointsTitle;
    this.tvTime = tvTime;
    this.vlBottom = vlBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; addView below attaches it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentContributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_contribute_bg;
      View ivContributeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeBg == null) {
        break missingId;
      }

      id = R.id.iv_contribute_cup;
      ImageView ivContributeCup = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeCup == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      EffectTextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      EffectTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_points_title;
      EffectTextView tvPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      EffectTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vl_bottom;
      // The include is looked up like any other child by R.id.vl_bottom; only its existence is
      // checked here, before its inner views are resolved next.
      View vlBottom = ViewBindings.findChildViewById(rootView, id);
      if (vlBottom == null) {
        break missingId;
      }
      // No exception is caught here, so anything thrown by this nested bind propagates out of this
      // method unchanged and bypasses the missing-id path below.
      IncludeContributeBottomBinding binding_vlBottom = IncludeContributeBottomBinding.bind(vlBottom);

      // Reached after all eleven lookups succeed; the root cast assumes a ConstraintLayout.
      return new MajlisFragmentContributeBinding((ConstraintLayout) rootView, groupEmpty,
          ivContributeBg, ivContributeCup, ivEmpty, rvUser, tvContribute, tvEmpty, tvNameTitle,
          tvPointsTitle, tvTime, binding_vlBottom);
    }
    // id names the first failing lookup: if every view up to tv_time exists but vl_bottom is
    // absent, id is R.id.vl_bottom and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
