/*
 * Gives typed access to the privacy settings dialog layout: three ImageViews, six EffectTextViews
 * and two plain Views. inflate builds the tree from the layout resource and hands its root to
 * bind, which looks up all eleven child views by id in a fixed order and stores them in final
 * fields. Binding is all or nothing: the first id not found stops the lookups and throws a
 * NullPointerException naming it, so no binding with a null field is ever built.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMePrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBirthdayToggle;

  @NonNull
  public final ImageView ivFollowToggle;

  @NonNull
  public final ImageView ivFriendRequestToggle;

  @NonNull
  public final EffectTextView tvBirthday;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View tvBirthdayLine;

  @NonNull
  public final EffectTextView tvBirthdayTip;

  @NonNull
  public final EffectTextView tvFollow;

  /**
   * Like tvBirthdayLine, held as a plain View; callers get no subclass methods without a cast.
   */
  @NonNull
  public final View tvFollowLine;

  @NonNull
  public final EffectTextView tvFollowTip;

  @NonNull
  public final EffectTextView tvFriendRequest;

  @NonNull
  public final EffectTextView tvFriendRequestTip;

  private MajlisDialogMePrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBirthdayToggle, @NonNull ImageView ivFollowToggle,
      @NonNull ImageView ivFriendRequestToggle, @NonNull EffectTextView tvBirthday,
      @NonNull View tvBirthdayLine, @NonNull EffectTextView tvBirthdayTip,
      @NonNull EffectTextView tvFollow, @NonNull View tvFollowLine,
      @NonNull EffectTextView tvFollowTip, @NonNull EffectTextView tvFriendRequest,
      @NonNull EffectTextView tvFriendRequestTip) {
    this.rootView = rootView;
    this.ivBirthdayToggle = ivBirthdayToggle;
    this.ivFollowToggle = ivFollowToggle;
    this.ivFriendRequestToggle = ivFriendRequestToggle;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLine = tvBirthdayLine;
    this.tvBirthdayTip = tvBirthdayTip;
    this.tvFollow = tvFollow;
    this.tvFollowLine = tvFollowLine;
    this.tvFollowTip = tvFollowTip;
    this.tvFriendRequest = tvFriendRequest;
    this.tvFriendRequestTip = tvFriendRequestTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMePrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMePrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and the root is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_me_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMePrivacySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so when several ids are absent only
      // the earliest in this order is reported.
      id = R.id.iv_birthday_toggle;
      ImageView ivBirthdayToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayToggle == null) {
        break missingId;
      }

      id = R.id.iv_follow_toggle;
      ImageView ivFollowToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowToggle == null) {
        break missingId;
      }

      id = R.id.iv_friend_request_toggle;
      ImageView ivFriendRequestToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRequestToggle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      EffectTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_line;
      View tvBirthdayLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLine == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tip;
      EffectTextView tvBirthdayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTip == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      EffectTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_line;
      View tvFollowLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowLine == null) {
        break missingId;
      }

      id = R.id.tv_follow_tip;
      EffectTextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTip == null) {
        break missingId;
      }

      id = R.id.tv_friend_request;
      EffectTextView tvFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequest == null) {
        break missingId;
      }

      id = R.id.tv_friend_request_tip;
      EffectTextView tvFriendRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequestTip == null) {
        break missingId;
      }

      // Every lookup succeeded; the arguments follow the constructor's field order, so a new view
      // must be added in both places at the same position.
      return new MajlisDialogMePrivacySettingsBinding((ConstraintLayout) rootView, ivBirthdayToggle,
          ivFollowToggle, ivFriendRequestToggle, tvBirthday, tvBirthdayLine, tvBirthdayTip,
          tvFollow, tvFollowLine, tvFollowTip, tvFriendRequest, tvFriendRequestTip);
    }
    // id was last set before the failing lookup, so getResourceName turns it into the missing
    // view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
