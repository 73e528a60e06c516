/*
 * Binds the friend application item layout: an avatar, a sex icon, an accept container with its
 * text, and reject, name, status and time texts over a background view. inflate builds the tree
 * from R.layout.majlis_recycler_item_friend_apply and always passes it to bind. bind resolves nine
 * ids in a fixed order and builds the binding only when all are found, so every public field is
 * non-null. Callers work through these fields after a single lookup pass.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemFriendApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final EffectTextView tvAccept;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvReject;

  @NonNull
  public final EffectTextView tvStatus;

  @NonNull
  public final EffectTextView tvTime;

  /**
   * Typed as plain View, so any view class registered under view_bg satisfies bind.
   */
  @NonNull
  public final View viewBg;

  /**
   * Reached only from bind, once all nine references are known to exist.
   */
  private MajlisRecyclerItemFriendApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivSex,
      @NonNull LinearLayout llAccept, @NonNull EffectTextView tvAccept,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvReject,
      @NonNull EffectTextView tvStatus, @NonNull EffectTextView tvTime, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.llAccept = llAccept;
    this.tvAccept = tvAccept;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView call below attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_recycler_item_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemFriendApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The nine lookups run in the order below. When several views are absent, the first in this
    // sequence is named; for example, missing tv_reject and tv_time reports tv_reject.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_accept;
      // The lookup searches the descendants of rootView's children, so tv_accept is found whether
      // or not it sits inside ll_accept.
      LinearLayout llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      EffectTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      EffectTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      EffectTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      EffectTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Any other root throws here after all lookups
      // succeed.
      return new MajlisRecyclerItemFriendApplyBinding((ConstraintLayout) rootView, ivAvatar, ivSex,
          llAccept, tvAccept, tvName, tvReject, tvStatus, tvTime, viewBg);
    }
    // Gives the package:id/entry name of the failed lookup, for example one ending in
    // id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
