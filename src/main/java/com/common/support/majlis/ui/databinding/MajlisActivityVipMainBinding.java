/*
 * Gives typed access to the views of the VIP main screen layout, among them a Banner, a
 * ViewPager2, a constraint Group and a PageHeader. inflate builds the tree and passes it to bind.
 * bind finds each of the eleven children by id and hands them, with the root, to the private
 * constructor. A missing child ends in an exception that names its id.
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
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.youth.banner.Banner;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityVipMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * groupBody is a ConstraintLayout helper, not a container. Changing its visibility affects the
   * views it references in the layout, so toggling it shows or hides several fields at once.
   */
  @NonNull
  public final Group groupBody;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final ImageView ivLineTop;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvUpgrade;

  /**
   * viewBg and viewTopUpgradeBg are typed as plain View, so the lookup succeeds whatever view
   * class the layout uses for them.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTopUpgradeBg;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Three ImageView and two View parameters sit next to each other here. A swapped argument in the
   * call from bind would compile but would bind the wrong view.
   */
  private MajlisActivityVipMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Group groupBody, @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight,
      @NonNull ImageView ivLineTop, @NonNull PageHeader majlisPageHeader,
      @NonNull EffectTextView tvLevel, @NonNull EffectTextView tvUpgrade, @NonNull View viewBg,
      @NonNull View viewTopUpgradeBg, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.groupBody = groupBody;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivLineTop = ivLineTop;
    this.majlisPageHeader = majlisPageHeader;
    this.tvLevel = tvLevel;
    this.tvUpgrade = tvUpgrade;
    this.viewBg = viewBg;
    this.viewTopUpgradeBg = viewTopUpgradeBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, already known to be a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MajlisActivityVipMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityVipMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root, not the parent. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_activity_vip_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityVipMainBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // Lookups run from banner first to viewpager last. The first null breaks out with id naming
    // that view, so the ids after it are never checked.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.group_body;
      Group groupBody = ViewBindings.findChildViewById(rootView, id);
      if (groupBody == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.iv_line_top;
      ImageView ivLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTop == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      EffectTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top_upgrade_bg;
      View viewTopUpgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopUpgradeBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MajlisActivityVipMainBinding((ConstraintLayout) rootView, banner, groupBody,
          ivLineLeft, ivLineRight, ivLineTop, majlisPageHeader, tvLevel, tvUpgrade, viewBg,
          viewTopUpgradeBg, viewpager);
    }
    // getResourceName gives the full package:type/entry name, and the exception message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
