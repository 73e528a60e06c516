/*
 * Binds R.layout.layout_show_image_load: a RelativeLayout container and a PhotoView inside a
 * LinearLayout root. Callers obtain an instance only through inflate or bind, and the private
 * constructor assumes bind has already checked both children.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.selectPicture.view.photoview.PhotoView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class LayoutShowImageLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutShowImageLoadLayout;

  @NonNull
  public final PhotoView layoutShowImageLoadPicIv;

  private LayoutShowImageLoadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutShowImageLoadLayout,
      @NonNull PhotoView layoutShowImageLoadPicIv) {
    this.rootView = rootView;
    this.layoutShowImageLoadLayout = layoutShowImageLoadLayout;
    this.layoutShowImageLoadPicIv = layoutShowImageLoadPicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowImageLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowImageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root for that parent, yet
    // still returns the root itself. The explicit addView then attaches it when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_show_image_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowImageLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up before the PhotoView. When the container is missing, the
      // PhotoView is never searched for.
      id = R.id.layout_show_image_load_layout;
      RelativeLayout layoutShowImageLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageLoadLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_image_load_pic_iv;
      PhotoView layoutShowImageLoadPicIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageLoadPicIv == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind fails on a root of any other type.
      return new LayoutShowImageLoadBinding((LinearLayout) rootView, layoutShowImageLoadLayout,
          layoutShowImageLoadPicIv);
    }
    // The error names the missing view by its full resource name, for example ending in
    // id/layout_show_image_load_pic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
