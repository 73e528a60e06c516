/*
 * Binds a layout with a FrameLayout root that holds a ConstraintLayout and a delete text view.
 * inflate builds the layout and passes its root to bind, which finds cl_root and then tv_delete
 * and throws with the name of the first one missing. The private constructor is reached only when
 * both children exist.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found below the root, so it is a different view from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EffectTextView tvDelete;

  private MajlisChatMessageDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EffectTextView tvDelete) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.majlis_chat_message_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so if both ids are missing the exception names cl_root.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast even after both children
      // were found.
      return new MajlisChatMessageDeleteBinding((FrameLayout) rootView, clRoot, tvDelete);
    }
    // Converts the missing id into its resource name, and the exception below appends that name to
    // the string from s.d.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
