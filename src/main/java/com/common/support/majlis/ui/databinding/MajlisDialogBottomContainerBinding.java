/*
 * Wraps the root of the majlis_dialog_bottom_container layout; it binds no children, so getRoot is
 * its only view. The inflate overloads inflate the layout, attach it when asked, and pass the root
 * to bind.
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

public final class MajlisDialogBottomContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MajlisDialogBottomContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root; attaching happens next when asked.
    View root = inflater.inflate(R.layout.majlis_dialog_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogBottomContainerBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null argument at run time; a null root throws NullPointerException
    // here before the cast.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // ClassCastException if the root is not a ConstraintLayout.
    return new MajlisDialogBottomContainerBinding((ConstraintLayout) rootView);
  }
}
