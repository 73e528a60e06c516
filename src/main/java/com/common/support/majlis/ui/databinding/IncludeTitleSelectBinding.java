/*
 * Binds the include_title_select layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds eight children by id and uses the root itself as a ninth field,
 * then hands everything to the private constructor. As a result, includeTitleLayoutTitle and
 * getRoot return the same ConstraintLayout. The object keeps no state beyond these final
 * references.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class IncludeTitleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMiddleTitleWrapper;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Holds the same object as rootView. bind assigns the root here directly instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout includeTitleLayoutTitle;

  @NonNull
  public final EffectTextView includeTitleTvLeft;

  @NonNull
  public final EffectTextView includeTitleTvMiddleBottom;

  @NonNull
  public final EffectTextView includeTitleTvMiddleTop;

  @NonNull
  public final EffectTextView includeTitleTvName;

  @NonNull
  public final EffectTextView includeTitleTvRight;

  @NonNull
  public final View includeTitleViewLineBottom;

  private IncludeTitleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddleTitleWrapper, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout includeTitleLayoutTitle,
      @NonNull EffectTextView includeTitleTvLeft,
      @NonNull EffectTextView includeTitleTvMiddleBottom,
      @NonNull EffectTextView includeTitleTvMiddleTop, @NonNull EffectTextView includeTitleTvName,
      @NonNull EffectTextView includeTitleTvRight, @NonNull View includeTitleViewLineBottom) {
    this.rootView = rootView;
    this.clMiddleTitleWrapper = clMiddleTitleWrapper;
    this.clRoot = clRoot;
    this.includeTitleLayoutTitle = includeTitleLayoutTitle;
    this.includeTitleTvLeft = includeTitleTvLeft;
    this.includeTitleTvMiddleBottom = includeTitleTvMiddleBottom;
    this.includeTitleTvMiddleTop = includeTitleTvMiddleTop;
    this.includeTitleTvName = includeTitleTvName;
    this.includeTitleTvRight = includeTitleTvRight;
    this.includeTitleViewLineBottom = includeTitleViewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes produce no LayoutParams until the caller
   * adds the view somewhere.
   */
  @NonNull
  public static IncludeTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root and uses parent only to build LayoutParams.
    // The manual addView then attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw, with id still set to the id that was not found. When
    // several views are missing, the earliest one in this order is reported.
    missingId: {
      id = R.id.clMiddleTitleWrapper;
      ConstraintLayout clMiddleTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleTitleWrapper == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only the root's children. id
      // is not updated here, so it keeps the value R.id.cl_root until the next lookup. This cast
      // runs before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later views are also missing.
      ConstraintLayout includeTitleLayoutTitle = (ConstraintLayout) rootView;

      id = R.id.include_title_tv_left;
      EffectTextView includeTitleTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvLeft == null) {
        break missingId;
      }

      id = R.id.include_title_tv_middle_bottom;
      EffectTextView includeTitleTvMiddleBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvMiddleBottom == null) {
        break missingId;
      }

      id = R.id.include_title_tv_middle_top;
      EffectTextView includeTitleTvMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvMiddleTop == null) {
        break missingId;
      }

      id = R.id.include_title_tv_name;
      EffectTextView includeTitleTvName = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvName == null) {
        break missingId;
      }

      id = R.id.include_title_tv_right;
      EffectTextView includeTitleTvRight = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleTvRight == null) {
        break missingId;
      }

      id = R.id.include_title_view_line_bottom;
      View includeTitleViewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleViewLineBottom == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. By this point it has already passed the cast
      // above, so this cast cannot fail.
      return new IncludeTitleSelectBinding((ConstraintLayout) rootView, clMiddleTitleWrapper,
          clRoot, includeTitleLayoutTitle, includeTitleTvLeft, includeTitleTvMiddleBottom,
          includeTitleTvMiddleTop, includeTitleTvName, includeTitleTvRight,
          includeTitleViewLineBottom);
    }
    // getResourceName turns the failed id into its full package:id/entry name, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
