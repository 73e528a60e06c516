/*
 * Holds direct references to the twelve views of the majlis_fragment_wallet_gold layout under a
 * ConstraintLayout root. These include a Banner with a RectangleGradientIndicator, a
 * MajlisEditText with two plain Views, a hint RecyclerView and several EffectTextViews. The
 * inflate overloads inflate the layout and pass its root to bind, which can also be used on a root
 * inflated elsewhere. bind resolves each id in a fixed order and returns the binding only when all
 * twelve are present. Otherwise it throws a NullPointerException whose message ends with the first
 * missing id's resource name.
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
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.RectangleGradientIndicator;
import com.youth.banner.Banner;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentWalletGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.indicator, the same id the hall banner layout uses for a CircleIndicator;
   * findChildViewById searches only under the root it is given, so the shared id does not mix the
   * two up.
   */
  @NonNull
  public final RectangleGradientIndicator indicator;

  @NonNull
  public final Banner majlisWalletGoldBanner;

  @NonNull
  public final EffectTextView majlisWalletGoldDetailsTv;

  @NonNull
  public final MajlisEditText majlisWalletGoldEd;

  @NonNull
  public final View majlisWalletGoldEdBg;

  @NonNull
  public final View majlisWalletGoldEdView;

  @NonNull
  public final EffectTextView majlisWalletGoldExchange;

  @NonNull
  public final EffectTextView majlisWalletGoldExchangeTv;

  @NonNull
  public final RecyclerView majlisWalletGoldHintRv;

  @NonNull
  public final EffectTextView majlisWalletGoldMoreTv;

  @NonNull
  public final EffectTextView majlisWalletGoldSumTv;

  @NonNull
  public final EffectTextView majlisWalletGoldTv;

  private MajlisFragmentWalletGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectangleGradientIndicator indicator, @NonNull Banner majlisWalletGoldBanner,
      @NonNull EffectTextView majlisWalletGoldDetailsTv, @NonNull MajlisEditText majlisWalletGoldEd,
      @NonNull View majlisWalletGoldEdBg, @NonNull View majlisWalletGoldEdView,
      @NonNull EffectTextView majlisWalletGoldExchange,
      @NonNull EffectTextView majlisWalletGoldExchangeTv,
      @NonNull RecyclerView majlisWalletGoldHintRv, @NonNull EffectTextView majlisWalletGoldMoreTv,
      @NonNull EffectTextView majlisWalletGoldSumTv, @NonNull EffectTextView majlisWalletGoldTv) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.majlisWalletGoldBanner = majlisWalletGoldBanner;
    this.majlisWalletGoldDetailsTv = majlisWalletGoldDetailsTv;
    this.majlisWalletGoldEd = majlisWalletGoldEd;
    this.majlisWalletGoldEdBg = majlisWalletGoldEdBg;
    this.majlisWalletGoldEdView = majlisWalletGoldEdView;
    this.majlisWalletGoldExchange = majlisWalletGoldExchange;
    this.majlisWalletGoldExchangeTv = majlisWalletGoldExchangeTv;
    this.majlisWalletGoldHintRv = majlisWalletGoldHintRv;
    this.majlisWalletGoldMoreTv = majlisWalletGoldMoreTv;
    this.majlisWalletGoldSumTv = majlisWalletGoldSumTv;
    this.majlisWalletGoldTv = majlisWalletGoldTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentWalletGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentWalletGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only lends layout params; the root is attached
    // by hand below when asked.
    View root = inflater.inflate(R.layout.majlis_fragment_wallet_gold, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentWalletGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, and the first null result breaks out with id still
      // naming it. Example: if indicator, banner and details text are found but
      // majlis_wallet_gold_ed is missing, id stays R.id.majlis_wallet_gold_ed and the remaining
      // eight lookups never run.
      id = R.id.indicator;
      RectangleGradientIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_banner;
      Banner majlisWalletGoldBanner = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldBanner == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_details_tv;
      EffectTextView majlisWalletGoldDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldDetailsTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the local's type decides the cast: a view with this id
      // that is not a MajlisEditText fails with a ClassCastException at this assignment rather
      // than returning null.
      id = R.id.majlis_wallet_gold_ed;
      MajlisEditText majlisWalletGoldEd = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldEd == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_ed_bg;
      View majlisWalletGoldEdBg = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldEdBg == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_ed_view;
      View majlisWalletGoldEdView = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldEdView == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_exchange;
      EffectTextView majlisWalletGoldExchange = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldExchange == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_exchange_tv;
      EffectTextView majlisWalletGoldExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldExchangeTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_hint_rv;
      RecyclerView majlisWalletGoldHintRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldHintRv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_more_tv;
      EffectTextView majlisWalletGoldMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldMoreTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_sum_tv;
      EffectTextView majlisWalletGoldSumTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldSumTv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_tv;
      EffectTextView majlisWalletGoldTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two same-typed ones, such as two
      // EffectTextViews or the two plain Views, would compile but bind the wrong views to the
      // fields.
      return new MajlisFragmentWalletGoldBinding((ConstraintLayout) rootView, indicator,
          majlisWalletGoldBanner, majlisWalletGoldDetailsTv, majlisWalletGoldEd,
          majlisWalletGoldEdBg, majlisWalletGoldEdView, majlisWalletGoldExchange,
          majlisWalletGoldExchangeTv, majlisWalletGoldHintRv, majlisWalletGoldMoreTv,
          majlisWalletGoldSumTv, majlisWalletGoldTv);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, so the failure names the
    // missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
