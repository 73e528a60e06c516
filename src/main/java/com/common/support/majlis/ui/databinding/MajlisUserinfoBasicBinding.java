/*
 * Inflates or wraps the majlis_userinfo_basic layout and exposes its root ConstraintLayout plus
 * twelve child views as final typed fields, so callers never look views up by id themselves. Both
 * inflate overloads end in bind, the only place an instance is built. bind resolves each id in a
 * fixed order and either returns a fully populated binding or throws. Every field is assigned once
 * in the private constructor, and bind never constructs when a view is missing, so a caller
 * holding an instance can use every field without null checks.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.UserDecorateView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoBasicBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * UserAvatarFrameView and UserDecorateView are project widgets; the assignment in bind succeeds
   * only if the layout puts these classes, or subclasses, under these ids.
   */
  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final UserDecorateView ivDecorate;

  @NonNull
  public final ImageView ivDecorateEdit;

  @NonNull
  public final ImageView ivMineInfoEdit;

  @NonNull
  public final ImageView ivOtherMore;

  @NonNull
  public final ImageView ivPremiumId;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvUserBio;

  @NonNull
  public final EffectTextView tvUsername;

  @NonNull
  public final RoomUserMarkLayout userMark;

  private MajlisUserinfoBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
      @NonNull ImageView ivBg, @NonNull UserDecorateView ivDecorate,
      @NonNull ImageView ivDecorateEdit, @NonNull ImageView ivMineInfoEdit,
      @NonNull ImageView ivOtherMore, @NonNull ImageView ivPremiumId, @NonNull EffectTextView tvId,
      @NonNull EffectTextView tvUserBio, @NonNull EffectTextView tvUsername,
      @NonNull RoomUserMarkLayout userMark) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBg = ivBg;
    this.ivDecorate = ivDecorate;
    this.ivDecorateEdit = ivDecorateEdit;
    this.ivMineInfoEdit = ivMineInfoEdit;
    this.ivOtherMore = ivOtherMore;
    this.ivPremiumId = ivPremiumId;
    this.tvId = tvId;
    this.tvUserBio = tvUserBio;
    this.tvUsername = tvUsername;
    this.userMark = userMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent is still passed so the inflater can
    // build matching layout params, and the view is added by hand below so the result is the
    // layout root rather than the parent. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.majlis_userinfo_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoBasicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id that was
    // not found, and later ids are never searched. Example: if iv_avatar exists but
    // iv_avatar_frame does not, the block exits on the second lookup and the message names
    // iv_avatar_frame, whether or not iv_bg exists.
    int id;
    missingId: {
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

      id = R.id.iv_decorate;
      UserDecorateView ivDecorate = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = R.id.iv_decorate_edit;
      ImageView ivDecorateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorateEdit == null) {
        break missingId;
      }

      id = R.id.iv_mine_info_edit;
      ImageView ivMineInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMineInfoEdit == null) {
        break missingId;
      }

      id = R.id.iv_other_more;
      ImageView ivOtherMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherMore == null) {
        break missingId;
      }

      id = R.id.iv_premium_id;
      ImageView ivPremiumId = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumId == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_user_bio;
      EffectTextView tvUserBio = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBio == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EffectTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_mark;
      RoomUserMarkLayout userMark = ViewBindings.findChildViewById(rootView, id);
      if (userMark == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new MajlisUserinfoBasicBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame,
          ivBg, ivDecorate, ivDecorateEdit, ivMineInfoEdit, ivOtherMore, ivPremiumId, tvId,
          tvUserBio, tvUsername, userMark);
    }
    // getResourceName gives the package-qualified name of the first missing id; it is appended to
    // the result of s.d to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
