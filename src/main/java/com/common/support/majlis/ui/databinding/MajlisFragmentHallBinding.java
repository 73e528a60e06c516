/*
 * Ties the hall fragment layout to typed fields for its header tab layout, page header, pass item
 * view and ViewPager2. Both inflate overloads create the tree from R.layout.majlis_fragment_hall
 * and pass the root to bind. bind resolves the four children by id and returns a binding only when
 * all are present; otherwise it throws with the resource name of the first missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.widget.PassItemView;
import com.common.support.majlis.ui.widget.header.MajlisHeaderTabLayout;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisHeaderTabLayout layoutHeaderTab;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final PassItemView passView;

  /**
   * The pager is found by id like the header views; bind sets no adapter or other state on it.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private MajlisFragmentHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisHeaderTabLayout layoutHeaderTab, @NonNull PageHeader majlisPageHeader,
      @NonNull PassItemView passView, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.layoutHeaderTab = layoutHeaderTab;
    this.majlisPageHeader = majlisPageHeader;
    this.passView = passView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached by the inflater itself. The addView below is the only attach
    // step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_fragment_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentHallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so the exception can name its id.
    int id;
    // The checks run in the order layout_header_tab, majlis_page_header, pass_view, viewpager. If
    // majlis_page_header is absent, the loop breaks with id equal to R.id.majlis_page_header, and
    // the last two are not looked up.
    missingId: {
      id = R.id.layout_header_tab;
      MajlisHeaderTabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.pass_view;
      PassItemView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This point is reached only when all four children were found. The root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new MajlisFragmentHallBinding((ConstraintLayout) rootView, layoutHeaderTab,
          majlisPageHeader, passView, viewpager);
    }
    // The name is in package:type/entry form and is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
