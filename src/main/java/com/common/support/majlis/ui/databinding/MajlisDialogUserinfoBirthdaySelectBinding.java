/*
 * Binds majlis_dialog_userinfo_birthday_select: a ConstraintLayout root with two RecyclerViews for
 * day and month and four EffectTextViews. inflate produces the view tree and always finishes in
 * bind. bind resolves the six children in a fixed order and constructs the binding only once every
 * one is found. A missing child ends bind with an exception carrying that child's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogUserinfoBirthdaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvDay;

  @NonNull
  public final EffectTextView tvMonth;

  @NonNull
  public final EffectTextView tvTip;

  private MajlisDialogUserinfoBirthdaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDay, @NonNull RecyclerView rvMonth,
      @NonNull EffectTextView tvConfirm, @NonNull EffectTextView tvDay,
      @NonNull EffectTextView tvMonth, @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.rvDay = rvDay;
    this.rvMonth = rvMonth;
    this.tvConfirm = tvConfirm;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The explicit addView below
    // attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_birthday_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdaySelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The order is rv_day, rv_month, tv_confirm, tv_day, tv_month, tv_tip. For a layout without
    // tv_month and tv_tip, the message names tv_month, because the break leaves id at the first
    // failed lookup.
    missingId: {
      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day;
      EffectTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      EffectTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All six children are non-null here. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new MajlisDialogUserinfoBirthdaySelectBinding((ConstraintLayout) rootView, rvDay,
          rvMonth, tvConfirm, tvDay, tvMonth, tvTip);
    }
    // getResourceName converts the failing id into its full resource name, and that name is
    // appended to the string from s.d as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
