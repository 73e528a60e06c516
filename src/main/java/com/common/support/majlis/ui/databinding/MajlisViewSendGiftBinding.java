/*
 * Binds the gift-sending panel layout (majlis_view_send_gift) to typed fields so callers reach its
 * views without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind, and bind is also usable on a tree inflated elsewhere. bind looks up every required
 * child by id in a fixed order. It also hands the two included sub-layouts to their own binding
 * classes. It returns a fully populated instance only if every lookup succeeds, otherwise it
 * throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewSendGiftBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is the same object that was passed to bind, cast to
   * ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupActivity;

  @NonNull
  public final Group groupWeekly;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivActivityBg;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final ImageView ivBackpackRedPoint;

  @NonNull
  public final ImageView ivWalletAdd;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ImageView ivWeekly;

  /**
   * Holds the included layout's own binding rather than its root view, so the views inside that
   * include are reached through this object's fields.
   */
  @NonNull
  public final MajlisIncludeDialogGiftSendBinding layoutSend;

  @NonNull
  public final MajlisIncludeDialogDisplayUserBinding layoutUser;

  @NonNull
  public final EffectTextView tvActivity;

  @NonNull
  public final EffectTextView tvClassicTab;

  @NonNull
  public final EffectTextView tvMemberTab;

  @NonNull
  public final EffectTextView tvRoyalTab;

  @NonNull
  public final EffectTextView tvWallet;

  @NonNull
  public final EffectTextView tvWeekly;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewClassicTabBg;

  @NonNull
  public final View viewMemberTabBg;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewRoyalTabBg;

  @NonNull
  public final View viewTabsBg;

  @NonNull
  public final View viewWalletBg;

  @NonNull
  public final View viewWeeklyBg;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null; no field of a constructed binding is ever null.
   */
  private MajlisViewSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupActivity,
      @NonNull Group groupWeekly, @NonNull ImageView ivActivity, @NonNull ImageView ivActivityBg,
      @NonNull ImageView ivBackpack, @NonNull ImageView ivBackpackRedPoint,
      @NonNull ImageView ivWalletAdd, @NonNull ImageView ivWalletIcon, @NonNull ImageView ivWeekly,
      @NonNull MajlisIncludeDialogGiftSendBinding layoutSend,
      @NonNull MajlisIncludeDialogDisplayUserBinding layoutUser,
      @NonNull EffectTextView tvActivity, @NonNull EffectTextView tvClassicTab,
      @NonNull EffectTextView tvMemberTab, @NonNull EffectTextView tvRoyalTab,
      @NonNull EffectTextView tvWallet, @NonNull EffectTextView tvWeekly, @NonNull View viewBg,
      @NonNull View viewBottomBg, @NonNull View viewClassicTabBg, @NonNull View viewMemberTabBg,
      @NonNull ViewPager2 viewPager, @NonNull View viewRoyalTabBg, @NonNull View viewTabsBg,
      @NonNull View viewWalletBg, @NonNull View viewWeeklyBg) {
    this.rootView = rootView;
    this.groupActivity = groupActivity;
    this.groupWeekly = groupWeekly;
    this.ivActivity = ivActivity;
    this.ivActivityBg = ivActivityBg;
    this.ivBackpack = ivBackpack;
    this.ivBackpackRedPoint = ivBackpackRedPoint;
    this.ivWalletAdd = ivWalletAdd;
    this.ivWalletIcon = ivWalletIcon;
    this.ivWeekly = ivWeekly;
    this.layoutSend = layoutSend;
    this.layoutUser = layoutUser;
    this.tvActivity = tvActivity;
    this.tvClassicTab = tvClassicTab;
    this.tvMemberTab = tvMemberTab;
    this.tvRoyalTab = tvRoyalTab;
    this.tvWallet = tvWallet;
    this.tvWeekly = tvWeekly;
    this.viewBg = viewBg;
    this.viewBottomBg = viewBottomBg;
    this.viewClassicTabBg = viewClassicTabBg;
    this.viewMemberTabBg = viewMemberTabBg;
    this.viewPager = viewPager;
    this.viewRoyalTabBg = viewRoyalTabBg;
    this.viewTabsBg = viewTabsBg;
    this.viewWalletBg = viewWalletBg;
    this.viewWeeklyBg = viewWeeklyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MajlisViewSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so inflate returns the
    // layout's own root rather than the parent; bind needs that root, because it casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.majlis_view_send_gift, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException; the root is added only after inflation, as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required ids, not only one made by inflate. The root
   * itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static MajlisViewSendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, if the first four views are found but iv_backpack is not, the break leaves id
      // equal to R.id.iv_backpack and the error names that id.
      id = R.id.group_activity;
      Group groupActivity = ViewBindings.findChildViewById(rootView, id);
      if (groupActivity == null) {
        break missingId;
      }

      id = R.id.group_weekly;
      Group groupWeekly = ViewBindings.findChildViewById(rootView, id);
      if (groupWeekly == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_activity_bg;
      ImageView ivActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBg == null) {
        break missingId;
      }

      id = R.id.iv_backpack;
      ImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_backpack_red_point;
      ImageView ivBackpackRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpackRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_wallet_add;
      ImageView ivWalletAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAdd == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_weekly;
      ImageView ivWeekly = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekly == null) {
        break missingId;
      }

      id = R.id.layout_send;
      // The include is looked up as a plain View because only its root is known here; its inner
      // views are resolved by the nested binding on the next line.
      View layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }
      // Runs the included layout's own bind immediately, before tv_activity and the later views
      // are checked, so the nested lookups happen in the middle of this sequence.
      MajlisIncludeDialogGiftSendBinding binding_layoutSend = MajlisIncludeDialogGiftSendBinding.bind(layoutSend);

      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      MajlisIncludeDialogDisplayUserBinding binding_layoutUser = MajlisIncludeDialogDisplayUserBinding.bind(layoutUser);

      id = R.id.tv_activity;
      EffectTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_classic_tab;
      EffectTextView tvClassicTab = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicTab == null) {
        break missingId;
      }

      id = R.id.tv_member_tab;
      EffectTextView tvMemberTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTab == null) {
        break missingId;
      }

      id = R.id.tv_royal_tab;
      EffectTextView tvRoyalTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRoyalTab == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      EffectTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      EffectTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_classic_tab_bg;
      View viewClassicTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewClassicTabBg == null) {
        break missingId;
      }

      id = R.id.view_member_tab_bg;
      View viewMemberTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberTabBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_royal_tab_bg;
      View viewRoyalTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoyalTabBg == null) {
        break missingId;
      }

      id = R.id.view_tabs_bg;
      View viewTabsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabsBg == null) {
        break missingId;
      }

      id = R.id.view_wallet_bg;
      View viewWalletBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletBg == null) {
        break missingId;
      }

      id = R.id.view_weekly_bg;
      View viewWeeklyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyBg == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. A root of another type fails here with
      // ClassCastException rather than the missing-id error.
      return new MajlisViewSendGiftBinding((ConstraintLayout) rootView, groupActivity, groupWeekly,
          ivActivity, ivActivityBg, ivBackpack, ivBackpackRedPoint, ivWalletAdd, ivWalletIcon,
          ivWeekly, binding_layoutSend, binding_layoutUser, tvActivity, tvClassicTab, tvMemberTab,
          tvRoyalTab, tvWallet, tvWeekly, viewBg, viewBottomBg, viewClassicTabBg, viewMemberTabBg,
          viewPager, viewRoyalTabBg, viewTabsBg, viewWalletBg, viewWeeklyBg);
    }
    // getResourceName returns the full "package:type/entry" form, for example ending in
    // "id/iv_backpack", which makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is a fixed prefix with the resource name appended.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
