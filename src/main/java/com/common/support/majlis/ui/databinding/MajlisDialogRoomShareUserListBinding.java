/*
 * Binds the majlis_dialog_room_share_user_list layout, whose root must be a FrameLayout holding
 * one RecyclerView with id rv_share_user. The inflate overloads build the view and hand it to
 * bind. bind returns the binding, or throws a NullPointerException naming rv_share_user if that
 * child is absent.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogRoomShareUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShareUser;

  private MajlisDialogRoomShareUserListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvShareUser) {
    this.rootView = rootView;
    this.rvShareUser = rvShareUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this is the only lookup, a break here always leaves id set to R.id.rv_share_user.
      id = R.id.rv_share_user;
      RecyclerView rvShareUser = ViewBindings.findChildViewById(rootView, id);
      if (rvShareUser == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new MajlisDialogRoomShareUserListBinding((FrameLayout) rootView, rvShareUser);
    }
    // This converts the missing id into its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
