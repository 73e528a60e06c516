/*
 * Binds the special title bar layout, inflated straight into a caller-supplied parent, to typed
 * fields. These are a title container, close, info and rank icons, two title arrow icons and four
 * texts. inflate requires the parent, inflates the layout into it and binds against that parent,
 * so getRoot hands back the parent. bind looks up all ten children in a fixed order and calls the
 * private constructor only when every lookup succeeds. The first null aborts with an exception
 * naming that id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * 特殊标题栏绑定类
 */
public final class MajlisDialogMemberGroupTitleBarSpecialBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view passed to bind; no cast is made, so any View is
   * accepted as root.
   */
  @NonNull
  private final View rootView;

  /**
   * 标题约束布局
   */
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * 信息按钮
   */
  @NonNull
  public final ImageView ivInfo;

  /**
   * 周排名图标
   */
  @NonNull
  public final ImageView ivRankWeek;

  /**
   * 从左到右布局的标题箭头图标
   */
  @NonNull
  public final ImageView ivTitleArrowLtr;

  /**
   * 从右到左布局的标题箭头图标
   */
  @NonNull
  public final ImageView ivTitleArrowRtl;

  /**
   * 俱乐部文本
   */
  @NonNull
  public final EffectTextView tvClub;

  /**
   * 左引号文本
   */
  @NonNull
  public final EffectTextView tvQuotLeft;

  /**
   * 右引号文本
   */
  @NonNull
  public final EffectTextView tvQuotRight;

  /**
   * 房间名称文本
   */
  @NonNull
  public final EffectTextView tvRoomName;

  private MajlisDialogMemberGroupTitleBarSpecialBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose, @NonNull ImageView ivInfo,
      @NonNull ImageView ivRankWeek, @NonNull ImageView ivTitleArrowLtr,
      @NonNull ImageView ivTitleArrowRtl, @NonNull EffectTextView tvClub,
      @NonNull EffectTextView tvQuotLeft, @NonNull EffectTextView tvQuotRight,
      @NonNull EffectTextView tvRoomName) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivRankWeek = ivRankWeek;
    this.ivTitleArrowLtr = ivTitleArrowLtr;
    this.ivTitleArrowRtl = ivTitleArrowRtl;
    this.tvClub = tvClub;
    this.tvQuotLeft = tvQuotLeft;
    this.tvQuotRight = tvQuotRight;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupTitleBarSpecialBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is used both as the inflate container and as the root searched by bind, so null
    // is rejected before either step.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // Attaches the layout's children to parent; the returned view is not needed since bind
    // searches parent.
    inflater.inflate(R.layout.majlis_dialog_member_group_title_bar_special, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisDialogMemberGroupTitleBarSpecialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The ten ids are checked from cl_title through tv_room_name in this order. A layout lacking
    // both tv_club and tv_room_name therefore reports tv_club, the seventh lookup, and never
    // reaches the rest.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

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

      id = R.id.iv_rank_week;
      ImageView ivRankWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivRankWeek == null) {
        break missingId;
      }

      // Both arrow icons must exist in the layout; lacking either one fails binding.
      id = R.id.iv_title_arrow_ltr;
      ImageView ivTitleArrowLtr = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrowLtr == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow_rtl;
      ImageView ivTitleArrowRtl = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrowRtl == null) {
        break missingId;
      }

      id = R.id.tv_club;
      EffectTextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_quot_left;
      EffectTextView tvQuotLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotLeft == null) {
        break missingId;
      }

      id = R.id.tv_quot_right;
      EffectTextView tvQuotRight = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotRight == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      EffectTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupTitleBarSpecialBinding(rootView, clTitle, ivClose, ivInfo,
          ivRankWeek, ivTitleArrowLtr, ivTitleArrowRtl, tvClub, tvQuotLeft, tvQuotRight, tvRoomName);
    }
    // id here is always one of the ten R.id values assigned above, because the block is left only
    // through a break after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
