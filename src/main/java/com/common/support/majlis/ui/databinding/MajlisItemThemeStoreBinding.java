/*
 * Holds direct references to the ten child views of the majlis_item_theme_store layout, so a
 * caller can fill one theme store item without repeated lookups. Both inflate overloads create the
 * layout detached and hand its root to bind. bind looks up each required child by id and builds an
 * instance only when all ten exist. Every field is set once in the private constructor, and
 * getRoot returns the ConstraintLayout that bind was given. A missing child makes bind throw
 * instead of returning a partly filled binding.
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

public final class MajlisItemThemeStoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView majlisItemStorePriceSpilt;

  @NonNull
  public final EffectTextView majlisItemThemeCountdownIv;

  @NonNull
  public final ShapeableImageView majlisItemThemeStoreBg;

  @NonNull
  public final ImageView majlisItemThemeStoreBgPlaceholder;

  @NonNull
  public final ShapeableImageView majlisItemThemeStoreNameBg;

  @NonNull
  public final EffectTextView majlisItemThemeStoreNameTv;

  @NonNull
  public final EffectTextView majlisItemThemeStorePriceIv;

  @NonNull
  public final View majlisItemThemeStoreShape;

  @NonNull
  public final EffectTextView majlisItemThemeStoreTimeIv;

  @NonNull
  public final ImageView majlisItemThemeTagIv;

  private MajlisItemThemeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView majlisItemStorePriceSpilt,
      @NonNull EffectTextView majlisItemThemeCountdownIv,
      @NonNull ShapeableImageView majlisItemThemeStoreBg,
      @NonNull ImageView majlisItemThemeStoreBgPlaceholder,
      @NonNull ShapeableImageView majlisItemThemeStoreNameBg,
      @NonNull EffectTextView majlisItemThemeStoreNameTv,
      @NonNull EffectTextView majlisItemThemeStorePriceIv, @NonNull View majlisItemThemeStoreShape,
      @NonNull EffectTextView majlisItemThemeStoreTimeIv, @NonNull ImageView majlisItemThemeTagIv) {
    this.rootView = rootView;
    this.majlisItemStorePriceSpilt = majlisItemStorePriceSpilt;
    this.majlisItemThemeCountdownIv = majlisItemThemeCountdownIv;
    this.majlisItemThemeStoreBg = majlisItemThemeStoreBg;
    this.majlisItemThemeStoreBgPlaceholder = majlisItemThemeStoreBgPlaceholder;
    this.majlisItemThemeStoreNameBg = majlisItemThemeStoreNameBg;
    this.majlisItemThemeStoreNameTv = majlisItemThemeStoreNameTv;
    this.majlisItemThemeStorePriceIv = majlisItemThemeStorePriceIv;
    this.majlisItemThemeStoreShape = majlisItemThemeStoreShape;
    this.majlisItemThemeStoreTimeIv = majlisItemThemeStoreTimeIv;
    this.majlisItemThemeTagIv = majlisItemThemeTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemThemeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the layout is inflated standalone and
    // gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemThemeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. Here the parent only supplies
    // layout params, so the returned view is the layout's own root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.majlis_item_theme_store, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemThemeStoreBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id of
    // the child that could not be found.
    int id;
    // Lookups run in field order, and the first null breaks out of the block. For example, if
    // majlis_item_theme_store_bg is absent, the two text views before it are found, id is left at
    // that bg id, and none of the later seven lookups run.
    missingId: {
      id = R.id.majlis_item_store_price_spilt;
      EffectTextView majlisItemStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_countdown_iv;
      EffectTextView majlisItemThemeCountdownIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeCountdownIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_bg;
      ShapeableImageView majlisItemThemeStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_bg_placeholder;
      ImageView majlisItemThemeStoreBgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreBgPlaceholder == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_name_bg;
      ShapeableImageView majlisItemThemeStoreNameBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreNameBg == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_name_tv;
      EffectTextView majlisItemThemeStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreNameTv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_price_iv;
      EffectTextView majlisItemThemeStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_shape;
      View majlisItemThemeStoreShape = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreShape == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_store_time_iv;
      EffectTextView majlisItemThemeStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreTimeIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_theme_tag_iv;
      ImageView majlisItemThemeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeTagIv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new MajlisItemThemeStoreBinding((ConstraintLayout) rootView,
          majlisItemStorePriceSpilt, majlisItemThemeCountdownIv, majlisItemThemeStoreBg,
          majlisItemThemeStoreBgPlaceholder, majlisItemThemeStoreNameBg, majlisItemThemeStoreNameTv,
          majlisItemThemeStorePriceIv, majlisItemThemeStoreShape, majlisItemThemeStoreTimeIv,
          majlisItemThemeTagIv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message of the thrown NullPointerException ends with that resource name, so the failure
    // names the view the layout lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
