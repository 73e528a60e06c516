/*
 * Binds a ConstraintLayout-rooted user row with an avatar, an arrow icon, a user text and a
 * background view. Callers inflate it, optionally attaching it to a parent, or bind an already
 * inflated view. Either way, bind looks each child up by id and returns a binding only when all
 * four are present. Otherwise it throws with the missing view's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisIncludeDialogDisplayUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final EffectTextView tvUser;

  @NonNull
  public final View viewUserBg;

  private MajlisIncludeDialogDisplayUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivUserArrow,
      @NonNull EffectTextView tvUser, @NonNull View viewUserBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUserArrow = ivUserArrow;
    this.tvUser = tvUser;
    this.viewUserBg = viewUserBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeDialogDisplayUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisIncludeDialogDisplayUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so parent only affects layout params during inflation.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.majlis_include_dialog_display_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisIncludeDialogDisplayUserBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw with id still set
    // to the failing lookup. For example, if tv_user is absent, the message ends with its resource
    // name.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      ImageView ivUserArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      id = R.id.tv_user;
      EffectTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_user_bg;
      View viewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (viewUserBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise it throws
      // ClassCastException.
      return new MajlisIncludeDialogDisplayUserBinding((ConstraintLayout) rootView, ivAvatar,
          ivUserArrow, tvUser, viewUserBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
