/*
 * Binds R.layout.layout_simple_refresh_header, a progress bar and an effect text view. Unlike the
 * other bindings here, the layout is inflated straight into a required parent, and that parent
 * then serves as the binding's root.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class LayoutSimpleRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContentLoadingProgressBar pBarRefresh;

  @NonNull
  public final EffectTextView tvNoMore;

  private LayoutSimpleRefreshHeaderBinding(@NonNull View rootView,
      @NonNull ContentLoadingProgressBar pBarRefresh, @NonNull EffectTextView tvNoMore) {
    this.rootView = rootView;
    this.pBarRefresh = pBarRefresh;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here. A null parent throws before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // This inflate call attaches the layout's views to parent and returns parent, so no separate
    // addView is needed.
    inflater.inflate(R.layout.layout_simple_refresh_header, parent);
    // bind runs on the parent, so both lookups search the parent's descendants, and getRoot later
    // returns the parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutSimpleRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pBarRefresh;
      ContentLoadingProgressBar pBarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pBarRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoMore;
      EffectTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The root is kept as a plain View, so bind accepts any container holding both ids.
      return new LayoutSimpleRefreshHeaderBinding((View) rootView, pBarRefresh, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
