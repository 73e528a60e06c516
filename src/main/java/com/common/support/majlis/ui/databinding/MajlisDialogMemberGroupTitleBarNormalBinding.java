/*
 * Binds the standard title bar layout to typed fields: a ConstraintLayout with close and info
 * icons, a title text, a divider line and a background view. Either inflate overload inflates the
 * layout unattached, adds it to a parent if asked and then calls bind. bind resolves the five
 * children in a fixed order and constructs the binding only if each is present. Otherwise it
 * throws, naming the first absent id.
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
 * 标准标题栏绑定类
 */
public final class MajlisDialogMemberGroupTitleBarNormalBinding implements ViewBinding {
  /**
   * 关闭按钮图标
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * 信息按钮图标
   */
  @NonNull
  public final ImageView ivInfo;

  /**
   * 标题文本
   */
  @NonNull
  public final EffectTextView tvTitle;

  /**
   * 分隔线视图
   */
  @NonNull
  public final View vLine;

  /**
   * 标题栏背景视图
   */
  @NonNull
  public final View vTitleBarBg;

  /**
   * Set only by bind after a cast; vLine and vTitleBarBg are typed as plain View, so any view
   * class carrying those ids satisfies the lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private MajlisDialogMemberGroupTitleBarNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivInfo, @NonNull EffectTextView tvTitle,
      @NonNull View vLine, @NonNull View vTitleBarBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vTitleBarBg = vTitleBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupTitleBarNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupTitleBarNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, keeping the returned view equal
    // to the layout's own root. If attachToParent is true, parent must not be null since addView
    // is called on it.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_title_bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupTitleBarNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order decides which id is reported: if both iv_info and v_line are missing, id is
    // left at R.id.iv_info because the block exits at the first failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupTitleBarNormalBinding((ConstraintLayout) rootView, ivClose,
          ivInfo, tvTitle, vLine, vTitleBarBg);
    }
    // Reached only through a break, so id always holds the one id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
