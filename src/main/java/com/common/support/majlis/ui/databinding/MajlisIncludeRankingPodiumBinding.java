/*
 * Binds the views of the ranking podium layout. The podium has three places, and each place has a
 * group, an avatar, an avatar frame, a seat image, a mark layout, a name, a points text and a name
 * background; place 1 also has a wing image. inflate adds the layout's views into the caller's
 * parent and then calls bind on that parent, so the parent becomes the root that getRoot returns.
 * bind either returns a binding that holds all 25 child views or throws a NullPointerException
 * naming the first id it could not find. It never builds a partly filled binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * The constructor is private, so bind is the only way to create an instance, and inflate also ends
 * in bind. Every field is final and set once, so the binding holds the views found at bind time
 * and never sees views added later.
 */
public final class MajlisIncludeRankingPodiumBinding implements ViewBinding {
  /**
   * This is a plain View rather than a layout type because, through inflate, it is the caller's
   * parent, whose concrete class this code does not know.
   */
  @NonNull
  private final View rootView;

  /**
   * There is one Group per place. A ConstraintLayout Group applies its visibility and elevation to
   * the views listed in its layout attributes.
   */
  @NonNull
  public final Group groupTop1;

  @NonNull
  public final Group groupTop2;

  @NonNull
  public final Group groupTop3;

  /**
   * Each place's avatar image has a matching UserAvatarFrameView, named with the Frame suffix.
   */
  @NonNull
  public final ShapeableImageView ivAvatarTop1;

  @NonNull
  public final UserAvatarFrameView ivAvatarTop1Frame;

  @NonNull
  public final ShapeableImageView ivAvatarTop2;

  @NonNull
  public final UserAvatarFrameView ivAvatarTop2Frame;

  @NonNull
  public final ShapeableImageView ivAvatarTop3;

  @NonNull
  public final UserAvatarFrameView ivAvatarTop3Frame;

  @NonNull
  public final ImageView ivSeatTop1;

  @NonNull
  public final ImageView ivSeatTop2;

  @NonNull
  public final ImageView ivSeatTop3;

  /**
   * Only place 1 has a wing image; places 2 and 3 have no matching field.
   */
  @NonNull
  public final ImageView ivWingTop1;

  @NonNull
  public final RoomUserMarkLayout llMarkTop1;

  @NonNull
  public final RoomUserMarkLayout llMarkTop2;

  @NonNull
  public final RoomUserMarkLayout llMarkTop3;

  @NonNull
  public final EffectTextView tvNameTop1;

  @NonNull
  public final EffectTextView tvNameTop2;

  @NonNull
  public final EffectTextView tvNameTop3;

  @NonNull
  public final EffectTextView tvPointsTop1;

  @NonNull
  public final EffectTextView tvPointsTop2;

  @NonNull
  public final EffectTextView tvPointsTop3;

  @NonNull
  public final View viewNameBgTop1;

  @NonNull
  public final View viewNameBgTop2;

  @NonNull
  public final View viewNameBgTop3;

  /**
   * The constructor only stores references. Many neighbouring parameters share a type, so the
   * argument order in bind must match this list: swapping two ImageViews would still compile.
   */
  private MajlisIncludeRankingPodiumBinding(@NonNull View rootView, @NonNull Group groupTop1,
      @NonNull Group groupTop2, @NonNull Group groupTop3, @NonNull ShapeableImageView ivAvatarTop1,
      @NonNull UserAvatarFrameView ivAvatarTop1Frame, @NonNull ShapeableImageView ivAvatarTop2,
      @NonNull UserAvatarFrameView ivAvatarTop2Frame, @NonNull ShapeableImageView ivAvatarTop3,
      @NonNull UserAvatarFrameView ivAvatarTop3Frame, @NonNull ImageView ivSeatTop1,
      @NonNull ImageView ivSeatTop2, @NonNull ImageView ivSeatTop3, @NonNull ImageView ivWingTop1,
      @NonNull RoomUserMarkLayout llMarkTop1, @NonNull RoomUserMarkLayout llMarkTop2,
      @NonNull RoomUserMarkLayout llMarkTop3, @NonNull EffectTextView tvNameTop1,
      @NonNull EffectTextView tvNameTop2, @NonNull EffectTextView tvNameTop3,
      @NonNull EffectTextView tvPointsTop1, @NonNull EffectTextView tvPointsTop2,
      @NonNull EffectTextView tvPointsTop3, @NonNull View viewNameBgTop1,
      @NonNull View viewNameBgTop2, @NonNull View viewNameBgTop3) {
    this.rootView = rootView;
    this.groupTop1 = groupTop1;
    this.groupTop2 = groupTop2;
    this.groupTop3 = groupTop3;
    this.ivAvatarTop1 = ivAvatarTop1;
    this.ivAvatarTop1Frame = ivAvatarTop1Frame;
    this.ivAvatarTop2 = ivAvatarTop2;
    this.ivAvatarTop2Frame = ivAvatarTop2Frame;
    this.ivAvatarTop3 = ivAvatarTop3;
    this.ivAvatarTop3Frame = ivAvatarTop3Frame;
    this.ivSeatTop1 = ivSeatTop1;
    this.ivSeatTop2 = ivSeatTop2;
    this.ivSeatTop3 = ivSeatTop3;
    this.ivWingTop1 = ivWingTop1;
    this.llMarkTop1 = llMarkTop1;
    this.llMarkTop2 = llMarkTop2;
    this.llMarkTop3 = llMarkTop3;
    this.tvNameTop1 = tvNameTop1;
    this.tvNameTop2 = tvNameTop2;
    this.tvNameTop3 = tvNameTop3;
    this.tvPointsTop1 = tvPointsTop1;
    this.tvPointsTop2 = tvPointsTop2;
    this.tvPointsTop3 = tvPointsTop3;
    this.viewNameBgTop1 = viewNameBgTop1;
    this.viewNameBgTop2 = viewNameBgTop2;
    this.viewNameBgTop3 = viewNameBgTop3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeRankingPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so the check is made here. It
    // throws a NullPointerException whose message comes from s.d.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.majlis_include_ranking_podium, parent);
    // bind searches inside parent, where findViewById returns the first match. If parent already
    // holds another view with one of these ids, that view could be bound instead.
    return bind(parent);
  }

  @NonNull
  public static MajlisIncludeRankingPodiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // Each break leaves this labelled block, skips the return and falls through to the throw after
    // it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed. Example: if tv_name_top2 is missing, the 18 lookups before it succeed and the
      // break at its check leaves id equal to R.id.tv_name_top2.
      id = R.id.group_top1;
      // The result type comes from the variable it is assigned to. If the layout has a view with
      // this id but of another class, the assignment throws ClassCastException instead of reaching
      // the null check.
      Group groupTop1 = ViewBindings.findChildViewById(rootView, id);
      if (groupTop1 == null) {
        break missingId;
      }

      id = R.id.group_top2;
      Group groupTop2 = ViewBindings.findChildViewById(rootView, id);
      if (groupTop2 == null) {
        break missingId;
      }

      id = R.id.group_top3;
      Group groupTop3 = ViewBindings.findChildViewById(rootView, id);
      if (groupTop3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top1;
      ShapeableImageView ivAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top1_frame;
      UserAvatarFrameView ivAvatarTop1Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop1Frame == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top2;
      ShapeableImageView ivAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top2_frame;
      UserAvatarFrameView ivAvatarTop2Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop2Frame == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top3;
      ShapeableImageView ivAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top3_frame;
      UserAvatarFrameView ivAvatarTop3Frame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop3Frame == null) {
        break missingId;
      }

      id = R.id.iv_seat_top1;
      ImageView ivSeatTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatTop1 == null) {
        break missingId;
      }

      id = R.id.iv_seat_top2;
      ImageView ivSeatTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatTop2 == null) {
        break missingId;
      }

      id = R.id.iv_seat_top3;
      ImageView ivSeatTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatTop3 == null) {
        break missingId;
      }

      // This is the one lookup with no place 2 or place 3 counterpart.
      id = R.id.iv_wing_top1;
      ImageView ivWingTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWingTop1 == null) {
        break missingId;
      }

      id = R.id.ll_mark_top1;
      RoomUserMarkLayout llMarkTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop1 == null) {
        break missingId;
      }

      id = R.id.ll_mark_top2;
      RoomUserMarkLayout llMarkTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop2 == null) {
        break missingId;
      }

      id = R.id.ll_mark_top3;
      RoomUserMarkLayout llMarkTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop3 == null) {
        break missingId;
      }

      id = R.id.tv_name_top1;
      EffectTextView tvNameTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top2;
      EffectTextView tvNameTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop2 == null) {
        break missingId;
      }

      id = R.id.tv_name_top3;
      EffectTextView tvNameTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop3 == null) {
        break missingId;
      }

      id = R.id.tv_points_top1;
      EffectTextView tvPointsTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTop1 == null) {
        break missingId;
      }

      id = R.id.tv_points_top2;
      EffectTextView tvPointsTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTop2 == null) {
        break missingId;
      }

      id = R.id.tv_points_top3;
      EffectTextView tvPointsTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTop3 == null) {
        break missingId;
      }

      id = R.id.view_name_bg_top1;
      View viewNameBgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBgTop1 == null) {
        break missingId;
      }

      id = R.id.view_name_bg_top2;
      View viewNameBgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBgTop2 == null) {
        break missingId;
      }

      id = R.id.view_name_bg_top3;
      View viewNameBgTop3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNameBgTop3 == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups returned a view.
      return new MajlisIncludeRankingPodiumBinding(rootView, groupTop1, groupTop2, groupTop3,
          ivAvatarTop1, ivAvatarTop1Frame, ivAvatarTop2, ivAvatarTop2Frame, ivAvatarTop3,
          ivAvatarTop3Frame, ivSeatTop1, ivSeatTop2, ivSeatTop3, ivWingTop1, llMarkTop1, llMarkTop2,
          llMarkTop3, tvNameTop1, tvNameTop2, tvNameTop3, tvPointsTop1, tvPointsTop2, tvPointsTop3,
          viewNameBgTop1, viewNameBgTop2, viewNameBgTop3);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/tv_name_top2.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the s.d result with the resource name of the missing view appended.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
