/*
 * Binds R.layout.list_item_balance_detail, a ConstraintLayout row with a shapeable background
 * image and three effect text views. The two inflate methods produce the row and pass it to bind,
 * which checks the four children in a fixed order. The binding is constructed only when all four
 * are found, so its fields never hold null. The root returned by getRoot is the same view passed
 * to bind.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class ListItemBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView majlisIvBg;

  @NonNull
  public final EffectTextView majlisTvAmount;

  @NonNull
  public final EffectTextView majlisTvReason;

  @NonNull
  public final EffectTextView majlisTvTime;

  private ListItemBalanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView majlisIvBg, @NonNull EffectTextView majlisTvAmount,
      @NonNull EffectTextView majlisTvReason, @NonNull EffectTextView majlisTvTime) {
    this.rootView = rootView;
    this.majlisIvBg = majlisIvBg;
    this.majlisTvAmount = majlisTvAmount;
    this.majlisTvReason = majlisTvReason;
    this.majlisTvTime = majlisTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null. It is used only for layout params and for the optional addView that
    // follows.
    View root = inflater.inflate(R.layout.list_item_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBalanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the failed view, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.majlis_iv_bg;
      ShapeableImageView majlisIvBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisIvBg == null) {
        break missingId;
      }

      id = R.id.majlis_tv_amount;
      EffectTextView majlisTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvAmount == null) {
        break missingId;
      }

      id = R.id.majlis_tv_reason;
      EffectTextView majlisTvReason = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvReason == null) {
        break missingId;
      }

      id = R.id.majlis_tv_time;
      EffectTextView majlisTvTime = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check. A root of another type throws here rather
      // than on the error path below.
      return new ListItemBalanceDetailBinding((ConstraintLayout) rootView, majlisIvBg,
          majlisTvAmount, majlisTvReason, majlisTvTime);
    }
    // The failed id is converted to its resource name and appended to the exception message, for
    // example ending in id/majlis_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
