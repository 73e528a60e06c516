/*
 * Binds the room guide gift dialog layout to typed final fields. Either inflate method turns the
 * layout resource into a view tree and passes its root to bind. bind looks up each of the seven
 * child views by id and passes them to the private constructor. A binding is built only when every
 * lookup succeeds and the root is a ConstraintLayout, so callers can read the fields without null
 * checks. Otherwise bind throws before any object exists.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.uikit.HollowOutView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogRoomGuideGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip1Indicator;

  @NonNull
  public final AppCompatImageView ivTip2Indicator;

  @NonNull
  public final AppCompatImageView ivTip3Indicator;

  @NonNull
  public final EffectTextView tvTip1;

  @NonNull
  public final EffectTextView tvTip2;

  @NonNull
  public final EffectTextView tvTip3;

  @NonNull
  public final HollowOutView viewBg;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private MajlisDialogRoomGuideGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTip1Indicator, @NonNull AppCompatImageView ivTip2Indicator,
      @NonNull AppCompatImageView ivTip3Indicator, @NonNull EffectTextView tvTip1,
      @NonNull EffectTextView tvTip2, @NonNull EffectTextView tvTip3,
      @NonNull HollowOutView viewBg) {
    this.rootView = rootView;
    this.ivTip1Indicator = ivTip1Indicator;
    this.ivTip2Indicator = ivTip2Indicator;
    this.ivTip3Indicator = ivTip3Indicator;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomGuideGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and is left detached,
    // so the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomGuideGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand lets the parent supply layout params.
    // The method still returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.majlis_dialog_room_guide_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomGuideGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the constructor and reaches the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.iv_tip1_indicator;
      // findChildViewById is generic, so a view found with this id but of another type fails the
      // implicit cast with ClassCastException rather than returning null.
      AppCompatImageView ivTip1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1Indicator == null) {
        break missingId;
      }

      id = R.id.iv_tip2_indicator;
      AppCompatImageView ivTip2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2Indicator == null) {
        break missingId;
      }

      id = R.id.iv_tip3_indicator;
      AppCompatImageView ivTip3Indicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTip3Indicator == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      EffectTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      EffectTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      EffectTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      HollowOutView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new MajlisDialogRoomGuideGiftBinding((ConstraintLayout) rootView, ivTip1Indicator,
          ivTip2Indicator, ivTip3Indicator, tvTip1, tvTip2, tvTip3, viewBg);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // view_bg is absent, the first six lookups pass and the message ends with the name for
    // view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the helper's returned text followed by the resource name, and bind never
    // returns a partial binding.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
