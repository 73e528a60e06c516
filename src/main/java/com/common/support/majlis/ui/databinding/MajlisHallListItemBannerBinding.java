/*
 * Binds the majlis_hall_list_item_banner layout, a Banner and a CircleIndicator, to a
 * caller-supplied parent. The layout's views go straight into parent, and bind then runs on parent
 * itself, so getRoot returns that parent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallListItemBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  private MajlisHallListItemBannerBinding(@NonNull View rootView, @NonNull Banner banner,
      @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.majlis_hall_list_item_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // rootView keeps its View type with no cast, so a parent of any type is accepted.
      return new MajlisHallListItemBannerBinding(rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
