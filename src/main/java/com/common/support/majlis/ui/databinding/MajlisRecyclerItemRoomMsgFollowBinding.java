/*
 * Gives typed access to the views of the follow message row: two follow-state images, a room
 * image, a content text and a background view. Either inflate overload inflates the row and passes
 * its root to bind, which also accepts a root inflated elsewhere. bind resolves five ids in a
 * fixed order; it returns a binding only when all of them are found and otherwise throws, naming
 * the first missing id.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivFollow and ivFollowed are separate views that bind finds independently, so the row must
   * contain both.
   */
  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFollowed;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  @NonNull
  public final EffectTextView tvContent;

  /**
   * view_bg is typed as a plain View in this row, while other rows bind the same id as a
   * ConstraintLayout; each bind casts to its own declared type.
   */
  @NonNull
  public final View viewBg;

  private MajlisRecyclerItemRoomMsgFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollow, @NonNull ImageView ivFollowed,
      @NonNull ShapeableImageView ivRoomImage, @NonNull EffectTextView tvContent,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivFollowed = ivFollowed;
    this.ivRoomImage = ivRoomImage;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and the view is added afterwards; a non-null parent still
    // shapes the root's layout params, and attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgFollowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id still set to it, so if both iv_follow and
    // iv_room_image are missing, only iv_follow is reported.
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_followed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      // The generic result is cast to ShapeableImageView on this assignment, so a view of another
      // type under this id fails with a ClassCastException.
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All five lookups succeeded to get here, so every field is non-null; the cast fails if the
      // root is not a ConstraintLayout.
      return new MajlisRecyclerItemRoomMsgFollowBinding((ConstraintLayout) rootView, ivFollow,
          ivFollowed, ivRoomImage, tvContent, viewBg);
    }
    // Reached only from a break; the message ends with the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
