/*
 * Binds the image-viewer layout, whose root is a LinearLayout holding a count text view and a
 * RecyclerView. inflate builds R.layout.activity_show_images, optionally adds it to a parent, and
 * passes the root to bind. bind resolves both children by id and throws a NullPointerException
 * naming the first one missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class ActivityShowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EffectTextView activityShowImagesNum;

  @NonNull
  public final RecyclerView activityShowImagesRecyclerView;

  private ActivityShowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull EffectTextView activityShowImagesNum,
      @NonNull RecyclerView activityShowImagesRecyclerView) {
    this.rootView = rootView;
    this.activityShowImagesNum = activityShowImagesNum;
    this.activityShowImagesRecyclerView = activityShowImagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, if requested, is done by the addView
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImagesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in id.
    int id;
    // The count view is looked up before the RecyclerView, so when both are absent the error names
    // activity_show_images_num.
    missingId: {
      id = R.id.activity_show_images_num;
      EffectTextView activityShowImagesNum = ViewBindings.findChildViewById(rootView, id);
      if (activityShowImagesNum == null) {
        break missingId;
      }

      id = R.id.activity_show_images_recyclerView;
      RecyclerView activityShowImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityShowImagesRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShowImagesBinding((LinearLayout) rootView, activityShowImagesNum,
          activityShowImagesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
