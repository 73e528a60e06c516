/*
 * Binds the nine views of a ranking layout, including an avatar with its frame, a country image, a
 * mark layout and five text views. The two inflate overloads build the layout detached from any
 * parent, attach it by hand only when asked, and pass its root to bind. bind resolves each id in
 * order beneath the root and returns a holder only when every view is found. Otherwise it throws
 * with the resource name of the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisIncludeRankingMyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root. The cast happens only after all nine
   * children are found, so a missing id is reported before a wrong root type would raise a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ShapeableImageView ivMyAvatar;

  @NonNull
  public final UserAvatarFrameView ivMyAvatarFrame;

  /**
   * Matched by id and then by type. If the view with ll_my_mark is of another class, assigning the
   * lookup result here throws a ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final RoomUserMarkLayout llMyMark;

  @NonNull
  public final EffectTextView tvMyGrowth;

  @NonNull
  public final EffectTextView tvMyName;

  @NonNull
  public final EffectTextView tvMyPoints;

  @NonNull
  public final EffectTextView tvMyRanking;

  @NonNull
  public final EffectTextView tvNoRoom;

  private MajlisIncludeRankingMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ShapeableImageView ivMyAvatar,
      @NonNull UserAvatarFrameView ivMyAvatarFrame, @NonNull RoomUserMarkLayout llMyMark,
      @NonNull EffectTextView tvMyGrowth, @NonNull EffectTextView tvMyName,
      @NonNull EffectTextView tvMyPoints, @NonNull EffectTextView tvMyRanking,
      @NonNull EffectTextView tvNoRoom) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivMyAvatar = ivMyAvatar;
    this.ivMyAvatarFrame = ivMyAvatarFrame;
    this.llMyMark = llMyMark;
    this.tvMyGrowth = tvMyGrowth;
    this.tvMyName = tvMyName;
    this.tvMyPoints = tvMyPoints;
    this.tvMyRanking = tvMyRanking;
    this.tvNoRoom = tvNoRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisIncludeRankingMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisIncludeRankingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.majlis_include_ranking_my, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisIncludeRankingMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The first id checked. Its position in this sequence decides which name is reported when
      // more than one view is missing.
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      ShapeableImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar_frame;
      UserAvatarFrameView ivMyAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ll_my_mark;
      RoomUserMarkLayout llMyMark = ViewBindings.findChildViewById(rootView, id);
      if (llMyMark == null) {
        break missingId;
      }

      id = R.id.tv_my_growth;
      EffectTextView tvMyGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGrowth == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      EffectTextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      EffectTextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_my_ranking;
      EffectTextView tvMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRanking == null) {
        break missingId;
      }

      id = R.id.tv_no_room;
      EffectTextView tvNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoom == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the holder never carries a null view.
      return new MajlisIncludeRankingMyBinding((ConstraintLayout) rootView, ivCountry, ivMyAvatar,
          ivMyAvatarFrame, llMyMark, tvMyGrowth, tvMyName, tvMyPoints, tvMyRanking, tvNoRoom);
    }
    // Only a break reaches here. id still holds the id just tried, so the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
