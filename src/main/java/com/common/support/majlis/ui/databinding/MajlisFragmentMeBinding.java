/*
 * Binds the profile page layout, a ConstraintLayout holding 27 required child views of standard,
 * Material, third-party and project-defined types. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every child in field order and stops at the first one that
 * is absent. The constructor runs only after all lookups succeed, so each public field is non-null
 * and final once the object exists. The object keeps no state beyond these view references, and
 * fragment code reads and writes the views through them.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clVip is a ConstraintLayout nested inside the root and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clVip;

  /**
   * ShapeableImageView comes from the Material library. The layout must declare that class, or a
   * subclass of it, for this id.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * This project view type must match the class declared in the layout for iv_avatar_frame,
   * because bind assigns the lookup result to this type.
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivPremiumId;

  @NonNull
  public final ImageView ivPrivacyPolicyDivider;

  @NonNull
  public final ImageView ivUserAgreeDivider;

  /**
   * The field is typed to the project's SVGA image view, so a plain ImageView declared under
   * iv_vip would fail during bind.
   */
  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLevel;

  /**
   * The ll prefix in the name does not match the type: this field is a RoomUserMarkLayout from the
   * room package, and it is looked up under that type.
   */
  @NonNull
  public final RoomUserMarkLayout llMarkCenter;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * PageHeader is a project view; the field's type decides which cast bind applies to the
   * majlis_page_header view.
   */
  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvDiamond;

  @NonNull
  public final EffectTextView tvGold;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvLanguage;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvVipTip;

  @NonNull
  public final EffectTextView tvVipTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind. Reordering parameters without also
   * reordering the constructor call would swap views of the same type without a compile error. For
   * example, llFaq and llLanguage are both LinearLayout.
   */
  private MajlisFragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivFaq,
      @NonNull ImageView ivPoint, @NonNull ImageView ivPremiumId,
      @NonNull ImageView ivPrivacyPolicyDivider, @NonNull ImageView ivUserAgreeDivider,
      @NonNull MajlisSVGAImageView ivVip, @NonNull LinearLayout llFaq,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLevel,
      @NonNull RoomUserMarkLayout llMarkCenter, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llUserAgree, @NonNull LinearLayout llWallet,
      @NonNull PageHeader majlisPageHeader, @NonNull EffectTextView tvDiamond,
      @NonNull EffectTextView tvGold, @NonNull EffectTextView tvId,
      @NonNull EffectTextView tvLanguage, @NonNull EffectTextView tvLevel,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvVipTip,
      @NonNull EffectTextView tvVipTitle) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivFaq = ivFaq;
    this.ivPoint = ivPoint;
    this.ivPremiumId = ivPremiumId;
    this.ivPrivacyPolicyDivider = ivPrivacyPolicyDivider;
    this.ivUserAgreeDivider = ivUserAgreeDivider;
    this.ivVip = ivVip;
    this.llFaq = llFaq;
    this.llLanguage = llLanguage;
    this.llLevel = llLevel;
    this.llMarkCenter = llMarkCenter;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSettings = llSettings;
    this.llStore = llStore;
    this.llUserAgree = llUserAgree;
    this.llWallet = llWallet;
    this.majlisPageHeader = majlisPageHeader;
    this.tvDiamond = tvDiamond;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvLanguage = tvLanguage;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvVipTip = tvVipTip;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while still returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.majlis_fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so the break target below always reports the first
    // absent view. There are 27 steps, from cl_vip to tv_vip_title.
    missingId: {
      id = R.id.cl_vip;
      // findChildViewById is generic, so the cast to the field type happens at this assignment. A
      // view of the wrong class under cl_vip throws ClassCastException here rather than breaking
      // out.
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      // The same rule applies to the project view types: a mismatch between the layout's class and
      // UserAvatarFrameView throws here, not through the missing-id path.
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_faq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_premium_id;
      ImageView ivPremiumId = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumId == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_divider;
      ImageView ivPrivacyPolicyDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyDivider == null) {
        break missingId;
      }

      id = R.id.iv_user_agree_divider;
      ImageView ivUserAgreeDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreeDivider == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_mark_center;
      // Lookup happens by id under the root, so RoomUserMarkLayout may sit at any depth as long as
      // the id exists once the layout is inflated.
      RoomUserMarkLayout llMarkCenter = ViewBindings.findChildViewById(rootView, id);
      if (llMarkCenter == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      // If PageHeader is missing, the lookups for tv_diamond through tv_vip_title never run.
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      EffectTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      EffectTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_language;
      EffectTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      EffectTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      EffectTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all 27 children were found. A root of
      // another type fails here.
      return new MajlisFragmentMeBinding((ConstraintLayout) rootView, clVip, ivAvatar,
          ivAvatarFrame, ivFaq, ivPoint, ivPremiumId, ivPrivacyPolicyDivider, ivUserAgreeDivider,
          ivVip, llFaq, llLanguage, llLevel, llMarkCenter, llPrivacyPolicy, llSettings, llStore,
          llUserAgree, llWallet, majlisPageHeader, tvDiamond, tvGold, tvId, tvLanguage, tvLevel,
          tvName, tvVipTip, tvVipTitle);
    }
    // getResourceName turns the failed id into its package:id/name form, for example ending in
    // id/tv_gold when that view was absent, and the name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
