/*
 * Binds the majlis_dialog_send_gift_change_user layout, a ConstraintLayout root with two required
 * children: a MajlisMaxHeightRecyclerView and a SmartRefreshLayout. Both inflate overloads call
 * bind. bind looks up rv_user and then srl_user, and throws a NullPointerException naming the
 * first one not found. The binding is built only after both lookups succeed.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogSendGiftChangeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is held as MajlisMaxHeightRecyclerView rather than a plain RecyclerView, so the view
   * under rv_user is expected to be that type.
   */
  @NonNull
  public final MajlisMaxHeightRecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srlUser;

  private MajlisDialogSendGiftChangeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisMaxHeightRecyclerView rvUser, @NonNull SmartRefreshLayout srlUser) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.srlUser = srlUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogSendGiftChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogSendGiftChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_send_gift_change_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogSendGiftChangeUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // rv_user is checked before srl_user. If both were absent, the message would name rv_user.
      id = R.id.rv_user;
      MajlisMaxHeightRecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      // Lookups search below rootView, so srl_user is found wherever it sits in the tree,
      // including around or beside rv_user.
      id = R.id.srl_user;
      SmartRefreshLayout srlUser = ViewBindings.findChildViewById(rootView, id);
      if (srlUser == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException.
      return new MajlisDialogSendGiftChangeUserBinding((ConstraintLayout) rootView, rvUser, srlUser);
    }
    // This is reached only through a break, and turns the remaining id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
