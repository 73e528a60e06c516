/*
 * Gives typed access to the twelve named child views of the gift notification layout, whose top
 * view is a HorizontalScrollView. Both inflate methods end in bind, and callers that already have
 * an inflated root can call bind directly. bind looks up each child by id in a fixed order. It
 * then either builds the instance with all of them or throws on the first one it cannot find, so
 * no child field of a built binding is null. All fields are final and are set once in the private
 * constructor.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewRoomNotificationGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to HorizontalScrollView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flNumberWrapper;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvContentStroke;

  @NonNull
  public final EffectTextView tvGo;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ImageView viewDecoration;

  /**
   * Private so that instances only come from bind, after all twelve lookups have succeeded.
   */
  private MajlisViewRoomNotificationGiftBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flNumberWrapper, @NonNull ImageView ivGo, @NonNull ImageView ivImage,
      @NonNull ImageView ivX, @NonNull LinearLayout llNumber, @NonNull EffectTextView tvContent,
      @NonNull EffectTextView tvContentStroke, @NonNull EffectTextView tvGo,
      @NonNull ImageView viewBg, @NonNull ImageView viewDecoration) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.flNumberWrapper = flNumberWrapper;
    this.ivGo = ivGo;
    this.ivImage = ivImage;
    this.ivX = ivX;
    this.llNumber = llNumber;
    this.tvContent = tvContent;
    this.tvContentStroke = tvContentStroke;
    this.tvGo = tvGo;
    this.viewBg = viewBg;
    this.viewDecoration = viewDecoration;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewRoomNotificationGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisViewRoomNotificationGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view and not
    // the parent. The parent is still passed so the inflater can build layout params for that
    // container.
    View root = inflater.inflate(R.layout.majlis_view_room_notification_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisViewRoomNotificationGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the error path while id
    // still holds the id that failed. For example, if iv_x is absent, the block exits with id
    // equal to R.id.iv_x, and the ten views found before it are discarded.
    missingId: {
      // The lookup order decides which id is reported when several are missing. cl_content is
      // checked first, so it wins over any later one.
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

      id = R.id.fl_number_wrapper;
      FrameLayout flNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flNumberWrapper == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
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
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_decoration;
      ImageView viewDecoration = ViewBindings.findChildViewById(rootView, id);
      if (viewDecoration == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if the
      // inflated top view is not a HorizontalScrollView.
      return new MajlisViewRoomNotificationGiftBinding((HorizontalScrollView) rootView, clContent,
          flContent, flNumberWrapper, ivGo, ivImage, ivX, llNumber, tvContent, tvContentStroke,
          tvGo, viewBg, viewDecoration);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example an entry ending in id/iv_x, and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, even though nothing was dereferenced,
    // so code that catches binding failures has to catch that type.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
