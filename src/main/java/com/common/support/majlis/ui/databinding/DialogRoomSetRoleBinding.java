/*
 * Binds the dialog_room_set_role layout, whose root is a ConstraintLayout, to nine typed fields:
 * two ImageViews, five EffectTextViews and two plain Views. Calls flow from inflate to bind to the
 * private constructor. bind checks each child in turn and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. The fields are final and public, so
 * callers read the views directly without further findViewById calls.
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

public final class DialogRoomSetRoleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final EffectTextView tvConfirm;

  @NonNull
  public final EffectTextView tvCurrentRole;

  @NonNull
  public final EffectTextView tvCurrentRoleValue;

  @NonNull
  public final EffectTextView tvRemove;

  @NonNull
  public final EffectTextView tvRole;

  /**
   * Declared as plain View, so whatever view class carries id view_remove_bg satisfies the lookup;
   * only its presence is required.
   */
  @NonNull
  public final View viewRemoveBg;

  @NonNull
  public final View viewRoleBg;

  /**
   * Private, so every instance comes from bind with all nine references already checked for null.
   */
  private DialogRoomSetRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRemove,
      @NonNull ImageView ivRole, @NonNull EffectTextView tvConfirm,
      @NonNull EffectTextView tvCurrentRole, @NonNull EffectTextView tvCurrentRoleValue,
      @NonNull EffectTextView tvRemove, @NonNull EffectTextView tvRole, @NonNull View viewRemoveBg,
      @NonNull View viewRoleBg) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivRole = ivRole;
    this.tvConfirm = tvConfirm;
    this.tvCurrentRole = tvCurrentRole;
    this.tvCurrentRoleValue = tvCurrentRoleValue;
    this.tvRemove = tvRemove;
    this.tvRole = tvRole;
    this.viewRemoveBg = viewRemoveBg;
    this.viewRoleBg = viewRoleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSetRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of parent, which bind needs; parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.dialog_room_set_role, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSetRoleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // The nine lookups run in sequence: a layout missing only view_role_bg passes the first
      // eight and fails on the last, so the earlier references are dropped and nothing is
      // returned.
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current_role;
      EffectTextView tvCurrentRole = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRole == null) {
        break missingId;
      }

      id = R.id.tv_current_role_value;
      EffectTextView tvCurrentRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoleValue == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      EffectTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_role;
      EffectTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The two View-typed lookups cannot fail on type, because every child is a View; only
      // absence stops them.
      id = R.id.view_remove_bg;
      View viewRemoveBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveBg == null) {
        break missingId;
      }

      id = R.id.view_role_bg;
      View viewRoleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoleBg == null) {
        break missingId;
      }

      // Reached only when all nine children exist; the cast fails if the root is not a
      // ConstraintLayout.
      return new DialogRoomSetRoleBinding((ConstraintLayout) rootView, ivRemove, ivRole, tvConfirm,
          tvCurrentRole, tvCurrentRoleValue, tvRemove, tvRole, viewRemoveBg, viewRoleBg);
    }
    // Only after a break; the full resource name of the first missing id becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
