/*
 * Binds the majlis_chat_fragment_conversation layout, exposing an empty-state FrameLayout, the
 * user message RecyclerView and a background view. inflate inflates the layout unattached, adds it
 * to the parent when requested, and calls bind. bind checks the three ids in a fixed order and
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first missing one.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under fl_empty; bind requires it to exist even though callers may keep it hidden.
   */
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final RecyclerView rvUserMessage;

  /**
   * Typed as plain View, so any view class placed under v_bg satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private MajlisChatFragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEmpty, @NonNull RecyclerView rvUserMessage, @NonNull View vBg) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.rvUserMessage = rvUserMessage;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; added by hand so bind sees the layout root, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_chat_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatFragmentConversationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.rv_user_message;
      RecyclerView rvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvUserMessage == null) {
        break missingId;
      }

      // Checked last; if fl_empty is also absent, fl_empty is reported instead.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to ConstraintLayout.
      return new MajlisChatFragmentConversationBinding((ConstraintLayout) rootView, flEmpty,
          rvUserMessage, vBg);
    }
    // id still holds the lookup that failed, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
