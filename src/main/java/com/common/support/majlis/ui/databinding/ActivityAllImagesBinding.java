/*
 * Binds the activity_all_images layout, a LinearLayout root that holds a ListView, the
 * LinearLayout wrapping it and a RecyclerView. inflate creates the views and hands the root to
 * bind, which resolves all three children by id before it builds the final-field binding. getRoot
 * returns that root. If any child is missing, no binding is made and a NullPointerException names
 * the id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class ActivityAllImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView activityAllImagesListView;

  @NonNull
  public final LinearLayout activityAllImagesListViewLayout;

  @NonNull
  public final RecyclerView activityAllImagesRecyclerView;

  private ActivityAllImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView activityAllImagesListView,
      @NonNull LinearLayout activityAllImagesListViewLayout,
      @NonNull RecyclerView activityAllImagesRecyclerView) {
    this.rootView = rootView;
    this.activityAllImagesListView = activityAllImagesListView;
    this.activityAllImagesListViewLayout = activityAllImagesListViewLayout;
    this.activityAllImagesRecyclerView = activityAllImagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root itself rather than parent.
    // The later addView runs only when attachToParent is true, and it then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_all_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and share id. Breaking out leaves id at the child that was
    // not found, and the views already found are discarded.
    missingId: {
      id = R.id.activity_all_images_listView;
      ListView activityAllImagesListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (activityAllImagesListView == null) {
        break missingId;
      }

      id = R.id.activity_all_images_listView_layout;
      LinearLayout activityAllImagesListViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityAllImagesListViewLayout == null) {
        break missingId;
      }

      id = R.id.activity_all_images_recyclerView;
      RecyclerView activityAllImagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activityAllImagesRecyclerView == null) {
        break missingId;
      }

      return new ActivityAllImagesBinding((LinearLayout) rootView, activityAllImagesListView,
          activityAllImagesListViewLayout, activityAllImagesRecyclerView);
    }
    // getResourceName gives the id in package:type/entry form. For example, a missing recycler
    // view yields a name ending in id/activity_all_images_recyclerView, which is appended to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
