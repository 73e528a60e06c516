/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView and a SmartRefreshLayout, and
 * exposes both as non-null final fields. Both inflate overloads inflate the layout and hand the
 * result to bind. bind finds each child by id and builds the binding when both exist; otherwise it
 * throws and names the missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogFrozenBalanceDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts to LinearLayout, bind must receive the layout's own
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srlHistory;

  private MajlisDialogFrozenBalanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull SmartRefreshLayout srlHistory) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.srlHistory = srlHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that root is the layout itself, not the parent.
    // With attachToParent true it is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_frozen_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogFrozenBalanceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_history is checked before srl_history, so when both are missing the error names
    // rv_history.
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.srl_history;
      SmartRefreshLayout srlHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlHistory == null) {
        break missingId;
      }

      return new MajlisDialogFrozenBalanceDetailBinding((LinearLayout) rootView, rvHistory,
          srlHistory);
    }
    // Reached only through a break. id still holds the lookup that returned null, and that id's
    // resource name closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
