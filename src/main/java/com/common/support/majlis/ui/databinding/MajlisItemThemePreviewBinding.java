/*
 * Wraps the single-image majlis_item_theme_preview layout. Either inflate overload inflates it and
 * calls bind, which looks up the one ShapeableImageView under the ConstraintLayout root and either
 * builds the binding or throws with that id's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisItemThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView majlisThemePreviewIv;

  private MajlisItemThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView majlisThemePreviewIv) {
    this.rootView = rootView;
    this.majlisThemePreviewIv = majlisThemePreviewIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_item_theme_preview, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The inflater itself never attaches, so root is the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemThemePreviewBinding bind(@NonNull View rootView) {
    // The id is stored first, so a missing view can be named in the exception.
    int id;
    // There is only one lookup, so whenever the break leaves this block, id is
    // R.id.majlis_theme_preview_iv.
    missingId: {
      id = R.id.majlis_theme_preview_iv;
      ShapeableImageView majlisThemePreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewIv == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout throws ClassCastException here, even after
      // the image has been found.
      return new MajlisItemThemePreviewBinding((ConstraintLayout) rootView, majlisThemePreviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
