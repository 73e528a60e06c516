/*
 * Binds the owner's member group layout, which holds a title bar, a task view and an included room
 * info section. bind finds the include's root and binds it through
 * MajlisDialogMemberGroupRoominfoBinding.bind, so the nested views are checked as well before this
 * binding is built. inflate follows the same path after inflating the owner layout.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupSpecialTitleBar;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupTaskView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included room info block; its views are reached as
   * includeRoominfo.tvName and similar.
   */
  @NonNull
  public final MajlisDialogMemberGroupRoominfoBinding includeRoominfo;

  @NonNull
  public final MemberGroupTaskView includeTask;

  @NonNull
  public final MemberGroupSpecialTitleBar titlebar;

  private MajlisDialogMemberGroupOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisDialogMemberGroupRoominfoBinding includeRoominfo,
      @NonNull MemberGroupTaskView includeTask, @NonNull MemberGroupSpecialTitleBar titlebar) {
    this.rootView = rootView;
    this.includeRoominfo = includeRoominfo;
    this.includeTask = includeTask;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupOwnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The include is first found as a plain View, and the nested bind below checks its own
      // children.
      id = R.id.include_roominfo;
      View includeRoominfo = ViewBindings.findChildViewById(rootView, id);
      if (includeRoominfo == null) {
        break missingId;
      }
      // If a view inside the include is missing, the nested bind throws with that inner id, and
      // this method never reaches the later lookups.
      MajlisDialogMemberGroupRoominfoBinding binding_includeRoominfo = MajlisDialogMemberGroupRoominfoBinding.bind(includeRoominfo);

      id = R.id.include_task;
      MemberGroupTaskView includeTask = ViewBindings.findChildViewById(rootView, id);
      if (includeTask == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MemberGroupSpecialTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when the include and its children, the task view and the title bar all
      // resolved.
      return new MajlisDialogMemberGroupOwnerBinding((ConstraintLayout) rootView,
          binding_includeRoominfo, includeTask, titlebar);
    }
    // Names whichever of the three top-level ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
