/*
 * Holds typed references to a ConstraintLayout root and fifteen child views of the
 * dialog_room_exp_info layout: three ProgressBars and twelve EffectTextViews. Either inflate
 * overload builds the view tree and passes it to bind, and bind looks up every child by id before
 * calling the private constructor. bind can also be called directly on a view that is already
 * inflated. All fields are final and are set once, so a binding reflects the tree as it was when
 * bind ran. If any child is absent, no instance is created and bind throws.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class DialogRoomExpInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is never null after construction, because bind never
   * reaches the constructor while a lookup has failed.
   */
  @NonNull
  public final ProgressBar pbDiamondGifts;

  @NonNull
  public final ProgressBar pbGoldGifts;

  @NonNull
  public final ProgressBar pbTakeMic;

  @NonNull
  public final EffectTextView tvDiamondGifts;

  @NonNull
  public final EffectTextView tvDiamondGiftsDesc;

  @NonNull
  public final EffectTextView tvDiamondGiftsTitle;

  @NonNull
  public final EffectTextView tvGoldGifts;

  @NonNull
  public final EffectTextView tvGoldGiftsDesc;

  @NonNull
  public final EffectTextView tvGoldGiftsTitle;

  @NonNull
  public final EffectTextView tvLimit;

  @NonNull
  public final EffectTextView tvNote;

  @NonNull
  public final EffectTextView tvNoteDetail;

  @NonNull
  public final EffectTextView tvTakeMic;

  @NonNull
  public final EffectTextView tvTakeMicDesc;

  @NonNull
  public final EffectTextView tvTakeMicTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument under the
   * root.
   */
  private DialogRoomExpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDiamondGifts, @NonNull ProgressBar pbGoldGifts,
      @NonNull ProgressBar pbTakeMic, @NonNull EffectTextView tvDiamondGifts,
      @NonNull EffectTextView tvDiamondGiftsDesc, @NonNull EffectTextView tvDiamondGiftsTitle,
      @NonNull EffectTextView tvGoldGifts, @NonNull EffectTextView tvGoldGiftsDesc,
      @NonNull EffectTextView tvGoldGiftsTitle, @NonNull EffectTextView tvLimit,
      @NonNull EffectTextView tvNote, @NonNull EffectTextView tvNoteDetail,
      @NonNull EffectTextView tvTakeMic, @NonNull EffectTextView tvTakeMicDesc,
      @NonNull EffectTextView tvTakeMicTitle) {
    this.rootView = rootView;
    this.pbDiamondGifts = pbDiamondGifts;
    this.pbGoldGifts = pbGoldGifts;
    this.pbTakeMic = pbTakeMic;
    this.tvDiamondGifts = tvDiamondGifts;
    this.tvDiamondGiftsDesc = tvDiamondGiftsDesc;
    this.tvDiamondGiftsTitle = tvDiamondGiftsTitle;
    this.tvGoldGifts = tvGoldGifts;
    this.tvGoldGiftsDesc = tvGoldGiftsDesc;
    this.tvGoldGiftsTitle = tvGoldGiftsTitle;
    this.tvLimit = tvLimit;
    this.tvNote = tvNote;
    this.tvNoteDetail = tvNoteDetail;
    this.tvTakeMic = tvTakeMic;
    this.tvTakeMicDesc = tvTakeMicDesc;
    this.tvTakeMicTitle = tvTakeMicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomExpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomExpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind needs; passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.dialog_room_exp_info, parent, false);
    // Attaching happens by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomExpInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing: if both
      // pb_gold_gifts and tv_limit are absent, the break happens at the second lookup and id stays
      // at R.id.pb_gold_gifts.
      id = R.id.pb_diamond_gifts;
      ProgressBar pbDiamondGifts = ViewBindings.findChildViewById(rootView, id);
      if (pbDiamondGifts == null) {
        break missingId;
      }

      id = R.id.pb_gold_gifts;
      ProgressBar pbGoldGifts = ViewBindings.findChildViewById(rootView, id);
      if (pbGoldGifts == null) {
        break missingId;
      }

      id = R.id.pb_take_mic;
      ProgressBar pbTakeMic = ViewBindings.findChildViewById(rootView, id);
      if (pbTakeMic == null) {
        break missingId;
      }

      id = R.id.tv_diamond_gifts;
      EffectTextView tvDiamondGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGifts == null) {
        break missingId;
      }

      id = R.id.tv_diamond_gifts_desc;
      EffectTextView tvDiamondGiftsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGiftsDesc == null) {
        break missingId;
      }

      id = R.id.tv_diamond_gifts_title;
      EffectTextView tvDiamondGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondGiftsTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_gifts;
      EffectTextView tvGoldGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldGifts == null) {
        break missingId;
      }

      id = R.id.tv_gold_gifts_desc;
      EffectTextView tvGoldGiftsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldGiftsDesc == null) {
        break missingId;
      }

      id = R.id.tv_gold_gifts_title;
      EffectTextView tvGoldGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldGiftsTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      EffectTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_note;
      EffectTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_detail;
      EffectTextView tvNoteDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDetail == null) {
        break missingId;
      }

      id = R.id.tv_take_mic;
      EffectTextView tvTakeMic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMic == null) {
        break missingId;
      }

      id = R.id.tv_take_mic_desc;
      EffectTextView tvTakeMicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMicDesc == null) {
        break missingId;
      }

      id = R.id.tv_take_mic_title;
      EffectTextView tvTakeMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMicTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogRoomExpInfoBinding((ConstraintLayout) rootView, pbDiamondGifts, pbGoldGifts,
          pbTakeMic, tvDiamondGifts, tvDiamondGiftsDesc, tvDiamondGiftsTitle, tvGoldGifts,
          tvGoldGiftsDesc, tvGoldGiftsTitle, tvLimit, tvNote, tvNoteDetail, tvTakeMic,
          tvTakeMicDesc, tvTakeMicTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, and throwing here keeps the rule that no field of
    // a binding is ever null.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
