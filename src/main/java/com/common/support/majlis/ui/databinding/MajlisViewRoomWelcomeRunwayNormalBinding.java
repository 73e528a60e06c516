/*
 * Gives typed access to the normal welcome runway layout, a ConstraintLayout root holding four
 * named children. inflate loads the layout and passes the root to bind. bind finds the children by
 * id, treats the root as clWelcomeRunway, and throws a NullPointerException naming the first child
 * it cannot find.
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

public final class MajlisViewRoomWelcomeRunwayNormalBinding implements ViewBinding {
  /**
   * The same object as clWelcomeRunway, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clWelcomeRunway;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvUserName;

  @NonNull
  public final View viewBg;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private MajlisViewRoomWelcomeRunwayNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clWelcomeRunway,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvUserName,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clWelcomeRunway = clWelcomeRunway;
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
  public static MajlisViewRoomWelcomeRunwayNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if requested, added to parent afterwards; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.majlis_view_room_welcome_runway_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewRoomWelcomeRunwayNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any missing child breaks out here with its id kept for the error message.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root doubles as the runway container, so this layout needs no separate
      // cl_welcome_runway child, and a missing view can never be reported under that name.
      ConstraintLayout clWelcomeRunway = (ConstraintLayout) rootView;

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

      // All four lookups succeeded, and the root is passed as both the root and clWelcomeRunway.
      return new MajlisViewRoomWelcomeRunwayNormalBinding((ConstraintLayout) rootView, clContent,
          clWelcomeRunway, tvContent, tvUserName, viewBg);
    }
    // The numeric id of the failed lookup is turned into its resource name, which ends the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
