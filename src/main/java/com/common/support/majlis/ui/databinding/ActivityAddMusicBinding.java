/*
 * Binds the activity_add_music layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which finds each required child by id and builds the binding only
 * when all of them are present. The search area is an included layout, so it is exposed as its own
 * nested binding rather than as a plain view. A missing child ends in a NullPointerException that
 * names the absent id.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class ActivityAddMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutMusicSearchBinding layoutMusicScan;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvMusic;

  private ActivityAddMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMusicSearchBinding layoutMusicScan, @NonNull PageHeader majlisPageHeader,
      @NonNull RecyclerView rvMusic) {
    this.rootView = rootView;
    this.layoutMusicScan = layoutMusicScan;
    this.majlisPageHeader = majlisPageHeader;
    this.rvMusic = rvMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the layout's own root, which bind
    // needs, rather than parent. parent only supplies layout params, and the manual addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, so the error names the
    // first missing child. For example, if only rv_music is absent, id equals R.id.rv_music on
    // exit.
    missingId: {
      id = R.id.layout_music_scan;
      View layoutMusicScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicScan == null) {
        break missingId;
      }
      // The included layout is bound recursively, so a child missing inside it throws from
      // LayoutMusicSearchBinding.bind instead.
      LayoutMusicSearchBinding binding_layoutMusicScan = LayoutMusicSearchBinding.bind(layoutMusicScan);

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

      return new ActivityAddMusicBinding((ConstraintLayout) rootView, binding_layoutMusicScan,
          majlisPageHeader, rvMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
