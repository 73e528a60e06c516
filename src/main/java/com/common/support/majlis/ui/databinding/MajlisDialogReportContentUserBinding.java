/*
 * Binds the user-info section of the report dialog, inflated directly into a caller-supplied
 * container. inflate requires the parent, attaches the layout into it and binds against the
 * parent, so getRoot returns that container. bind looks up an avatar, a spacer and two text views
 * in order, and reports the first missing one by resource name in a NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Majlis层 - 举报 弹窗 ， 展示用户信息
 *
 */
public final class MajlisDialogReportContentUserBinding implements ViewBinding {
  /**
   * A plain View, because it is the container the layout was inflated into rather than a view of
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final Space space;

  @NonNull
  public final EffectTextView tvUserInfoLabel;

  @NonNull
  public final EffectTextView tvUserName;

  private MajlisDialogReportContentUserBinding(@NonNull View rootView,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull Space space,
      @NonNull EffectTextView tvUserInfoLabel, @NonNull EffectTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.space = space;
    this.tvUserInfoLabel = tvUserInfoLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogReportContentUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the views have nowhere to be attached and nothing could be
    // searched.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // Because parent is non-null, this call attaches the inflated views to it.
    inflater.inflate(R.layout.majlis_dialog_report_content_user, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisDialogReportContentUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id holds the lookup in progress. For example, if tv_user_info_label is missing, the avatar
    // and spacer are found, and that label's name ends up in the exception.
    missingId: {
      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_user_info_label;
      EffectTextView tvUserInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      EffectTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root needs no cast because it is kept as the View that was passed in.
      return new MajlisDialogReportContentUserBinding(rootView, ivUserAvatar, space, tvUserInfoLabel,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
