/*
 * Binds the views of the include_room_online_user layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up seven child views by id and passes them, with the root, to the
 * private constructor. The object keeps no state beyond these references, and none of its fields
 * change after construction.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class IncludeRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContributeArrow;

  /**
   * Typed only as View, so ImageView methods are not available on it without a cast.
   */
  @NonNull
  public final View ivContributeBg;

  @NonNull
  public final ImageView ivContributeCup;

  @NonNull
  public final ImageView ivOnlineUser;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final EffectTextView tvContribute;

  @NonNull
  public final EffectTextView tvOnlineCount;

  private IncludeRoomOnlineUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContributeArrow, @NonNull View ivContributeBg,
      @NonNull ImageView ivContributeCup, @NonNull ImageView ivOnlineUser,
      @NonNull RecyclerView rvOnlineUser, @NonNull EffectTextView tvContribute,
      @NonNull EffectTextView tvOnlineCount) {
    this.rootView = rootView;
    this.ivContributeArrow = ivContributeArrow;
    this.ivContributeBg = ivContributeBg;
    this.ivContributeCup = ivContributeCup;
    this.ivOnlineUser = ivOnlineUser;
    this.rvOnlineUser = rvOnlineUser;
    this.tvContribute = tvContribute;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's own layout_ attributes produce no LayoutParams, so whoever
   * adds the returned view to a parent must supply them.
   */
  @NonNull
  public static IncludeRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent. The
    // parent is still used to build matching LayoutParams. Attaching is then done by hand, so
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomOnlineUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the return to the throw below, and id still holds the id
    // that was not found. Lookups run in field order, so if both iv_contribute_cup and
    // tv_online_count are missing, only iv_contribute_cup is reported.
    missingId: {
      id = R.id.iv_contribute_arrow;
      ImageView ivContributeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeArrow == null) {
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

      id = R.id.iv_online_user;
      ImageView ivOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineUser == null) {
        break missingId;
      }

      id = R.id.rv_online_user;
      RecyclerView rvOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUser == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      EffectTextView tvContribute = ViewBindings.findChildViewById(rootView, id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new IncludeRoomOnlineUserBinding((ConstraintLayout) rootView, ivContributeArrow,
          ivContributeBg, ivContributeCup, ivOnlineUser, rvOnlineUser, tvContribute,
          tvOnlineCount);
    }
    // getResourceName returns the full name in the form package:id/entry, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
