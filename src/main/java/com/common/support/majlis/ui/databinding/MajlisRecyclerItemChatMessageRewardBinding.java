/*
 * Binds the reward chat item layout: an animated MajlisSVGAImageView and a static ImageView, each
 * with its own placeholder image, plus a quantity text. inflate builds the tree from
 * R.layout.majlis_recycler_item_chat_message_reward and always hands it to bind. bind resolves
 * five ids in a fixed order and constructs the binding only when every one is found. The fields
 * are final, so the references never change after bind returns.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemChatMessageRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type matters: the lookup result is assigned to MajlisSVGAImageView, so a view of
   * another class under iv_dynamic throws ClassCastException during bind.
   */
  @NonNull
  public final MajlisSVGAImageView ivDynamic;

  @NonNull
  public final ImageView ivDynamicPlaceholder;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final ImageView ivStaticPlaceholder;

  @NonNull
  public final EffectTextView tvQuantity;

  private MajlisRecyclerItemChatMessageRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivDynamic, @NonNull ImageView ivDynamicPlaceholder,
      @NonNull ImageView ivStatic, @NonNull ImageView ivStaticPlaceholder,
      @NonNull EffectTextView tvQuantity) {
    this.rootView = rootView;
    this.ivDynamic = ivDynamic;
    this.ivDynamicPlaceholder = ivDynamicPlaceholder;
    this.ivStatic = ivStatic;
    this.ivStaticPlaceholder = ivStaticPlaceholder;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemChatMessageRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemChatMessageRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. addView does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_chat_message_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemChatMessageRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup jumps straight here with id still holding the failing resource, so the
    // order of lookups decides which name is reported. With iv_dynamic present and both
    // placeholders missing, the message names iv_dynamic_placeholder.
    missingId: {
      id = R.id.iv_dynamic;
      MajlisSVGAImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_placeholder;
      ImageView ivDynamicPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.iv_static_placeholder;
      ImageView ivStaticPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivStaticPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five lookups have
      // passed.
      return new MajlisRecyclerItemChatMessageRewardBinding((ConstraintLayout) rootView, ivDynamic,
          ivDynamicPlaceholder, ivStatic, ivStaticPlaceholder, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name found above. Throwing here keeps every @NonNull
    // field non-null, because no instance is built with a missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
