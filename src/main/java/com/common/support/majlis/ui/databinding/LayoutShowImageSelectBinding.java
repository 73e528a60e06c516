/*
 * Binds R.layout.layout_show_image_select, which holds five views under a LinearLayout root: a
 * RelativeLayout, a PhotoView, two effect text views and a thumbnail ImageView. The inflate
 * overloads delegate to bind, which finds each child by id in a fixed order. It builds the binding
 * only once all five are present, so every public field is non-null for the binding's life.
 * Because the fields are final, rebinding a different tree means calling bind again for a new
 * instance.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.selectPicture.view.photoview.PhotoView;
import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class LayoutShowImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutShowImageSelectLayout;

  @NonNull
  public final PhotoView layoutShowImageSelectPicIv;

  @NonNull
  public final EffectTextView layoutShowImageSelectTvInfo;

  @NonNull
  public final EffectTextView layoutShowImageSelectTvSelect;

  @NonNull
  public final ImageView layoutShowVideoThumbnail;

  private LayoutShowImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutShowImageSelectLayout,
      @NonNull PhotoView layoutShowImageSelectPicIv,
      @NonNull EffectTextView layoutShowImageSelectTvInfo,
      @NonNull EffectTextView layoutShowImageSelectTvSelect,
      @NonNull ImageView layoutShowVideoThumbnail) {
    this.rootView = rootView;
    this.layoutShowImageSelectLayout = layoutShowImageSelectLayout;
    this.layoutShowImageSelectPicIv = layoutShowImageSelectPicIv;
    this.layoutShowImageSelectTvInfo = layoutShowImageSelectTvInfo;
    this.layoutShowImageSelectTvSelect = layoutShowImageSelectTvSelect;
    this.layoutShowVideoThumbnail = layoutShowVideoThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attachToRoot false, so the result is this layout's root. The optional addView
    // attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.layout_show_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // The block runs five lookups. A break from any of them skips the constructor and lands on the
    // error path with id set to the failing id.
    missingId: {
      id = R.id.layout_show_image_select_layout;
      RelativeLayout layoutShowImageSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_image_select_pic_iv;
      PhotoView layoutShowImageSelectPicIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectPicIv == null) {
        break missingId;
      }

      id = R.id.layout_show_image_select_tv_info;
      EffectTextView layoutShowImageSelectTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectTvInfo == null) {
        break missingId;
      }

      id = R.id.layout_show_image_select_tv_select;
      EffectTextView layoutShowImageSelectTvSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowImageSelectTvSelect == null) {
        break missingId;
      }

      // The thumbnail is the last lookup. A tree missing only this view still fails the whole
      // bind, and the error names layout_show_video_thumbnail.
      id = R.id.layout_show_video_thumbnail;
      ImageView layoutShowVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowVideoThumbnail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new LayoutShowImageSelectBinding((LinearLayout) rootView,
          layoutShowImageSelectLayout, layoutShowImageSelectPicIv, layoutShowImageSelectTvInfo,
          layoutShowImageSelectTvSelect, layoutShowVideoThumbnail);
    }
    // getResourceName turns the numeric id back into its package:id/name form, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
