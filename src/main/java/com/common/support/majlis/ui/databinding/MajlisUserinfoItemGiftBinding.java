/*
 * Binds the majlis_userinfo_item_gift layout, exposing its ConstraintLayout root, a RecyclerView
 * and an EffectTextView as final fields. Both inflate overloads inflate the layout and call bind.
 * bind finds rv_gift and then tv_gift_title, and returns a binding only when both exist.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held here. This class sets no adapter or layout manager, so
   * the caller must configure both before any items appear.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final EffectTextView tvGiftTitle;

  private MajlisUserinfoItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull EffectTextView tvGiftTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoItemGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      EffectTextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      return new MajlisUserinfoItemGiftBinding((ConstraintLayout) rootView, rvGift, tvGiftTitle);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null, and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
