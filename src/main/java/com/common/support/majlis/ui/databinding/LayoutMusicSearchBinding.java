/*
 * Binds R.layout.layout_music_search, a ConstraintLayout holding an SVGA image view and an effect
 * text view. The inflate methods produce the view tree, and bind finds both children in order
 * before building the binding, so neither field is ever null.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class LayoutMusicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView ivMusicScan;

  @NonNull
  public final EffectTextView tvMusicScan;

  private LayoutMusicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView ivMusicScan, @NonNull EffectTextView tvMusicScan) {
    this.rootView = rootView;
    this.ivMusicScan = ivMusicScan;
    this.tvMusicScan = tvMusicScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.layout_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_music_scan, then tv_music_scan. If both are absent, only
    // iv_music_scan is reported, because the first miss ends the block.
    missingId: {
      id = R.id.iv_music_scan;
      MajlisSVGAImageView ivMusicScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicScan == null) {
        break missingId;
      }

      id = R.id.tv_music_scan;
      EffectTextView tvMusicScan = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicScan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutMusicSearchBinding((ConstraintLayout) rootView, ivMusicScan, tvMusicScan);
    }
    // id is the id of the lookup that failed. Its resource name becomes the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
