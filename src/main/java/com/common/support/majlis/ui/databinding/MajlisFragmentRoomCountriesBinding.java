/*
 * Holds typed references to the nine views of the room-countries layout: an app bar, a search
 * field with its search and delete icons, an error container, a page header, a refresh wrapper, a
 * country list and a title. inflate creates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each view in a fixed order and either returns a fully
 * populated holder or throws, naming the first view it could not find. All fields are final and
 * set once, in the private constructor, which only bind calls.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentRoomCountriesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the view fields below are descendants of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final FrameLayout flErrorRoot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final SmartRefreshLayout refreshCountries;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EffectTextView tvHeadTitle;

  private MajlisFragmentRoomCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MajlisEditText etSearch,
      @NonNull FrameLayout flErrorRoot, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchDelete, @NonNull PageHeader majlisPageHeader,
      @NonNull SmartRefreshLayout refreshCountries, @NonNull RecyclerView rvCountry,
      @NonNull EffectTextView tvHeadTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.flErrorRoot = flErrorRoot;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.majlisPageHeader = majlisPageHeader;
    this.refreshCountries = refreshCountries;
    this.rvCountry = rvCountry;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentRoomCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the new root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentRoomCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. Attaching, when requested, is done just below with addView, which leaves root
    // unchanged for bind.
    View root = inflater.inflate(R.layout.majlis_fragment_room_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentRoomCountriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, so one throw covers all nine views.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_error_root;
      FrameLayout flErrorRoot = ViewBindings.findChildViewById(rootView, id);
      if (flErrorRoot == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.refresh_countries;
      SmartRefreshLayout refreshCountries = ViewBindings.findChildViewById(rootView, id);
      if (refreshCountries == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      EffectTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other type fails here
      // with a ClassCastException.
      return new MajlisFragmentRoomCountriesBinding((ConstraintLayout) rootView, appBar, etSearch,
          flErrorRoot, ivSearch, ivSearchDelete, majlisPageHeader, refreshCountries, rvCountry,
          tvHeadTitle);
    }
    // For example, if et_search is absent, app_bar has already been found and id still equals
    // R.id.et_search. The message then names et_search even if later views are also missing,
    // because they are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
