/*
 * Binds the friend list item layout: a Barrier, an avatar with a UserAvatarFrameView frame,
 * background, chat and follow-room images, a RoomUserMarkLayout, a name text and a divider view.
 * inflate builds it from R.layout.majlis_recycler_item_friend and passes it to bind. bind checks
 * the ten ids in order and either returns a binding whose fields are all non-null, or throws
 * naming the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass from the ConstraintLayout library, so it is looked up and
   * null-checked like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFollowRoom;

  /**
   * The lookup result is assigned to RoomUserMarkLayout, so a view of another class under
   * ll_mark_top throws ClassCastException inside bind.
   */
  @NonNull
  public final RoomUserMarkLayout llMarkTop;

  @NonNull
  public final EffectTextView tvName;

  /**
   * Typed as plain View, so any view class under view_line passes the check.
   */
  @NonNull
  public final View viewLine;

  private MajlisRecyclerItemFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivBg,
      @NonNull ImageView ivChat, @NonNull ImageView ivFollowRoom,
      @NonNull RoomUserMarkLayout llMarkTop, @NonNull EffectTextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBg = ivBg;
    this.ivChat = ivChat;
    this.ivFollowRoom = ivFollowRoom;
    this.llMarkTop = llMarkTop;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens at addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_recycler_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of lookups fixes which id is reported. If iv_bg and view_line are both missing,
    // the message names iv_bg because the block exits at the first null.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_follow_room;
      ImageView ivFollowRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRoom == null) {
        break missingId;
      }

      id = R.id.ll_mark_top;
      // The generic lookup casts to the declared type on assignment, so an id bound to an
      // unexpected class fails here rather than at first use.
      RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
      if (llMarkTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws even though all ten views
      // were found.
      return new MajlisRecyclerItemFriendBinding((ConstraintLayout) rootView, barrier, ivAvatar,
          ivAvatarFrame, ivBg, ivChat, ivFollowRoom, llMarkTop, tvName, viewLine);
    }
    // Produces the full resource name, for example one ending in id/iv_follow_room when that
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
