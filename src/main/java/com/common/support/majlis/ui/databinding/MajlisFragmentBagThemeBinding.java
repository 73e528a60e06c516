/*
 * Binds the bag theme fragment layout to its single RecyclerView, majlis_bag_theme_rv. The inflate
 * overloads inflate the layout and pass the root to bind. bind either wraps the list with the
 * ConstraintLayout root or throws a NullPointerException naming the missing id.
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

public final class MajlisFragmentBagThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView majlisBagThemeRv;

  private MajlisFragmentBagThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView majlisBagThemeRv) {
    this.rootView = rootView;
    this.majlisBagThemeRv = majlisBagThemeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentBagThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent-generated layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentBagThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the explicit addView below attaches only when requested, and a
    // null parent then fails there.
    View root = inflater.inflate(R.layout.majlis_fragment_bag_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentBagThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.majlis_bag_theme_rv;
      RecyclerView majlisBagThemeRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagThemeRv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MajlisFragmentBagThemeBinding((ConstraintLayout) rootView, majlisBagThemeRv);
    }
    // With a single lookup, reaching this line means majlis_bag_theme_rv was not found under
    // rootView; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
