/*
 * Gives typed access to the views of the activity_room_admin_permission layout: the lock-mic,
 * lucky-draw and lucky-number toggle icons with their labels, the header, and three plain View
 * sections. Callers go through inflate, which builds the view tree from the layout and passes it
 * to bind, or call bind directly on an existing tree. bind resolves each id in a fixed sequence
 * and returns a holder only when all ten are present. Otherwise it throws with the resource name
 * of the first one not found.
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
import com.common.support.majlis.ui.widget.header.PageHeader;

import ijiami_SDK_Auth.s.s.s;

/**
 * YÖNETİM: activity_room_admin_permission.xml binding layout
 * Amaç: activity_room_admin_permission.xml için view binding nesnesi sağlar.
 */
public final class ActivityRoomAdminPermissionBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be that type or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLockMicToggle;

  @NonNull
  public final ImageView ivLuckyDrawToggle;

  @NonNull
  public final ImageView ivLuckyNumberToggle;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvLockMic;

  @NonNull
  public final EffectTextView tvLuckyDraw;

  @NonNull
  public final EffectTextView tvLuckyNumber;

  /**
   * Typed only as View, so callers get the base View API, such as visibility or click listeners,
   * on this section.
   */
  @NonNull
  public final View viewGamePermission;

  @NonNull
  public final View viewLuckyNumberDivider;

  @NonNull
  public final View viewRoomPermission;

  /**
   * Only bind calls this, after confirming every lookup, so none of the stored references is null.
   */
  private ActivityRoomAdminPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLockMicToggle, @NonNull ImageView ivLuckyDrawToggle,
      @NonNull ImageView ivLuckyNumberToggle, @NonNull PageHeader majlisPageHeader,
      @NonNull EffectTextView tvLockMic, @NonNull EffectTextView tvLuckyDraw,
      @NonNull EffectTextView tvLuckyNumber, @NonNull View viewGamePermission,
      @NonNull View viewLuckyNumberDivider, @NonNull View viewRoomPermission) {
    this.rootView = rootView;
    this.ivLockMicToggle = ivLockMicToggle;
    this.ivLuckyDrawToggle = ivLuckyDrawToggle;
    this.ivLuckyNumberToggle = ivLuckyNumberToggle;
    this.majlisPageHeader = majlisPageHeader;
    this.tvLockMic = tvLockMic;
    this.tvLuckyDraw = tvLuckyDraw;
    this.tvLuckyNumber = tvLuckyNumber;
    this.viewGamePermission = viewGamePermission;
    this.viewLuckyNumberDivider = viewLuckyNumberDivider;
    this.viewRoomPermission = viewRoomPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityRoomAdminPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at the addView call below.
   */
  @NonNull
  public static ActivityRoomAdminPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; the actual
    // attach happens on the next lines, if requested.
    View root = inflater.inflate(R.layout.activity_room_admin_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten child ids in declaration order; the first that cannot be found ends the
   * search.
   */
  @NonNull
  public static ActivityRoomAdminPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the failed lookup
    // for the error below.
    missingId: {
      id = R.id.iv_lock_mic_toggle;
      ImageView ivLockMicToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLockMicToggle == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw_toggle;
      ImageView ivLuckyDrawToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawToggle == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number_toggle;
      ImageView ivLuckyNumberToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumberToggle == null) {
        break missingId;
      }

      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_lock_mic;
      EffectTextView tvLockMic = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMic == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw;
      EffectTextView tvLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDraw == null) {
        break missingId;
      }

      id = R.id.tv_lucky_number;
      EffectTextView tvLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = R.id.view_game_permission;
      View viewGamePermission = ViewBindings.findChildViewById(rootView, id);
      if (viewGamePermission == null) {
        break missingId;
      }

      id = R.id.view_lucky_number_divider;
      View viewLuckyNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyNumberDivider == null) {
        break missingId;
      }

      id = R.id.view_room_permission;
      View viewRoomPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPermission == null) {
        break missingId;
      }

      // Every lookup above succeeded, so the holder can be built with all references set.
      return new ActivityRoomAdminPermissionBinding((ConstraintLayout) rootView, ivLockMicToggle,
          ivLuckyDrawToggle, ivLuckyNumberToggle, majlisPageHeader, tvLockMic, tvLuckyDraw,
          tvLuckyNumber, viewGamePermission, viewLuckyNumberDivider, viewRoomPermission);
    }
    // If iv_lock_mic_toggle and iv_lucky_draw_toggle exist but iv_lucky_number_toggle does not, id
    // is R.id.iv_lucky_number_toggle here, and the seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the message with the missing view's resource name, so a layout edit that drops or
    // renames an id is reported at bind time.
    throw new NullPointerException(s.d(new byte[] {}, "").concat(missingId));
  }
}
