/*
 * Binds majlis_dialog_userinfo_birthday_date, a FrameLayout root with one RecyclerView, rv_date.
 * inflate creates the tree, and bind checks that rv_date exists before building the binding;
 * getRoot() returns the FrameLayout.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogUserinfoBirthdayDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDate;

  private MajlisDialogUserinfoBirthdayDateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDate) {
    this.rootView = rootView;
    this.rvDate = rvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. Attaching happens through addView
    // below, not through the inflater, which only uses parent for layout params.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_birthday_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoBirthdayDateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Only one child is required here, so the id reported on failure is always rv_date.
    missingId: {
      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and a root of any other type throws ClassCastException.
      return new MajlisDialogUserinfoBirthdayDateBinding((FrameLayout) rootView, rvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
