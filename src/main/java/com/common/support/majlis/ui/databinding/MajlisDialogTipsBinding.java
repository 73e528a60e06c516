/*
 * Wraps the inflated majlis_dialog_tips layout, whose root view is itself the ConstraintLayout
 * exposed as clContent, so getRoot() and clContent return the same object. Callers either use one
 * of the two inflate overloads or pass an existing view to bind.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  private MajlisDialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent) {
    this.rootView = rootView;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // No child lookup is done here. A root that is not a ConstraintLayout fails at this cast with
    // ClassCastException.
    ConstraintLayout clContent = (ConstraintLayout) rootView;
    return new MajlisDialogTipsBinding(clContent, clContent);
  }
}
