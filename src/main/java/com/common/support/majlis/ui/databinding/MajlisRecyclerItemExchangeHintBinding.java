/*
 * Binds the exchange hint item layout, which holds a ShapeableImageView and an EffectTextView
 * under a ConstraintLayout root. inflate builds it from
 * R.layout.majlis_recycler_item_exchange_hint and passes it to bind, which fills both fields or
 * throws naming the first missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemExchangeHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView majlisItemIv;

  @NonNull
  public final EffectTextView majlisItemTv;

  private MajlisRecyclerItemExchangeHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView majlisItemIv, @NonNull EffectTextView majlisItemTv) {
    this.rootView = rootView;
    this.majlisItemIv = majlisItemIv;
    this.majlisItemTv = majlisItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemExchangeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemExchangeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.majlis_recycler_item_exchange_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemExchangeHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With two lookups, a missing image is always the one reported. The text id is named only when
    // the image was found.
    missingId: {
      id = R.id.majlis_item_iv;
      ShapeableImageView majlisItemIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemIv == null) {
        break missingId;
      }

      id = R.id.majlis_item_tv;
      EffectTextView majlisItemTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new MajlisRecyclerItemExchangeHintBinding((ConstraintLayout) rootView, majlisItemIv,
          majlisItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the full resource name of the missing id, for example one ending in
    // id/majlis_item_tv.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
