/*
 * Binds the decorate-edit popup layout, a FrameLayout root carrying the tvCard and tvFrame labels.
 * bind serves both inflate overloads and any caller that already holds an inflated view, and it
 * resolves tvCard first, then tvFrame.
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

public final class MajlisUserinfoPopupDecorateEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EffectTextView tvCard;

  @NonNull
  public final EffectTextView tvFrame;

  private MajlisUserinfoPopupDecorateEditBinding(@NonNull FrameLayout rootView,
      @NonNull EffectTextView tvCard, @NonNull EffectTextView tvFrame) {
    this.rootView = rootView;
    this.tvCard = tvCard;
    this.tvFrame = tvFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoPopupDecorateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the root's XML are ignored, and the root is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoPopupDecorateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_popup_decorate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoPopupDecorateEditBinding bind(@NonNull View rootView) {
    int id;
    // If tv_card is missing, the block is left at once and tv_frame is never searched, so the
    // error names tv_card even when both views are absent.
    missingId: {
      id = R.id.tv_card;
      EffectTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      EffectTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      return new MajlisUserinfoPopupDecorateEditBinding((FrameLayout) rootView, tvCard, tvFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message ends with the absent view's
    // full resource name, not as a null field.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
