/*
 * Wraps an inflated gender-selection dialog layout, holding direct references to its three pairs
 * of image views and its two text views so callers skip repeated id lookups. Callers either use an
 * inflate overload, which delegates to bind, or hand an already inflated view straight to bind.
 * bind resolves every child in a fixed order and fails fast with a NullPointerException naming the
 * first id it cannot find, so any returned binding has all eight fields non-null.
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

public final class MajlisDialogUserinfoGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivFemaleSelect;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivMaleSelect;

  @NonNull
  public final ImageView ivUnspecified;

  @NonNull
  public final ImageView ivUnspecifiedSelect;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvTip;

  private MajlisDialogUserinfoGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFemale, @NonNull ImageView ivFemaleSelect, @NonNull ImageView ivMale,
      @NonNull ImageView ivMaleSelect, @NonNull ImageView ivUnspecified,
      @NonNull ImageView ivUnspecifiedSelect, @NonNull EffectTextView tvConfirm,
      @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.ivFemaleSelect = ivFemaleSelect;
    this.ivMale = ivMale;
    this.ivMaleSelect = ivMaleSelect;
    this.ivUnspecified = ivUnspecified;
    this.ivUnspecifiedSelect = ivUnspecifiedSelect;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-generated layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params while adding stays explicit below; attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoGenderSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_female;
      // The generic result is cast to ImageView on assignment, so a view with this id but another
      // class raises ClassCastException here rather than the missing-id error.
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_female_select;
      ImageView ivFemaleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleSelect == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_male_select;
      ImageView ivMaleSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleSelect == null) {
        break missingId;
      }

      id = R.id.iv_unspecified;
      ImageView ivUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (ivUnspecified == null) {
        break missingId;
      }

      id = R.id.iv_unspecified_select;
      ImageView ivUnspecifiedSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUnspecifiedSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast assumes the layout root is a
      // ConstraintLayout.
      return new MajlisDialogUserinfoGenderSelectBinding((ConstraintLayout) rootView, ivFemale,
          ivFemaleSelect, ivMale, ivMaleSelect, ivUnspecified, ivUnspecifiedSelect, tvConfirm,
          tvTip);
    }
    // Control arrives here only by a break, so id still holds the first failing lookup: with
    // iv_female and iv_female_select present but iv_male absent, id is R.id.iv_male and the five
    // later lookups never run; getResourceName expands it to the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
