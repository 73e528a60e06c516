/*
 * Binds the other-user "more" popup layout: a FrameLayout root with delete and report
 * EffectTextView entries and a plain View, viewLine. Instances come only from bind, reached
 * directly or through either inflate overload, and bind checks the three children in that order.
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

public final class MajlisUserinfoPopupOtherMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EffectTextView tvDelete;

  @NonNull
  public final EffectTextView tvReport;

  /**
   * Typed as a plain View, so any view class with id view_line satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View viewLine;

  private MajlisUserinfoPopupOtherMoreBinding(@NonNull FrameLayout rootView,
      @NonNull EffectTextView tvDelete, @NonNull EffectTextView tvReport, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoPopupOtherMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoPopupOtherMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params, and attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_userinfo_popup_other_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoPopupOtherMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always names the view currently being searched, so a break reports tv_delete, tv_report
      // or view_line, whichever fails first.
      id = R.id.tv_delete;
      EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      EffectTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MajlisUserinfoPopupOtherMoreBinding((FrameLayout) rootView, tvDelete, tvReport,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the int id to its full name for the exception text.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
