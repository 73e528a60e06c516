/*
 * Binds the two children of R.layout.majlis_activity_vip_equity_item, an SVGA image view and an
 * EffectTextView, to final fields. Both inflate overloads end in bind, which builds the instance
 * only when both ids are found and otherwise throws NullPointerException naming the first missing
 * one.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityVipEquityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivEquity;

  @NonNull
  public final EffectTextView tvEquity;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private MajlisActivityVipEquityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivEquity, @NonNull EffectTextView tvEquity) {
    this.rootView = rootView;
    this.ivEquity = ivEquity;
    this.tvEquity = tvEquity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityVipEquityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityVipEquityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so inflate returns the item root that bind wraps; attaching, when
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.majlis_activity_vip_equity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityVipEquityItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // Checked first, so when both children are absent the message names iv_equity.
      id = R.id.iv_equity;
      MajlisSVGAImageView ivEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity;
      EffectTextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MajlisActivityVipEquityItemBinding((ConstraintLayout) rootView, ivEquity,
          tvEquity);
    }
    // id is R.id.iv_equity or R.id.tv_equity, whichever lookup broke out; its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
