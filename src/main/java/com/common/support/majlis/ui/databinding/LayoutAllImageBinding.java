/*
 * Binds the layout_all_image layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up nine children by id, in field order, and gives them and the
 * ConstraintLayout root to the private constructor. Callers then use the public final fields
 * directly, and none of them change after construction. The only failure paths are a missing id,
 * reported as a NullPointerException naming it, and a child or root of the wrong type, which
 * raises ClassCastException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class LayoutAllImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutAllImageBg;

  @NonNull
  public final ImageView layoutAllImageIv;

  /**
   * Declared as ImageButton, so the view with this id must be an ImageButton or a subclass of it.
   * Any other type fails with ClassCastException at the assignment in bind, not with the
   * missing-view error.
   */
  @NonNull
  public final ImageButton layoutAllImageIvAdd;

  @NonNull
  public final ImageView layoutAllImageIvCovering;

  /**
   * A RelativeLayout container, held separately from layoutAllImageBg. Both lookups must succeed
   * for bind to return.
   */
  @NonNull
  public final RelativeLayout layoutAllImageLayoutSelect;

  @NonNull
  public final EffectTextView layoutAllImageName;

  @NonNull
  public final EffectTextView layoutAllImageTvGif;

  @NonNull
  public final EffectTextView layoutAllImageTvSelect;

  @NonNull
  public final ImageView layoutAllVideoThumbnail;

  private LayoutAllImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutAllImageBg, @NonNull ImageView layoutAllImageIv,
      @NonNull ImageButton layoutAllImageIvAdd, @NonNull ImageView layoutAllImageIvCovering,
      @NonNull RelativeLayout layoutAllImageLayoutSelect, @NonNull EffectTextView layoutAllImageName,
      @NonNull EffectTextView layoutAllImageTvGif,
      @NonNull EffectTextView layoutAllImageTvSelect, @NonNull ImageView layoutAllVideoThumbnail) {
    this.rootView = rootView;
    this.layoutAllImageBg = layoutAllImageBg;
    this.layoutAllImageIv = layoutAllImageIv;
    this.layoutAllImageIvAdd = layoutAllImageIvAdd;
    this.layoutAllImageIvCovering = layoutAllImageIvCovering;
    this.layoutAllImageLayoutSelect = layoutAllImageLayoutSelect;
    this.layoutAllImageName = layoutAllImageName;
    this.layoutAllImageTvGif = layoutAllImageTvGif;
    this.layoutAllImageTvSelect = layoutAllImageTvSelect;
    this.layoutAllVideoThumbnail = layoutAllVideoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes give no LayoutParams, so the caller must provide
   * them when attaching the view.
   */
  @NonNull
  public static LayoutAllImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, while parent
    // still shapes the LayoutParams. Attaching happens by hand, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_all_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks here to the throw, with id left at the id that failed. For
    // example, if only layout_all_video_thumbnail is absent, all eight earlier lookups succeed and
    // the message names that last id.
    missingId: {
      id = R.id.layout_all_image_bg;
      RelativeLayout layoutAllImageBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageBg == null) {
        break missingId;
      }

      id = R.id.layout_all_image_iv;
      ImageView layoutAllImageIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageIv == null) {
        break missingId;
      }

      id = R.id.layout_all_image_iv_add;
      ImageButton layoutAllImageIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageIvAdd == null) {
        break missingId;
      }

      id = R.id.layout_all_image_iv_covering;
      ImageView layoutAllImageIvCovering = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageIvCovering == null) {
        break missingId;
      }

      id = R.id.layout_all_image_layout_select;
      RelativeLayout layoutAllImageLayoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageLayoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_all_image_name;
      EffectTextView layoutAllImageName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageName == null) {
        break missingId;
      }

      id = R.id.layout_all_image_tv_gif;
      EffectTextView layoutAllImageTvGif = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageTvGif == null) {
        break missingId;
      }

      id = R.id.layout_all_image_tv_select;
      EffectTextView layoutAllImageTvSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllImageTvSelect == null) {
        break missingId;
      }

      id = R.id.layout_all_video_thumbnail;
      ImageView layoutAllVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllVideoThumbnail == null) {
        break missingId;
      }

      // The root cast runs only once all nine lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutAllImageBinding((ConstraintLayout) rootView, layoutAllImageBg,
          layoutAllImageIv, layoutAllImageIvAdd, layoutAllImageIvCovering,
          layoutAllImageLayoutSelect, layoutAllImageName, layoutAllImageTvGif,
          layoutAllImageTvSelect, layoutAllVideoThumbnail);
    }
    // The missing id's full resource name, in the form package:id/entry, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
