/*
 * Holds direct references to the views of the majlis_fragment_wallet_diamond layout: a
 * ConstraintLayout root with a Group, a plain View, a MajlisSVGAImageView, two EffectTextViews and
 * a RecyclerView. Both inflate overloads inflate the layout and pass the new root to bind, which
 * can also be called on a root inflated elsewhere. bind looks up the six children by id in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find, so a returned binding never holds a null view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentWalletDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references in the
   * layout, so those views change together with one call.
   */
  @NonNull
  public final Group extraGroup;

  @NonNull
  public final View majlisDiamondExtraBg;

  @NonNull
  public final MajlisSVGAImageView majlisDiamondExtraIv;

  @NonNull
  public final EffectTextView majlisDiamondExtraTv;

  @NonNull
  public final EffectTextView majlisWalletDiamondEt;

  @NonNull
  public final RecyclerView majlisWalletDiamondRv;

  private MajlisFragmentWalletDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group extraGroup, @NonNull View majlisDiamondExtraBg,
      @NonNull MajlisSVGAImageView majlisDiamondExtraIv, @NonNull EffectTextView majlisDiamondExtraTv,
      @NonNull EffectTextView majlisWalletDiamondEt, @NonNull RecyclerView majlisWalletDiamondRv) {
    this.rootView = rootView;
    this.extraGroup = extraGroup;
    this.majlisDiamondExtraBg = majlisDiamondExtraBg;
    this.majlisDiamondExtraIv = majlisDiamondExtraIv;
    this.majlisDiamondExtraTv = majlisDiamondExtraTv;
    this.majlisWalletDiamondEt = majlisWalletDiamondEt;
    this.majlisWalletDiamondRv = majlisWalletDiamondRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentWalletDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentWalletDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a given parent only supplies
    // layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.majlis_fragment_wallet_diamond, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; the one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentWalletDiamondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup, so a null result breaks out with id naming that view.
      // Example: if extra_group is found but majlis_diamond_extra_bg is not, the block exits with
      // id equal to R.id.majlis_diamond_extra_bg and the last four lookups never run.
      id = R.id.extra_group;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_bg;
      View majlisDiamondExtraBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraBg == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_iv;
      MajlisSVGAImageView majlisDiamondExtraIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraIv == null) {
        break missingId;
      }

      id = R.id.majlis_diamond_extra_tv;
      EffectTextView majlisDiamondExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisDiamondExtraTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_diamond_et;
      EffectTextView majlisWalletDiamondEt = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletDiamondEt == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_diamond_rv;
      RecyclerView majlisWalletDiamondRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletDiamondRv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root, or a
      // ClassCastException is thrown here.
      return new MajlisFragmentWalletDiamondBinding((ConstraintLayout) rootView, extraGroup,
          majlisDiamondExtraBg, majlisDiamondExtraIv, majlisDiamondExtraTv, majlisWalletDiamondEt,
          majlisWalletDiamondRv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
