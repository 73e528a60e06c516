/*
 * Binds the majlis_hall_list_fragment layout: a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout, each exposed as a field. inflate inflates the layout and calls bind. bind
 * returns the binding only when both ids are found and otherwise throws a NullPointerException
 * naming the missing one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final SmartRefreshLayout srlRoom;

  private MajlisHallListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoom, @NonNull SmartRefreshLayout srlRoom) {
    this.rootView = rootView;
    this.rvRoom = rvRoom;
    this.srlRoom = srlRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisHallListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.majlis_hall_list_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisHallListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rv_room is checked first, so if both views are missing the exception names rv_room.
      id = R.id.rv_room;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.srl_room;
      SmartRefreshLayout srlRoom = ViewBindings.findChildViewById(rootView, id);
      if (srlRoom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new MajlisHallListFragmentBinding((ConstraintLayout) rootView, rvRoom, srlRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
