/*
 * Binds the room message list item layout for an avatar frame entry, holding image views, a
 * Material shaped background, a target-name text and a nested background container. The inflate
 * overloads build the tree and pass it to bind. bind finds all six children in field order and
 * throws at the first one that is absent. The returned object only holds these references, which
 * the item's display code then sets.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgAvatarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackpack;

  /**
   * ivImage is typed as the project's SVGA image view, so iv_image must be declared with that
   * class in the layout.
   */
  @NonNull
  public final MajlisSVGAImageView ivImage;

  /**
   * ShapeableImageView is the Material image view that supports shaped corners; the layout must
   * use it for iv_target_name_bg.
   */
  @NonNull
  public final ShapeableImageView ivTargetNameBg;

  @NonNull
  public final EffectTextView tvTargetName;

  /**
   * viewBg is a ConstraintLayout nested in the root, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Only bind calls this constructor, with arguments in lookup order. ivArrow and ivBackpack share
   * a type, so swapping them in the call would still compile.
   */
  private MajlisRecyclerItemRoomMsgAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBackpack,
      @NonNull MajlisSVGAImageView ivImage, @NonNull ShapeableImageView ivTargetNameBg,
      @NonNull EffectTextView tvTargetName, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBackpack = ivBackpack;
    this.ivImage = ivImage;
    this.ivTargetNameBg = ivTargetNameBg;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the item the parent's layout params. false keeps root as the layout's
    // top view for bind, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgAvatarFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it runs, so after a break it names the first absent child in
    // the order iv_arrow, iv_backpack, iv_image, iv_target_name_bg, tv_target_name, view_bg.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_backpack;
      ImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The cast to the SVGA view type happens at this assignment. A different class under
      // iv_image throws ClassCastException instead of taking the missing-id path.
      MajlisSVGAImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_target_name_bg;
      ShapeableImageView ivTargetNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetNameBg == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast runs after all six lookups. A non-ConstraintLayout root fails here.
      return new MajlisRecyclerItemRoomMsgAvatarFrameBinding((ConstraintLayout) rootView, ivArrow,
          ivBackpack, ivImage, ivTargetNameBg, tvTargetName, viewBg);
    }
    // The message ends with the package:id/name form of the failed id, for example naming view_bg
    // when only that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
