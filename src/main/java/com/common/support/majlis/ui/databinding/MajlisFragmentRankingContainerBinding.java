/*
 * Binds the ranking-container layout so that callers get typed references to its guideline, tab
 * layout and ViewPager2 without repeating id lookups. Both inflate overloads create the view tree
 * and then call bind, and a caller can also call bind directly on a root that is already inflated.
 * bind resolves the three views in a fixed order. It then either builds a holder whose fields
 * never change, or throws if any view is absent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisCustomTabLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentRankingContainerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineHeader;

  @NonNull
  public final MajlisCustomTabLayout layoutTab;

  @NonNull
  public final ViewPager2 vp;

  private MajlisFragmentRankingContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineHeader, @NonNull MajlisCustomTabLayout layoutTab,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.guideLineHeader = guideLineHeader;
    this.layoutTab = layoutTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentRankingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentRankingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view itself, because with true the inflater returns
    // the parent and bind would search the wrong tree. The parent is still passed so that its
    // layout params apply to root.
    View root = inflater.inflate(R.layout.majlis_fragment_ranking_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentRankingContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_line_header;
      Guideline guideLineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHeader == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      MajlisCustomTabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new MajlisFragmentRankingContainerBinding((ConstraintLayout) rootView, guideLineHeader,
          layoutTab, vp);
    }
    // This line is reached only through a break, so id holds the first id in lookup order that was
    // not found. The id's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
