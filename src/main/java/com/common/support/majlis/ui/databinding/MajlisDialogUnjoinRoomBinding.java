/*
 * Holds the views of the majlis_dialog_unjoin_room layout: a ConstraintLayout root and three
 * EffectTextView children. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all three are found; otherwise it
 * throws.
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

public final class MajlisDialogUnjoinRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvBoth;

  @NonNull
  public final EffectTextView tvUnjoin;

  @NonNull
  public final EffectTextView tvYes;

  private MajlisDialogUnjoinRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvBoth, @NonNull EffectTextView tvUnjoin,
      @NonNull EffectTextView tvYes) {
    this.rootView = rootView;
    this.tvBoth = tvBoth;
    this.tvUnjoin = tvUnjoin;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUnjoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUnjoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it afterwards. When attachToParent is
    // true, parent must therefore not be null.
    View root = inflater.inflate(R.layout.majlis_dialog_unjoin_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUnjoinRoomBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found.
    // For example, if tv_both and tv_unjoin are found but tv_yes is absent, the exception message
    // ends with the resource name of tv_yes.
    missingId: {
      id = R.id.tv_both;
      EffectTextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tv_unjoin;
      EffectTextView tvUnjoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnjoin == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      EffectTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new MajlisDialogUnjoinRoomBinding((ConstraintLayout) rootView, tvBoth, tvUnjoin, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
