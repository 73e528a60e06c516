/*
 * Gives typed access to the views of the majlis_activity_main_tab layout. Each inflate overload
 * builds the view tree and passes its root to bind. bind looks up twenty-one views below that
 * root, one id at a time, and hands them with the root to the private constructor. Nothing changes
 * after construction. If any id has no matching view, bind throws a NullPointerException that
 * names that resource and returns no partial binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityMainTabBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found for the layout id of the same name, written in camel
   * case. bind refuses to build an instance while any id is missing, so none of these fields is
   * ever null.
   */
  @NonNull
  public final ConstraintLayout clBottomMe;

  @NonNull
  public final ConstraintLayout clBottomMsg;

  @NonNull
  public final FrameLayout flBottomHall;

  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final ImageView ivBottomHall;

  @NonNull
  public final ImageView ivBottomHallEffect;

  @NonNull
  public final ImageView ivBottomHallMark;

  @NonNull
  public final ImageView ivBottomMe;

  @NonNull
  public final ImageView ivBottomMeEffect;

  @NonNull
  public final ImageView ivBottomMeMark;

  @NonNull
  public final ImageView ivBottomMsg;

  @NonNull
  public final ImageView ivBottomMsgEffect;

  @NonNull
  public final ImageView ivBottomMsgMark;

  @NonNull
  public final ImageView ivMaintabBg;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final EffectTextView tvBottomHall;

  @NonNull
  public final EffectTextView tvBottomMe;

  @NonNull
  public final EffectTextView tvBottomMsg;

  @NonNull
  public final EffectTextView tvUnread;

  @NonNull
  public final View viewDividerHallMsg;

  @NonNull
  public final View viewDividerMsgMe;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument order in bind's constructor call, because many parameters share a type and a swap
   * would still compile.
   */
  private MajlisActivityMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomMe, @NonNull ConstraintLayout clBottomMsg,
      @NonNull FrameLayout flBottomHall, @NonNull FragmentContainerView frameLayout,
      @NonNull ImageView ivBottomHall, @NonNull ImageView ivBottomHallEffect,
      @NonNull ImageView ivBottomHallMark, @NonNull ImageView ivBottomMe,
      @NonNull ImageView ivBottomMeEffect, @NonNull ImageView ivBottomMeMark,
      @NonNull ImageView ivBottomMsg, @NonNull ImageView ivBottomMsgEffect,
      @NonNull ImageView ivBottomMsgMark, @NonNull ImageView ivMaintabBg, @NonNull ImageView ivPoint,
      @NonNull EffectTextView tvBottomHall, @NonNull EffectTextView tvBottomMe,
      @NonNull EffectTextView tvBottomMsg, @NonNull EffectTextView tvUnread,
      @NonNull View viewDividerHallMsg, @NonNull View viewDividerMsgMe) {
    this.rootView = rootView;
    this.clBottomMe = clBottomMe;
    this.clBottomMsg = clBottomMsg;
    this.flBottomHall = flBottomHall;
    this.frameLayout = frameLayout;
    this.ivBottomHall = ivBottomHall;
    this.ivBottomHallEffect = ivBottomHallEffect;
    this.ivBottomHallMark = ivBottomHallMark;
    this.ivBottomMe = ivBottomMe;
    this.ivBottomMeEffect = ivBottomMeEffect;
    this.ivBottomMeMark = ivBottomMeMark;
    this.ivBottomMsg = ivBottomMsg;
    this.ivBottomMsgEffect = ivBottomMsgEffect;
    this.ivBottomMsgMark = ivBottomMsgMark;
    this.ivMaintabBg = ivMaintabBg;
    this.ivPoint = ivPoint;
    this.tvBottomHall = tvBottomHall;
    this.tvBottomMe = tvBottomMe;
    this.tvBottomMsg = tvBottomMsg;
    this.tvUnread = tvUnread;
    this.viewDividerHallMsg = viewDividerHallMsg;
    this.viewDividerMsgMe = viewDividerMsgMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is
    // always left to the next step, which keeps inflate and attach separate.
    View root = inflater.inflate(R.layout.majlis_activity_main_tab, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityMainTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The return
    // inside the block is reached only when all twenty-one lookups succeed.
    missingId: {
      // id is set before each lookup, so after a break it still holds the first missing id.
      // Lookups run in this fixed order: if both cl_bottom_msg and iv_point were absent, the error
      // would name cl_bottom_msg.
      id = R.id.cl_bottom_me;
      ConstraintLayout clBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMe == null) {
        break missingId;
      }

      id = R.id.cl_bottom_msg;
      ConstraintLayout clBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMsg == null) {
        break missingId;
      }

      id = R.id.fl_bottom_hall;
      FrameLayout flBottomHall = ViewBindings.findChildViewById(rootView, id);
      if (flBottomHall == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FragmentContainerView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_hall;
      ImageView ivBottomHall = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHall == null) {
        break missingId;
      }

      id = R.id.iv_bottom_hall_effect;
      ImageView ivBottomHallEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHallEffect == null) {
        break missingId;
      }

      id = R.id.iv_bottom_hall_mark;
      ImageView ivBottomHallMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHallMark == null) {
        break missingId;
      }

      id = R.id.iv_bottom_me;
      ImageView ivBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMe == null) {
        break missingId;
      }

      id = R.id.iv_bottom_me_effect;
      ImageView ivBottomMeEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMeEffect == null) {
        break missingId;
      }

      id = R.id.iv_bottom_me_mark;
      ImageView ivBottomMeMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMeMark == null) {
        break missingId;
      }

      id = R.id.iv_bottom_msg;
      ImageView ivBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMsg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_msg_effect;
      ImageView ivBottomMsgEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMsgEffect == null) {
        break missingId;
      }

      id = R.id.iv_bottom_msg_mark;
      ImageView ivBottomMsgMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMsgMark == null) {
        break missingId;
      }

      id = R.id.iv_maintab_bg;
      ImageView ivMaintabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintabBg == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hall;
      EffectTextView tvBottomHall = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHall == null) {
        break missingId;
      }

      id = R.id.tv_bottom_me;
      EffectTextView tvBottomMe = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMe == null) {
        break missingId;
      }

      id = R.id.tv_bottom_msg;
      EffectTextView tvBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMsg == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_divider_hall_msg;
      View viewDividerHallMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHallMsg == null) {
        break missingId;
      }

      id = R.id.view_divider_msg_me;
      View viewDividerMsgMe = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMsgMe == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's root is not a
      // ConstraintLayout, even when every child was found.
      return new MajlisActivityMainTabBinding((ConstraintLayout) rootView, clBottomMe, clBottomMsg,
          flBottomHall, frameLayout, ivBottomHall, ivBottomHallEffect, ivBottomHallMark, ivBottomMe,
          ivBottomMeEffect, ivBottomMeMark, ivBottomMsg, ivBottomMsgEffect, ivBottomMsgMark,
          ivMaintabBg, ivPoint, tvBottomHall, tvBottomMe, tvBottomMsg, tvUnread, viewDividerHallMsg,
          viewDividerMsgMe);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_unread yields a name ending in id/tv_unread, which makes the failure traceable to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by s.d followed by the resolved name.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
