/*
 * Binds the room-mic layout: a ConstraintLayout root with four Guideline children and ten MicView
 * children numbered 1 to 10. The inflate overloads build the tree and call bind. bind looks up all
 * fourteen ids and stops at the first missing one with a NullPointerException naming it. Otherwise
 * it passes the views to the private constructor, so no field is null once a binding exists.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.mic.MicView;

import ijiami_SDK_Auth.s.s.s;

public final class IncludeRoomMicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it receives to ConstraintLayout, so another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View, so it is looked up by id like the MicView children and exposed here even
   * though it is not drawn.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline80;

  /**
   * Fields follow the string order of their names, so viewMic10 comes right after viewMic1 and
   * before viewMic2; the constructor and the call in bind use the same order.
   */
  @NonNull
  public final MicView viewMic1;

  @NonNull
  public final MicView viewMic10;

  @NonNull
  public final MicView viewMic2;

  @NonNull
  public final MicView viewMic3;

  @NonNull
  public final MicView viewMic4;

  @NonNull
  public final MicView viewMic5;

  @NonNull
  public final MicView viewMic6;

  @NonNull
  public final MicView viewMic7;

  @NonNull
  public final MicView viewMic8;

  @NonNull
  public final MicView viewMic9;

  /**
   * All ten MicView parameters share a type, so an argument out of place, such as viewMic2 passed
   * where viewMic10 is expected, compiles and binds the wrong view to that field.
   */
  private IncludeRoomMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline20, @NonNull Guideline guideline40, @NonNull Guideline guideline60,
      @NonNull Guideline guideline80, @NonNull MicView viewMic1, @NonNull MicView viewMic10,
      @NonNull MicView viewMic2, @NonNull MicView viewMic3, @NonNull MicView viewMic4,
      @NonNull MicView viewMic5, @NonNull MicView viewMic6, @NonNull MicView viewMic7,
      @NonNull MicView viewMic8, @NonNull MicView viewMic9) {
    this.rootView = rootView;
    this.guideline20 = guideline20;
    this.guideline40 = guideline40;
    this.guideline60 = guideline60;
    this.guideline80 = guideline80;
    this.viewMic1 = viewMic1;
    this.viewMic10 = viewMic10;
    this.viewMic2 = viewMic2;
    this.viewMic3 = viewMic3;
    this.viewMic4 = viewMic4;
    this.viewMic5 = viewMic5;
    this.viewMic6 = viewMic6;
    this.viewMic7 = viewMic7;
    this.viewMic8 = viewMic8;
    this.viewMic9 = viewMic9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRoomMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoomMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent makes addView run on parent, which then must
    // not be null.
    View root = inflater.inflate(R.layout.include_room_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoomMicBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.guideline_20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline_40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.guideline_60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline_80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      // view_mic_10 is checked right after view_mic_1, so if view_mic_10 and view_mic_2 are both
      // absent, the error names view_mic_10, not view_mic_2.
      id = R.id.view_mic_1;
      MicView viewMic1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic1 == null) {
        break missingId;
      }

      id = R.id.view_mic_10;
      MicView viewMic10 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic10 == null) {
        break missingId;
      }

      id = R.id.view_mic_2;
      MicView viewMic2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic2 == null) {
        break missingId;
      }

      id = R.id.view_mic_3;
      MicView viewMic3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic3 == null) {
        break missingId;
      }

      id = R.id.view_mic_4;
      MicView viewMic4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic4 == null) {
        break missingId;
      }

      id = R.id.view_mic_5;
      MicView viewMic5 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic5 == null) {
        break missingId;
      }

      id = R.id.view_mic_6;
      MicView viewMic6 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic6 == null) {
        break missingId;
      }

      id = R.id.view_mic_7;
      MicView viewMic7 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic7 == null) {
        break missingId;
      }

      id = R.id.view_mic_8;
      MicView viewMic8 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic8 == null) {
        break missingId;
      }

      id = R.id.view_mic_9;
      MicView viewMic9 = ViewBindings.findChildViewById(rootView, id);
      if (viewMic9 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the argument order must match the
      // constructor's string-sorted parameter list exactly.
      return new IncludeRoomMicBinding((ConstraintLayout) rootView, guideline20, guideline40,
          guideline60, guideline80, viewMic1, viewMic10, viewMic2, viewMic3, viewMic4, viewMic5,
          viewMic6, viewMic7, viewMic8, viewMic9);
    }
    // id is left at the failing lookup, and its full package:type/entry resource name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
