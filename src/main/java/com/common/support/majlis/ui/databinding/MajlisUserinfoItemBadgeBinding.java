/*
 * Binds the majlis_userinfo_item_badge layout: a ConstraintLayout root with an ImageView, a
 * LinearLayout and five EffectTextViews, all final fields set once in the private constructor.
 * inflate creates the view tree and delegates to bind. bind resolves seven ids in a fixed order,
 * stops at the first one not found and throws, so any instance it returns has every field
 * non-null.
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

public final class MajlisUserinfoItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as EffectTextView despite its prefix. bind assigns whatever view carries
   * R.id.iv_point to this type, so the layout must use a compatible class there or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final EffectTextView ivPoint;

  @NonNull
  public final LinearLayout llBadgeItem;

  @NonNull
  public final EffectTextView tvBadgeTitle;

  @NonNull
  public final EffectTextView tvCopper;

  @NonNull
  public final EffectTextView tvGold;

  @NonNull
  public final EffectTextView tvSilver;

  private MajlisUserinfoItemBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull EffectTextView ivPoint,
      @NonNull LinearLayout llBadgeItem, @NonNull EffectTextView tvBadgeTitle,
      @NonNull EffectTextView tvCopper, @NonNull EffectTextView tvGold,
      @NonNull EffectTextView tvSilver) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPoint = ivPoint;
    this.llBadgeItem = llBadgeItem;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvCopper = tvCopper;
    this.tvGold = tvGold;
    this.tvSilver = tvSilver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's ConstraintLayout
    // root; attaching, when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing id in lookup order is reported. Example: if tv_copper is absent, the
    // block exits after five lookups and the exception names tv_copper, even if tv_gold or
    // tv_silver are absent too.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_point;
      EffectTextView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll_badge_item;
      LinearLayout llBadgeItem = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeItem == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      EffectTextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_copper;
      EffectTextView tvCopper = ViewBindings.findChildViewById(rootView, id);
      if (tvCopper == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      EffectTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_silver;
      EffectTextView tvSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvSilver == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout. bind is public, so a
      // caller passing some other view type gets a ClassCastException here, after all lookups have
      // succeeded.
      return new MajlisUserinfoItemBadgeBinding((ConstraintLayout) rootView, ivArrow, ivPoint,
          llBadgeItem, tvBadgeTitle, tvCopper, tvGold, tvSilver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
