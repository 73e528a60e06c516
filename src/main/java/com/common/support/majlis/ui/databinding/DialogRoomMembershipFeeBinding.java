/*
 * Binds the dialog_room_membership_fee layout: a ConstraintLayout root holding one MajlisEditText,
 * one ImageView and four EffectTextViews, exposed as final fields. inflate creates the view tree
 * and hands it to bind. bind resolves each child by id and only then calls the private
 * constructor, so a constructed binding has every field set. A layout that lacks any of the six
 * children makes bind throw instead of returning.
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
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_SDK_Auth.s.s.s;

public final class DialogRoomMembershipFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MajlisEditText, so the view with id et_fee must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final MajlisEditText etFee;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvLimitLabel;

  @NonNull
  public final EffectTextView tvLimitValue;

  @NonNull
  public final EffectTextView tvTip;

  /**
   * Only bind calls this, after all six children have been found.
   */
  private DialogRoomMembershipFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etFee, @NonNull ImageView ivLimit, @NonNull EffectTextView tvConfirm,
      @NonNull EffectTextView tvLimitLabel, @NonNull EffectTextView tvLimitValue,
      @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.etFee = etFee;
    this.ivLimit = ivLimit;
    this.tvConfirm = tvConfirm;
    this.tvLimitLabel = tvLimitLabel;
    this.tvLimitValue = tvLimitValue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMembershipFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMembershipFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_room_membership_fee, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMembershipFeeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // If et_fee is present but iv_limit is absent, the break comes on the second lookup and id
      // is left at R.id.iv_limit, which is the id then reported.
      id = R.id.et_fee;
      MajlisEditText etFee = ViewBindings.findChildViewById(rootView, id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.iv_limit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_limit_label;
      EffectTextView tvLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitLabel == null) {
        break missingId;
      }

      id = R.id.tv_limit_value;
      EffectTextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast fails even though all six lookups
      // passed.
      return new DialogRoomMembershipFeeBinding((ConstraintLayout) rootView, etFee, ivLimit,
          tvConfirm, tvLimitLabel, tvLimitValue, tvTip);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
