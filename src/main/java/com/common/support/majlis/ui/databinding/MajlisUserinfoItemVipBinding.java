/*
 * Holds the three views of the VIP row under a ConstraintLayout root: an arrow ImageView, a
 * MajlisSVGAImageView and a title EffectTextView. Callers get an instance either by inflating the
 * layout through inflate or by passing an existing root to bind, and both paths end in bind's
 * checked lookups.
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

public final class MajlisUserinfoItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MajlisSVGAImageView ivVip;

  @NonNull
  public final EffectTextView tvVipTitle;

  private MajlisUserinfoItemVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull MajlisSVGAImageView ivVip,
      @NonNull EffectTextView tvVipTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivVip = ivVip;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_item_vip, parent, false);
    // The root is added only on request, and a null parent with attachToParent true throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemVipBinding bind(@NonNull View rootView) {
    int id;
    // If any of the three lookups finds nothing, control jumps past the return to the error path,
    // with id holding the missing id. For example, if only iv_vip is absent, iv_arrow passes and
    // id equals R.id.iv_vip when the break fires.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      EffectTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new MajlisUserinfoItemVipBinding((ConstraintLayout) rootView, ivArrow, ivVip,
          tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the full resource name of that missing id.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
