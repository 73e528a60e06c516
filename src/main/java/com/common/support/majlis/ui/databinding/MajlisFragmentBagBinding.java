/*
 * Binds the bag fragment layout, whose only referenced child is the RecyclerView majlis_bag_rv.
 * Both inflate overloads end in bind, which throws a NullPointerException carrying the resource
 * name when that list is missing, and otherwise wraps it together with the ConstraintLayout root.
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

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView majlisBagRv;

  private MajlisFragmentBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView majlisBagRv) {
    this.rootView = rootView;
    this.majlisBagRv = majlisBagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.majlis_fragment_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.majlis_bag_rv;
      RecyclerView majlisBagRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MajlisFragmentBagBinding((ConstraintLayout) rootView, majlisBagRv);
    }
    // Only one lookup exists, so id here is always R.id.majlis_bag_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
