/*
 * Binds the activity_image_preview_photo layout: a FrameLayout root holding a BezierBannerView
 * indicator, a TextView and a PhotoViewPager. inflate builds the views and passes the root to
 * bind. bind finds each child by id in that order and creates the binding only when all three
 * exist. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.previewlibrary.wight.BezierBannerView;
import com.previewlibrary.wight.PhotoViewPager;

import ijiami_SDK_Auth.s.s.s;

public final class ActivityImagePreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BezierBannerView bezierBannerView;

  @NonNull
  public final TextView ltAddDot;

  @NonNull
  public final PhotoViewPager viewPager;

  private ActivityImagePreviewPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull BezierBannerView bezierBannerView, @NonNull TextView ltAddDot,
      @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.bezierBannerView = bezierBannerView;
    this.ltAddDot = ltAddDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToParent is false here. If the caller
    // asked to attach, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id is reported. When bezierBannerView is found but ltAddDot is
    // not, the block exits with id equal to R.id.ltAddDot and viewPager is never searched.
    missingId: {
      id = R.id.bezierBannerView;
      BezierBannerView bezierBannerView = (BezierBannerView) ViewBindings.findChildViewById(rootView, id);
      if (bezierBannerView == null) {
        break missingId;
      }

      id = R.id.ltAddDot;
      TextView ltAddDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ltAddDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PhotoViewPager viewPager = (PhotoViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImagePreviewPhotoBinding((FrameLayout) rootView, bezierBannerView, ltAddDot,
          viewPager);
    }
    // The resource name, such as one ending in id/viewPager, is concatenated after the prefix
    // string to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
