/*
 * Binds the lucky-draw chat row layout to typed view references: a title image, three user image
 * slots, three text views and a ConstraintLayout background. inflate builds
 * R.layout.majlis_recycler_item_room_msg_lucky_draw and passes its root to bind. bind resolves the
 * eight children in a fixed order and returns a binding only if all are present; otherwise it
 * throws NullPointerException naming the first missing id.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgLuckyDrawBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout because bind casts it when building the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The three user slots are looked up separately by iv_user_1, iv_user_2 and iv_user_3, and each
   * must exist in the layout and be a MajlisSVGAImageView, or bind fails.
   */
  @NonNull
  public final MajlisSVGAImageView ivUser1;

  @NonNull
  public final MajlisSVGAImageView ivUser2;

  @NonNull
  public final MajlisSVGAImageView ivUser3;

  @NonNull
  public final EffectTextView tvParticipant;

  @NonNull
  public final EffectTextView tvRange;

  @NonNull
  public final EffectTextView tvWinner;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Private, reachable only through bind, which guarantees every argument is non-null.
   */
  private MajlisRecyclerItemRoomMsgLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle, @NonNull MajlisSVGAImageView ivUser1,
      @NonNull MajlisSVGAImageView ivUser2, @NonNull MajlisSVGAImageView ivUser3,
      @NonNull EffectTextView tvParticipant, @NonNull EffectTextView tvRange,
      @NonNull EffectTextView tvWinner, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.ivUser3 = ivUser3;
    this.tvParticipant = tvParticipant;
    this.tvRange = tvRange;
    this.tvWinner = tvWinner;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means LayoutInflater drops the root's layout_ attributes; use the three-argument
   * form when the row's container is known.
   */
  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyDrawBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the row root, which bind needs; the
    // parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_lucky_draw, parent, false);
    // Passing true with a null parent would call addView on null, so true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null; id then still holds that lookup's id.
    // Example: if iv_title and iv_user_1 exist but iv_user_2 does not, the throw names
    // R.id.iv_user_2 and iv_user_3 is never searched for.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // A view under this id of a class other than MajlisSVGAImageView fails with
      // ClassCastException here rather than with the missing-id exception.
      id = R.id.iv_user_1;
      MajlisSVGAImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user_2;
      MajlisSVGAImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.iv_user_3;
      MajlisSVGAImageView ivUser3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser3 == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      EffectTextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_range;
      EffectTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_winner;
      EffectTextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new MajlisRecyclerItemRoomMsgLuckyDrawBinding((ConstraintLayout) rootView, ivTitle,
          ivUser1, ivUser2, ivUser3, tvParticipant, tvRange, tvWinner, viewBg);
    }
    // getResourceName yields package:type/entry, so the message ends with the missing id's entry
    // name, for example tv_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
