/*
 * Binds the bottom row layout of the week-rank dialog: two shapeable images and four effect text
 * views, under a ConstraintLayout root. The two inflate overloads inflate the layout and then call
 * bind, which checks the six children one by one and only then calls the private constructor. The
 * constructor just stores the references, so the fields are exactly the views found under the
 * root. A missing child raises a NullPointerException that names its resource.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupWeekRankBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final EffectTextView tvDesc;

  @NonNull
  public final EffectTextView tvGrowth;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvRankNum;

  /**
   * Private so that instances come only from bind, which has already proved each argument
   * non-null.
   */
  private MajlisDialogMemberGroupWeekRankBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCountry,
      @NonNull EffectTextView tvDesc, @NonNull EffectTextView tvGrowth, @NonNull EffectTextView tvName,
      @NonNull EffectTextView tvRankNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvDesc = tvDesc;
    this.tvGrowth = tvGrowth;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can create layout params of the
    // parent's type for the root; the optional addView below then attaches it. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_week_rank_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupWeekRankBottomBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so a break from any of the six checks
      // leaves the matching id for the error path below.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EffectTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      EffectTextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      // The name and rank-number views are checked last; they are reported missing only if the
      // four views before them were found.
      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      EffectTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even when every child exists.
      return new MajlisDialogMemberGroupWeekRankBottomBinding((ConstraintLayout) rootView, ivAvatar,
          ivCountry, tvDesc, tvGrowth, tvName, tvRankNum);
    }
    // For example, if only tv_growth is absent, the first four checks pass, the fifth breaks, and
    // the message ends with the tv_growth resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
