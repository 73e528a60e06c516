/*
 * Binds the VIP upgrade dialog layout: three image views, one MajlisSVGAImageView and four text
 * views. The inflate overloads inflate the layout and call bind, which looks each child up in
 * declaration order. It either builds the binding with all eight references or throws a
 * NullPointerException naming the first missing id. No state is held beyond these final
 * references, taken once at bind time.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogVipUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgLight;

  @NonNull
  public final ImageView ivBgMain;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the widget subclass rather than ImageView, so callers reach its own methods
   * without a cast; the layout must use that class for this id.
   */
  @NonNull
  public final MajlisSVGAImageView ivLevel;

  @NonNull
  public final EffectTextView tvCongratulations;

  @NonNull
  public final EffectTextView tvEffective;

  @NonNull
  public final EffectTextView tvUpgrade;

  @NonNull
  public final EffectTextView tvViewBenefits;

  private MajlisDialogVipUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgLight, @NonNull ImageView ivBgMain, @NonNull ImageView ivClose,
      @NonNull MajlisSVGAImageView ivLevel, @NonNull EffectTextView tvCongratulations,
      @NonNull EffectTextView tvEffective, @NonNull EffectTextView tvUpgrade,
      @NonNull EffectTextView tvViewBenefits) {
    this.rootView = rootView;
    this.ivBgLight = ivBgLight;
    this.ivBgMain = ivBgMain;
    this.ivClose = ivClose;
    this.ivLevel = ivLevel;
    this.tvCongratulations = tvCongratulations;
    this.tvEffective = tvEffective;
    this.tvUpgrade = tvUpgrade;
    this.tvViewBenefits = tvViewBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: layout params from a parent are not generated, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogVipUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by addView only when attachToParent is
    // set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_vip_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogVipUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_bg_light;
      ImageView ivBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLight == null) {
        break missingId;
      }

      id = R.id.iv_bg_main;
      ImageView ivBgMain = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level;
      // The generic lookup is cast to MajlisSVGAImageView on assignment; a plain ImageView with
      // this id would throw ClassCastException instead of reaching the missing-view error.
      MajlisSVGAImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      EffectTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_effective;
      EffectTextView tvEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvEffective == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      EffectTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_view_benefits;
      EffectTextView tvViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefits == null) {
        break missingId;
      }

      // All eight views were found; the cast to ConstraintLayout throws ClassCastException if the
      // layout root is another type.
      return new MajlisDialogVipUpgradeBinding((ConstraintLayout) rootView, ivBgLight, ivBgMain,
          ivClose, ivLevel, tvCongratulations, tvEffective, tvUpgrade, tvViewBenefits);
    }
    // id holds the lookup that broke out: with iv_bg_light found and iv_bg_main missing, the
    // message ends in the resource name for iv_bg_main and none of the six later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
