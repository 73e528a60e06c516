/*
 * Binds the views of one member group layout to typed fields for a non-owner viewer, covering a
 * title bar, a task view, the group name and several growth texts. inflate inflates the layout and
 * hands its root to bind, or a caller calls bind directly on an existing root. bind resolves ten
 * children in a fixed order and stops at the first id it cannot find, throwing with that id's
 * resource name. Once built, the binding only holds references and returns the root through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupSpecialTitleBar;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupTaskView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupNonownerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View, so it is found and checked like the others;
   * changing its visibility changes the views it references.
   */
  @NonNull
  public final Group groupClubPoints;

  /**
   * The include_task id resolves to a MemberGroupTaskView instance, so it is stored as that view
   * type and not as a nested binding.
   */
  @NonNull
  public final MemberGroupTaskView includeTask;

  @NonNull
  public final ImageView ivGrowthLevel;

  @NonNull
  public final MemberGroupSpecialTitleBar titlebar;

  @NonNull
  public final EffectTextView tvGroupName;

  @NonNull
  public final EffectTextView tvGrowthCurrent;

  @NonNull
  public final EffectTextView tvGrowthLevel;

  @NonNull
  public final EffectTextView tvGrowthName;

  @NonNull
  public final EffectTextView tvGrowthRemain;

  @NonNull
  public final View vGrowthBg;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private MajlisDialogMemberGroupNonownerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupClubPoints, @NonNull MemberGroupTaskView includeTask,
      @NonNull ImageView ivGrowthLevel, @NonNull MemberGroupSpecialTitleBar titlebar,
      @NonNull EffectTextView tvGroupName, @NonNull EffectTextView tvGrowthCurrent,
      @NonNull EffectTextView tvGrowthLevel, @NonNull EffectTextView tvGrowthName,
      @NonNull EffectTextView tvGrowthRemain, @NonNull View vGrowthBg) {
    this.rootView = rootView;
    this.groupClubPoints = groupClubPoints;
    this.includeTask = includeTask;
    this.ivGrowthLevel = ivGrowthLevel;
    this.titlebar = titlebar;
    this.tvGroupName = tvGroupName;
    this.tvGrowthCurrent = tvGrowthCurrent;
    this.tvGrowthLevel = tvGrowthLevel;
    this.tvGrowthName = tvGrowthName;
    this.tvGrowthRemain = tvGrowthRemain;
    this.vGrowthBg = vGrowthBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupNonownerBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupNonownerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the false flag keeps the inflater from
    // attaching the root.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_nonowner, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before returning fails. Lookups are limited
   * to rootView's descendants.
   */
  @NonNull
  public static MajlisDialogMemberGroupNonownerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id pointing at the first
      // missing view.
      id = R.id.group_club_points;
      Group groupClubPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupClubPoints == null) {
        break missingId;
      }

      id = R.id.include_task;
      MemberGroupTaskView includeTask = ViewBindings.findChildViewById(rootView, id);
      if (includeTask == null) {
        break missingId;
      }

      id = R.id.iv_growth_level;
      ImageView ivGrowthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowthLevel == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MemberGroupSpecialTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      EffectTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_growth_current;
      EffectTextView tvGrowthCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthCurrent == null) {
        break missingId;
      }

      id = R.id.tv_growth_level;
      EffectTextView tvGrowthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthLevel == null) {
        break missingId;
      }

      id = R.id.tv_growth_name;
      EffectTextView tvGrowthName = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthName == null) {
        break missingId;
      }

      id = R.id.tv_growth_remain;
      EffectTextView tvGrowthRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthRemain == null) {
        break missingId;
      }

      id = R.id.v_growth_bg;
      View vGrowthBg = ViewBindings.findChildViewById(rootView, id);
      if (vGrowthBg == null) {
        break missingId;
      }

      // Built only when all ten views were found.
      return new MajlisDialogMemberGroupNonownerBinding((ConstraintLayout) rootView, groupClubPoints,
          includeTask, ivGrowthLevel, titlebar, tvGroupName, tvGrowthCurrent, tvGrowthLevel,
          tvGrowthName, tvGrowthRemain, vGrowthBg);
    }
    // getResourceName is called only here, after a failed lookup, to name the id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended last, so the message identifies the missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
