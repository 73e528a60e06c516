/*
 * Binds R.layout.list_item_add_music, a ConstraintLayout row with three effect text views and a
 * background view. Each instance is built by bind, either directly or through inflate, and holds
 * views that bind has already confirmed to exist.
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

public final class ListItemAddMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvAdd;

  @NonNull
  public final EffectTextView tvArtist;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final View viewBg;

  private ListItemAddMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvAdd, @NonNull EffectTextView tvArtist,
      @NonNull EffectTextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the row root. attachToParent only
    // adds the row afterwards.
    View root = inflater.inflate(R.layout.list_item_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddMusicBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked as tv_add, tv_artist, tv_name, then view_bg. The first one missing
    // decides which name the exception reports.
    missingId: {
      id = R.id.tv_add;
      EffectTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      // viewBg is looked up as a plain View, so any view type carrying this id satisfies the
      // check.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All four children were found. The root must still be a ConstraintLayout for the cast to
      // succeed.
      return new ListItemAddMusicBinding((ConstraintLayout) rootView, tvAdd, tvArtist, tvName,
          viewBg);
    }
    // The message ends with the resource name of the failed id, such as one ending in id/tv_artist
    // when the artist text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
