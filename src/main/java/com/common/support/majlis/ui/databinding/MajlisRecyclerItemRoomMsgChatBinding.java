/*
 * Binds the plain chat message row: the root ConstraintLayout, the effect text view for the
 * message and its background layout. Both inflate overloads end in bind, which creates the binding
 * only when both children are found under the root and otherwise throws a NullPointerException
 * whose message ends with the missing id's resource name.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.msg.widget.ChatMsgEffectTextView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatMsgEffectTextView tvChat;

  @NonNull
  public final ConstraintLayout viewBg;

  private MajlisRecyclerItemRoomMsgChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatMsgEffectTextView tvChat, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.tvChat = tvChat;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached but sized by the parent's layout
    // params; with true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_chat is checked before view_bg, so if both are missing the error names tv_chat; inside
    // the block id holds the view currently being searched for.
    missingId: {
      id = R.id.tv_chat;
      ChatMsgEffectTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MajlisRecyclerItemRoomMsgChatBinding((ConstraintLayout) rootView, tvChat, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
