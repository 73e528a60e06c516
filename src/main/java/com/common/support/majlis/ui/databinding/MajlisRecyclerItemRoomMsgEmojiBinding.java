/*
 * Gives typed access to the views of the emoji message row, so callers can reach them without
 * repeated lookups. Either inflate overload inflates the row and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind looks up four views in a fixed
 * order and either builds the binding or throws, naming the first view it could not find.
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

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references as one unit.
   */
  @NonNull
  public final Group groupDefault;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final MajlisSVGAImageView ivEmoji;

  @NonNull
  public final MajlisSVGAImageView ivLoading;

  private MajlisRecyclerItemRoomMsgEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefault, @NonNull ImageView ivDefault,
      @NonNull MajlisSVGAImageView ivEmoji, @NonNull MajlisSVGAImageView ivLoading) {
    this.rootView = rootView;
    this.groupDefault = groupDefault;
    this.ivDefault = ivDefault;
    this.ivEmoji = ivEmoji;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, while a non-null parent still
    // supplies the root's layout params; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgEmojiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any break leaves id holding the failed lookup; because lookups run in this order, if both
    // group_default and iv_default are absent, group_default is the one reported.
    missingId: {
      id = R.id.group_default;
      Group groupDefault = ViewBindings.findChildViewById(rootView, id);
      if (groupDefault == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      MajlisSVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, which is what lets every field be @NonNull;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MajlisRecyclerItemRoomMsgEmojiBinding((ConstraintLayout) rootView, groupDefault,
          ivDefault, ivEmoji, ivLoading);
    }
    // Reached only through a break, and the exception message ends with the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
