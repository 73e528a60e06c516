/*
 * Binds the views of one member rank row layout to typed final fields, so callers reach them
 * without repeated id lookups. A caller either calls inflate, which inflates the row layout and
 * passes its root to bind, or calls bind on a root inflated elsewhere. bind looks up twelve
 * children by id in a fixed order and either builds the binding or throws with the name of the
 * first id it could not find. The instance holds no other state, and getRoot returns the root it
 * was built on.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.membergroup.widget.MemberLevelMarkView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupMemberRankItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashedView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final UserAvatarFrameView ivAvatarFrame;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceHorizontal;

  @NonNull
  public final MemberLevelMarkView tagView;

  @NonNull
  public final EffectTextView tvGrowth;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvRankNum;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private MajlisDialogMemberGroupMemberRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashedView, @NonNull ShapeableImageView ivAvatar,
      @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ShapeableImageView ivCountry,
      @NonNull ImageView ivSex, @NonNull Space space, @NonNull Space spaceHorizontal,
      @NonNull MemberLevelMarkView tagView, @NonNull EffectTextView tvGrowth,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvRankNum, @NonNull View viewBg) {
    this.rootView = rootView;
    this.dashedView = dashedView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivSex = ivSex;
    this.space = space;
    this.spaceHorizontal = spaceHorizontal;
    this.tagView = tagView;
    this.tvGrowth = tvGrowth;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupMemberRankItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from that parent without
    // attaching the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_member_rank_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the descendants of rootView through ViewBindings.findChildViewById.
   * rootView itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static MajlisDialogMemberGroupMemberRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // if dashed_view exists but iv_avatar does not, id equals R.id.iv_avatar at the throw.
      id = R.id.dashed_view;
      View dashedView = ViewBindings.findChildViewById(rootView, id);
      if (dashedView == null) {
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

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_horizontal;
      Space spaceHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (spaceHorizontal == null) {
        break missingId;
      }

      id = R.id.tag_view;
      MemberLevelMarkView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      EffectTextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      EffectTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new MajlisDialogMemberGroupMemberRankItemBinding((ConstraintLayout) rootView, dashedView,
          ivAvatar, ivAvatarFrame, ivCountry, ivSex, space, spaceHorizontal, tagView, tvGrowth,
          tvName, tvRankNum, viewBg);
    }
    // getResourceName turns the int id into its full package:type/entry name; it runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the exception tells which view the inflated
    // layout lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
