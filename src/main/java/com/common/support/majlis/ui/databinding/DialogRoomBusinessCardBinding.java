/*
 * Binds one dialog layout's views to typed fields so callers can reach them without repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an existing root view to bind directly. bind looks up every child id in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names that id.
 * When every lookup succeeds, the views go through the private constructor into final fields that
 * never change afterwards, and getRoot hands back the top-level layout.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.UserDecorateView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Holds a non-null reference to every child view that bind found, so an instance only exists once
 * all lookups succeeded. It also fills the ViewBinding contract through getRoot.
 */
public final class DialogRoomBusinessCardBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type. Outside
   * code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   * Toggling a group shows or hides that set of views together, instead of setting each one by
   * hand; the same holds for the other group fields.
   */
  @NonNull
  public final Group groupAvatarFrame;

  @NonNull
  public final Group groupForbid;

  @NonNull
  public final Group groupFriend;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final Group groupKickRoom;

  @NonNull
  public final Group groupMic;

  @NonNull
  public final Group groupSetRole;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivAvatarFrameDefault;

  @NonNull
  public final ImageView ivAvatarFrameIcon;

  @NonNull
  public final UserDecorateView ivDecoration;

  @NonNull
  public final ImageView ivForbid;

  @NonNull
  public final ImageView ivFriendIcon;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivKickRoom;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivPremiumId;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSetRole;

  @NonNull
  public final ImageView ivSilence;

  @NonNull
  public final ImageView ivUserRole;

  /**
   * This field and layoutInfo share the RoomUserMarkLayout type but are found by different ids,
   * layout_honor and layout_info, so they are separate views.
   */
  @NonNull
  public final RoomUserMarkLayout layoutHonor;

  @NonNull
  public final RoomUserMarkLayout layoutInfo;

  @NonNull
  public final EffectTextView tvAvatarFrame;

  @NonNull
  public final EffectTextView tvFriend;

  @NonNull
  public final EffectTextView tvGift;

  @NonNull
  public final EffectTextView tvUserId;

  @NonNull
  public final EffectTextView tvUserName;

  @NonNull
  public final EffectTextView tvUserRole;

  @NonNull
  public final View viewAvatarFrame;

  @NonNull
  public final View viewAvatarFrameBg;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewDotLine;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewForbid;

  @NonNull
  public final View viewFriend;

  @NonNull
  public final View viewFriendBg;

  @NonNull
  public final View viewGift;

  @NonNull
  public final View viewGiftBg;

  @NonNull
  public final View viewKickRoom;

  @NonNull
  public final View viewMic;

  @NonNull
  public final View viewSetRole;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the
   * single call in bind exactly, and the many same-typed View and ImageView parameters mean a
   * swapped argument would still compile.
   */
  private DialogRoomBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAvatarFrame, @NonNull Group groupForbid, @NonNull Group groupFriend,
      @NonNull Group groupGift, @NonNull Group groupKickRoom, @NonNull Group groupMic,
      @NonNull Group groupSetRole, @NonNull ImageView ivAt, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivAvatarFrameDefault,
      @NonNull ImageView ivAvatarFrameIcon, @NonNull UserDecorateView ivDecoration,
      @NonNull ImageView ivForbid, @NonNull ImageView ivFriendIcon, @NonNull ImageView ivGiftIcon,
      @NonNull ImageView ivKickRoom, @NonNull ImageView ivMic, @NonNull ImageView ivOfficial,
      @NonNull ImageView ivPremiumId, @NonNull ImageView ivReport, @NonNull ImageView ivSetRole,
      @NonNull ImageView ivSilence, @NonNull ImageView ivUserRole,
      @NonNull RoomUserMarkLayout layoutHonor, @NonNull RoomUserMarkLayout layoutInfo,
      @NonNull EffectTextView tvAvatarFrame, @NonNull EffectTextView tvFriend,
      @NonNull EffectTextView tvGift, @NonNull EffectTextView tvUserId,
      @NonNull EffectTextView tvUserName, @NonNull EffectTextView tvUserRole,
      @NonNull View viewAvatarFrame, @NonNull View viewAvatarFrameBg, @NonNull View viewBg,
      @NonNull View viewDotLine, @NonNull View viewEmpty, @NonNull View viewForbid,
      @NonNull View viewFriend, @NonNull View viewFriendBg, @NonNull View viewGift,
      @NonNull View viewGiftBg, @NonNull View viewKickRoom, @NonNull View viewMic,
      @NonNull View viewSetRole) {
    // Each assignment stores the argument unchanged. The @NonNull promise on every field rests on
    // bind's null checks, not on any check made here.
    this.rootView = rootView;
    this.groupAvatarFrame = groupAvatarFrame;
    this.groupForbid = groupForbid;
    this.groupFriend = groupFriend;
    this.groupGift = groupGift;
    this.groupKickRoom = groupKickRoom;
    this.groupMic = groupMic;
    this.groupSetRole = groupSetRole;
    this.ivAt = ivAt;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivAvatarFrameDefault = ivAvatarFrameDefault;
    this.ivAvatarFrameIcon = ivAvatarFrameIcon;
    this.ivDecoration = ivDecoration;
    this.ivForbid = ivForbid;
    this.ivFriendIcon = ivFriendIcon;
    this.ivGiftIcon = ivGiftIcon;
    this.ivKickRoom = ivKickRoom;
    this.ivMic = ivMic;
    this.ivOfficial = ivOfficial;
    this.ivPremiumId = ivPremiumId;
    this.ivReport = ivReport;
    this.ivSetRole = ivSetRole;
    this.ivSilence = ivSilence;
    this.ivUserRole = ivUserRole;
    this.layoutHonor = layoutHonor;
    this.layoutInfo = layoutInfo;
    this.tvAvatarFrame = tvAvatarFrame;
    this.tvFriend = tvFriend;
    this.tvGift = tvGift;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.viewAvatarFrame = viewAvatarFrame;
    this.viewAvatarFrameBg = viewAvatarFrameBg;
    this.viewBg = viewBg;
    this.viewDotLine = viewDotLine;
    this.viewEmpty = viewEmpty;
    this.viewForbid = viewForbid;
    this.viewFriend = viewFriend;
    this.viewFriendBg = viewFriendBg;
    this.viewGift = viewGift;
    this.viewGiftBg = viewGiftBg;
    this.viewKickRoom = viewKickRoom;
    this.viewMic = viewMic;
    this.viewSetRole = viewSetRole;
  }

  /**
   * Returns the same ConstraintLayout passed into the constructor. This is the view a dialog or
   * parent should display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. With a null parent the inflater has no container to build
   * layout params for the root, so size attributes on the root element may be ignored until the
   * view is added somewhere.
   */
  @NonNull
  public static DialogRoomBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * returned binding always wraps the inflated root itself, whichever flag is passed.
   */
  @NonNull
  public static DialogRoomBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested. LayoutInflater returns the
    // parent rather than the new root when it attaches itself, and bind needs the new root.
    // Passing parent still lets the root's layout params be built against that container.
    View root = inflater.inflate(R.layout.dialog_room_business_card, parent, false);
    // Attaching happens only after inflation, by plain addView. Because of this, bind runs on a
    // view that is already inside the parent's hierarchy when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry all the listed ids and whose own class is
   * ConstraintLayout. Views can come from inflate or from a layout already on screen. Views that
   * are found are not changed; they are only collected.
   */
  @NonNull
  public static DialogRoomBusinessCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with a
    // single break. id is declared outside the block so its last value is still readable after the
    // jump. Reaching the return inside the block means every id was found.
    missingId: {
      // The lookups run in a fixed order, groups first and plain views last. That order decides
      // which id gets reported when several are missing. For example, if both iv_at and view_bg
      // are absent, the seven group lookups succeed, id holds R.id.iv_at when the break happens,
      // and only iv_at is named.
      id = R.id.group_avatar_frame;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is assigned to the declared type without a check, so a view with the right id but
      // an unrelated class would fail at this assignment with a ClassCastException rather than at
      // the null test.
      Group groupAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarFrame == null) {
        break missingId;
      }

      id = R.id.group_forbid;
      Group groupForbid = ViewBindings.findChildViewById(rootView, id);
      if (groupForbid == null) {
        break missingId;
      }

      id = R.id.group_friend;
      Group groupFriend = ViewBindings.findChildViewById(rootView, id);
      if (groupFriend == null) {
        break missingId;
      }

      id = R.id.group_gift;
      Group groupGift = ViewBindings.findChildViewById(rootView, id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.group_kick_room;
      Group groupKickRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupKickRoom == null) {
        break missingId;
      }

      id = R.id.group_mic;
      Group groupMic = ViewBindings.findChildViewById(rootView, id);
      if (groupMic == null) {
        break missingId;
      }

      id = R.id.group_set_role;
      Group groupSetRole = ViewBindings.findChildViewById(rootView, id);
      if (groupSetRole == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Requires a ShapeableImageView or subclass under iv_avatar. A plain ImageView with this id
      // would pass the lookup but fail the implicit cast.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame_default;
      ImageView ivAvatarFrameDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrameDefault == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame_icon;
      ImageView ivAvatarFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrameIcon == null) {
        break missingId;
      }

      id = R.id.iv_decoration;
      UserDecorateView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_forbid;
      ImageView ivForbid = ViewBindings.findChildViewById(rootView, id);
      if (ivForbid == null) {
        break missingId;
      }

      id = R.id.iv_friend_icon;
      ImageView ivFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_kick_room;
      ImageView ivKickRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivKickRoom == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_premium_id;
      ImageView ivPremiumId = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumId == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_set_role;
      ImageView ivSetRole = ViewBindings.findChildViewById(rootView, id);
      if (ivSetRole == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.iv_user_role;
      ImageView ivUserRole = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRole == null) {
        break missingId;
      }

      id = R.id.layout_honor;
      RoomUserMarkLayout layoutHonor = ViewBindings.findChildViewById(rootView, id);
      if (layoutHonor == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RoomUserMarkLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_avatar_frame;
      EffectTextView tvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      EffectTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      EffectTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      EffectTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      EffectTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role;
      EffectTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // From here on, the views are fetched as plain View, so any widget class with these ids is
      // accepted. Only their presence is checked.
      id = R.id.view_avatar_frame;
      View viewAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarFrame == null) {
        break missingId;
      }

      id = R.id.view_avatar_frame_bg;
      View viewAvatarFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarFrameBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_dot_line;
      View viewDotLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDotLine == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_forbid;
      View viewForbid = ViewBindings.findChildViewById(rootView, id);
      if (viewForbid == null) {
        break missingId;
      }

      id = R.id.view_friend;
      View viewFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewFriend == null) {
        break missingId;
      }

      id = R.id.view_friend_bg;
      View viewFriendBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFriendBg == null) {
        break missingId;
      }

      id = R.id.view_gift;
      View viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.view_gift_bg;
      View viewGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftBg == null) {
        break missingId;
      }

      id = R.id.view_kick_room;
      View viewKickRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewKickRoom == null) {
        break missingId;
      }

      id = R.id.view_mic;
      View viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, no break has happened, so every local variable
      // above holds a non-null view.
      id = R.id.view_set_role;
      View viewSetRole = ViewBindings.findChildViewById(rootView, id);
      if (viewSetRole == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the one check on rootView's own class. A root of
      // any other type throws ClassCastException here, after all the child lookups have already
      // passed. The argument order follows the constructor's parameter list one to one.
      return new DialogRoomBusinessCardBinding((ConstraintLayout) rootView, groupAvatarFrame,
          groupForbid, groupFriend, groupGift, groupKickRoom, groupMic, groupSetRole, ivAt, ivAvatar,
          ivAvatarFrame, ivAvatarFrameDefault, ivAvatarFrameIcon, ivDecoration, ivForbid,
          ivFriendIcon, ivGiftIcon, ivKickRoom, ivMic, ivOfficial, ivPremiumId, ivReport, ivSetRole,
          ivSilence, ivUserRole, layoutHonor, layoutInfo, tvAvatarFrame, tvFriend, tvGift, tvUserId,
          tvUserName, tvUserRole, viewAvatarFrame, viewAvatarFrameBg, viewBg, viewDotLine, viewEmpty,
          viewForbid, viewFriend, viewFriendBg, viewGift, viewGiftBg, viewKickRoom, viewMic,
          viewSetRole);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its full name
    // in package:type/entry form, for example package:id/iv_at. That gives a readable name in the
    // message rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from the line above, joined by concat, so a crash
    // report shows which id the layout lacks. NullPointerException matches the fact that the
    // lookup returned null. Only the first missing id is reported, even when several are absent.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
