/*
 * Binds a layout whose root is a single EffectTextView showing a date. The root and tvDate are the
 * same view, so bind has no children to look up and only checks for null and casts.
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

public final class MajlisChatMessageDateBinding implements ViewBinding {
  @NonNull
  private final EffectTextView rootView;

  @NonNull
  public final EffectTextView tvDate;

  /**
   * When called from bind, both arguments are the same object.
   */
  private MajlisChatMessageDateBinding(@NonNull EffectTextView rootView,
      @NonNull EffectTextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public EffectTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_chat_message_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageDateBinding bind(@NonNull View rootView) {
    // Rejects a null root despite the annotation, and the message is the string from s.d alone
    // because there is no id to report.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // Throws ClassCastException when the view is not an EffectTextView, which is the check a
    // parent binding relies on when it passes an included view here.
    EffectTextView tvDate = (EffectTextView) rootView;

    return new MajlisChatMessageDateBinding((EffectTextView) rootView, tvDate);
  }
}
