/*
 * Wraps the web-page screen layout in a holder of nine typed child views plus the root. The
 * inflate overloads create the tree from the layout resource and pass it to bind, and bind alone
 * checks the children and builds the holder. Lookups run in a fixed order; the first absent view
 * stops the search and is reported by its resource name. Because every field is final and set only
 * in the private constructor, a holder exists only when all nine views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.web.MajlisWebView;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, so toggling this one
   * shows or hides those together.
   */
  @NonNull
  public final Group groupFail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivFailClose;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvFail;

  /**
   * Typed as plain View, so any view class with this id binds without a cast failure.
   */
  @NonNull
  public final View viewFail;

  @NonNull
  public final MajlisWebView webView;

  private MajlisActWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull Group groupFail, @NonNull ImageView ivClose,
      @NonNull ImageView ivFail, @NonNull ImageView ivFailClose,
      @NonNull PageHeader majlisPageHeader, @NonNull EffectTextView tvFail,
      @NonNull View viewFail, @NonNull MajlisWebView webView) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.groupFail = groupFail;
    this.ivClose = ivClose;
    this.ivFail = ivFail;
    this.ivFailClose = ivFailClose;
    this.majlisPageHeader = majlisPageHeader;
    this.tvFail = tvFail;
    this.viewFail = viewFail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to parent happens below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.majlis_act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActWebBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of its id.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the view that was not found;
      // with cl_loading and group_fail present but iv_close absent, id is R.id.iv_close.
      id = R.id.cl_loading;
      // The generic result is cast to the declared type at assignment, so a view of the wrong
      // class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.group_fail;
      Group groupFail = ViewBindings.findChildViewById(rootView, id);
      if (groupFail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_fail_close;
      ImageView ivFailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFailClose == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      EffectTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.view_fail;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel case, so the layout must declare exactly webView.
      id = R.id.webView;
      MajlisWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new MajlisActWebBinding((ConstraintLayout) rootView, clLoading, groupFail, ivClose,
          ivFail, ivFailClose, majlisPageHeader, tvFail, viewFail, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the package:id/entry name of the missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
