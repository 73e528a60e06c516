/*
 * Binds the majlis_userinfo_bottom_fun layout, a ConstraintLayout root holding two EffectTextView
 * children, tvAddFriend and tvMessage, which are exposed as final fields. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up both ids in order and either builds
 * the binding or throws with the missing id's resource name.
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

public final class MajlisUserinfoBottomFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvAddFriend;

  @NonNull
  public final EffectTextView tvMessage;

  private MajlisUserinfoBottomFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvAddFriend, @NonNull EffectTextView tvMessage) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoBottomFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoBottomFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the returned
    // root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.majlis_userinfo_bottom_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoBottomFunBinding bind(@NonNull View rootView) {
    int id;
    // tv_add_friend is checked before tv_message. If both are absent, the error names
    // tv_add_friend, because the block exits on the first miss.
    missingId: {
      id = R.id.tv_add_friend;
      EffectTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EffectTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new MajlisUserinfoBottomFunBinding((ConstraintLayout) rootView, tvAddFriend, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
