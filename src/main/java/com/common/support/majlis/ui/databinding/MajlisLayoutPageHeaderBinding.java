/*
 * Binds the majlis_layout_page_header layout, which is inflated straight into a caller's container
 * instead of having a root of its own. inflate requires that container, adds the layout's views to
 * it, and binds the container, so getRoot returns the caller's ViewGroup. bind can also be called
 * directly on a container that already holds those three views.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisLayoutPageHeaderBinding implements ViewBinding {
  /**
   * The caller's container, not a view created by this layout; it is typed as View because any
   * container can hold the header.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTitleEnd1;

  @NonNull
  public final ImageView ivTitleStart;

  @NonNull
  public final EffectTextView tvTitle;

  private MajlisLayoutPageHeaderBinding(@NonNull View rootView, @NonNull ImageView ivTitleEnd1,
      @NonNull ImageView ivTitleStart, @NonNull EffectTextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleEnd1 = ivTitleEnd1;
    this.ivTitleStart = ivTitleStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views need a container to be added to.
   */
  @NonNull
  public static MajlisLayoutPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent.
    inflater.inflate(R.layout.majlis_layout_page_header, parent);
    // Binds parent instead of a new root, so the returned binding's getRoot is parent itself.
    return bind(parent);
  }

  @NonNull
  public static MajlisLayoutPageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Looks up iv_title_end1, iv_title_start and tv_title in that order, and the first absent one
    // is reported by name.
    missingId: {
      id = R.id.iv_title_end1;
      ImageView ivTitleEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleEnd1 == null) {
        break missingId;
      }

      id = R.id.iv_title_start;
      ImageView ivTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new MajlisLayoutPageHeaderBinding(rootView, ivTitleEnd1, ivTitleStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
