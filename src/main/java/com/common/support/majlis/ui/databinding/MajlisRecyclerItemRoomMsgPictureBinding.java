/*
 * Holds typed references to a list-item layout with a ConstraintLayout root and five children: two
 * ShapeableImageViews, an ImageView, a MajlisSVGAImageView and a Group. The inflate overloads
 * create the view tree and hand it to bind. bind resolves the children one by one and throws a
 * NullPointerException naming the first id it cannot find. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group groupDefault;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final MajlisSVGAImageView ivLoading;

  @NonNull
  public final ShapeableImageView ivPicture;

  private MajlisRecyclerItemRoomMsgPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefault, @NonNull ShapeableImageView ivBg, @NonNull ImageView ivDefault,
      @NonNull MajlisSVGAImageView ivLoading, @NonNull ShapeableImageView ivPicture) {
    this.rootView = rootView;
    this.groupDefault = groupDefault;
    this.ivBg = ivBg;
    this.ivDefault = ivDefault;
    this.ivLoading = ivLoading;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached by the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPictureBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // There are five checks, in order. If iv_loading is missing, id is R.id.iv_loading when the
      // loop breaks, and iv_picture is never looked up.
      id = R.id.group_default;
      Group groupDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDefault == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      MajlisSVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before any wrapper is returned.
      return new MajlisRecyclerItemRoomMsgPictureBinding((ConstraintLayout) rootView, groupDefault,
          ivBg, ivDefault, ivLoading, ivPicture);
    }
    // id still holds the id that failed, so the message names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
