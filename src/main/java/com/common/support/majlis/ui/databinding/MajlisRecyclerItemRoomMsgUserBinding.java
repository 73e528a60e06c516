/*
 * Binds a list-item layout whose root is a MsgMoveLayout rather than a ConstraintLayout, along
 * with nine required children, including a Guideline, two RoomUserMarkLayouts and three plain
 * Views. The inflate overloads inflate the layout and delegate to bind. bind resolves all nine
 * children in a fixed order and constructs the wrapper only when every one is found. Otherwise, it
 * throws a NullPointerException whose message ends with the missing id's name. After construction,
 * every reference is final.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.room.msg.widget.MsgMoveLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgUserBinding implements ViewBinding {
  @NonNull
  private final MsgMoveLayout rootView;

  /**
   * A Guideline only positions constrained views and draws nothing. It is still required, and bind
   * throws if it is missing.
   */
  @NonNull
  public final Guideline guideLineName;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  /**
   * llMark and llRole share a type but come from different ids, ll_mark and ll_role, so swapping
   * them in bind would compile but bind the wrong views.
   */
  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final RoomUserMarkLayout llRole;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewContent;

  private MajlisRecyclerItemRoomMsgUserBinding(@NonNull MsgMoveLayout rootView,
      @NonNull Guideline guideLineName, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull RoomUserMarkLayout llMark,
      @NonNull RoomUserMarkLayout llRole, @NonNull EffectTextView tvName, @NonNull View viewBg,
      @NonNull View viewBottomSpace, @NonNull View viewContent) {
    this.rootView = rootView;
    this.guideLineName = guideLineName;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.llMark = llMark;
    this.llRole = llRole;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.viewBottomSpace = viewBottomSpace;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public MsgMoveLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Passing false to inflate and adding
    // afterwards keeps the parent's layout params without attaching twice.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgUserBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // There are nine lookups in this order. For example, if ll_role is missing, id ends as
      // R.id.ll_role, and tv_name, view_bg, view_bottom_space and view_content are never searched.
      id = R.id.guide_line_name;
      Guideline guideLineName = ViewBindings.findChildViewById(rootView, id);
      if (guideLineName == null) {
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

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_role;
      RoomUserMarkLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // view_bg is typed as a plain View here, so any view type under that id passes this lookup.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root must be a MsgMoveLayout. A ConstraintLayout root would throw a ClassCastException
      // at this cast.
      return new MajlisRecyclerItemRoomMsgUserBinding((MsgMoveLayout) rootView, guideLineName,
          ivAvatar, ivAvatarFrame, llMark, llRole, tvName, viewBg, viewBottomSpace, viewContent);
    }
    // The message ends with the resource name of whichever id failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
