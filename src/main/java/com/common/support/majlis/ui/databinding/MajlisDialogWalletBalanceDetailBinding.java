/*
 * Binds the wallet balance detail dialog, exposing its RecyclerView and SmartRefreshLayout. Both
 * inflate overloads delegate to bind, which finds the two children by id in that order and throws
 * a NullPointerException naming the first one absent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogWalletBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBalanceDetail;

  /**
   * Looked up after rvBalanceDetail, so when both ids are absent the error names only
   * rv_balance_detail.
   */
  @NonNull
  public final SmartRefreshLayout srlBalanceDetail;

  private MajlisDialogWalletBalanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBalanceDetail, @NonNull SmartRefreshLayout srlBalanceDetail) {
    this.rootView = rootView;
    this.rvBalanceDetail = rvBalanceDetail;
    this.srlBalanceDetail = srlBalanceDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogWalletBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogWalletBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; it is added only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.majlis_dialog_wallet_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogWalletBalanceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.rv_balance_detail;
      // findChildViewById searches the children of rootView, not the root itself, so the root's
      // own id never satisfies this lookup.
      RecyclerView rvBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceDetail == null) {
        break missingId;
      }

      id = R.id.srl_balance_detail;
      SmartRefreshLayout srlBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlBalanceDetail == null) {
        break missingId;
      }

      // Both references are non-null here; the root must be a ConstraintLayout or the cast throws.
      return new MajlisDialogWalletBalanceDetailBinding((ConstraintLayout) rootView,
          rvBalanceDetail, srlBalanceDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
