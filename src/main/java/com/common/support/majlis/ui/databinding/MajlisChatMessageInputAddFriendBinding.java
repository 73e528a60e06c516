/*
 * Binds a small layout with a ConstraintLayout root that contains one EffectTextView for the
 * add-friend action. bind does a single lookup, so the only id its exception can name is
 * tv_add_friend.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageInputAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvAddFriend;

  private MajlisChatMessageInputAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvAddFriend) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageInputAddFriendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageInputAddFriendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true,
    // because addView follows.
    View root = inflater.inflate(R.layout.majlis_chat_message_input_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageInputAddFriendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // This is the only child lookup. If it fails, the block is left with id still holding
      // R.id.tv_add_friend.
      id = R.id.tv_add_friend;
      EffectTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MajlisChatMessageInputAddFriendBinding((ConstraintLayout) rootView, tvAddFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of tv_add_friend is appended to the string returned by s.d.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
