/*
 * Typed access to the nine children of the majlis_dialog_account_create layout under its
 * ConstraintLayout root: an edit field, a Group, a ShapeableImageView, three ImageViews and three
 * EffectTextViews. The inflate overloads inflate the layout, optionally attach it, and hand the
 * root to bind, which checks every child before building the binding. Because bind returns only
 * after all nine lookups succeed, the public fields are non-null for the life of the binding; any
 * gap throws NullPointerException naming the missing resource.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogAccountCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisEditText etAccount;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of the views it references.
   */
  @NonNull
  public final Group groupAgree;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final EffectTextView tvAgree;

  @NonNull
  public final EffectTextView tvGetRewards;

  @NonNull
  public final EffectTextView tvLimit;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private MajlisDialogAccountCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etAccount, @NonNull Group groupAgree,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivClear, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSelect, @NonNull EffectTextView tvAgree,
      @NonNull EffectTextView tvGetRewards, @NonNull EffectTextView tvLimit) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.groupAgree = groupAgree;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.tvAgree = tvAgree;
    this.tvGetRewards = tvGetRewards;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogAccountCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogAccountCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; with attaching, the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.majlis_dialog_account_create, parent, false);
    // A null parent with attachToParent true ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogAccountCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Nine lookups in a fixed order, each setting id first; the first null breaks out of the
      // block with id naming that child. E.g. if iv_clear and tv_limit are both missing, the
      // exception names only iv_clear, the earlier one.
      id = R.id.et_account;
      MajlisEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.group_agree;
      Group groupAgree = ViewBindings.findChildViewById(rootView, id);
      if (groupAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      EffectTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards;
      EffectTextView tvGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewards == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      EffectTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new MajlisDialogAccountCreateBinding((ConstraintLayout) rootView, etAccount,
          groupAgree, ivAvatar, ivClear, ivEdit, ivSelect, tvAgree, tvGetRewards, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
