/*
 * Binds the lucky-number settings dialog layout, which holds six image views and a confirm text
 * view. The inflate overloads create the view tree and hand it to bind. bind fetches each child in
 * field order and builds the object only when all seven are present. On the first absent child it
 * throws an exception that carries that child's resource name. Callers then use the public final
 * fields and do no lookups of their own.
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

public final class MajlisDialogLuckyNumberSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrice0;

  @NonNull
  public final ImageView ivPrice1;

  @NonNull
  public final ImageView ivPrice2;

  @NonNull
  public final ImageView ivRange9;

  @NonNull
  public final ImageView ivRange99;

  @NonNull
  public final ImageView ivRange999;

  @NonNull
  public final EffectTextView tvConfirm;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is non-null
   * as its annotation states and never changes afterwards.
   */
  private MajlisDialogLuckyNumberSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrice0, @NonNull ImageView ivPrice1, @NonNull ImageView ivPrice2,
      @NonNull ImageView ivRange9, @NonNull ImageView ivRange99, @NonNull ImageView ivRange999,
      @NonNull EffectTextView tvConfirm) {
    this.rootView = rootView;
    this.ivPrice0 = ivPrice0;
    this.ivPrice1 = ivPrice1;
    this.ivPrice2 = ivPrice2;
    this.ivRange9 = ivRange9;
    this.ivRange99 = ivRange99;
    this.ivRange999 = ivRange999;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogLuckyNumberSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogLuckyNumberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. false makes inflate return the layout root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.majlis_dialog_lucky_number_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogLuckyNumberSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the fixed order iv_price0, iv_price1, iv_price2, iv_range9, iv_range99,
    // iv_range999, tv_confirm. For example, if both iv_price1 and tv_confirm are missing, the
    // first break happens at iv_price1, so only that id is reported.
    missingId: {
      id = R.id.iv_price0;
      ImageView ivPrice0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice0 == null) {
        break missingId;
      }

      id = R.id.iv_price1;
      ImageView ivPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice1 == null) {
        break missingId;
      }

      id = R.id.iv_price2;
      ImageView ivPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice2 == null) {
        break missingId;
      }

      id = R.id.iv_range9;
      ImageView ivRange9 = ViewBindings.findChildViewById(rootView, id);
      if (ivRange9 == null) {
        break missingId;
      }

      id = R.id.iv_range99;
      ImageView ivRange99 = ViewBindings.findChildViewById(rootView, id);
      if (ivRange99 == null) {
        break missingId;
      }

      id = R.id.iv_range999;
      ImageView ivRange999 = ViewBindings.findChildViewById(rootView, id);
      if (ivRange999 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when all children were found.
      return new MajlisDialogLuckyNumberSettingBinding((ConstraintLayout) rootView, ivPrice0,
          ivPrice1, ivPrice2, ivRange9, ivRange99, ivRange999, tvConfirm);
    }
    // id still holds the value from the failed step, so the message names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
