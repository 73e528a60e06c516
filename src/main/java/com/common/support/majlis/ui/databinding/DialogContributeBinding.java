/*
 * Binds the contribution dialog layout. Its ConstraintLayout root holds a top bar with a tip icon
 * and a close icon, a TabLayout, and a ViewPager2. inflate builds R.layout.dialog_contribute,
 * optionally adds it to a parent, and passes the root to bind. bind finds all five children in
 * order and builds the instance only when none is null; otherwise it throws a NullPointerException
 * naming the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.google.android.material.tabs.TabLayout;

import ijiami_SDK_Auth.s.s.s;

public final class DialogContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTop is itself a ConstraintLayout found under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final ViewPager2 vp;

  private DialogContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivTip, @NonNull ImageView ivTitleClose,
      @NonNull TabLayout layoutHeaderTab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivTip = ivTip;
    this.ivTitleClose = ivTitleClose;
    this.layoutHeaderTab = layoutHeaderTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in id.
    int id;
    // The lookups follow field order, so if both iv_tip and vp are absent, iv_tip is the id
    // reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_title_close;
      ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      // A view with this id that is not a TabLayout throws ClassCastException on assignment
      // instead of taking the null path.
      TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child has already been found.
      return new DialogContributeBinding((ConstraintLayout) rootView, clTop, ivTip, ivTitleClose,
          layoutHeaderTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name is appended after the result of s.d, so the message ends
    // with, for example, id/vp.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
