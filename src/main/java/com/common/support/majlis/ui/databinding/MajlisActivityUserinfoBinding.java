/*
 * Binds the seven children of R.layout.majlis_activity_userinfo, among them an ImageView, a Space
 * and five UserInfo widget views, into final fields. Either inflate overload ends in bind, which
 * can also wrap a root inflated elsewhere. bind resolves the children one id at a time and
 * constructs the instance only after all seven are found; the first absent id aborts it with a
 * NullPointerException that names that id. Nothing is mutable after construction.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.user.widget.UserInfoAchieveView;
import com.common.support.majlis.ui.user.widget.UserInfoBasicView;
import com.common.support.majlis.ui.user.widget.UserInfoBottomFunView;
import com.common.support.majlis.ui.user.widget.UserInfoGradeView;
import com.common.support.majlis.ui.user.widget.UserInfoSocialView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityUserinfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout or bind throws
   * ClassCastException at the final step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space spaceUserinfo;

  @NonNull
  public final UserInfoAchieveView userInfoAchieve;

  @NonNull
  public final UserInfoBasicView userInfoBasic;

  @NonNull
  public final UserInfoBottomFunView userInfoBottomFun;

  @NonNull
  public final UserInfoGradeView userInfoGrade;

  @NonNull
  public final UserInfoSocialView userInfoSocial;

  private MajlisActivityUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull Space spaceUserinfo,
      @NonNull UserInfoAchieveView userInfoAchieve, @NonNull UserInfoBasicView userInfoBasic,
      @NonNull UserInfoBottomFunView userInfoBottomFun, @NonNull UserInfoGradeView userInfoGrade,
      @NonNull UserInfoSocialView userInfoSocial) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.spaceUserinfo = spaceUserinfo;
    this.userInfoAchieve = userInfoAchieve;
    this.userInfoBasic = userInfoBasic;
    this.userInfoBottomFun = userInfoBottomFun;
    this.userInfoGrade = userInfoGrade;
    this.userInfoSocial = userInfoSocial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false even when attachToParent is true, so inflate returns the layout root
    // that bind needs; the parent, when given, only supplies layout params, and addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.majlis_activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityUserinfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // The first lookup; a missing iv_close is reported even if later children are absent too,
      // because each failed check leaves the block at once.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space_userinfo;
      Space spaceUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceUserinfo == null) {
        break missingId;
      }

      id = R.id.user_info_achieve;
      UserInfoAchieveView userInfoAchieve = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAchieve == null) {
        break missingId;
      }

      id = R.id.user_info_basic;
      UserInfoBasicView userInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBasic == null) {
        break missingId;
      }

      id = R.id.user_info_bottom_fun;
      UserInfoBottomFunView userInfoBottomFun = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBottomFun == null) {
        break missingId;
      }

      id = R.id.user_info_grade;
      UserInfoGradeView userInfoGrade = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGrade == null) {
        break missingId;
      }

      id = R.id.user_info_social;
      UserInfoSocialView userInfoSocial = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSocial == null) {
        break missingId;
      }

      // All seven lookups succeeded, so none of these arguments is null.
      return new MajlisActivityUserinfoBinding((ConstraintLayout) rootView, ivClose, spaceUserinfo,
          userInfoAchieve, userInfoBasic, userInfoBottomFun, userInfoGrade, userInfoSocial);
    }
    // Only reached through break; id is the id of the lookup that returned null, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
