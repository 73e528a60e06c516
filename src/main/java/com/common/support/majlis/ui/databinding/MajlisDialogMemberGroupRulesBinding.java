/*
 * Binds the views of the member group rules dialog layout to typed fields, so callers reach the
 * three rank icons, the tag group, the spacer and the rules text without looking each one up. The
 * one-argument inflate passes to the three-argument inflate. That inflates the layout unattached,
 * adds it to the parent if asked, then hands the root to bind. bind resolves every child id in a
 * fixed order and either builds the binding through the private constructor or throws. Bindings
 * come only from bind, so every public field is non-null once a binding exists.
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

import ijiami_SDK_Auth.s.s.s;

/**
 * 规则说明对话框绑定类
 */
public final class MajlisDialogMemberGroupRulesBinding implements ViewBinding {
  /**
   * 空间分隔
   */
  @NonNull
  public final Space space;

  /**
   * 前三名标签组
   */
  @NonNull
  public final Group groupTop3Tag;

  /**
   * 规则描述
   */
  @NonNull
  public final EffectTextView tvRules;

  /**
   * 第一名图标
   */
  @NonNull
  public final ImageView ivTop1;

  /**
   * 第二名图标
   */
  @NonNull
  public final ImageView ivTop2;

  /**
   * 第三名图标
   */
  @NonNull
  public final ImageView ivTop3;

  /**
   * Set only by bind, which casts the view it is given to ConstraintLayout; the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private MajlisDialogMemberGroupRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTop3Tag, @NonNull ImageView ivTop1, @NonNull ImageView ivTop2,
      @NonNull ImageView ivTop3, @NonNull Space space, @NonNull EffectTextView tvRules) {
    this.rootView = rootView;
    this.groupTop3Tag = groupTop3Tag;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.space = space;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment forced off, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the resource that was not found. For example, if iv_top2 is absent, the block is left
    // with id equal to R.id.iv_top2 and the iv_top3, space and tv_rules lookups never run.
    missingId: {
      id = R.id.group_top3_tag;
      // findChildViewById returns null when no child matches rather than throwing, which is what
      // allows each step to test for null.
      Group groupTop3Tag = ViewBindings.findChildViewById(rootView, id);
      if (groupTop3Tag == null) {
        break missingId;
      }

      id = R.id.iv_top1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      EffectTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupRulesBinding((ConstraintLayout) rootView, groupTop3Tag,
          ivTop1, ivTop2, ivTop3, space, tvRules);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, which becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
