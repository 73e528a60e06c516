/*
 * Gives typed, checked access to the quick-recharge dialog layout: a ConstraintLayout root and
 * fourteen named children, including a ConstraintLayout Group, a RecyclerView and an SVGA image
 * view. The inflate overloads build the tree from majlis_dialog_quick_recharge and then call bind.
 * bind finds each child once, in a fixed order, and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Fields are final and are assigned once by the private constructor. bind is the only caller and
 * passes only views it has found, so none of them is null.
 */
public final class MajlisDialogQuickRechargeBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, typed as ConstraintLayout to match the cast
   * applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of all the views it references at once.
   * Visibility set on extraGroup can therefore override visibility set on those member views one
   * by one.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final ImageView ivTitleClose;

  @NonNull
  public final View majlisDiamondExtraBg;

  /**
   * Declared as the project's MajlisSVGAImageView, so bind throws ClassCastException if the layout
   * places another view class under majlis_diamond_extra_iv.
   */
  @NonNull
  public final MajlisSVGAImageView majlisDiamondExtraIv;

  @NonNull
  public final EffectTextView majlisDiamondExtraTv;

  /**
   * This class does not configure rvGoods. The adapter and layout manager must be set by the
   * caller before any goods are shown.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final EffectTextView tvBalanceLabel;

  @NonNull
  public final EffectTextView tvBalanceTip;

  @NonNull
  public final EffectTextView tvBalanceValue;

  @NonNull
  public final EffectTextView tvFeedback;

  @NonNull
  public final EffectTextView tvRecharge;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final EffectTextView tvUnit;

  @NonNull
  public final View viewRecharge;

  /**
   * This constructor is only called from bind, after each lookup has returned a non-null view.
   */
  private MajlisDialogQuickRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group extraGroup, @NonNull ImageView ivTitleClose,
      @NonNull View majlisDiamondExtraBg, @NonNull MajlisSVGAImageView majlisDiamondExtraIv,
      @NonNull EffectTextView majlisDiamondExtraTv, @NonNull RecyclerView rvGoods,
      @NonNull EffectTextView tvBalanceLabel, @NonNull EffectTextView tvBalanceTip,
      @NonNull EffectTextView tvBalanceValue, @NonNull EffectTextView tvFeedback,
      @NonNull EffectTextView tvRecharge, @NonNull EffectTextView tvTitle,
      @NonNull EffectTextView tvUnit, @NonNull View viewRecharge) {
    this.rootView = rootView;
    this.extraGroup = extraGroup;
    this.ivTitleClose = ivTitleClose;
    this.majlisDiamondExtraBg = majlisDiamondExtraBg;
    this.majlisDiamondExtraIv = majlisDiamondExtraIv;
    this.majlisDiamondExtraTv = majlisDiamondExtraTv;
    this.rvGoods = rvGoods;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceTip = tvBalanceTip;
    this.tvBalanceValue = tvBalanceValue;
    this.tvFeedback = tvFeedback;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewRecharge = viewRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given parent-derived LayoutParams, so
    // the caller has to place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogQuickRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent. The
    // parent is still passed so the root's layout attributes become LayoutParams for it, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.majlis_dialog_quick_recharge, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, parent already contains the view.
    return bind(root);
  }

  @NonNull
  public static MajlisDialogQuickRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break, id is the first id that failed. If
    // both tv_unit and extra_group are missing, extra_group is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.extra_group;
      // findChildViewById searches beneath rootView and returns null when the id is absent. Its
      // result is assigned without a runtime type check, so a non-Group view under extra_group
      // throws ClassCastException here.
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.iv_title_close;
      ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClose == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_bg;
      View majlisDiamondExtraBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraBg == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_iv;
      MajlisSVGAImageView majlisDiamondExtraIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraIv == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_tv;
      EffectTextView majlisDiamondExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraTv == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      EffectTextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_balance_tip;
      EffectTextView tvBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      EffectTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      EffectTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      EffectTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      EffectTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_recharge;
      View viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // This line runs only after all fourteen lookups succeed. The cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new MajlisDialogQuickRechargeBinding((ConstraintLayout) rootView, extraGroup,
          ivTitleClose, majlisDiamondExtraBg, majlisDiamondExtraIv, majlisDiamondExtraTv, rvGoods,
          tvBalanceLabel, tvBalanceTip, tvBalanceValue, tvFeedback, tvRecharge, tvTitle, tvUnit,
          viewRecharge);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from s.d joined with that name. The exception propagates to the
    // caller of bind or inflate.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
