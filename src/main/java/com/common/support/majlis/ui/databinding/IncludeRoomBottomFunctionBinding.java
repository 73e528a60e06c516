/*
 * Binds the room-bottom-function layout, whose ConstraintLayout root holds six ImageView children,
 * one EffectTextView and one plain background View. inflate creates the tree and passes it to
 * bind. bind resolves the eight ids in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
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

import ijiami_SDK_Auth.s.s.s;

public final class IncludeRoomBottomFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSilence;

  @NonNull
  public final EffectTextView tvInput;

  @NonNull
  public final View viewInputBg;

  /**
   * All six ImageView parameters share one type, so the call in bind must list them in exactly
   * this order; a misplaced argument still compiles.
   */
  private IncludeRoomBottomFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivGame, @NonNull ImageView ivGift,
      @NonNull ImageView ivInput, @NonNull ImageView ivMic, @NonNull ImageView ivSilence,
      @NonNull EffectTextView tvInput, @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivGame = ivGame;
    this.ivGift = ivGift;
    this.ivInput = ivInput;
    this.ivMic = ivMic;
    this.ivSilence = ivSilence;
    this.tvInput = tvInput;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the view is added by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_room_bottom_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomBottomFunctionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    missingId: {
      // Checks stop at the first null; for example, if iv_mic is absent, iv_silence, tv_input and
      // view_input_bg are never looked up, and iv_mic is the id reported.
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_input;
      ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.tv_input;
      EffectTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout.
      return new IncludeRoomBottomFunctionBinding((ConstraintLayout) rootView, ivEmoji, ivGame,
          ivGift, ivInput, ivMic, ivSilence, tvInput, viewInputBg);
    }
    // id holds the last id tried, the one that failed, and its full resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
