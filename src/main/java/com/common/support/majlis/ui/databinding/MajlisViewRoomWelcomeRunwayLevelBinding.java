/*
 * Gives typed access to the views of the level welcome runway layout, whose top view is a
 * ConstraintLayout. inflate loads the layout and hands the root to bind. bind finds five children
 * by id and uses the root itself for clWelcomeRunway. A missing child stops binding with a
 * NullPointerException that names its resource. getRoot and clWelcomeRunway refer to the same
 * object.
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

public final class MajlisViewRoomWelcomeRunwayLevelBinding implements ViewBinding {
  /**
   * Holds the same object as clWelcomeRunway, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clWelcomeRunway;

  /**
   * Typed as MajlisSVGAImageView, so the iv_center element must be of that class or a subclass.
   */
  @NonNull
  public final MajlisSVGAImageView ivCenter;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvUserName;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private MajlisViewRoomWelcomeRunwayLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clWelcomeRunway,
      @NonNull MajlisSVGAImageView ivCenter, @NonNull ImageView ivStart,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clWelcomeRunway = clWelcomeRunway;
    this.ivCenter = ivCenter;
    this.ivStart = ivStart;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads the layout without attaching, so the returned view is always the layout's top view.
    View root = inflater.inflate(R.layout.majlis_view_room_welcome_runway_level, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The break sends control to the error path with id holding the lookup that failed.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // No lookup is made here: the root is reused as the runway container, so this step cannot
      // fail and leaves id unchanged.
      ConstraintLayout clWelcomeRunway = (ConstraintLayout) rootView;

      // If iv_center is missing, the error names iv_center, because id was last set on this line
      // and not on the root cast above.
      id = R.id.iv_center;
      MajlisSVGAImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      EffectTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the binding root and once as clWelcomeRunway.
      return new MajlisViewRoomWelcomeRunwayLevelBinding((ConstraintLayout) rootView, clContent,
          clWelcomeRunway, ivCenter, ivStart, tvContent, tvUserName, viewBg);
    }
    // The failing id's resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
