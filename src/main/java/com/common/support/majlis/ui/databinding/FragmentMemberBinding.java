/*
 * Gives typed, final access to the twelve child views of the fragment_member layout so callers
 * need no repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind, and a caller holding an already-inflated tree can call bind directly. bind looks up each
 * child by id beneath the root and constructs the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it
   * receives, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final FrameLayout flMember;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SmartRefreshLayout srlMember;

  @NonNull
  public final EffectTextView tvQuantity;

  @NonNull
  public final EffectTextView tvQuantityValue;

  @NonNull
  public final EffectTextView tvSearchEmpty;

  private FragmentMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etSearch, @NonNull FrameLayout flMember,
      @NonNull Group groupEmpty, @NonNull ImageView ivClose, @NonNull ImageView ivInfo,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchEmpty,
      @NonNull RecyclerView rvMember, @NonNull SmartRefreshLayout srlMember,
      @NonNull EffectTextView tvQuantity, @NonNull EffectTextView tvQuantityValue,
      @NonNull EffectTextView tvSearchEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flMember = flMember;
    this.groupEmpty = groupEmpty;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivSearch = ivSearch;
    this.ivSearchEmpty = ivSearchEmpty;
    this.rvMember = rvMember;
    this.srlMember = srlMember;
    this.tvQuantity = tvQuantity;
    this.tvQuantityValue = tvQuantityValue;
    this.tvSearchEmpty = tvSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container LayoutParams and left detached;
   * the caller attaches getRoot where it is needed.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root rather than parent; a
    // non-null parent still supplies the LayoutParams the root is created with.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // Adding after inflation keeps root as the view passed to bind; attachToParent true requires a
    // non-null parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it still holds the identifier that failed;
    // lookups run in the order below and stop at the first null, e.g. with both iv_info and
    // rv_member absent only iv_info is reported.
    missingId: {
      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_member;
      FrameLayout flMember = ViewBindings.findChildViewById(rootView, id);
      if (flMember == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_empty;
      ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.srl_member;
      SmartRefreshLayout srlMember = ViewBindings.findChildViewById(rootView, id);
      if (srlMember == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      EffectTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      EffectTextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentMemberBinding((ConstraintLayout) rootView, etSearch, flMember, groupEmpty,
          ivClose, ivInfo, ivSearch, ivSearchEmpty, rvMember, srlMember, tvQuantity,
          tvQuantityValue, tvSearchEmpty);
    }
    // Converts the failed numeric id to its resource name in package:type/entry form and appends
    // it to the result of s.d to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},
        "").concat(missingId));
  }
}
