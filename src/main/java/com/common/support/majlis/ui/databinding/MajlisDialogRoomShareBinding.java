/*
 * Binds the room share dialog layout (a room info block, a text input and several labels) to typed
 * fields. inflate hands the inflated root to bind, which checks seven children in declaration
 * order. bind either builds the binding from all of them or throws with the resource name of the
 * first absent id.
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
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * {@link MajlisDialogRoomShareBinding} 视图绑定
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class MajlisDialogRoomShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSharingRoomInfo;

  @NonNull
  public final MajlisEditText etSharing;

  @NonNull
  public final ShapeableImageView ivSharingRoomImg;

  @NonNull
  public final EffectTextView tvSharingNumLimit;

  @NonNull
  public final EffectTextView tvSharingRoomId;

  @NonNull
  public final EffectTextView tvSharingRoomName;

  @NonNull
  public final EffectTextView tvSharingSend;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private MajlisDialogRoomShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSharingRoomInfo, @NonNull MajlisEditText etSharing,
      @NonNull ShapeableImageView ivSharingRoomImg, @NonNull EffectTextView tvSharingNumLimit,
      @NonNull EffectTextView tvSharingRoomId, @NonNull EffectTextView tvSharingRoomName,
      @NonNull EffectTextView tvSharingSend) {
    this.rootView = rootView;
    this.clSharingRoomInfo = clSharingRoomInfo;
    this.etSharing = etSharing;
    this.ivSharingRoomImg = ivSharingRoomImg;
    this.tvSharingNumLimit = tvSharingNumLimit;
    this.tvSharingRoomId = tvSharingRoomId;
    this.tvSharingRoomName = tvSharingRoomName;
    this.tvSharingSend = tvSharingSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only affects layout params. Attachment is done by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast in the return, and each child must be present
   * under it.
   */
  @NonNull
  public static MajlisDialogRoomShareBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first: if cl_sharing_room_info is missing, no other id is looked up and this one
      // is reported.
      id = R.id.cl_sharing_room_info;
      ConstraintLayout clSharingRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSharingRoomInfo == null) {
        break missingId;
      }

      id = R.id.et_sharing;
      // The result is assigned to a MajlisEditText variable, so the view with et_sharing must be
      // that class. Any other view type there fails with ClassCastException at this line.
      MajlisEditText etSharing = ViewBindings.findChildViewById(rootView, id);
      if (etSharing == null) {
        break missingId;
      }

      id = R.id.iv_sharing_room_img;
      ShapeableImageView ivSharingRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharingRoomImg == null) {
        break missingId;
      }

      id = R.id.tv_sharing_num_limit;
      EffectTextView tvSharingNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingNumLimit == null) {
        break missingId;
      }

      id = R.id.tv_sharing_room_id;
      EffectTextView tvSharingRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingRoomId == null) {
        break missingId;
      }

      id = R.id.tv_sharing_room_name;
      EffectTextView tvSharingRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingRoomName == null) {
        break missingId;
      }

      id = R.id.tv_sharing_send;
      EffectTextView tvSharingSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingSend == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new MajlisDialogRoomShareBinding((ConstraintLayout) rootView, clSharingRoomInfo,
          etSharing, ivSharingRoomImg, tvSharingNumLimit, tvSharingRoomId, tvSharingRoomName,
          tvSharingSend);
    }
    // Only a break leads here, so id is the failed lookup. Its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
