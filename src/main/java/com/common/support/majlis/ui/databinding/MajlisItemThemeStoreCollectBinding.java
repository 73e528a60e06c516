/*
 * Binds the majlis_item_theme_store_collect layout, whose three containers each hold a complete
 * theme store item, and exposes each container as its own MajlisItemThemeStoreBinding. bind finds
 * each container by id and at once binds it with MajlisItemThemeStoreBinding.bind, so every
 * container is checked down to its ten inner views. Both inflate overloads inflate the layout
 * detached, add it to the parent only when asked, and then call bind. All three nested bindings
 * are fixed at construction and share the same root tree.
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

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisItemThemeStoreCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisItemThemeStoreBinding majlisItemThemeStoreOne;

  @NonNull
  public final MajlisItemThemeStoreBinding majlisItemThemeStoreThree;

  @NonNull
  public final MajlisItemThemeStoreBinding majlisItemThemeStoreTwo;

  /**
   * Parameter order is one, three, two, which matches the lookup order in bind. The constructor
   * call at the end of bind must keep that order, or the fields get swapped.
   */
  private MajlisItemThemeStoreCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisItemThemeStoreBinding majlisItemThemeStoreOne,
      @NonNull MajlisItemThemeStoreBinding majlisItemThemeStoreThree,
      @NonNull MajlisItemThemeStoreBinding majlisItemThemeStoreTwo) {
    this.rootView = rootView;
    this.majlisItemThemeStoreOne = majlisItemThemeStoreOne;
    this.majlisItemThemeStoreThree = majlisItemThemeStoreThree;
    this.majlisItemThemeStoreTwo = majlisItemThemeStoreTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisItemThemeStoreCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisItemThemeStoreCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.majlis_item_theme_store_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisItemThemeStoreCollectBinding bind(@NonNull View rootView) {
    int id;
    // Containers are looked up in the order one, three, two. A missing container leaves its id in
    // id and breaks out, and the later containers are not looked up.
    missingId: {
      id = R.id.majlis_item_theme_store_one;
      View majlisItemThemeStoreOne = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreOne == null) {
        break missingId;
      }
      // The nested bind throws by itself if this container lacks any of its ten views, so that
      // exception names an inner view id rather than this container's id.
      MajlisItemThemeStoreBinding binding_majlisItemThemeStoreOne = MajlisItemThemeStoreBinding.bind(majlisItemThemeStoreOne);

      id = R.id.majlis_item_theme_store_three;
      View majlisItemThemeStoreThree = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreThree == null) {
        break missingId;
      }
      MajlisItemThemeStoreBinding binding_majlisItemThemeStoreThree = MajlisItemThemeStoreBinding.bind(majlisItemThemeStoreThree);

      id = R.id.majlis_item_theme_store_two;
      View majlisItemThemeStoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (majlisItemThemeStoreTwo == null) {
        break missingId;
      }
      MajlisItemThemeStoreBinding binding_majlisItemThemeStoreTwo = MajlisItemThemeStoreBinding.bind(majlisItemThemeStoreTwo);

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new MajlisItemThemeStoreCollectBinding((ConstraintLayout) rootView,
          binding_majlisItemThemeStoreOne, binding_majlisItemThemeStoreThree,
          binding_majlisItemThemeStoreTwo);
    }
    // Reached only after a break, when id holds the first container id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
