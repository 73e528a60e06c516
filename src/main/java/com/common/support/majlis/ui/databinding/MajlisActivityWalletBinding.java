/*
 * Binds the wallet screen layout: text views for gold and diamond, including a tab for each, a
 * royal-level icon and label, a ViewPager2, a page header and a tip text. Callers either inflate,
 * which creates the tree and forwards it to bind, or call bind on an existing tree. bind checks
 * that all eleven children exist before it builds the immutable binding. If one is missing, it
 * throws with that id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView majlisEtDiamond;

  @NonNull
  public final EffectTextView majlisEtGold;

  /**
   * majlisPageEffective and majlisWalletTabView are plain View, so any widget class with those ids
   * satisfies bind.
   */
  @NonNull
  public final View majlisPageEffective;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final MajlisSVGAImageView majlisRoyalLevelIv;

  @NonNull
  public final EffectTextView majlisRoyalLevelTv;

  @NonNull
  public final EffectTextView majlisWalletTabDiamond;

  @NonNull
  public final EffectTextView majlisWalletTabGold;

  @NonNull
  public final View majlisWalletTabView;

  /**
   * majlisWalletVp is only referenced here. Its adapter and pages are set by whoever uses this
   * binding.
   */
  @NonNull
  public final ViewPager2 majlisWalletVp;

  @NonNull
  public final EffectTextView tvRefundFrozenTip;

  /**
   * Private, so every instance comes from bind with non-null views. Six of the parameters are
   * EffectTextView, so their order must exactly match the call in bind, or fields get crossed
   * without a compile error.
   */
  private MajlisActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView majlisEtDiamond, @NonNull EffectTextView majlisEtGold,
      @NonNull View majlisPageEffective, @NonNull PageHeader majlisPageHeader,
      @NonNull MajlisSVGAImageView majlisRoyalLevelIv, @NonNull EffectTextView majlisRoyalLevelTv,
      @NonNull EffectTextView majlisWalletTabDiamond, @NonNull EffectTextView majlisWalletTabGold,
      @NonNull View majlisWalletTabView, @NonNull ViewPager2 majlisWalletVp,
      @NonNull EffectTextView tvRefundFrozenTip) {
    this.rootView = rootView;
    this.majlisEtDiamond = majlisEtDiamond;
    this.majlisEtGold = majlisEtGold;
    this.majlisPageEffective = majlisPageEffective;
    this.majlisPageHeader = majlisPageHeader;
    this.majlisRoyalLevelIv = majlisRoyalLevelIv;
    this.majlisRoyalLevelTv = majlisRoyalLevelTv;
    this.majlisWalletTabDiamond = majlisWalletTabDiamond;
    this.majlisWalletTabGold = majlisWalletTabGold;
    this.majlisWalletTabView = majlisWalletTabView;
    this.majlisWalletVp = majlisWalletVp;
    this.tvRefundFrozenTip = tvRefundFrozenTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root as its concrete ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static MajlisActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root's LayoutParams are not created until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. The addView call
    // below then attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityWalletBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the view that
    // was not found. For example, a layout without majlis_wallet_vp stops after nine successful
    // lookups and reports that name, and tv_refund_frozen_tip is never checked.
    missingId: {
      id = R.id.majlis_et_diamond;
      EffectTextView majlisEtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtDiamond == null) {
        break missingId;
      }

      id = R.id.majlis_et_gold;
      EffectTextView majlisEtGold = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtGold == null) {
        break missingId;
      }

      id = R.id.majlis_page_effective;
      View majlisPageEffective = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageEffective == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.majlis_royal_level_iv;
      MajlisSVGAImageView majlisRoyalLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisRoyalLevelIv == null) {
        break missingId;
      }

      id = R.id.majlis_royal_level_tv;
      EffectTextView majlisRoyalLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisRoyalLevelTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_tab_diamond;
      EffectTextView majlisWalletTabDiamond = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletTabDiamond == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_tab_gold;
      EffectTextView majlisWalletTabGold = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletTabGold == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_tab_view;
      View majlisWalletTabView = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletTabView == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_vp;
      ViewPager2 majlisWalletVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletVp == null) {
        break missingId;
      }

      id = R.id.tv_refund_frozen_tip;
      EffectTextView tvRefundFrozenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFrozenTip == null) {
        break missingId;
      }

      // All eleven children exist at this point. The cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new MajlisActivityWalletBinding((ConstraintLayout) rootView, majlisEtDiamond,
          majlisEtGold, majlisPageEffective, majlisPageHeader, majlisRoyalLevelIv,
          majlisRoyalLevelTv, majlisWalletTabDiamond, majlisWalletTabGold, majlisWalletTabView,
          majlisWalletVp, tvRefundFrozenTip);
    }
    // Converts id to its package:type/entry name for the exception text. It runs only after a
    // lookup has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
