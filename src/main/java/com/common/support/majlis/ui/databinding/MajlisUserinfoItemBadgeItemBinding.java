/*
 * Binds the majlis_userinfo_item_badge_item layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes an ImageView and an EffectTextView under it. The inflate overloads
 * and bind share one path. The layout is inflated, then bind looks up iv_badge and tv_badge_title
 * and either returns a binding or throws naming the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoItemBadgeItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns LinearLayout and bind casts to it; if the layout's
   * root changes type, that cast fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final EffectTextView tvBadgeTitle;

  private MajlisUserinfoItemBadgeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadge, @NonNull EffectTextView tvBadgeTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_item_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemBadgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // tv_badge_title is also an id in MajlisUserinfoItemBadgeBinding; this lookup only sees
      // views under the root given here.
      id = R.id.tv_badge_title;
      EffectTextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      return new MajlisUserinfoItemBadgeItemBinding((LinearLayout) rootView, ivBadge, tvBadgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
