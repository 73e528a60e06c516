/*
 * Wraps a list_item_edit_music view tree: inflate builds it and passes the root to bind, which
 * looks up five child views by id and stores them with the ConstraintLayout root in a new holder
 * of final references. bind can also be called directly on a root inflated elsewhere; each call
 * returns a new instance and nothing is shared between them.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class ListItemEditMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final EffectTextView tvArtist;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final ImageView vIcon;

  @NonNull
  public final View viewBg;

  private ListItemEditMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGou,
      @NonNull EffectTextView tvArtist, @NonNull EffectTextView tvName, @NonNull ImageView vIcon,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.vIcon = vIcon;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params, while false defers
    // attaching; if attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.list_item_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditMusicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Lookups run in field order and the first null jumps past the return, so only the earliest
    // missing view is reported.
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      EffectTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ListItemEditMusicBinding((ConstraintLayout) rootView, ivGou, tvArtist, tvName,
          vIcon, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing iv_gou ends the message with
    // :id/iv_gou.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
