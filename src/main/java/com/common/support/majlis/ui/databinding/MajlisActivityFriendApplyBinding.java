/*
 * Wraps the friend-apply screen layout in a holder of a page header and a RecyclerView. The
 * inflate overloads create the tree from the layout resource and delegate to bind, which finds
 * both children by id, header first, then list. The first absent child stops the search and is
 * reported by resource name in an exception, so a holder always has both views.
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

public final class MajlisActivityFriendApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvApply;

  private MajlisActivityFriendApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvApply) {
    this.rootView = rootView;
    this.majlisPageHeader = majlisPageHeader;
    this.rvApply = rvApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it; the manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_activity_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityFriendApplyBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing view; if the
      // header is present and rv_apply is not, id is R.id.rv_apply.
      id = R.id.majlis_page_header;
      // The generic lookup is cast to PageHeader on assignment, so a different view class under
      // this id throws ClassCastException.
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_apply;
      RecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs a ConstraintLayout root.
      return new MajlisActivityFriendApplyBinding((ConstraintLayout) rootView, majlisPageHeader,
          rvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package:id/entry name of the missing view.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
