/*
 * Ties the image preview fragment layout, whose root is a single FrameLayout, to a binding.
 * inflate builds the tree from R.layout.majlis_fragment_image_preview and hands its root to bind.
 * bind makes no lookups by id, so the only failure it checks for is a null root.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout flPreview;

  private MajlisFragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreview) {
    this.rootView = rootView;
    this.flPreview = flPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentImagePreviewBinding bind(@NonNull View rootView) {
    // There is no child id to report, so the exception message has no resource name appended.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // The root is reused as flPreview, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flPreview = (FrameLayout) rootView;

    // Both fields receive the same FrameLayout instance.
    return new MajlisFragmentImagePreviewBinding((FrameLayout) rootView, flPreview);
  }
}
