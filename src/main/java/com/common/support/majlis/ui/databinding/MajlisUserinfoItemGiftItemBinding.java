/*
 * Holds typed references to the gift item layout's three ImageViews and two EffectTextView labels,
 * so callers look them up only once. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind looks up every child in a fixed order and either returns
 * a fully populated binding or throws.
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

public final class MajlisUserinfoItemGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final ImageView ivGiftLevel;

  @NonNull
  public final EffectTextView tvGiftCount;

  @NonNull
  public final EffectTextView tvGiftName;

  private MajlisUserinfoItemGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftBg, @NonNull ImageView ivGiftLevel,
      @NonNull EffectTextView tvGiftCount, @NonNull EffectTextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivGiftLevel = ivGiftLevel;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the XML, and
    // attachToRoot false keeps the root detached until the optional add below. When attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.majlis_userinfo_item_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds that view's id. The first missing view in field order is the one
    // reported.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_bg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_level;
      ImageView ivGiftLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLevel == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      EffectTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new MajlisUserinfoItemGiftItemBinding((ConstraintLayout) rootView, ivGift, ivGiftBg,
          ivGiftLevel, tvGiftCount, tvGiftName);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is appended to
    // the string from s.d and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
