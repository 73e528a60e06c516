/*
 * Binds the seventeen child views of the majlis_item_store layout to public final fields, so an
 * item can be filled in without repeated id lookups. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up each child by id in field order and constructs the
 * binding only once every lookup has succeeded; otherwise it throws with the resource name of the
 * first missing id. The root is kept privately and exposed through getRoot as the ConstraintLayout
 * that a container should hold.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisItemStoreBinding implements ViewBinding {
  /**
   * The ConstraintLayout root found by bind, returned unchanged by getRoot; the bound child views
   * all live beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisItemStoreBgIv;

  @NonNull
  public final ImageView majlisItemStoreBubbleIv;

  @NonNull
  public final EffectTextView majlisItemStoreCountdownIv;

  @NonNull
  public final ImageView majlisItemStoreDividerIv;

  @NonNull
  public final MajlisSVGAImageView majlisItemStoreFrame;

  @NonNull
  public final ImageView majlisItemStoreFrameDefault;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility or elevation set on it is applied to
   * every view it references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group majlisItemStoreGroup;

  @NonNull
  public final ImageView majlisItemStoreIv;

  @NonNull
  public final ImageView majlisItemStoreLeftIv;

  @NonNull
  public final EffectTextView majlisItemStoreNameTv;

  @NonNull
  public final EffectTextView majlisItemStorePriceIv;

  @NonNull
  public final EffectTextView majlisItemStorePriceSpilt;

  @NonNull
  public final ImageView majlisItemStoreProfileIv;

  @NonNull
  public final ImageView majlisItemStoreRightIv;

  @NonNull
  public final ImageView majlisItemStoreSelectBgIv;

  @NonNull
  public final EffectTextView majlisItemStoreTimeIv;

  @NonNull
  public final ImageView majlisItemTagIv;

  /**
   * Private, so a binding exists only after bind has found all seventeen views; the parameters
   * follow the field order.
   */
  private MajlisItemStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisItemStoreBgIv, @NonNull ImageView majlisItemStoreBubbleIv,
      @NonNull EffectTextView majlisItemStoreCountdownIv,
      @NonNull ImageView majlisItemStoreDividerIv,
      @NonNull MajlisSVGAImageView majlisItemStoreFrame,
      @NonNull ImageView majlisItemStoreFrameDefault, @NonNull Group majlisItemStoreGroup,
      @NonNull ImageView majlisItemStoreIv, @NonNull ImageView majlisItemStoreLeftIv,
      @NonNull EffectTextView majlisItemStoreNameTv,
      @NonNull EffectTextView majlisItemStorePriceIv,
      @NonNull EffectTextView majlisItemStorePriceSpilt,
      @NonNull ImageView majlisItemStoreProfileIv, @NonNull ImageView majlisItemStoreRightIv,
      @NonNull ImageView majlisItemStoreSelectBgIv, @NonNull EffectTextView majlisItemStoreTimeIv,
      @NonNull ImageView majlisItemTagIv) {
    this.rootView = rootView;
    this.majlisItemStoreBgIv = majlisItemStoreBgIv;
    this.majlisItemStoreBubbleIv = majlisItemStoreBubbleIv;
    this.majlisItemStoreCountdownIv = majlisItemStoreCountdownIv;
    this.majlisItemStoreDividerIv = majlisItemStoreDividerIv;
    this.majlisItemStoreFrame = majlisItemStoreFrame;
    this.majlisItemStoreFrameDefault = majlisItemStoreFrameDefault;
    this.majlisItemStoreGroup = majlisItemStoreGroup;
    this.majlisItemStoreIv = majlisItemStoreIv;
    this.majlisItemStoreLeftIv = majlisItemStoreLeftIv;
    this.majlisItemStoreNameTv = majlisItemStoreNameTv;
    this.majlisItemStorePriceIv = majlisItemStorePriceIv;
    this.majlisItemStorePriceSpilt = majlisItemStorePriceSpilt;
    this.majlisItemStoreProfileIv = majlisItemStoreProfileIv;
    this.majlisItemStoreRightIv = majlisItemStoreRightIv;
    this.majlisItemStoreSelectBgIv = majlisItemStoreSelectBgIv;
    this.majlisItemStoreTimeIv = majlisItemStoreTimeIv;
    this.majlisItemTagIv = majlisItemTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent layout parameters, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent. Parent is
    // passed only so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.majlis_item_store, parent, false);
    // Here parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemStoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block, and only the return at its end exits
    // normally. Reaching the code after the block therefore means a lookup failed.
    missingId: {
      id = R.id.majlis_item_store_bg_iv;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null if rootView is not a ViewGroup, so such a root fails at this first id. A view
      // with a matching id but another class throws ClassCastException instead.
      ImageView majlisItemStoreBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_bubble_iv;
      ImageView majlisItemStoreBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_countdown_iv;
      EffectTextView majlisItemStoreCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_divider_iv;
      ImageView majlisItemStoreDividerIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreDividerIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_frame;
      MajlisSVGAImageView majlisItemStoreFrame = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreFrame == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_frame_default;
      ImageView majlisItemStoreFrameDefault = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreFrameDefault == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_group;
      // Group extends View, so it is found like any drawn child. A layout without it fails here
      // even though the Group is never drawn.
      Group majlisItemStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreGroup == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_iv;
      ImageView majlisItemStoreIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_left_iv;
      ImageView majlisItemStoreLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreLeftIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_name_tv;
      EffectTextView majlisItemStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_price_iv;
      EffectTextView majlisItemStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_price_spilt;
      EffectTextView majlisItemStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_profile_iv;
      ImageView majlisItemStoreProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreProfileIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_right_iv;
      ImageView majlisItemStoreRightIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreRightIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_select_bg_iv;
      ImageView majlisItemStoreSelectBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreSelectBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_store_time_iv;
      EffectTextView majlisItemStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStoreTimeIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tag_iv;
      ImageView majlisItemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTagIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seventeen
      // lookups have succeeded.
      return new MajlisItemStoreBinding((ConstraintLayout) rootView, majlisItemStoreBgIv,
          majlisItemStoreBubbleIv, majlisItemStoreCountdownIv, majlisItemStoreDividerIv,
          majlisItemStoreFrame, majlisItemStoreFrameDefault, majlisItemStoreGroup,
          majlisItemStoreIv, majlisItemStoreLeftIv, majlisItemStoreNameTv, majlisItemStorePriceIv,
          majlisItemStorePriceSpilt, majlisItemStoreProfileIv, majlisItemStoreRightIv,
          majlisItemStoreSelectBgIv, majlisItemStoreTimeIv, majlisItemTagIv);
    }
    // id holds the first id whose lookup returned null. For example, if the first six lookups
    // succeed and the Group is absent, id is R.id.majlis_item_store_group; the ten later lookups
    // never run, so further missing views go unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the string s.d returns, so the message always ends with the
    // missing view's name.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
