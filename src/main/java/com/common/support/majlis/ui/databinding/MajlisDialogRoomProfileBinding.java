/*
 * Binds the room profile dialog layout (a ConstraintLayout root with a top container, close and
 * report icons, a TabLayout and a ViewPager2) to typed fields. inflate delegates to bind, which
 * looks up the five children in order and constructs the binding only when all of them are found.
 * Otherwise it throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;
import com.google.android.material.tabs.TabLayout;

import ijiami_SDK_Auth.s.s.s;

/**
 * {@link MajlisDialogRoomProfileBinding} 视图绑定
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class MajlisDialogRoomProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TabLayout layoutHeaderTab;

  @NonNull
  public final ViewPager2 vpRoom;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private MajlisDialogRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull ImageView ivReport,
      @NonNull TabLayout layoutHeaderTab, @NonNull ViewPager2 vpRoom) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.ivReport = ivReport;
    this.layoutHeaderTab = layoutHeaderTab;
    this.vpRoom = vpRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_room_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException even
   * after all five children were found.
   */
  @NonNull
  public static MajlisDialogRoomProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The order here decides which id is reported: if both iv_close and vp_room are absent,
      // iv_close is named and vp_room is never checked.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.layout_header_tab;
      TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTab == null) {
        break missingId;
      }

      id = R.id.vp_room;
      ViewPager2 vpRoom = ViewBindings.findChildViewById(rootView, id);
      if (vpRoom == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new MajlisDialogRoomProfileBinding((ConstraintLayout) rootView, clTop, ivClose, ivReport,
          layoutHeaderTab, vpRoom);
    }
    // Reached only through a break, so id holds the failed lookup; its resource name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
