/*
 * Wraps the bag screen layout in a holder of a ViewPager2, a page header and a RecyclerView. The
 * inflate overloads build the view tree and delegate to bind, which finds the three children by id
 * in order and stores them with the root. An absent child stops the search and raises an exception
 * naming that child's resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 majlisBagVp;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView majlisTabRv;

  private MajlisActivityBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 majlisBagVp, @NonNull PageHeader majlisPageHeader,
      @NonNull RecyclerView majlisTabRv) {
    this.rootView = rootView;
    this.majlisBagVp = majlisBagVp;
    this.majlisPageHeader = majlisPageHeader;
    this.majlisTabRv = majlisTabRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_activity_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityBagBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of its id.
    int id;
    missingId: {
      // After a break, id holds the first missing id; with majlis_bag_vp found and
      // majlis_page_header absent it is R.id.majlis_page_header.
      id = R.id.majlis_bag_vp;
      // The generic lookup is cast to ViewPager2 on assignment, so another view class under this
      // id throws ClassCastException.
      ViewPager2 majlisBagVp = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagVp == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.majlis_tab_rv;
      RecyclerView majlisTabRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisTabRv == null) {
        break missingId;
      }

      // Reached only if all three views were found; the cast needs a ConstraintLayout root.
      return new MajlisActivityBagBinding((ConstraintLayout) rootView, majlisBagVp,
          majlisPageHeader, majlisTabRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:id/entry name of the missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
