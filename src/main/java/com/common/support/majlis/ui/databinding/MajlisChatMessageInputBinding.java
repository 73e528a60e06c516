/*
 * Binds the message input bar: an emoji container, an inner container, a MajlisEditText, a frame
 * for the add-friend area, and image views for the emoji keyboard, gift and send actions. inflate
 * inflates the layout and passes its root to bind. bind resolves the seven children by id in a
 * fixed order and builds the binding only if all are present; otherwise it throws an exception
 * carrying the resource name of the first one missing. No listeners or state are set here, and the
 * fields only hold references for callers.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmoji;

  /**
   * Found below the root, so it is a separate view from the ConstraintLayout that getRoot returns,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MajlisEditText etMessageInput;

  /**
   * Holds only the FrameLayout reference, and nothing in this class inflates
   * MajlisChatMessageInputAddFriendBinding into it.
   */
  @NonNull
  public final FrameLayout flAddFriend;

  @NonNull
  public final ImageView ivEmojiKeyboard;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMessageSend;

  /**
   * Only bind calls this, after all seven lookups have succeeded; the argument order must match
   * that call.
   */
  private MajlisChatMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmoji, @NonNull ConstraintLayout clRoot,
      @NonNull MajlisEditText etMessageInput, @NonNull FrameLayout flAddFriend,
      @NonNull ImageView ivEmojiKeyboard, @NonNull ImageView ivGift,
      @NonNull ImageView ivMessageSend) {
    this.rootView = rootView;
    this.clEmoji = clEmoji;
    this.clRoot = clRoot;
    this.etMessageInput = etMessageInput;
    this.flAddFriend = flAddFriend;
    this.ivEmojiKeyboard = ivEmojiKeyboard;
    this.ivGift = ivGift;
    this.ivMessageSend = ivMessageSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind below always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.majlis_chat_message_input, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in declaration order: if cl_emoji is found but cl_root is not, id stays
    // R.id.cl_root and the remaining five children are never searched.
    missingId: {
      id = R.id.cl_emoji;
      ConstraintLayout clEmoji = ViewBindings.findChildViewById(rootView, id);
      if (clEmoji == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.et_message_input;
      // The result is assigned to a MajlisEditText, so a view with this id of another type throws
      // ClassCastException here instead of the missing-id exception.
      MajlisEditText etMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (etMessageInput == null) {
        break missingId;
      }

      id = R.id.fl_add_friend;
      FrameLayout flAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (flAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_emoji_keyboard;
      ImageView ivEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_message_send;
      ImageView ivMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSend == null) {
        break missingId;
      }

      // Reached only when all seven children exist; rootView must itself be a ConstraintLayout for
      // this cast.
      return new MajlisChatMessageInputBinding((ConstraintLayout) rootView, clEmoji, clRoot,
          etMessageInput, flAddFriend, ivEmojiKeyboard, ivGift, ivMessageSend);
    }
    // Converts the id of the first missing child into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the string returned by s.d, and the failure is raised as a
    // NullPointerException.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
