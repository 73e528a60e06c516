/*
 * Gives typed access to the member group member rank fragment layout: a refresh layout, a
 * RecyclerView, a constraint Group, two text views and an included week rank bottom layout.
 * inflate builds the tree and hands the root to bind, which checks each id in a fixed order. The
 * included layout is bound by its own binding class before the remaining lookups run. Any missing
 * id, here or inside the include, ends in a NullPointerException instead of a partly filled
 * binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupMemberRankFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group references other views rather than containing them; for the lookup it is a
   * child like any other.
   */
  @NonNull
  public final Group groupRank;

  /**
   * Holds the nested binding, not a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final MajlisDialogMemberGroupWeekRankBottomBinding includeWeekBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final EffectTextView tvGrowthTitle;

  @NonNull
  public final EffectTextView tvMember;

  private MajlisDialogMemberGroupMemberRankFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRank, @NonNull MajlisDialogMemberGroupWeekRankBottomBinding includeWeekBottom,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout srl,
      @NonNull EffectTextView tvGrowthTitle, @NonNull EffectTextView tvMember) {
    this.rootView = rootView;
    this.groupRank = groupRank;
    this.includeWeekBottom = includeWeekBottom;
    this.recyclerview = recyclerview;
    this.srl = srl;
    this.tvGrowthTitle = tvGrowthTitle;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_member_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.group_rank;
      Group groupRank = ViewBindings.findChildViewById(rootView, id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.include_week_bottom;
      // The include's root is found as a plain View, since only the nested binding needs its
      // concrete type.
      View includeWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeWeekBottom == null) {
        break missingId;
      }
      // Runs immediately after the include is found; if a view inside it is missing, the nested
      // bind throws naming that inner id, and the outer lookups after this point never run.
      MajlisDialogMemberGroupWeekRankBottomBinding binding_includeWeekBottom = MajlisDialogMemberGroupWeekRankBottomBinding.bind(includeWeekBottom);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.srl;
      // Only found and stored here; no refresh listeners are attached by this class.
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_growth_title;
      EffectTextView tvGrowthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthTitle == null) {
        break missingId;
      }

      id = R.id.tv_member;
      EffectTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is passed, so the field exposes the included
      // layout's typed views.
      return new MajlisDialogMemberGroupMemberRankFragmentBinding((ConstraintLayout) rootView,
          groupRank, binding_includeWeekBottom, recyclerview, srl, tvGrowthTitle, tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
