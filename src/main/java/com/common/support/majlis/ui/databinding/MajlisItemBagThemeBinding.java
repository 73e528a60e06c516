/*
 * Holds direct references to the ten child views of the majlis_item_bag_theme layout plus its
 * ConstraintLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each child by id in a fixed order and builds the binding through the private
 * constructor only when all ten are found; otherwise it throws, naming the first id that was
 * missing.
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

public final class MajlisItemBagThemeBinding implements ViewBinding {
  /**
   * The layout root that bind cast to ConstraintLayout; callers can reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisItemBagThemeBgIv;

  @NonNull
  public final ShapeableImageView majlisItemBagThemeCountdownBg;

  @NonNull
  public final EffectTextView majlisItemBagThemeCountdownTv;

  @NonNull
  public final ShapeableImageView majlisItemBagThemeIv;

  @NonNull
  public final ImageView majlisItemBagThemeIvPlaceholder;

  @NonNull
  public final ShapeableImageView majlisItemBagThemeNameBg;

  @NonNull
  public final EffectTextView majlisItemBagThemeNameTv;

  @NonNull
  public final ImageView majlisItemBagThemeTagIv;

  @NonNull
  public final EffectTextView majlisItemBagThemeTv;

  @NonNull
  public final ImageView majlisItemSelectorIv;

  /**
   * Private, so instances come only from bind, after every view has been checked against null.
   */
  private MajlisItemBagThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisItemBagThemeBgIv,
      @NonNull ShapeableImageView majlisItemBagThemeCountdownBg,
      @NonNull EffectTextView majlisItemBagThemeCountdownTv,
      @NonNull ShapeableImageView majlisItemBagThemeIv,
      @NonNull ImageView majlisItemBagThemeIvPlaceholder,
      @NonNull ShapeableImageView majlisItemBagThemeNameBg,
      @NonNull EffectTextView majlisItemBagThemeNameTv, @NonNull ImageView majlisItemBagThemeTagIv,
      @NonNull EffectTextView majlisItemBagThemeTv, @NonNull ImageView majlisItemSelectorIv) {
    this.rootView = rootView;
    this.majlisItemBagThemeBgIv = majlisItemBagThemeBgIv;
    this.majlisItemBagThemeCountdownBg = majlisItemBagThemeCountdownBg;
    this.majlisItemBagThemeCountdownTv = majlisItemBagThemeCountdownTv;
    this.majlisItemBagThemeIv = majlisItemBagThemeIv;
    this.majlisItemBagThemeIvPlaceholder = majlisItemBagThemeIvPlaceholder;
    this.majlisItemBagThemeNameBg = majlisItemBagThemeNameBg;
    this.majlisItemBagThemeNameTv = majlisItemBagThemeNameTv;
    this.majlisItemBagThemeTagIv = majlisItemBagThemeTagIv;
    this.majlisItemBagThemeTv = majlisItemBagThemeTv;
    this.majlisItemSelectorIv = majlisItemSelectorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemBagThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent layout parameters, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemBagThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than parent.
    // Parent is still passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.majlis_item_bag_theme, parent, false);
    // Here parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemBagThemeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block, and only the return at its end leaves the
    // method normally. The code after the block therefore runs only when a lookup failed.
    missingId: {
      id = R.id.majlis_item_bag_theme_bg_iv;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null if rootView is not a ViewGroup, so such a root fails at this first id. A view
      // with this id but another class throws ClassCastException here instead of being reported as
      // missing.
      ImageView majlisItemBagThemeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_countdown_bg;
      ShapeableImageView majlisItemBagThemeCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeCountdownBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_countdown_tv;
      EffectTextView majlisItemBagThemeCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeCountdownTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_iv;
      ShapeableImageView majlisItemBagThemeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_iv_placeholder;
      ImageView majlisItemBagThemeIvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeIvPlaceholder == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_name_bg;
      ShapeableImageView majlisItemBagThemeNameBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeNameBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_name_tv;
      EffectTextView majlisItemBagThemeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_tag_iv;
      ImageView majlisItemBagThemeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeTagIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_bag_theme_tv;
      EffectTextView majlisItemBagThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemBagThemeTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_selector_iv;
      ImageView majlisItemSelectorIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemSelectorIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all
      // lookups have succeeded.
      return new MajlisItemBagThemeBinding((ConstraintLayout) rootView, majlisItemBagThemeBgIv,
          majlisItemBagThemeCountdownBg, majlisItemBagThemeCountdownTv, majlisItemBagThemeIv,
          majlisItemBagThemeIvPlaceholder, majlisItemBagThemeNameBg, majlisItemBagThemeNameTv,
          majlisItemBagThemeTagIv, majlisItemBagThemeTv, majlisItemSelectorIv);
    }
    // id still holds the first lookup that failed, since the later lookups never ran. For example,
    // if the background image is found but the countdown background is not, id is
    // R.id.majlis_item_bag_theme_countdown_bg, and getResourceName gives its full package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the string s.d returns, so the message always ends with the
    // missing view's name.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
