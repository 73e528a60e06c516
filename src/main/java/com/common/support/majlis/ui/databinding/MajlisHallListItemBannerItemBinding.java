/*
 * Binds the majlis_hall_list_item_banner_item layout: a ConstraintLayout root holding a
 * ShapeableImageView, two ImageViews and a MajlisSVGAImageView. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first missing id instead of returning a binding with a null
 * view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallListItemBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final MajlisSVGAImageView ivSvga;

  @NonNull
  public final ImageView redPoint;

  private MajlisHallListItemBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ImageView ivPlaceholder,
      @NonNull MajlisSVGAImageView ivSvga, @NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSvga = ivSvga;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallListItemBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only lends layout params, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.majlis_hall_list_item_banner_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallListItemBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup. Example: if image and iv_placeholder are found but iv_svga
      // is missing, the break leaves id as R.id.iv_svga and red_point is never looked up.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      MajlisSVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or a ClassCastException is thrown here.
      return new MajlisHallListItemBannerItemBinding((ConstraintLayout) rootView, image,
          ivPlaceholder, ivSvga, redPoint);
    }
    // Reached only through a break; the resource name of id ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
