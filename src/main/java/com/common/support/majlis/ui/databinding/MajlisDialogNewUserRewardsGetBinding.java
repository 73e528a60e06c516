/*
 * Wraps the new-user rewards dialog layout in an object that holds a typed reference to each of
 * its fifteen named child views, plus its ConstraintLayout root. Callers either use one of the two
 * inflate methods, which build the view tree and pass it to bind, or call bind directly on a tree
 * that already exists. bind looks up each id once, so later code reads these fields instead of
 * searching the tree again. If any id is missing, bind fails at once with a NullPointerException
 * that names the resource.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * Every field is final and is set once by the private constructor. Only bind calls that
 * constructor, and it does so only after all lookups succeed, so each field stays non-null for the
 * life of the binding.
 */
public final class MajlisDialogNewUserRewardsGetBinding implements ViewBinding {
  /**
   * The root is private and is exposed through getRoot, which returns it typed as ConstraintLayout
   * to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivXGift;

  @NonNull
  public final ImageView ivXGold;

  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final LinearLayout llGiftNumberWrapper;

  @NonNull
  public final LinearLayout llGoldNumber;

  @NonNull
  public final LinearLayout llGoldNumberWrapper;

  @NonNull
  public final EffectTextView tvGetRewards;

  @NonNull
  public final EffectTextView tvGiftName;

  @NonNull
  public final EffectTextView tvGoldName;

  @NonNull
  public final EffectTextView tvTip;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTop;

  private MajlisDialogNewUserRewardsGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivGold, @NonNull ImageView ivXGift,
      @NonNull ImageView ivXGold, @NonNull LinearLayout llGiftNumber,
      @NonNull LinearLayout llGiftNumberWrapper, @NonNull LinearLayout llGoldNumber,
      @NonNull LinearLayout llGoldNumberWrapper, @NonNull EffectTextView tvGetRewards,
      @NonNull EffectTextView tvGiftName, @NonNull EffectTextView tvGoldName,
      @NonNull EffectTextView tvTip, @NonNull EffectTextView tvTitle, @NonNull View viewBg,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGold = ivGold;
    this.ivXGift = ivXGift;
    this.ivXGold = ivXGold;
    this.llGiftNumber = llGiftNumber;
    this.llGiftNumberWrapper = llGiftNumberWrapper;
    this.llGoldNumber = llGoldNumber;
    this.llGoldNumberWrapper = llGoldNumberWrapper;
    this.tvGetRewards = tvGetRewards;
    this.tvGiftName = tvGiftName;
    this.tvGoldName = tvGoldName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogNewUserRewardsGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a parent and is not attached,
    // so the caller has to place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogNewUserRewardsGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is still used to
    // build LayoutParams for the root, but attaching is done below, so root stays the layout's own
    // top view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.majlis_dialog_new_user_rewards_get, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so if bind throws, the view may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static MajlisDialogNewUserRewardsGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id holds
    // the first id that was not found. Lookups run in a fixed order: if both iv_gold and tv_tip
    // are missing, the error names iv_gold.
    missingId: {
      id = R.id.iv_gift;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is assigned to the declared type without a check, so a view of another class under
      // this id would throw ClassCastException here.
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_x_gift;
      ImageView ivXGift = ViewBindings.findChildViewById(rootView, id);
      if (ivXGift == null) {
        break missingId;
      }

      id = R.id.iv_x_gold;
      ImageView ivXGold = ViewBindings.findChildViewById(rootView, id);
      if (ivXGold == null) {
        break missingId;
      }

      id = R.id.ll_gift_number;
      LinearLayout llGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumber == null) {
        break missingId;
      }

      id = R.id.ll_gift_number_wrapper;
      LinearLayout llGiftNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llGiftNumberWrapper == null) {
        break missingId;
      }

      id = R.id.ll_gold_number;
      LinearLayout llGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNumber == null) {
        break missingId;
      }

      id = R.id.ll_gold_number_wrapper;
      LinearLayout llGoldNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNumberWrapper == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards;
      EffectTextView tvGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewards == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gold_name;
      EffectTextView tvGoldName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed. The cast assumes the root is
      // a ConstraintLayout and throws ClassCastException if it is not.
      return new MajlisDialogNewUserRewardsGetBinding((ConstraintLayout) rootView, ivGift, ivGold,
          ivXGift, ivXGold, llGiftNumber, llGiftNumberWrapper, llGoldNumber, llGoldNumberWrapper,
          tvGetRewards, tvGiftName, tvGoldName, tvTip, tvTitle, viewBg, viewTop);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by s.d followed by the resource name. The exception
    // propagates to whoever called bind or inflate.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
