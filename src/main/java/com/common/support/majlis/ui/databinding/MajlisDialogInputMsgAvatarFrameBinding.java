/*
 * Binds a layout with a ConstraintLayout root, an SVGA image view, two ImageViews and two
 * EffectTextViews, each exposed as a non-null final field. Inflating goes through the
 * three-argument inflate, which hands the new view to bind. bind can also wrap an existing copy of
 * the layout. It checks the five ids in order and throws on the first that has no view.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogInputMsgAvatarFrameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be a ConstraintLayout through its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  private MajlisDialogInputMsgAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivAvatarFrame, @NonNull ImageView ivClear,
      @NonNull ImageView ivSend, @NonNull EffectTextView tvSrcName,
      @NonNull EffectTextView tvTargetName) {
    this.rootView = rootView;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivClear = ivClear;
    this.ivSend = ivSend;
    this.tvSrcName = tvSrcName;
    this.tvTargetName = tvTargetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogInputMsgAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogInputMsgAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that root is the layout's own top view for
    // bind. It is added afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_input_msg_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogInputMsgAvatarFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first failed lookup, checked in the order iv_avatar_frame,
    // iv_clear, iv_send, tv_src_name, tv_target_name.
    missingId: {
      id = R.id.iv_avatar_frame;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      MajlisSVGAImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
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

      // All five views exist. The cast needs rootView to be the layout's ConstraintLayout root.
      return new MajlisDialogInputMsgAvatarFrameBinding((ConstraintLayout) rootView, ivAvatarFrame,
          ivClear, ivSend, tvSrcName, tvTargetName);
    }
    // Example: with only tv_target_name missing, id is R.id.tv_target_name, and its resource name
    // ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
