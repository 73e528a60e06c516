/*
 * Binds the views of the send avatar frame layout to typed, non-null fields: four groups, a list,
 * wallet, empty-state, network-error and title views, and two included sub-layouts. inflate
 * inflates the layout and hands its root to bind, and bind can also take a root inflated
 * elsewhere. bind looks up twenty-two children by id in a fixed order and wraps the two included
 * layouts in their own binding classes. It builds the instance only when every lookup succeeds;
 * otherwise it throws and names the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewSendAvatarFrameBinding implements ViewBinding {
  /**
   * Root of the hierarchy, which getRoot returns. It is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references, so
   * each of these four fields switches a whole set of views at once.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupNetworkError;

  @NonNull
  public final Group groupWallet;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final ImageView ivBackpackRedPoint;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivWalletAdd;

  @NonNull
  public final ImageView ivWalletIcon;

  /**
   * Holds a binding of an included layout, not a view. Its root is the view found under
   * layout_send, and that layout's own children are reached through its fields.
   */
  @NonNull
  public final MajlisIncludeDialogGiftSendBinding layoutSend;

  @NonNull
  public final MajlisIncludeDialogDisplayUserBinding layoutUser;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EffectTextView tvEmpty;

  @NonNull
  public final EffectTextView tvNetworkError;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final EffectTextView tvWallet;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final View viewWalletBg;

  /**
   * Private, so only bind creates instances, and only after every argument has been checked for
   * null.
   */
  private MajlisViewSendAvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull Group groupEmpty, @NonNull Group groupNetworkError,
      @NonNull Group groupWallet, @NonNull ImageView ivBackpack,
      @NonNull ImageView ivBackpackRedPoint, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivNetworkError, @NonNull ImageView ivTip, @NonNull ImageView ivWalletAdd,
      @NonNull ImageView ivWalletIcon, @NonNull MajlisIncludeDialogGiftSendBinding layoutSend,
      @NonNull MajlisIncludeDialogDisplayUserBinding layoutUser, @NonNull RecyclerView rv,
      @NonNull EffectTextView tvEmpty, @NonNull EffectTextView tvNetworkError,
      @NonNull EffectTextView tvTitle, @NonNull EffectTextView tvWallet, @NonNull View viewBg,
      @NonNull View viewBottomBg, @NonNull View viewTitleBg, @NonNull View viewWalletBg) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.groupNetworkError = groupNetworkError;
    this.groupWallet = groupWallet;
    this.ivBackpack = ivBackpack;
    this.ivBackpackRedPoint = ivBackpackRedPoint;
    this.ivEmpty = ivEmpty;
    this.ivNetworkError = ivNetworkError;
    this.ivTip = ivTip;
    this.ivWalletAdd = ivWalletAdd;
    this.ivWalletIcon = ivWalletIcon;
    this.layoutSend = layoutSend;
    this.layoutUser = layoutUser;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvNetworkError = tvNetworkError;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
    this.viewBg = viewBg;
    this.viewBottomBg = viewBottomBg;
    this.viewTitleBg = viewTitleBg;
    this.viewWalletBg = viewWalletBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewSendAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated layout gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewSendAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent only supplies layout
    // params, and attaching happens below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.majlis_view_send_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate returns whatever bind returns, so a layout that lacks a required id fails during
    // inflate as well.
    return bind(root);
  }

  @NonNull
  public static MajlisViewSendAvatarFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several are
    // absent. Reordering the blocks changes which id is named.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_network_error;
      Group groupNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (groupNetworkError == null) {
        break missingId;
      }

      id = R.id.group_wallet;
      Group groupWallet = ViewBindings.findChildViewById(rootView, id);
      if (groupWallet == null) {
        break missingId;
      }

      id = R.id.iv_backpack;
      ImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_backpack_red_point;
      ImageView ivBackpackRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpackRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_wallet_add;
      ImageView ivWalletAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAdd == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.layout_send;
      // The include is found as a plain View because only its id is checked here; the typed
      // wrapper is built on the next step.
      View layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout's children and throws by itself
      // if one is missing. Such a failure comes from that class, not from the message built at the
      // end of this method.
      MajlisIncludeDialogGiftSendBinding binding_layoutSend = MajlisIncludeDialogGiftSendBinding.bind(layoutSend);

      id = R.id.layout_user;
      View layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }
      // Works the same way as layout_send: a child missing inside the included user layout is
      // reported by MajlisIncludeDialogDisplayUserBinding.bind.
      MajlisIncludeDialogDisplayUserBinding binding_layoutUser = MajlisIncludeDialogDisplayUserBinding.bind(layoutUser);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_network_error;
      EffectTextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      EffectTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.view_wallet_bg;
      View viewWalletBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletBg == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException even after every lookup has succeeded.
      return new MajlisViewSendAvatarFrameBinding((ConstraintLayout) rootView, groupContent,
          groupEmpty, groupNetworkError, groupWallet, ivBackpack, ivBackpackRedPoint, ivEmpty,
          ivNetworkError, ivTip, ivWalletAdd, ivWalletIcon, binding_layoutSend, binding_layoutUser,
          rv, tvEmpty, tvNetworkError, tvTitle, tvWallet, viewBg, viewBottomBg, viewTitleBg,
          viewWalletBg);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // every view up to layout_user is found but rv is absent, id is R.id.rv and getResourceName
    // gives a name ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the s.d result followed by that resource name. A NullPointerException here
    // marks a required view that the layout did not provide.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
