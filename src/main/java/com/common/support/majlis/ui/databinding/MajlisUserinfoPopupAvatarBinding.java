/*
 * Binds the avatar popup layout: a FrameLayout root with two EffectTextView entries, tvChange and
 * tvView. inflate creates the view tree, and bind resolves both children, returning a binding only
 * when both exist.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoPopupAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EffectTextView tvChange;

  @NonNull
  public final EffectTextView tvView;

  private MajlisUserinfoPopupAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull EffectTextView tvChange, @NonNull EffectTextView tvView) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower FrameLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoPopupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoPopupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; parent is used only to build
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.majlis_userinfo_popup_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoPopupAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_change;
      EffectTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_view;
      EffectTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new MajlisUserinfoPopupAvatarBinding((FrameLayout) rootView, tvChange, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever of tv_change or tv_view was searched
    // last.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
