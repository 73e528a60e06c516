/*
 * Holds typed references to the views of the room guide layout: two tip texts, each paired with an
 * indicator image, over a HollowOutView background. The inflate overloads inflate the layout and
 * hand its root to bind. bind resolves each child by id in field order and returns the binding
 * only when all five are found; otherwise it throws, naming the first missing id.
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

public final class MajlisDialogRoomGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvTip1;

  @NonNull
  public final AppCompatImageView tvTip1Indicator;

  /**
   * The second tip and its indicator come as a pair like the first; bind requires both, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final EffectTextView tvTip2;

  @NonNull
  public final AppCompatImageView tvTip2Indicator;

  @NonNull
  public final HollowOutView viewBg;

  private MajlisDialogRoomGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvTip1, @NonNull AppCompatImageView tvTip1Indicator,
      @NonNull EffectTextView tvTip2, @NonNull AppCompatImageView tvTip2Indicator,
      @NonNull HollowOutView viewBg) {
    this.rootView = rootView;
    this.tvTip1 = tvTip1;
    this.tvTip1Indicator = tvTip1Indicator;
    this.tvTip2 = tvTip2;
    this.tvTip2Indicator = tvTip2Indicator;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching manually keeps the returned View the
    // layout root, which bind then casts.
    View root = inflater.inflate(R.layout.majlis_dialog_room_guide, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the view that failed. For example, if
    // tv_tip2 is absent, tv_tip1 and its indicator are found, id is left at tv_tip2, and the
    // exception reports it.
    missingId: {
      id = R.id.tv_tip1;
      EffectTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip1_indicator;
      AppCompatImageView tvTip1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1Indicator == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      EffectTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip2_indicator;
      AppCompatImageView tvTip2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2Indicator == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // A view with id view_bg that is not a HollowOutView makes this assignment throw
      // ClassCastException instead of returning null.
      HollowOutView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // given to bind is not a ConstraintLayout.
      return new MajlisDialogRoomGuideBinding((ConstraintLayout) rootView, tvTip1, tvTip1Indicator,
          tvTip2, tvTip2Indicator, viewBg);
    }
    // getResourceName turns the stored id into its package:type/entry name, which is appended to
    // the message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException((s.d(new byte[]{}, "").concat(missingId)));
  }
}
