/*
 * Binds a layout whose whole content is one EffectTextView, so the root is the only view held and
 * there are no children to look up. bind checks only that the root is non-null and casts it.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class UnichatLayoutUserOnlineBinding implements ViewBinding {
  @NonNull
  private final EffectTextView rootView;

  private UnichatLayoutUserOnlineBinding(@NonNull EffectTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EffectTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnichatLayoutUserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnichatLayoutUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.unichat_layout_user_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnichatLayoutUserOnlineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // If the layout's root is not an EffectTextView, this cast throws ClassCastException.
    return new UnichatLayoutUserOnlineBinding((EffectTextView) rootView);
  }
}
