/*
 * Binds the majlis_userinfo_grade layout, exposing its ConstraintLayout root and five children: an
 * ImageView, a ProgressBar, two EffectTextViews and a RoomUserMarkLayout. Callers get an instance
 * from either inflate overload, or from bind on a view that is already inflated. All three routes
 * end in bind, which resolves the five ids in declaration order and constructs the binding only
 * when each one is found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final EffectTextView tvGradle;

  @NonNull
  public final EffectTextView tvLevelProgress;

  /**
   * Looked up by R.id.user_mark, the same id MajlisUserinfoBasicBinding uses; each bind searches
   * only under the root it is given.
   */
  @NonNull
  public final RoomUserMarkLayout userMark;

  private MajlisUserinfoGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ProgressBar pbLevel, @NonNull EffectTextView tvGradle,
      @NonNull EffectTextView tvLevelProgress, @NonNull RoomUserMarkLayout userMark) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pbLevel = pbLevel;
    this.tvGradle = tvGradle;
    this.tvLevelProgress = tvLevelProgress;
    this.userMark = userMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoGradeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can report which lookup
    // failed. Example: a layout lacking pb_level leaves id at R.id.pb_level, and tv_gradle and the
    // later ids are never searched.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_gradle;
      EffectTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tv_level_progress;
      EffectTextView tvLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.user_mark;
      RoomUserMarkLayout userMark = ViewBindings.findChildViewById(rootView, id);
      if (userMark == null) {
        break missingId;
      }

      return new MajlisUserinfoGradeBinding((ConstraintLayout) rootView, ivArrow, pbLevel, tvGradle,
          tvLevelProgress, userMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
