/*
 * Binds the activity_edit_music layout: a ConstraintLayout root holding a page header, a
 * RecyclerView and an EffectTextView delete control. inflate builds the tree without attaching it,
 * optionally adds it to parent, and then calls bind. bind looks up the three children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class ActivityEditMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final EffectTextView tvDelete;

  private ActivityEditMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvMusic,
      @NonNull EffectTextView tvDelete) {
    this.rootView = rootView;
    this.majlisPageHeader = majlisPageHeader;
    this.rvMusic = rvMusic;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind expects. Attaching happens
    // separately, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result jumps past the constructor call with id still set to the failed lookup, so
    // the error reports that child. If tv_delete is the only absent view, the message names
    // tv_delete.
    missingId: {
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = (PageHeader) ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      EffectTextView tvDelete = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all the children exist.
      return new ActivityEditMusicBinding((ConstraintLayout) rootView, majlisPageHeader, rvMusic,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
