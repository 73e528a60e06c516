/*
 * Binds the gift-reply chat row layout to typed view references. inflate builds the row from
 * R.layout.majlis_recycler_item_room_msg_gift_reply and passes its root to bind. bind finds eleven
 * required children by id and either returns a binding holding all of them or throws
 * NullPointerException naming the first id it could not find. Every field is final, so one binding
 * always describes exactly one inflated view tree, whether it was inflated here or handed to bind
 * by the caller.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.msg.widget.ChatMsgEffectTextView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgGiftReplyBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind casts the root to ConstraintLayout
   * only after all children are found, so a root of another type fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberWrapper;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final EffectTextView tvSrcName;

  @NonNull
  public final EffectTextView tvTargetName;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewReplyBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private MajlisRecyclerItemRoomMsgGiftReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivGift, @NonNull ImageView ivSend,
      @NonNull ImageView ivX, @NonNull LinearLayout llNumber, @NonNull LinearLayout llNumberWrapper,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull EffectTextView tvSrcName,
      @NonNull EffectTextView tvTargetName, @NonNull ConstraintLayout viewBg,
      @NonNull View viewReplyBg) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivGift = ivGift;
    this.ivSend = ivSend;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.llNumberWrapper = llNumberWrapper;
    this.tvChat = tvChat;
    this.tvSrcName = tvSrcName;
    this.tvTargetName = tvTargetName;
    this.viewBg = viewBg;
    this.viewReplyBg = viewReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout_ attributes in the XML are dropped.
   */
  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can turn the root's layout_ attributes into
    // LayoutParams, but attachToRoot stays false so the returned View is the row root itself; with
    // true, inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_gift_reply, parent, false);
    // When attachToParent is true a non-null parent is needed, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgGiftReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the id that failed. Example: if cl_layout and iv_gift are found but iv_send is not, control
    // reaches the throw with id equal to R.id.iv_send. A view found under an id but of another
    // class fails instead with ClassCastException when it is assigned to its typed local.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_number_wrapper;
      LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNumberWrapper == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_src_name;
      EffectTextView tvSrcName = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcName == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      EffectTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_reply_bg;
      View viewReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new MajlisRecyclerItemRoomMsgGiftReplyBinding((ConstraintLayout) rootView, clLayout,
          ivGift, ivSend, ivX, llNumber, llNumberWrapper, tvChat, tvSrcName, tvTargetName, viewBg,
          viewReplyBg);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ...:id/iv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
