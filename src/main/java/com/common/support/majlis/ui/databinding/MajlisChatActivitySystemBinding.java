/*
 * Binds the majlis_chat_activity_system layout and exposes only its page header and RecyclerView.
 * inflate builds the tree without attaching, adds it to the given parent when asked, and then
 * calls bind. bind finds the header first and the list second, and throws a NullPointerException
 * naming whichever id is absent first.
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

public final class MajlisChatActivitySystemBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvList;

  private MajlisChatActivitySystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.majlisPageHeader = majlisPageHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_chat_activity_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatActivitySystemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    // If both views are missing, only majlis_page_header is reported, because its lookup runs
    // first.
    missingId: {
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new MajlisChatActivitySystemBinding((ConstraintLayout) rootView, majlisPageHeader,
          rvList);
    }
    // The message ends with the resource name of the first missing id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
