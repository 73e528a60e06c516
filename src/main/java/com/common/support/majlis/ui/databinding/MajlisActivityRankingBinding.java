/*
 * Gives typed access to the four views of the majlis_activity_ranking layout. inflate builds the
 * tree and delegates to bind, which looks up each id under the root, checking every one before it
 * calls the private constructor. A missing id stops the lookups and raises a NullPointerException
 * that names the resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.tabs.TabLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bound to the layout id of the same name. None is null once an
   * instance exists.
   */
  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final ViewPager2 viewpager;

  private MajlisActivityRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTip, @NonNull TabLayout layoutHeaderTab,
      @NonNull PageHeader majlisPageHeader, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutHeaderTab = layoutHeaderTab;
    this.majlisPageHeader = majlisPageHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_activity_ranking, parent, false);
    // The root is attached only on request, and then the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break leaves the missing id in
      // place for the error message.
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MajlisActivityRankingBinding((ConstraintLayout) rootView, ivTip, layoutHeaderTab,
          majlisPageHeader, viewpager);
    }
    // The numeric id is resolved to its resource name, such as an entry ending in id/viewpager, so
    // the exception names the missing view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
