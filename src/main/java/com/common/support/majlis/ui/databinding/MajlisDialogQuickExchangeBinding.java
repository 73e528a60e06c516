/*
 * Holds the views of the quick-exchange dialog layout after one validated lookup pass: fifteen
 * named children, plus a LinearLayout root returned by getRoot. The two inflate overloads create
 * the tree from majlis_dialog_quick_exchange and then pass it to bind. bind can also be given a
 * tree the caller inflated some other way. bind checks each id in a fixed order, and the first one
 * it cannot find aborts construction with a NullPointerException that carries that id's resource
 * name. No binding object is ever produced with a partly filled set of views.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_SDK_Auth.s.s.s;

/**
 * All fields are final and are assigned once by the private constructor. Since bind is the only
 * caller and passes only non-null views, the fields can be read without null checks.
 */
public final class MajlisDialogQuickExchangeBinding implements ViewBinding {
  /**
   * The root is kept private; getRoot returns it typed as LinearLayout, the same type bind casts
   * the incoming root view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView majlisIvTitleClose;

  @NonNull
  public final EffectTextView majlisTvDiamondLabel;

  @NonNull
  public final EffectTextView majlisTvDiamondValue;

  @NonNull
  public final EffectTextView majlisTvFeedback;

  @NonNull
  public final EffectTextView majlisTvGoldLabel;

  @NonNull
  public final EffectTextView majlisTvGoldTip;

  @NonNull
  public final EffectTextView majlisTvGoldValue;

  @NonNull
  public final EffectTextView majlisTvTitle;

  /**
   * This field is declared as the project's MajlisEditText rather than a plain EditText. bind
   * therefore fails with ClassCastException if the layout puts a different view class under this
   * id.
   */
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

  /**
   * This class only locates the RecyclerView. It sets no adapter or layout manager, so the caller
   * has to supply both before the list shows any items.
   */
  @NonNull
  public final RecyclerView majlisWalletGoldHintRv;

  @NonNull
  public final EffectTextView majlisWalletGoldSumTv;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so every
   * argument is non-null.
   */
  private MajlisDialogQuickExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView majlisIvTitleClose, @NonNull EffectTextView majlisTvDiamondLabel,
      @NonNull EffectTextView majlisTvDiamondValue, @NonNull EffectTextView majlisTvFeedback,
      @NonNull EffectTextView majlisTvGoldLabel, @NonNull EffectTextView majlisTvGoldTip,
      @NonNull EffectTextView majlisTvGoldValue, @NonNull EffectTextView majlisTvTitle,
      @NonNull MajlisEditText majlisWalletGoldEd, @NonNull View majlisWalletGoldEdBg,
      @NonNull View majlisWalletGoldEdView, @NonNull EffectTextView majlisWalletGoldExchange,
      @NonNull EffectTextView majlisWalletGoldExchangeTv,
      @NonNull RecyclerView majlisWalletGoldHintRv, @NonNull EffectTextView majlisWalletGoldSumTv) {
    this.rootView = rootView;
    this.majlisIvTitleClose = majlisIvTitleClose;
    this.majlisTvDiamondLabel = majlisTvDiamondLabel;
    this.majlisTvDiamondValue = majlisTvDiamondValue;
    this.majlisTvFeedback = majlisTvFeedback;
    this.majlisTvGoldLabel = majlisTvGoldLabel;
    this.majlisTvGoldTip = majlisTvGoldTip;
    this.majlisTvGoldValue = majlisTvGoldValue;
    this.majlisTvTitle = majlisTvTitle;
    this.majlisWalletGoldEd = majlisWalletGoldEd;
    this.majlisWalletGoldEdBg = majlisWalletGoldEdBg;
    this.majlisWalletGoldEdView = majlisWalletGoldEdView;
    this.majlisWalletGoldExchange = majlisWalletGoldExchange;
    this.majlisWalletGoldExchangeTv = majlisWalletGoldExchangeTv;
    this.majlisWalletGoldHintRv = majlisWalletGoldHintRv;
    this.majlisWalletGoldSumTv = majlisWalletGoldSumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogQuickExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching. The root therefore gets no
    // parent-derived LayoutParams, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogQuickExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, but still receives parent so that the root's layout
    // attributes become LayoutParams for that parent type. Attaching is done separately below, so
    // root stays the inflated layout's top view rather than the parent that attachToRoot true
    // would return.
    View root = inflater.inflate(R.layout.majlis_dialog_quick_exchange, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before validation, so a failure inside bind leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static MajlisDialogQuickExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the search. When a break exits this labeled block, id
    // holds the first id that failed. With majlis_tv_feedback and majlis_wallet_gold_sum_tv both
    // missing, the error reports majlis_tv_feedback, because it is checked earlier.
    missingId: {
      id = R.id.majlis_iv_title_close;
      // findChildViewById searches beneath rootView and returns null when nothing has this id. Its
      // result is assigned without a runtime type check, so a view of the wrong class under this
      // id throws ClassCastException on this line.
      ImageView majlisIvTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (majlisIvTitleClose == null) {
        break missingId;
      }

      id = R.id.majlis_tv_diamond_label;
      EffectTextView majlisTvDiamondLabel = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvDiamondLabel == null) {
        break missingId;
      }

      id = R.id.majlis_tv_diamond_value;
      EffectTextView majlisTvDiamondValue = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvDiamondValue == null) {
        break missingId;
      }

      id = R.id.majlis_tv_feedback;
      EffectTextView majlisTvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvFeedback == null) {
        break missingId;
      }

      id = R.id.majlis_tv_gold_label;
      EffectTextView majlisTvGoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvGoldLabel == null) {
        break missingId;
      }

      id = R.id.majlis_tv_gold_tip;
      EffectTextView majlisTvGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvGoldTip == null) {
        break missingId;
      }

      id = R.id.majlis_tv_gold_value;
      EffectTextView majlisTvGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvGoldValue == null) {
        break missingId;
      }

      id = R.id.majlis_tv_title;
      EffectTextView majlisTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (majlisTvTitle == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_ed;
      // This lookup also checks the runtime class: a view under majlis_wallet_gold_ed that is not
      // a MajlisEditText fails here, before any field is set.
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
      // The RecyclerView found here is passed on unchanged; bind does no further setup on it.
      RecyclerView majlisWalletGoldHintRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldHintRv == null) {
        break missingId;
      }

      id = R.id.majlis_wallet_gold_sum_tv;
      EffectTextView majlisWalletGoldSumTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisWalletGoldSumTv == null) {
        break missingId;
      }

      // This line is reached only once all fifteen lookups have succeeded. The cast requires the
      // root to be a LinearLayout and throws ClassCastException for any other root type.
      return new MajlisDialogQuickExchangeBinding((LinearLayout) rootView, majlisIvTitleClose,
          majlisTvDiamondLabel, majlisTvDiamondValue, majlisTvFeedback, majlisTvGoldLabel,
          majlisTvGoldTip, majlisTvGoldValue, majlisTvTitle, majlisWalletGoldEd,
          majlisWalletGoldEdBg, majlisWalletGoldEdView, majlisWalletGoldExchange,
          majlisWalletGoldExchangeTv, majlisWalletGoldHintRv, majlisWalletGoldSumTv);
    }
    // This line is reached only after a break. getResourceName converts the numeric id left in id
    // into a readable package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the text returned by s.d with the resource name. The exception propagates
    // to the caller of bind or inflate.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
