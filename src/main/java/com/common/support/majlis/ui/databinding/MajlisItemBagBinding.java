/*
 * Binds the bag item layout, whose ConstraintLayout root holds 16 child views. These are images
 * and texts for the background, a bubble, a profile, three countdowns, a name, an animated frame
 * and a default frame, a selector and a tag. Both inflate overloads inflate the layout without
 * letting the inflater attach it and finish with bind on the new root. bind either returns a
 * binding with every child view or throws a NullPointerException naming the first id it could not
 * find. Because the root is the layout's own view, the item can be inflated detached and added to
 * a parent later.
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

import ijiami_SDK_Auth.s.s.s;

/**
 * Instances come only from bind, because the constructor is private. The fields are final and
 * capture the view tree as it was at bind time.
 */
public final class MajlisItemBagBinding implements ViewBinding {
  /**
   * This is typed as ConstraintLayout because bind casts the root to it, which gives callers a
   * typed getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisItemBagBgIv;

  /**
   * The countdowns come in image and text pairs: bubble, plain and profile.
   */
  @NonNull
  public final ImageView majlisItemBagBubbleCountdownIv;

  @NonNull
  public final EffectTextView majlisItemBagBubbleCountdownTv;

  @NonNull
  public final ImageView majlisItemBagBubbleIv;

  @NonNull
  public final ImageView majlisItemBagCountdownIv;

  @NonNull
  public final EffectTextView majlisItemBagCountdownTv;

  @NonNull
  public final ImageView majlisItemBagIv;

  @NonNull
  public final EffectTextView majlisItemBagNameTv;

  @NonNull
  public final ImageView majlisItemBagProfileCountdownIv;

  @NonNull
  public final EffectTextView majlisItemBagProfileCountdownTv;

  @NonNull
  public final ImageView majlisItemBagProfileIv;

  @NonNull
  public final EffectTextView majlisItemBagTv;

  /**
   * The animated frame is a MajlisSVGAImageView, while the default frame is a plain ImageView.
   * Both are bound, and this class does not choose which one is shown.
   */
  @NonNull
  public final MajlisSVGAImageView majlisItemFrame;

  @NonNull
  public final ImageView majlisItemFrameDefault;

  @NonNull
  public final ImageView majlisItemSelectorIv;

  @NonNull
  public final ImageView majlisItemTagIv;

  /**
   * The constructor only stores references. Many neighbouring parameters share a type, so the call
   * in bind must keep this exact order.
   */
  private MajlisItemBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisItemBagBgIv, @NonNull ImageView majlisItemBagBubbleCountdownIv,
      @NonNull EffectTextView majlisItemBagBubbleCountdownTv,
      @NonNull ImageView majlisItemBagBubbleIv, @NonNull ImageView majlisItemBagCountdownIv,
      @NonNull EffectTextView majlisItemBagCountdownTv, @NonNull ImageView majlisItemBagIv,
      @NonNull EffectTextView majlisItemBagNameTv,
      @NonNull ImageView majlisItemBagProfileCountdownIv,
      @NonNull EffectTextView majlisItemBagProfileCountdownTv,
      @NonNull ImageView majlisItemBagProfileIv, @NonNull EffectTextView majlisItemBagTv,
      @NonNull MajlisSVGAImageView majlisItemFrame, @NonNull ImageView majlisItemFrameDefault,
      @NonNull ImageView majlisItemSelectorIv, @NonNull ImageView majlisItemTagIv) {
    this.rootView = rootView;
    this.majlisItemBagBgIv = majlisItemBagBgIv;
    this.majlisItemBagBubbleCountdownIv = majlisItemBagBubbleCountdownIv;
    this.majlisItemBagBubbleCountdownTv = majlisItemBagBubbleCountdownTv;
    this.majlisItemBagBubbleIv = majlisItemBagBubbleIv;
    this.majlisItemBagCountdownIv = majlisItemBagCountdownIv;
    this.majlisItemBagCountdownTv = majlisItemBagCountdownTv;
    this.majlisItemBagIv = majlisItemBagIv;
    this.majlisItemBagNameTv = majlisItemBagNameTv;
    this.majlisItemBagProfileCountdownIv = majlisItemBagProfileCountdownIv;
    this.majlisItemBagProfileCountdownTv = majlisItemBagProfileCountdownTv;
    this.majlisItemBagProfileIv = majlisItemBagProfileIv;
    this.majlisItemBagTv = majlisItemBagTv;
    this.majlisItemFrame = majlisItemFrame;
    this.majlisItemFrameDefault = majlisItemFrameDefault;
    this.majlisItemSelectorIv = majlisItemSelectorIv;
    this.majlisItemTagIv = majlisItemTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A non-null parent is still used to
    // turn the root's layout_ attributes into LayoutParams, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.majlis_item_bag, parent, false);
    if (attachToParent) {
      // The view is attached before bind. bind searches only below root, so attaching does not
      // change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemBagBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // A break leaves this labelled block, skips the return and reaches the throw below.
    missingId: {
      // The lookups run in field order. Example: if majlis_item_frame is missing, the 12 lookups
      // before it succeed, and the break leaves id equal to R.id.majlis_item_frame, whose name the
      // exception then reports.
      id = R.id.majlis_item_bag_bg_iv;
      ImageView majlisItemBagBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_bubble_countdown_iv;
      ImageView majlisItemBagBubbleCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBubbleCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_bubble_countdown_tv;
      EffectTextView majlisItemBagBubbleCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBubbleCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_bubble_iv;
      ImageView majlisItemBagBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_countdown_iv;
      ImageView majlisItemBagCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_countdown_tv;
      EffectTextView majlisItemBagCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_iv;
      ImageView majlisItemBagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_name_tv;
      EffectTextView majlisItemBagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_profile_countdown_iv;
      ImageView majlisItemBagProfileCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagProfileCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_profile_countdown_tv;
      EffectTextView majlisItemBagProfileCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagProfileCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_profile_iv;
      ImageView majlisItemBagProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagProfileIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_tv;
      EffectTextView majlisItemBagTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_frame;
      // If a view with this id exists but is not a MajlisSVGAImageView, the assignment throws
      // ClassCastException rather than reaching the null check.
      MajlisSVGAImageView majlisItemFrame = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemFrame == null) {
        break missingId;
      }

      id = R.id.majlis_item_frame_default;
      ImageView majlisItemFrameDefault = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemFrameDefault == null) {
        break missingId;
      }

      id = R.id.majlis_item_selector_iv;
      ImageView majlisItemSelectorIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemSelectorIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tag_iv;
      ImageView majlisItemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTagIv == null) {
        break missingId;
      }

      // This line is reached only when every lookup found a view.
      return new MajlisItemBagBinding((ConstraintLayout) rootView, majlisItemBagBgIv,
          majlisItemBagBubbleCountdownIv, majlisItemBagBubbleCountdownTv, majlisItemBagBubbleIv,
          majlisItemBagCountdownIv, majlisItemBagCountdownTv, majlisItemBagIv, majlisItemBagNameTv,
          majlisItemBagProfileCountdownIv, majlisItemBagProfileCountdownTv, majlisItemBagProfileIv,
          majlisItemBagTv, majlisItemFrame, majlisItemFrameDefault, majlisItemSelectorIv,
          majlisItemTagIv);
    }
    // getResourceName gives the package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the s.d result with that resource name appended.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
