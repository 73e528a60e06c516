/*
 * Binds an error or empty-state block made of an image, a bottom LinearLayout and three text
 * views. Unlike the other bindings, inflate requires a parent, inflates the layout into it, and
 * then binds against the parent itself. As a result, getRoot returns that parent, typed as a plain
 * View. bind checks each of the five children in order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class AppLayoutErrorEmptyViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it holds whatever view was passed to bind,
   * which is the caller's parent when inflate is used.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final EffectTextView tvErrorPage;

  @NonNull
  public final EffectTextView tvErrorPageBt;

  @NonNull
  public final EffectTextView tvErrorPageHint;

  private AppLayoutErrorEmptyViewBinding(@NonNull View rootView, @NonNull ImageView ivErrorPage,
      @NonNull LinearLayout llBottom, @NonNull EffectTextView tvErrorPage,
      @NonNull EffectTextView tvErrorPageBt, @NonNull EffectTextView tvErrorPageHint) {
    this.rootView = rootView;
    this.ivErrorPage = ivErrorPage;
    this.llBottom = llBottom;
    this.tvErrorPage = tvErrorPage;
    this.tvErrorPageBt = tvErrorPageBt;
    this.tvErrorPageHint = tvErrorPageHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutErrorEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, because the layout's views have nowhere to go
    // without one.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches the result to parent because parent is non-null. The
    // layout's views therefore end up inside the caller's container.
    inflater.inflate(R.layout.app_layout_error_empty_view, parent);
    // The lookup runs from parent rather than from the inflated root, so all five ids must be
    // reachable below parent.
    return bind(parent);
  }

  @NonNull
  public static AppLayoutErrorEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_error_page;
      ImageView ivErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_error_page;
      EffectTextView tvErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPage == null) {
        break missingId;
      }

      id = R.id.tv_error_page_bt;
      EffectTextView tvErrorPageBt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageBt == null) {
        break missingId;
      }

      id = R.id.tv_error_page_hint;
      EffectTextView tvErrorPageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageHint == null) {
        break missingId;
      }

      // No cast is done here: rootView is stored as given, so any View that contains the five ids
      // can be bound.
      return new AppLayoutErrorEmptyViewBinding(rootView, ivErrorPage, llBottom, tvErrorPage,
          tvErrorPageBt, tvErrorPageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
