/*
 * Binds the minimize-or-leave dialog layout, whose LinearLayout root holds two LinearLayout
 * children for the two actions. The inflate overloads inflate the layout and pass the root to
 * bind, which checks both children and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the missing child's resource.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMinimizeLeaveBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final LinearLayout llMinimize;

  private MajlisDialogMinimizeLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLeave, @NonNull LinearLayout llMinimize) {
    this.rootView = rootView;
    this.llLeave = llLeave;
    this.llMinimize = llMinimize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMinimizeLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMinimizeLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent afterwards and needs a non-null parent; false
    // leaves attachment to the caller.
    View root = inflater.inflate(R.layout.majlis_dialog_minimize_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMinimizeLeaveBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // ll_leave is checked before ll_minimize, so when both are absent only ll_leave is reported.
      id = R.id.ll_leave;
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.ll_minimize;
      LinearLayout llMinimize = ViewBindings.findChildViewById(rootView, id);
      if (llMinimize == null) {
        break missingId;
      }

      return new MajlisDialogMinimizeLeaveBinding((LinearLayout) rootView, llLeave, llMinimize);
    }
    // Reached after a break; id is the child that was not found, and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
