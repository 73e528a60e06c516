/*
 * Builds a typed holder for the views of the activity_my_music layout, so callers can reach the
 * search field, empty-state containers, music list and header without their own id lookups.
 * inflate creates the view tree and hands it to bind, which finds each child by id in a fixed
 * order. If every child is found, bind builds the holder and stores each view in a final field. If
 * any child is missing, bind stops at the first one and throws with that view's resource name, so
 * a layout/binding mismatch fails at creation time rather than later.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

/**
 * YÖNETİM: activity_my_music.xml binding layout
 * Amaç: activity_my_music.xml için view binding nesnesi sağlar.
 */
public final class ActivityMyMusicBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisEditText etSearch;

  @NonNull
  public final FrameLayout flListEmpty;

  @NonNull
  public final FrameLayout flSearchEmpty;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIc;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final EffectTextView tvAdd;

  @NonNull
  public final EffectTextView tvCount;

  private ActivityMyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisEditText etSearch, @NonNull FrameLayout flListEmpty,
      @NonNull FrameLayout flSearchEmpty, @NonNull Group groupEmpty, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSearchClear, @NonNull ImageView ivSearchIc,
      @NonNull PageHeader majlisPageHeader, @NonNull RecyclerView rvMusic,
      @NonNull EffectTextView tvAdd, @NonNull EffectTextView tvCount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flListEmpty = flListEmpty;
    this.flSearchEmpty = flSearchEmpty;
    this.groupEmpty = groupEmpty;
    this.ivEdit = ivEdit;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIc = ivSearchIc;
    this.majlisPageHeader = majlisPageHeader;
    this.rvMusic = rvMusic;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, leaving the caller (for example setContentView) to
   * place the root.
   */
  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still passes parent so the inflater can build layout
    // params from it; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven children under rootView and wraps them; rootView may come from inflate or from
   * a tree the caller already built.
   */
  @NonNull
  public static ActivityMyMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below, with id
    // still naming the view that failed.
    missingId: {
      id = R.id.et_search;
      MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_list_empty;
      FrameLayout flListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flListEmpty == null) {
        break missingId;
      }

      id = R.id.fl_search_empty;
      FrameLayout flSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flSearchEmpty == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_ic;
      ImageView ivSearchIc = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIc == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_add;
      EffectTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EffectTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityMyMusicBinding((ConstraintLayout) rootView, etSearch, flListEmpty,
          flSearchEmpty, groupEmpty, ivEdit, ivSearchClear, ivSearchIc, majlisPageHeader, rvMusic,
          tvAdd, tvCount);
    }
    // For example, if et_search is found but fl_list_empty is not, id still holds
    // R.id.fl_list_empty here, the later views are never looked up, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing view.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
