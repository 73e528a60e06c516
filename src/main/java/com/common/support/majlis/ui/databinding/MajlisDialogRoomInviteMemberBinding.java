/*
 * Binds the room invite member dialog layout to four typed text view fields plus its
 * ConstraintLayout root. inflate creates the view tree, optionally attaches it to a parent, and
 * hands the root to bind. bind resolves each child by id in a fixed order and builds the binding
 * only when all four are present. The first missing id ends the lookups and is reported in a
 * NullPointerException.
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

public final class MajlisDialogRoomInviteMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvCurrentRoleLabel;

  @NonNull
  public final EffectTextView tvCurrentRoleValue;

  @NonNull
  public final EffectTextView tvInvite;

  @NonNull
  public final EffectTextView tvTip;

  /**
   * The constructor is private, so bind is the only path to an instance, and every field is
   * non-null once built.
   */
  private MajlisDialogRoomInviteMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvCurrentRoleLabel, @NonNull EffectTextView tvCurrentRoleValue,
      @NonNull EffectTextView tvInvite, @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.tvCurrentRoleLabel = tvCurrentRoleLabel;
    this.tvCurrentRoleValue = tvCurrentRoleValue;
    this.tvInvite = tvInvite;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params matching the parent without attaching
    // it. The explicit addView below does the attaching, so the return value is always the layout
    // root.
    View root = inflater.inflate(R.layout.majlis_dialog_room_invite_member, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomInviteMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first failure. If tv_invite is missing, only the two role views are
    // checked before the break, and tv_tip is never looked up.
    missingId: {
      id = R.id.tv_current_role_label;
      EffectTextView tvCurrentRoleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoleLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_role_value;
      EffectTextView tvCurrentRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRoleValue == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      EffectTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
      // after all four children were found.
      return new MajlisDialogRoomInviteMemberBinding((ConstraintLayout) rootView,
          tvCurrentRoleLabel, tvCurrentRoleValue, tvInvite, tvTip);
    }
    // The numeric id left by the failed lookup is turned into its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
