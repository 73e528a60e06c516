/*
 * Binds the store-theme layout's background image and item list so callers reach them through
 * final fields. Both inflate overloads end in bind, which resolves the two ids in order and
 * throws, naming the first one that is missing.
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

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentStoreThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisStoreThemeBg;

  @NonNull
  public final RecyclerView majlisStoreThemeRv;

  private MajlisFragmentStoreThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisStoreThemeBg, @NonNull RecyclerView majlisStoreThemeRv) {
    this.rootView = rootView;
    this.majlisStoreThemeBg = majlisStoreThemeBg;
    this.majlisStoreThemeRv = majlisStoreThemeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentStoreThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentStoreThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent. The parent
    // still supplies layout params, and attaching, when requested, happens through addView just
    // below.
    View root = inflater.inflate(R.layout.majlis_fragment_store_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentStoreThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.majlis_store_theme_bg;
      ImageView majlisStoreThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreThemeBg == null) {
        break missingId;
      }

      id = R.id.majlis_store_theme_rv;
      RecyclerView majlisStoreThemeRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreThemeRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type fails here with
      // a ClassCastException.
      return new MajlisFragmentStoreThemeBinding((ConstraintLayout) rootView, majlisStoreThemeBg,
          majlisStoreThemeRv);
    }
    // If only majlis_store_theme_rv is missing, the first lookup succeeded and id was overwritten
    // with R.id.majlis_store_theme_rv. That name is then the one the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
