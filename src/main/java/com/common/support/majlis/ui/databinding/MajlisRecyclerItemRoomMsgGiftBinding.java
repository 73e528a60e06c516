/*
 * Gives typed access to the twelve child views of the gift message row: a constraint barrier,
 * several images, two linear layouts for the count, a target name text, a background container and
 * two margin views. Either inflate overload inflates the row and passes its root to bind, which
 * can also take a root inflated elsewhere. bind resolves the ids one by one in a fixed order,
 * building the binding only when all twelve are found; otherwise it throws a NullPointerException
 * naming the first missing id. The root is cast to ConstraintLayout, so the row must use one as
 * its root.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, whose position follows the farthest edge of the views it
   * references, so views constrained to it move as those views grow or shrink.
   */
  @NonNull
  public final Barrier barrierBgEnd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivReply;

  /**
   * Bound as a ShapeableImageView, the Material image view that can clip to a shape; bind casts to
   * this type, so the view with this id must be one.
   */
  @NonNull
  public final ShapeableImageView ivTargetNameBg;

  @NonNull
  public final ImageView ivX;

  /**
   * llNumber and llNumberWrapper are separate LinearLayouts with separate ids, and bind requires
   * both.
   */
  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberWrapper;

  @NonNull
  public final EffectTextView tvTargetName;

  /**
   * view_bg is resolved as a ConstraintLayout in this row, so the view carrying that id here must
   * be one, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * The two margin views are bound as plain Views, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewNumberMargin;

  @NonNull
  public final View viewTargetNameMargin;

  private MajlisRecyclerItemRoomMsgGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBgEnd, @NonNull ImageView ivArrow, @NonNull ImageView ivGift,
      @NonNull ImageView ivReply, @NonNull ShapeableImageView ivTargetNameBg,
      @NonNull ImageView ivX, @NonNull LinearLayout llNumber, @NonNull LinearLayout llNumberWrapper,
      @NonNull EffectTextView tvTargetName, @NonNull ConstraintLayout viewBg,
      @NonNull View viewNumberMargin, @NonNull View viewTargetNameMargin) {
    this.rootView = rootView;
    this.barrierBgEnd = barrierBgEnd;
    this.ivArrow = ivArrow;
    this.ivGift = ivGift;
    this.ivReply = ivReply;
    this.ivTargetNameBg = ivTargetNameBg;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.llNumberWrapper = llNumberWrapper;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
    this.viewNumberMargin = viewNumberMargin;
    this.viewTargetNameMargin = viewTargetNameMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true, and is added by
    // hand afterwards; a non-null parent still supplies the root's layout params, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order from barrier_bg_end to view_target_name_margin; the first
    // null breaks out with id still naming it, so for example a row missing both iv_gift and
    // ll_number reports only iv_gift.
    missingId: {
      id = R.id.barrier_bg_end;
      // findChildViewById is generic, so the cast to Barrier happens on this assignment, and the
      // same holds for each typed lookup below.
      Barrier barrierBgEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierBgEnd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_target_name_bg;
      ShapeableImageView ivTargetNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetNameBg == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_number_wrapper;
      LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNumberWrapper == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The same id is bound as a plain View in the follow row, so the type expected here comes
      // only from this binding's declaration.
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_number_margin;
      View viewNumberMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberMargin == null) {
        break missingId;
      }

      id = R.id.view_target_name_margin;
      View viewTargetNameMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNameMargin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views, which is what makes every public field
      // safe to read without a null check; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new MajlisRecyclerItemRoomMsgGiftBinding((ConstraintLayout) rootView, barrierBgEnd,
          ivArrow, ivGift, ivReply, ivTargetNameBg, ivX, llNumber, llNumberWrapper, tvTargetName,
          viewBg, viewNumberMargin, viewTargetNameMargin);
    }
    // Reached only from a break, with id holding the failed lookup; the exception message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
  }
}
