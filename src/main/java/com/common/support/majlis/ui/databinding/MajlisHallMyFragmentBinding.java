/*
 * Binds a fragment layout rooted in a CoordinatorLayout that holds an app bar, a collapsing
 * toolbar, a custom tab layout, a ViewPager2 and an included header bound as
 * IncludeHallMineHeadBinding. Both inflate overloads lead into bind. bind finds each child by id
 * in order and hands the header container to its own binding. When a lookup fails it throws with
 * the missing id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisCustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallMyFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablRelated;

  /**
   * Exposes the included header through its own binding, so its inner views are reached via this
   * field rather than by separate id lookups.
   */
  @NonNull
  public final IncludeHallMineHeadBinding clMyRoom;

  @NonNull
  public final CollapsingToolbarLayout ctlRoom;

  @NonNull
  public final MajlisCustomTabLayout layoutHeaderTab;

  @NonNull
  public final ViewPager2 vpMine;

  private MajlisHallMyFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablRelated, @NonNull IncludeHallMineHeadBinding clMyRoom,
      @NonNull CollapsingToolbarLayout ctlRoom, @NonNull MajlisCustomTabLayout layoutHeaderTab,
      @NonNull ViewPager2 vpMine) {
    this.rootView = rootView;
    this.ablRelated = ablRelated;
    this.clMyRoom = clMyRoom;
    this.ctlRoom = ctlRoom;
    this.layoutHeaderTab = layoutHeaderTab;
    this.vpMine = vpMine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it shape the root's layout params, while
    // addView below controls attachment. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.majlis_hall_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallMyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl_related;
      AppBarLayout ablRelated = ViewBindings.findChildViewById(rootView, id);
      if (ablRelated == null) {
        break missingId;
      }

      id = R.id.cl_my_room;
      View clMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (clMyRoom == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so a failure inside it is reported
      // before any later missing id in this method.
      IncludeHallMineHeadBinding binding_clMyRoom = IncludeHallMineHeadBinding.bind(clMyRoom);

      id = R.id.ctl_room;
      CollapsingToolbarLayout ctlRoom = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoom == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      MajlisCustomTabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.vp_mine;
      ViewPager2 vpMine = ViewBindings.findChildViewById(rootView, id);
      if (vpMine == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new MajlisHallMyFragmentBinding((CoordinatorLayout) rootView, ablRelated,
          binding_clMyRoom, ctlRoom, layoutHeaderTab, vpMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
