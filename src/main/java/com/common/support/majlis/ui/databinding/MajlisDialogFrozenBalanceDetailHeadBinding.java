/*
 * Binds a layout with a ConstraintLayout root, one plain View and five EffectTextViews, keeping
 * each as a non-null final field. Either inflate overload inflates the layout, attaches it to a
 * parent only on request, and passes it to bind. bind also accepts a copy of the layout that is
 * already inflated. It resolves the six ids one by one and either returns a complete binding or
 * throws at the first id it cannot find.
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

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogFrozenBalanceDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under iv_detail_bg passes the lookup, but callers get
   * only View methods through this field.
   */
  @NonNull
  public final View ivDetailBg;

  @NonNull
  public final EffectTextView tvDiamondsLabel;

  @NonNull
  public final EffectTextView tvDiamondsValue;

  @NonNull
  public final EffectTextView tvGoldsLabel;

  @NonNull
  public final EffectTextView tvGoldsValue;

  @NonNull
  public final EffectTextView tvRefundRecord;

  private MajlisDialogFrozenBalanceDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivDetailBg, @NonNull EffectTextView tvDiamondsLabel,
      @NonNull EffectTextView tvDiamondsValue, @NonNull EffectTextView tvGoldsLabel,
      @NonNull EffectTextView tvGoldsValue, @NonNull EffectTextView tvRefundRecord) {
    this.rootView = rootView;
    this.ivDetailBg = ivDetailBg;
    this.tvDiamondsLabel = tvDiamondsLabel;
    this.tvDiamondsValue = tvDiamondsValue;
    this.tvGoldsLabel = tvGoldsLabel;
    this.tvGoldsValue = tvGoldsValue;
    this.tvRefundRecord = tvRefundRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater because attaching there would make it return
    // the parent. Adding the view by hand afterwards keeps root as the layout's own top view, and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.majlis_dialog_frozen_balance_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_detail_bg, then the diamonds pair, then the golds pair, then
    // tv_refund_record. The first one missing decides which id the error reports.
    missingId: {
      id = R.id.iv_detail_bg;
      View ivDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBg == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_label;
      EffectTextView tvDiamondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsLabel == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_value;
      EffectTextView tvDiamondsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsValue == null) {
        break missingId;
      }

      id = R.id.tv_golds_label;
      EffectTextView tvGoldsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldsLabel == null) {
        break missingId;
      }

      id = R.id.tv_golds_value;
      EffectTextView tvGoldsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldsValue == null) {
        break missingId;
      }

      id = R.id.tv_refund_record;
      EffectTextView tvRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRecord == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout at the top of this layout, not one
      // of its children.
      return new MajlisDialogFrozenBalanceDetailHeadBinding((ConstraintLayout) rootView, ivDetailBg,
          tvDiamondsLabel, tvDiamondsValue, tvGoldsLabel, tvGoldsValue, tvRefundRecord);
    }
    // Example: if tv_golds_label is absent, the four earlier lookups pass, id stays
    // R.id.tv_golds_label, and its full name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
