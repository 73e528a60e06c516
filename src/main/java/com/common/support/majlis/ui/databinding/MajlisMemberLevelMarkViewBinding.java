/*
 * Binds the majlis_member_level_mark_view layout, whose icon and two text views are inflated
 * straight into a caller's container. inflate adds them to that container and binds the container
 * itself, so getRoot returns the caller's ViewGroup and not a view of its own. bind can also be
 * used on a container that already holds the three views, and it fails on the first one missing.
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

public final class MajlisMemberLevelMarkViewBinding implements ViewBinding {
  /**
   * Holds the container passed to bind, typed as View so any container can host the mark.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvName;

  private MajlisMemberLevelMarkViewBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull EffectTextView tvLevel, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisMemberLevelMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches the layout's views directly to parent.
    inflater.inflate(R.layout.majlis_member_level_mark_view, parent);
    // Binds parent, so lookups search the container that now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static MajlisMemberLevelMarkViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is iv_icon, tv_level, tv_name; if only tv_name is missing, the first two are
    // found and id is left at tv_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all three views exist; rootView is stored uncast.
      return new MajlisMemberLevelMarkViewBinding(rootView, ivIcon, tvLevel, tvName);
    }
    // The exception message ends with the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
