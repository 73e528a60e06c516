/*
 * Binds the new-user-in-room chat row layout to typed view references: gift and welcome images,
 * three text views and two background views. inflate builds
 * R.layout.majlis_recycler_item_room_msg_new_user_in_room and passes its root to bind. bind finds
 * seven required children in order and either wraps them with the ConstraintLayout root or throws
 * NullPointerException naming the first missing id.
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

public final class MajlisRecyclerItemRoomMsgNewUserInRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvGift;

  @NonNull
  public final EffectTextView tvWelcome;

  /**
   * Both background views are plain View, so their elements in the layout may be any View class.
   */
  @NonNull
  public final View viewGiftBg;

  @NonNull
  public final View viewWelcomeBg;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private MajlisRecyclerItemRoomMsgNewUserInRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivWelcome, @NonNull EffectTextView tvContent,
      @NonNull EffectTextView tvGift, @NonNull EffectTextView tvWelcome, @NonNull View viewGiftBg,
      @NonNull View viewWelcomeBg) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivWelcome = ivWelcome;
    this.tvContent = tvContent;
    this.tvGift = tvGift;
    this.tvWelcome = tvWelcome;
    this.viewGiftBg = viewGiftBg;
    this.viewWelcomeBg = viewWelcomeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgNewUserInRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgNewUserInRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the row root, which bind searches; the
    // parent only resolves the root's LayoutParams.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_new_user_in_room, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgNewUserInRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and leaves id at the lookup that failed. Example: if everything up
    // to tv_welcome is found but view_gift_bg is not, the throw names R.id.view_gift_bg and
    // view_welcome_bg is never looked up.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      EffectTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      EffectTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_gift_bg;
      View viewGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBg == null) {
        break missingId;
      }

      id = R.id.view_welcome_bg;
      View viewWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new MajlisRecyclerItemRoomMsgNewUserInRoomBinding((ConstraintLayout) rootView, ivGift,
          ivWelcome, tvContent, tvGift, tvWelcome, viewGiftBg, viewWelcomeBg);
    }
    // getResourceName gives package:type/entry, so the message ends with the missing id's entry
    // name, such as view_welcome_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
