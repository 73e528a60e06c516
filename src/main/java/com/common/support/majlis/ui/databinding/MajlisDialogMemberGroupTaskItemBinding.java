/*
 * Binds one task item layout, a ConstraintLayout holding an icon plus title, description and
 * progress texts, to typed fields. Both inflate overloads end by calling bind on the freshly
 * inflated root; the one-argument form supplies no parent and no attachment. bind finds the four
 * children in a fixed order and only then calls the private constructor, so a binding never holds
 * a null view.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * 团队任务项对话框绑定类
 */
public final class MajlisDialogMemberGroupTaskItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it with its ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 图标视图
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * 描述文本
   */
  @NonNull
  public final EffectTextView tvDesc;

  /**
   * 进度文本
   */
  @NonNull
  public final EffectTextView tvProgress;

  /**
   * 标题文本
   */
  @NonNull
  public final EffectTextView tvTitle;

  private MajlisDialogMemberGroupTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull EffectTextView tvDesc,
      @NonNull EffectTextView tvProgress, @NonNull EffectTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root produce no layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied by hand below rather than passed to inflate, so inflate always returns
    // the layout's own root and never the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Worked case: a layout missing only tv_progress passes the iv_icon and tv_desc lookups, sets
    // id to R.id.tv_progress, breaks out, and the exception message ends with that entry's name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EffectTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      EffectTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new MajlisDialogMemberGroupTaskItemBinding((ConstraintLayout) rootView, ivIcon, tvDesc,
          tvProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
