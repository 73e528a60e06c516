/*
 * Binds the majlis_dialog_store_theme_preview layout, giving typed access to a ConstraintLayout
 * root and seven child views: an ImageView, five EffectTextViews and a ViewPager2. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the seven ids in a fixed
 * order and constructs the binding only when all are found. A missing view ends the lookup at once
 * with a NullPointerException whose message ends with that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * The field types follow the layout's views, not their names. majlisPurchaseTv is an ImageView,
 * while the fields ending in Iv are EffectTextViews.
 */
public final class MajlisDialogStoreThemePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisPurchaseTv;

  @NonNull
  public final EffectTextView majlisStorePriceIv;

  @NonNull
  public final EffectTextView majlisStorePriceSpilt;

  @NonNull
  public final EffectTextView majlisStoreTimeIv;

  @NonNull
  public final EffectTextView majlisThemePreviewEndIv;

  @NonNull
  public final EffectTextView majlisThemePreviewStartIv;

  @NonNull
  public final ViewPager2 majlisThemePreviewVp;

  private MajlisDialogStoreThemePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisPurchaseTv, @NonNull EffectTextView majlisStorePriceIv,
      @NonNull EffectTextView majlisStorePriceSpilt, @NonNull EffectTextView majlisStoreTimeIv,
      @NonNull EffectTextView majlisThemePreviewEndIv,
      @NonNull EffectTextView majlisThemePreviewStartIv,
      @NonNull ViewPager2 majlisThemePreviewVp) {
    this.rootView = rootView;
    this.majlisPurchaseTv = majlisPurchaseTv;
    this.majlisStorePriceIv = majlisStorePriceIv;
    this.majlisStorePriceSpilt = majlisStorePriceSpilt;
    this.majlisStoreTimeIv = majlisStoreTimeIv;
    this.majlisThemePreviewEndIv = majlisThemePreviewEndIv;
    this.majlisThemePreviewStartIv = majlisThemePreviewStartIv;
    this.majlisThemePreviewVp = majlisThemePreviewVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogStoreThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogStoreThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, while attachment is deferred to the addView call
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_dialog_store_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogStoreThemePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If majlis_purchase_tv and
      // majlis_theme_preview_vp were both missing, only majlis_purchase_tv would appear in the
      // exception.
      id = R.id.majlis_purchase_tv;
      ImageView majlisPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisPurchaseTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_iv;
      EffectTextView majlisStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_spilt;
      EffectTextView majlisStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_store_time_iv;
      EffectTextView majlisStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreTimeIv == null) {
        break missingId;
      }

      id = R.id.majlis_theme_preview_end_iv;
      EffectTextView majlisThemePreviewEndIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewEndIv == null) {
        break missingId;
      }

      id = R.id.majlis_theme_preview_start_iv;
      EffectTextView majlisThemePreviewStartIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewStartIv == null) {
        break missingId;
      }

      // The ViewPager2 is checked last, so it is reported only when the six views before it were
      // all found.
      id = R.id.majlis_theme_preview_vp;
      ViewPager2 majlisThemePreviewVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisThemePreviewVp == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast to ConstraintLayout, and a different root
      // type throws ClassCastException.
      return new MajlisDialogStoreThemePreviewBinding((ConstraintLayout) rootView, majlisPurchaseTv,
          majlisStorePriceIv, majlisStorePriceSpilt, majlisStoreTimeIv, majlisThemePreviewEndIv,
          majlisThemePreviewStartIv, majlisThemePreviewVp);
    }
    // id here still holds the value assigned just before the failed lookup. getResourceName turns
    // it into a name such as package:id/majlis_store_time_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
