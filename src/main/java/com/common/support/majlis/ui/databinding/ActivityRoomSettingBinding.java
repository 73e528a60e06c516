/*
 * Gives typed references to the child views of the room-settings screen, so callers can read
 * fields instead of looking up ids one by one. Both inflate methods build the tree from
 * R.layout.activity_room_setting and hand the root to bind. bind looks up all twenty-six required
 * children in a fixed order and calls the private constructor only once every one has been found.
 * The first child that is absent aborts with a NullPointerException naming its resource. bind also
 * casts the root to ConstraintLayout, so it needs a root of that type.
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
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * The constructor is private, so every instance comes from bind, after each child has passed its
 * null check.
 */
public final class ActivityRoomSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdminPermissionArrow;

  @NonNull
  public final ImageView ivAnnouncementArrow;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarEdit;

  @NonNull
  public final ImageView ivMembershipFeeArrow;

  @NonNull
  public final ImageView ivMembershipFeeCurrency;

  @NonNull
  public final ImageView ivMicPermissionArrow;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvAdminPermissionLabel;

  @NonNull
  public final EffectTextView tvAnnouncement;

  @NonNull
  public final EffectTextView tvMembershipFeeLabel;

  @NonNull
  public final EffectTextView tvMembershipFeeValue;

  @NonNull
  public final EffectTextView tvMicPermissionLabel;

  @NonNull
  public final EffectTextView tvMicPermissionValue;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final View viewAdminPermission;

  @NonNull
  public final View viewAdminPermissionDivider;

  @NonNull
  public final View viewAnnouncement;

  @NonNull
  public final View viewFunctionOneBg;

  @NonNull
  public final View viewFunctionTwoBg;

  @NonNull
  public final View viewInfoBg;

  @NonNull
  public final View viewMembershipFee;

  @NonNull
  public final View viewMicPermission;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewNameDivider;

  private ActivityRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdminPermissionArrow, @NonNull ImageView ivAnnouncementArrow,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivAvatarEdit,
      @NonNull ImageView ivMembershipFeeArrow, @NonNull ImageView ivMembershipFeeCurrency,
      @NonNull ImageView ivMicPermissionArrow, @NonNull ImageView ivNameArrow,
      @NonNull PageHeader majlisPageHeader, @NonNull EffectTextView tvAdminPermissionLabel,
      @NonNull EffectTextView tvAnnouncement, @NonNull EffectTextView tvMembershipFeeLabel,
      @NonNull EffectTextView tvMembershipFeeValue, @NonNull EffectTextView tvMicPermissionLabel,
      @NonNull EffectTextView tvMicPermissionValue, @NonNull EffectTextView tvName,
      @NonNull View viewAdminPermission, @NonNull View viewAdminPermissionDivider,
      @NonNull View viewAnnouncement, @NonNull View viewFunctionOneBg,
      @NonNull View viewFunctionTwoBg, @NonNull View viewInfoBg, @NonNull View viewMembershipFee,
      @NonNull View viewMicPermission, @NonNull View viewName, @NonNull View viewNameDivider) {
    this.rootView = rootView;
    this.ivAdminPermissionArrow = ivAdminPermissionArrow;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivMembershipFeeArrow = ivMembershipFeeArrow;
    this.ivMembershipFeeCurrency = ivMembershipFeeCurrency;
    this.ivMicPermissionArrow = ivMicPermissionArrow;
    this.ivNameArrow = ivNameArrow;
    this.majlisPageHeader = majlisPageHeader;
    this.tvAdminPermissionLabel = tvAdminPermissionLabel;
    this.tvAnnouncement = tvAnnouncement;
    this.tvMembershipFeeLabel = tvMembershipFeeLabel;
    this.tvMembershipFeeValue = tvMembershipFeeValue;
    this.tvMicPermissionLabel = tvMicPermissionLabel;
    this.tvMicPermissionValue = tvMicPermissionValue;
    this.tvName = tvName;
    this.viewAdminPermission = viewAdminPermission;
    this.viewAdminPermissionDivider = viewAdminPermissionDivider;
    this.viewAnnouncement = viewAnnouncement;
    this.viewFunctionOneBg = viewFunctionOneBg;
    this.viewFunctionTwoBg = viewFunctionTwoBg;
    this.viewInfoBg = viewInfoBg;
    this.viewMembershipFee = viewMembershipFee;
    this.viewMicPermission = viewMicPermission;
    this.viewName = viewName;
    this.viewNameDivider = viewNameDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned root has no parent and its
    // own layout_ attributes are not turned into layout params. The caller has to place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_room_setting, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in id.
    int id;
    // The return inside this block is reached only when every lookup succeeds. The lookups run in
    // field order, so the error names the first absent id. For example, if both iv_avatar and
    // tv_name are missing, only iv_avatar is reported.
    missingId: {
      id = R.id.iv_admin_permission_arrow;
      // findChildViewById searches rootView's children and their descendants for the id and
      // returns null when nothing matches.
      ImageView ivAdminPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_announcement_arrow;
      ImageView ivAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic result is assigned straight to ShapeableImageView. A view with this id but of
      // another type throws ClassCastException here rather than taking the null path.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_edit;
      ImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_membership_fee_arrow;
      ImageView ivMembershipFeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipFeeArrow == null) {
        break missingId;
      }

      id = R.id.iv_membership_fee_currency;
      ImageView ivMembershipFeeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipFeeCurrency == null) {
        break missingId;
      }

      id = R.id.iv_mic_permission_arrow;
      ImageView ivMicPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMicPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_admin_permission_label;
      EffectTextView tvAdminPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      EffectTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_membership_fee_label;
      EffectTextView tvMembershipFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_membership_fee_value;
      EffectTextView tvMembershipFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_mic_permission_label;
      EffectTextView tvMicPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tv_mic_permission_value;
      EffectTextView tvMicPermissionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPermissionValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_admin_permission;
      View viewAdminPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminPermission == null) {
        break missingId;
      }

      id = R.id.view_admin_permission_divider;
      View viewAdminPermissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminPermissionDivider == null) {
        break missingId;
      }

      id = R.id.view_announcement;
      View viewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncement == null) {
        break missingId;
      }

      id = R.id.view_function_one_bg;
      View viewFunctionOneBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionOneBg == null) {
        break missingId;
      }

      id = R.id.view_function_two_bg;
      View viewFunctionTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFunctionTwoBg == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      id = R.id.view_membership_fee;
      View viewMembershipFee = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipFee == null) {
        break missingId;
      }

      id = R.id.view_mic_permission;
      View viewMicPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewMicPermission == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_name_divider;
      View viewNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNameDivider == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException even though all the children were found.
      return new ActivityRoomSettingBinding((ConstraintLayout) rootView, ivAdminPermissionArrow,
          ivAnnouncementArrow, ivAvatar, ivAvatarEdit, ivMembershipFeeArrow,
          ivMembershipFeeCurrency, ivMicPermissionArrow, ivNameArrow, majlisPageHeader,
          tvAdminPermissionLabel, tvAnnouncement, tvMembershipFeeLabel, tvMembershipFeeValue,
          tvMicPermissionLabel, tvMicPermissionValue, tvName, viewAdminPermission,
          viewAdminPermissionDivider, viewAnnouncement, viewFunctionOneBg, viewFunctionTwoBg,
          viewInfoBg, viewMembershipFee, viewMicPermission, viewName, viewNameDivider);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended after the result of s.d. If tv_name were absent, for example,
    // the message would end with id/tv_name.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
