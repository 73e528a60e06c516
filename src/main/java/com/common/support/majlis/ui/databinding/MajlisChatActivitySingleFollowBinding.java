/*
 * Binds the majlis_chat_activity_single_follow layout, whose root ConstraintLayout is exposed both
 * as the root and as clFollow, alongside the ivAudio image view and the tvGo text. inflate builds
 * the tree unattached, adds it to a parent only when asked, and passes the root to bind. bind
 * looks up the two children by id and throws a NullPointerException naming the first one it cannot
 * find.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatActivitySingleFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast rather than from an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final MajlisSVGAImageView ivAudio;

  @NonNull
  public final EffectTextView tvGo;

  private MajlisChatActivitySingleFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollow, @NonNull MajlisSVGAImageView ivAudio,
      @NonNull EffectTextView tvGo) {
    this.rootView = rootView;
    this.clFollow = clFollow;
    this.ivAudio = ivAudio;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatActivitySingleFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivitySingleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added by hand so bind gets the layout root, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_chat_activity_single_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivitySingleFollowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    ConstraintLayout clFollow = (ConstraintLayout) rootView;

    // Only the two child views need lookups, because clFollow was already taken from the root.
    int id;
    missingId: {
      id = R.id.iv_audio;
      MajlisSVGAImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_go;
      EffectTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clFollow.
      return new MajlisChatActivitySingleFollowBinding((ConstraintLayout) rootView, clFollow,
          ivAudio, tvGo);
    }
    // The message ends with the package:type/name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
