/*
 * Binds the room-info section of the report dialog, whose views are inflated directly into a
 * container the caller supplies. inflate requires that parent, attaches the layout into it, and
 * then binds against the parent itself, so getRoot returns the parent rather than a separate
 * layout root. bind searches that root for a club icon, a room avatar, a spacer and six text views
 * in a fixed order. The first one missing aborts with a NullPointerException carrying its resource
 * name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Majlis层 - 举报 弹窗 ， 展示房间信息
 *
 */
public final class MajlisDialogReportContentRoomBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into, not a
   * view declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClubName;

  @NonNull
  public final ShapeableImageView ivRoomAvatar;

  @NonNull
  public final Space space;

  @NonNull
  public final EffectTextView tvAnnouncement;

  @NonNull
  public final EffectTextView tvAnnouncementLabel;

  @NonNull
  public final EffectTextView tvClubName;

  @NonNull
  public final EffectTextView tvClubNameLabel;

  @NonNull
  public final EffectTextView tvRoomInfoLabel;

  @NonNull
  public final EffectTextView tvRoomName;

  private MajlisDialogReportContentRoomBinding(@NonNull View rootView, @NonNull ImageView ivClubName,
      @NonNull ShapeableImageView ivRoomAvatar, @NonNull Space space,
      @NonNull EffectTextView tvAnnouncement, @NonNull EffectTextView tvAnnouncementLabel,
      @NonNull EffectTextView tvClubName, @NonNull EffectTextView tvClubNameLabel,
      @NonNull EffectTextView tvRoomInfoLabel, @NonNull EffectTextView tvRoomName) {
    this.rootView = rootView;
    this.ivClubName = ivClubName;
    this.ivRoomAvatar = ivRoomAvatar;
    this.space = space;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementLabel = tvAnnouncementLabel;
    this.tvClubName = tvClubName;
    this.tvClubNameLabel = tvClubNameLabel;
    this.tvRoomInfoLabel = tvRoomInfoLabel;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogReportContentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because there would be nothing to attach the views to or
    // to bind against.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // With a non-null parent this two-argument inflate attaches the views to it; the returned view
    // is not kept, because bind is given the parent directly.
    inflater.inflate(R.layout.majlis_dialog_report_content_room, parent);
    // findChildViewById searches every descendant of the parent, so these ids need to be unique
    // within it or a different view with the same id could be bound.
    return bind(parent);
  }

  @NonNull
  public static MajlisDialogReportContentRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id tracks the lookup in progress. For example, with space absent, ivClubName and
    // ivRoomAvatar are found, the third check breaks with id equal to R.id.space, and that name is
    // reported.
    missingId: {
      id = R.id.iv_club_name;
      ImageView ivClubName = ViewBindings.findChildViewById(rootView, id);
      if (ivClubName == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ShapeableImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      EffectTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_label;
      EffectTextView tvAnnouncementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementLabel == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      EffectTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_club_name_label;
      EffectTextView tvClubNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_room_info_label;
      EffectTextView tvRoomInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      EffectTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as the View it was given.
      return new MajlisDialogReportContentRoomBinding(rootView, ivClubName, ivRoomAvatar, space,
          tvAnnouncement, tvAnnouncementLabel, tvClubName, tvClubNameLabel, tvRoomInfoLabel,
          tvRoomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
