/*
 * Binds the views of the conversation list header: three groups of views named for activities,
 * friend requests and system, each with a container, an icon, a label and a red-point text, plus
 * one divider line. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or call bind directly on a view that is already inflated. bind looks up every
 * child by id in a fixed order and builds the binding only when all of them are present, so every
 * public field is non-null once an instance exists. The fields are final and are set once, in the
 * private constructor.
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

/**
 * Holds references that bind resolves once, and each instance wraps exactly one inflated root
 * view.
 */
public final class MajlisChatFragmentConversationHeadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable by callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivities;

  @NonNull
  public final ConstraintLayout clFriendRequest;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ImageView ivActivities;

  @NonNull
  public final ImageView ivFriendRequest;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final EffectTextView tvActivities;

  /**
   * The red-point views are looked up like every other child, and nothing in this class sets their
   * text or visibility.
   */
  @NonNull
  public final EffectTextView tvActivitiesRedPoint;

  @NonNull
  public final EffectTextView tvFriendRequest;

  @NonNull
  public final EffectTextView tvFriendRequestRedPoint;

  @NonNull
  public final EffectTextView tvSystem;

  @NonNull
  public final EffectTextView tvSystemRedPoint;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call at the end of bind.
   */
  private MajlisChatFragmentConversationHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivities, @NonNull ConstraintLayout clFriendRequest,
      @NonNull ConstraintLayout clSystem, @NonNull ImageView ivActivities,
      @NonNull ImageView ivFriendRequest, @NonNull ImageView ivSystem,
      @NonNull EffectTextView tvActivities, @NonNull EffectTextView tvActivitiesRedPoint,
      @NonNull EffectTextView tvFriendRequest, @NonNull EffectTextView tvFriendRequestRedPoint,
      @NonNull EffectTextView tvSystem, @NonNull EffectTextView tvSystemRedPoint,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clActivities = clActivities;
    this.clFriendRequest = clFriendRequest;
    this.clSystem = clSystem;
    this.ivActivities = ivActivities;
    this.ivFriendRequest = ivFriendRequest;
    this.ivSystem = ivSystem;
    this.tvActivities = tvActivities;
    this.tvActivitiesRedPoint = tvActivitiesRedPoint;
    this.tvFriendRequest = tvFriendRequest;
    this.tvFriendRequestRedPoint = tvFriendRequestRedPoint;
    this.tvSystem = tvSystem;
    this.tvSystemRedPoint = tvSystemRedPoint;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatFragmentConversationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatFragmentConversationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params suited to the
    // parent while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.majlis_chat_fragment_conversation_head, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static MajlisChatFragmentConversationHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run in declaration order and the first missing child ends the block: if
    // cl_activities is found but cl_friend_request is not, id is left as R.id.cl_friend_request
    // and the later children are never searched.
    missingId: {
      id = R.id.cl_activities;
      ConstraintLayout clActivities = ViewBindings.findChildViewById(rootView, id);
      if (clActivities == null) {
        break missingId;
      }

      id = R.id.cl_friend_request;
      ConstraintLayout clFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (clFriendRequest == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = ViewBindings.findChildViewById(rootView, id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.iv_activities;
      ImageView ivActivities = ViewBindings.findChildViewById(rootView, id);
      if (ivActivities == null) {
        break missingId;
      }

      id = R.id.iv_friend_request;
      ImageView ivFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRequest == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.tv_activities;
      EffectTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvActivities == null) {
        break missingId;
      }

      id = R.id.tv_activities_red_point;
      EffectTextView tvActivitiesRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_friend_request;
      EffectTextView tvFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequest == null) {
        break missingId;
      }

      id = R.id.tv_friend_request_red_point;
      EffectTextView tvFriendRequestRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRequestRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_system;
      EffectTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_red_point;
      EffectTextView tvSystemRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemRedPoint == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; rootView itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new MajlisChatFragmentConversationHeadBinding((ConstraintLayout) rootView,
          clActivities, clFriendRequest, clSystem, ivActivities, ivFriendRequest, ivSystem,
          tvActivities, tvActivitiesRedPoint, tvFriendRequest, tvFriendRequestRedPoint, tvSystem,
          tvSystemRedPoint, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the string returned by s.d, and the failure surfaces as a
    // NullPointerException.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
