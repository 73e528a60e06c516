/*
 * Holds the four child views of the majlis_item_wallet_banner layout: a banner ShapeableImageView,
 * a placeholder image, a MajlisSVGAImageView and an image named red point. inflate creates the
 * layout detached, adds it to a parent only when asked, and passes its root to bind. bind looks up
 * the four views by id and fails on the first one that is missing.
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

public final class MajlisItemWalletBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerIv;

  @NonNull
  public final ImageView ivBannerPlaceholder;

  @NonNull
  public final MajlisSVGAImageView ivSvga;

  @NonNull
  public final ImageView redPoint;

  private MajlisItemWalletBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerIv, @NonNull ImageView ivBannerPlaceholder,
      @NonNull MajlisSVGAImageView ivSvga, @NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.ivBannerPlaceholder = ivBannerPlaceholder;
    this.ivSvga = ivSvga;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemWalletBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the returned view is the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.majlis_item_wallet_banner, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemWalletBannerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order banner_iv, iv_banner_placeholder, iv_svga, red_point. With banner_iv
    // present but iv_svga missing, id is left at iv_svga and red_point is never looked up.
    missingId: {
      id = R.id.banner_iv;
      ShapeableImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.iv_banner_placeholder;
      ImageView ivBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPlaceholder == null) {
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

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new MajlisItemWalletBannerBinding((ConstraintLayout) rootView, bannerIv,
          ivBannerPlaceholder, ivSvga, redPoint);
    }
    // The exception message ends with the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
