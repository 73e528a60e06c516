/*
 * Gives typed access to the majlis_chat_message_receive_system_recharge_first_item layout: its
 * ConstraintLayout root, an ImageView and an EffectTextView. Both inflate overloads end in bind,
 * which looks each child id up under the root and builds the binding only when both are found, so
 * the public fields are never null. A missing child makes bind throw NullPointerException whose
 * message ends with that child's resource name.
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

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageReceiveSystemRechargeFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackpackImage;

  @NonNull
  public final EffectTextView tvRewardCount;

  /**
   * Private, so every instance comes from bind after all lookups succeed.
   */
  private MajlisChatMessageReceiveSystemRechargeFirstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackpackImage, @NonNull EffectTextView tvRewardCount) {
    this.rootView = rootView;
    this.ivBackpackImage = ivBackpackImage;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemRechargeFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemRechargeFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // parent, if any, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_system_recharge_first_item, parent, false);
    // True here requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemRechargeFirstItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the child that was not
      // found, e.g. tv_reward_count when only the image exists.
      id = R.id.iv_backpack_image;
      ImageView ivBackpackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpackImage == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      EffectTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      return new MajlisChatMessageReceiveSystemRechargeFirstItemBinding((ConstraintLayout) rootView,
          ivBackpackImage, tvRewardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
