/*
 * Ties the friend fragment layout, which holds a search bar, a refreshable user list and a
 * quantity label, to typed view fields. Both inflate overloads build the tree from
 * R.layout.majlis_fragment_friend and hand its root to bind. bind resolves seven children by id
 * and either returns a binding that holds them with the root, or throws naming the first absent
 * id. Because of that, callers can use every public field without null checks.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by R.id.cl_search, separate from the root kept in rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIc;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Looked up by id like the rest, so bind only checks that it exists somewhere under the root;
   * where it sits in the tree is not checked.
   */
  @NonNull
  public final SmartRefreshLayout srlUser;

  @NonNull
  public final EffectTextView tvQuantity;

  private MajlisFragmentFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull MajlisEditText etSearch,
      @NonNull ImageView ivSearchClear, @NonNull ImageView ivSearchIc,
      @NonNull RecyclerView rvUser, @NonNull SmartRefreshLayout srlUser,
      @NonNull EffectTextView tvQuantity) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIc = ivSearchIc;
    this.rvUser = rvUser;
    this.srlUser = srlUser;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only provides layout params, and the addView
    // below attaches it once when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.majlis_fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentFriendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so the exception can name its id.
    int id;
    // Seven lookups run in a fixed order, from cl_search to tv_quantity. For example, if cl_search
    // through rv_user are found but srl_user is absent, the break leaves id at R.id.srl_user and
    // tv_quantity is never searched for.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_ic;
      ImageView ivSearchIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIc == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.srl_user;
      SmartRefreshLayout srlUser = ViewBindings.findChildViewById(rootView, id);
      if (srlUser == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the bound root itself to be
      // a ConstraintLayout.
      return new MajlisFragmentFriendBinding((ConstraintLayout) rootView, clSearch, etSearch,
          ivSearchClear, ivSearchIc, rvUser, srlUser, tvQuantity);
    }
    // The full resource name, such as one ending in id/srl_user, is appended to the exception
    // message so that the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
