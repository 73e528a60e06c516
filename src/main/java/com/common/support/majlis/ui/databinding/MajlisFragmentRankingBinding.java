/*
 * Binds the ranking page layout, which holds a list, a refresh container, two ConstraintLayout
 * groups, empty-state views and an included sub-layout. The inflate overloads build the tree and
 * pass it to bind. bind finds the included view first and wraps it in its own binding, then finds
 * the remaining children. The constructor is reached only when every step succeeds. Callers reach
 * the included layout's views through the nested binding field, not through direct fields here.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a whole binding for the included layout rather than a View, so its children
   * are reached through its own fields.
   */
  @NonNull
  public final MajlisIncludeRankingMyBinding bottomMy;

  /**
   * Group is a ConstraintLayout helper that applies visibility and similar properties to the views
   * it references, so it depends on the ConstraintLayout root.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupList;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * SmartRefreshLayout comes from a third-party refresh library; the layout must declare that
   * class for srl.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final EffectTextView tvEmpty;

  @NonNull
  public final EffectTextView tvNoMoreData;

  private MajlisFragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisIncludeRankingMyBinding bottomMy, @NonNull Group groupEmpty,
      @NonNull Group groupList, @NonNull ImageView ivEmpty, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull EffectTextView tvEmpty,
      @NonNull EffectTextView tvNoMoreData) {
    this.rootView = rootView;
    this.bottomMy = bottomMy;
    this.groupEmpty = groupEmpty;
    this.groupList = groupList;
    this.ivEmpty = ivEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvEmpty = tvEmpty;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; bind must receive the layout root, which false
    // returns. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_my;
      // The included view is looked up as a plain View because its concrete root type is checked
      // by the nested binding's own bind.
      View bottomMy = ViewBindings.findChildViewById(rootView, id);
      if (bottomMy == null) {
        break missingId;
      }
      // The nested bind runs before group_empty and the later ids are checked. If a child is
      // missing inside the included layout, that nested call throws its own exception, and the
      // lookups below never run.
      MajlisIncludeRankingMyBinding binding_bottomMy = MajlisIncludeRankingMyBinding.bind(bottomMy);

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_list;
      Group groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      EffectTextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view. The root must be a
      // ConstraintLayout or this cast fails.
      return new MajlisFragmentRankingBinding((ConstraintLayout) rootView, binding_bottomMy,
          groupEmpty, groupList, ivEmpty, rv, srl, tvEmpty, tvNoMoreData);
    }
    // Only ids checked in this method reach this path. Failures inside the included layout are
    // reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
