/*
 * Typed access to the majlis_dialog_input_msg_gift layout: a ConstraintLayout root with three
 * ImageViews, a LinearLayout and two EffectTextViews. The inflate overloads inflate the layout
 * unattached, attach it if asked, and pass the root to bind. bind checks all six children in a
 * fixed order and constructs the binding only when none is null; the first missing child ends the
 * checks with NullPointerException whose message ends with that child's resource name.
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

public final class MajlisDialogInputMsgGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  /**
   * Private constructor; bind supplies views it has already verified.
   */
  private MajlisDialogInputMsgGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivGift, @NonNull ImageView ivSend,
      @NonNull LinearLayout llNumber, @NonNull EffectTextView tvSrcName,
      @NonNull EffectTextView tvTargetName) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivGift = ivGift;
    this.ivSend = ivSend;
    this.llNumber = llNumber;
    this.tvSrcName = tvSrcName;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogInputMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogInputMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.majlis_dialog_input_msg_gift, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogInputMsgGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each of the six lookups, so it always names the last one tried; if
      // ll_number is missing, iv_clear, iv_gift and iv_send were found and ll_number is reported.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_src_name;
      EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new MajlisDialogInputMsgGiftBinding((ConstraintLayout) rootView, ivClear, ivGift,
          ivSend, llNumber, tvSrcName, tvTargetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
