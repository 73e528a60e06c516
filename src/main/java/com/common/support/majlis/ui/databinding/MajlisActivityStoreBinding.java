/*
 * Holds direct references to the children of the R.layout.majlis_activity_store layout so callers
 * can reach them without repeated lookups. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands its root to bind; bind can also take a
 * root inflated elsewhere. bind looks up eight children by id in a fixed order and builds the
 * instance only when every one is found, otherwise it throws NullPointerException naming the first
 * missing id. Every field is final, so an instance never changes after construction.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException rather than with the missing-id exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView majlisBagIv;

  @NonNull
  public final ImageView majlisBagRedPointIv;

  @NonNull
  public final EffectTextView majlisEtDiamond;

  @NonNull
  public final EffectTextView majlisEtGold;

  @NonNull
  public final View majlisPageEffective;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView majlisTabRv;

  @NonNull
  public final ViewPager2 majlisWalletVp;

  /**
   * Private, so instances come only from bind, which passes a view for every field only after
   * checking that each lookup is non-null.
   */
  private MajlisActivityStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisBagIv, @NonNull ImageView majlisBagRedPointIv,
      @NonNull EffectTextView majlisEtDiamond, @NonNull EffectTextView majlisEtGold,
      @NonNull View majlisPageEffective, @NonNull PageHeader majlisPageHeader,
      @NonNull RecyclerView majlisTabRv, @NonNull ViewPager2 majlisWalletVp) {
    this.rootView = rootView;
    this.majlisBagIv = majlisBagIv;
    this.majlisBagRedPointIv = majlisBagRedPointIv;
    this.majlisEtDiamond = majlisEtDiamond;
    this.majlisEtGold = majlisEtGold;
    this.majlisPageEffective = majlisPageEffective;
    this.majlisPageHeader = majlisPageHeader;
    this.majlisTabRv = majlisTabRv;
    this.majlisWalletVp = majlisWalletVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attachRoot stays false because attaching there would make inflate return the parent instead
    // of the root, and the root is attached by hand below when asked.
    View root = inflater.inflate(R.layout.majlis_activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityStoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // Checks run in this order, so if both majlis_bag_iv and majlis_wallet_vp are absent the
      // exception names majlis_bag_iv.
      id = R.id.majlis_bag_iv;
      ImageView majlisBagIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagIv == null) {
        break missingId;
      }

      id = R.id.majlis_bag_red_point_iv;
      ImageView majlisBagRedPointIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagRedPointIv == null) {
        break missingId;
      }

      id = R.id.majlis_et_diamond;
      EffectTextView majlisEtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtDiamond == null) {
        break missingId;
      }

      id = R.id.majlis_et_gold;
      EffectTextView majlisEtGold = ViewBindings.findChildViewById(rootView, id);
      if (majlisEtGold == null) {
        break missingId;
      }

      id = R.id.majlis_page_effective;
      View majlisPageEffective = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageEffective == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.majlis_tab_rv;
      RecyclerView majlisTabRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisTabRv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_vp;
      ViewPager2 majlisWalletVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletVp == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new MajlisActivityStoreBinding((ConstraintLayout) rootView, majlisBagIv,
          majlisBagRedPointIv, majlisEtDiamond, majlisEtGold, majlisPageEffective,
          majlisPageHeader, majlisTabRv, majlisWalletVp);
    }
    // id still holds the id of the failed lookup, e.g. R.id.majlis_et_gold when that view is
    // absent, and getResourceName turns it into the full package:type/entry name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
