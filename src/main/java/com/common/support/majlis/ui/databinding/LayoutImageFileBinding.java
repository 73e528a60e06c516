/*
 * Gives typed access to the four views of R.layout.layout_image_file: a divider, a shapeable
 * image, an effect text view and a trailing image, under a LinearLayout root. Both inflate methods
 * end in bind, and bind also works on a view already inflated from this layout. bind looks up each
 * child id in a fixed order, so a binding exists only when all four were found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class LayoutImageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutImageDivider;

  @NonNull
  public final ShapeableImageView layoutImageFileIv;

  @NonNull
  public final EffectTextView layoutImageFileNameTv;

  @NonNull
  public final ImageView layoutImageRightIv;

  private LayoutImageFileBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutImageDivider, @NonNull ShapeableImageView layoutImageFileIv,
      @NonNull EffectTextView layoutImageFileNameTv, @NonNull ImageView layoutImageRightIv) {
    this.rootView = rootView;
    this.layoutImageDivider = layoutImageDivider;
    this.layoutImageFileIv = layoutImageFileIv;
    this.layoutImageFileNameTv = layoutImageFileNameTv;
    this.layoutImageRightIv = layoutImageRightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent. The
    // parent still supplies layout params. The root is then added by hand, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.layout_image_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageFileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing id,
    // which the code after the block reports.
    missingId: {
      id = R.id.layout_image_divider;
      View layoutImageDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDivider == null) {
        break missingId;
      }

      id = R.id.layout_image_file_iv;
      ShapeableImageView layoutImageFileIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageFileIv == null) {
        break missingId;
      }

      id = R.id.layout_image_file_name_tv;
      EffectTextView layoutImageFileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageFileNameTv == null) {
        break missingId;
      }

      id = R.id.layout_image_right_iv;
      ImageView layoutImageRightIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageRightIv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException even after every lookup has passed.
      return new LayoutImageFileBinding((LinearLayout) rootView, layoutImageDivider,
          layoutImageFileIv, layoutImageFileNameTv, layoutImageRightIv);
    }
    // Reached only through a break. The message ends with the full resource name of the first
    // missing id, for example one ending in id/layout_image_file_iv when the shapeable image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
