/*
 * Binds majlis_dialog_userinfo_birthday_date_item, a LinearLayout root with a date EffectTextView
 * and a divider View. The three-argument inflate lets the root take layout params from a given
 * parent. bind then requires both children and throws, naming the first one not found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogUserinfoBirthdayDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectTextView tvDate;

  @NonNull
  public final View viewDivider;

  private MajlisDialogUserinfoBirthdayDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull EffectTextView tvDate, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params. Use the three-argument overload
    // when the view will sit inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does that when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_birthday_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // tv_date is checked before view_divider, so a layout missing both reports tv_date.
    missingId: {
      id = R.id.tv_date;
      EffectTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MajlisDialogUserinfoBirthdayDateItemBinding((LinearLayout) rootView, tvDate,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
