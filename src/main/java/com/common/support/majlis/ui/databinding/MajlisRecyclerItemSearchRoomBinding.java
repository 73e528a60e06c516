/*
 * Wraps a list-item layout with a ConstraintLayout root and six children: two ShapeableImageViews,
 * a MajlisSVGAImageView, two EffectTextViews and a TextView. The inflate overloads produce the
 * tree and pass it to bind. bind finds each child by id, builds the wrapper once all six are
 * present, and otherwise throws naming the first missing one. Callers use the public final fields
 * after that.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemSearchRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final MajlisSVGAImageView ivOnline;

  @NonNull
  public final EffectTextView tvId;

  /**
   * tvName is declared as a TextView, unlike tvId and tvOnline. Any TextView subclass under
   * tv_name satisfies the lookup.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final EffectTextView tvOnline;

  @NonNull
  public final ShapeableImageView viewOnlineBg;

  private MajlisRecyclerItemSearchRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull MajlisSVGAImageView ivOnline,
      @NonNull EffectTextView tvId, @NonNull TextView tvName, @NonNull EffectTextView tvOnline,
      @NonNull ShapeableImageView viewOnlineBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivOnline = ivOnline;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.viewOnlineBg = viewOnlineBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below attaches the view when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemSearchRoomBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null. If tv_id is missing, id is R.id.tv_id, and tv_name,
      // tv_online and view_online_bg are not searched.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_online;
      MajlisSVGAImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // findChildViewById returns its result cast to the variable's type. A view under tv_name
      // that is not a TextView would throw a ClassCastException here instead of the
      // NullPointerException below.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online;
      EffectTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.view_online_bg;
      ShapeableImageView viewOnlineBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches the type of getRoot. Any other root type throws.
      return new MajlisRecyclerItemSearchRoomBinding((ConstraintLayout) rootView, ivImage, ivOnline,
          tvId, tvName, tvOnline, viewOnlineBg);
    }
    // Reached only after a break. getResourceName turns id into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
