/*
 * Gives typed access to the nine named child views of the official notification layout, rooted at
 * a HorizontalScrollView. The inflate overloads delegate to bind. bind checks each id in turn and
 * either constructs the binding or throws a NullPointerException naming the first missing id.
 * Because the constructor is private and is called only after all checks pass, the public fields
 * are never null on a returned instance.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewRoomNotificationOfficialBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast, so this layout must keep a HorizontalScrollView
   * at its top.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Group groupGo;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvContentStroke;

  @NonNull
  public final EffectTextView tvGo;

  /**
   * Typed as plain View, so the view_bg element may be any view class without this binding
   * failing.
   */
  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this, and only with views it has already found.
   */
  private MajlisViewRoomNotificationOfficialBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContent,
      @NonNull Group groupGo, @NonNull ImageView ivGo, @NonNull ImageView ivHorn,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvContentStroke,
      @NonNull EffectTextView tvGo, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.groupGo = groupGo;
    this.ivGo = ivGo;
    this.ivHorn = ivHorn;
    this.tvContent = tvContent;
    this.tvContentStroke = tvContentStroke;
    this.tvGo = tvGo;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewRoomNotificationOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomNotificationOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.majlis_view_room_notification_official, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewRoomNotificationOfficialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null check breaks out of this block with id still set to the failing lookup, which the
    // code after the block needs to build its message.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // group_go is looked up like any other view, so the layout must declare it or bind fails
      // here.
      id = R.id.group_go;
      Group groupGo = ViewBindings.findChildViewById(rootView, id);
      if (groupGo == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_stroke;
      EffectTextView tvContentStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStroke == null) {
        break missingId;
      }

      id = R.id.tv_go;
      EffectTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point; a root that is not a HorizontalScrollView fails
      // on this cast instead.
      return new MajlisViewRoomNotificationOfficialBinding((HorizontalScrollView) rootView,
          clContent, flContent, groupGo, ivGo, ivHorn, tvContent, tvContentStroke, tvGo, viewBg);
    }
    // The resource name of the failing id ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
