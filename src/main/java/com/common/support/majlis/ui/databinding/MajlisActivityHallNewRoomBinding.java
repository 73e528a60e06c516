/*
 * Wraps the hall new-room screen layout in a holder of a FrameLayout and a page header. Both
 * inflate overloads build the view tree and hand it to bind, which checks fl_fragment, then
 * majlis_page_header, and stores them with the root. A missing child stops the search and throws
 * an exception ending in that child's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityHallNewRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final PageHeader majlisPageHeader;

  private MajlisActivityHallNewRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull PageHeader majlisPageHeader) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.majlisPageHeader = majlisPageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityHallNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityHallNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.majlis_activity_hall_new_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityHallNewRoomBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of its id.
    int id;
    missingId: {
      // After a break, id names the first missing view: R.id.fl_fragment if it is absent,
      // otherwise R.id.majlis_page_header.
      id = R.id.fl_fragment;
      // Cast to FrameLayout on assignment; the country binding treats the same id as a
      // FragmentContainerView, so each layout decides the class.
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      // Reached only with both views found; the cast needs a ConstraintLayout root.
      return new MajlisActivityHallNewRoomBinding((ConstraintLayout) rootView, flFragment,
          majlisPageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:id/entry name of the missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
