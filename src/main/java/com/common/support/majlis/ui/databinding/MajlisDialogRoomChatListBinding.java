/*
 * Holds typed references to the views of the room chat list layout: a nested ConstraintLayout, an
 * ImageView, two EffectTextViews each with a companion View, and a ViewPager2. The inflate
 * overloads inflate the layout and hand its root to bind. bind finds each child by id in order and
 * returns a binding only when all of them are present. If any child is missing, it throws an
 * exception that names the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogRoomChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from rootView; it is found by id like the other children, while
   * the root itself is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EffectTextView tvChatFriendTitle;

  @NonNull
  public final View tvChatFriendTitleBg;

  @NonNull
  public final EffectTextView tvChatMessageTitle;

  @NonNull
  public final View tvChatMessageTitleBg;

  /**
   * The ViewPager2 needs an adapter set by the caller before it shows any pages; the binding only
   * holds the reference.
   */
  @NonNull
  public final ViewPager2 vpChat;

  private MajlisDialogRoomChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
      @NonNull EffectTextView tvChatFriendTitle, @NonNull View tvChatFriendTitleBg,
      @NonNull EffectTextView tvChatMessageTitle, @NonNull View tvChatMessageTitleBg,
      @NonNull ViewPager2 vpChat) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.tvChatFriendTitle = tvChatFriendTitle;
    this.tvChatFriendTitleBg = tvChatFriendTitleBg;
    this.tvChatMessageTitle = tvChatMessageTitle;
    this.tvChatMessageTitleBg = tvChatMessageTitleBg;
    this.vpChat = vpChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps the returned View the layout root, which bind
    // requires to be a ConstraintLayout; the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.majlis_dialog_room_chat_list, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so on a break it names the failed view. For example, if
    // iv_close is absent, cl_top is found first, id is left at iv_close, and the exception reports
    // that name.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_chat_friend_title;
      EffectTextView tvChatFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_friend_title_bg;
      View tvChatFriendTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFriendTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_title;
      EffectTextView tvChatMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_message_title_bg;
      View tvChatMessageTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessageTitleBg == null) {
        break missingId;
      }

      id = R.id.vp_chat;
      ViewPager2 vpChat = ViewBindings.findChildViewById(rootView, id);
      if (vpChat == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new MajlisDialogRoomChatListBinding((ConstraintLayout) rootView, clTop, ivClose,
          tvChatFriendTitle, tvChatFriendTitleBg, tvChatMessageTitle, tvChatMessageTitleBg, vpChat);
    }
    // The full resource name, in package:type/entry form, is appended to the message so the
    // failure identifies the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException((s.d(new byte[]{}, "").concat(missingId)));
  }
}
