/*
 * Binds the social section: a ConstraintLayout root holding two background images, a Space and an
 * included room row. The included row is not kept as a raw view. bind finds it, runs
 * MajlisUserinfoItemRoomBinding.bind on it and stores the nested binding, so callers reach the
 * row's labels through includeRoom.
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

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose getRoot is the view found under include_room.
   */
  @NonNull
  public final MajlisUserinfoItemRoomBinding includeRoom;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final Space spaceRoom;

  private MajlisUserinfoSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisUserinfoItemRoomBinding includeRoom, @NonNull ImageView ivBg,
      @NonNull ImageView ivTitleBg, @NonNull Space spaceRoom) {
    this.rootView = rootView;
    this.includeRoom = includeRoom;
    this.ivBg = ivBg;
    this.ivTitleBg = ivTitleBg;
    this.spaceRoom = spaceRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisUserinfoSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisUserinfoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_userinfo_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisUserinfoSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_room;
      // Looked up as a plain View because it is only passed on as the root for the nested bind
      // below.
      View includeRoom = ViewBindings.findChildViewById(rootView, id);
      if (includeRoom == null) {
        break missingId;
      }
      // The nested bind runs before iv_bg, iv_title_bg and space_room are checked. A row lacking
      // one of its six views therefore throws from MajlisUserinfoItemRoomBinding, naming that
      // inner id, and the row's root must also be a ConstraintLayout.
      MajlisUserinfoItemRoomBinding binding_includeRoom = MajlisUserinfoItemRoomBinding.bind(includeRoom);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.space_room;
      Space spaceRoom = ViewBindings.findChildViewById(rootView, id);
      if (spaceRoom == null) {
        break missingId;
      }

      return new MajlisUserinfoSocialBinding((ConstraintLayout) rootView, binding_includeRoom, ivBg,
          ivTitleBg, spaceRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only absences of include_room, iv_bg, iv_title_bg or space_room reach this point.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
