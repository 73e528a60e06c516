/*
 * Wraps the list_item_explore_country_head layout, whose children include a GridView and a nested
 * ConstraintLayout. inflate creates the tree and forwards its root to bind. bind resolves the five
 * ids in order and either returns a holder of final references or throws, naming the first id it
 * could not find. The holder keeps no other state, so a new one is made per call.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class ListItemExploreCountryHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView hotCountryGv;

  /**
   * ViewBindings.findChildViewById searches the root's children, so hotCountryView is a nested
   * layout distinct from rootView even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout hotCountryView;

  @NonNull
  public final EffectTextView tvMore;

  @NonNull
  public final EffectTextView tvReason;

  @NonNull
  public final EffectTextView tvRecommend;

  private ListItemExploreCountryHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView hotCountryGv, @NonNull ConstraintLayout hotCountryView,
      @NonNull EffectTextView tvMore, @NonNull EffectTextView tvReason,
      @NonNull EffectTextView tvRecommend) {
    this.rootView = rootView;
    this.hotCountryGv = hotCountryGv;
    this.hotCountryView = hotCountryView;
    this.tvMore = tvMore;
    this.tvReason = tvReason;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExploreCountryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExploreCountryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.list_item_explore_country_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExploreCountryHeadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id at the view that was
    // missing; hot_country_gv is checked first.
    missingId: {
      id = R.id.hot_country_gv;
      GridView hotCountryGv = ViewBindings.findChildViewById(rootView, id);
      if (hotCountryGv == null) {
        break missingId;
      }

      id = R.id.hot_country_view;
      ConstraintLayout hotCountryView = ViewBindings.findChildViewById(rootView, id);
      if (hotCountryView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      EffectTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      EffectTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      EffectTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root element is
      // a ConstraintLayout.
      return new ListItemExploreCountryHeadBinding((ConstraintLayout) rootView, hotCountryGv,
          hotCountryView, tvMore, tvReason, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
