/*
 * Wraps the inflated system-message chat row layout in a typed holder: a body container, the root
 * again as clRoot, an image with a placeholder, three EffectTextViews and a divider view. inflate
 * builds the view tree from the layout resource, adds it to the parent only on request, and passes
 * the root to bind. bind looks up six children by id in order and takes clRoot directly from the
 * root. It throws with the resource name of the first lookup that fails.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageReceiveSystemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the cl_body id under the root. It is a separate view from clRoot.
   */
  @NonNull
  public final ConstraintLayout clBody;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by an id lookup. Changes made through clRoot therefore affect getRoot's view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivMessageImage;

  @NonNull
  public final ImageView ivMessageImagePlaceholder;

  @NonNull
  public final EffectTextView tvMessageContent;

  @NonNull
  public final EffectTextView tvMessageTitle;

  @NonNull
  public final EffectTextView tvMessageView;

  @NonNull
  public final View viewLine;

  private MajlisChatMessageReceiveSystemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clRoot,
      @NonNull ShapeableImageView ivMessageImage,
      @NonNull ImageView ivMessageImagePlaceholder, @NonNull EffectTextView tvMessageContent,
      @NonNull EffectTextView tvMessageTitle, @NonNull EffectTextView tvMessageView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clRoot = clRoot;
    this.ivMessageImage = ivMessageImage;
    this.ivMessageImagePlaceholder = ivMessageImagePlaceholder;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageView = tvMessageView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params only. The addView below
    // attaches the root, and only when the flag is set.
    View root = inflater.inflate(R.layout.majlis_chat_message_receive_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisChatMessageReceiveSystemItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // No lookup and no null check is needed here, because the root itself is used. id is not
      // changed, so a later failure still reports the correct child.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_message_image;
      ShapeableImageView ivMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }

      id = R.id.iv_message_image_placeholder;
      ImageView ivMessageImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImagePlaceholder == null) {
        break missingId;
      }

      // The three text views are looked up in the order content, title, view. If content and view
      // are both absent, only content is reported.
      id = R.id.tv_message_content;
      EffectTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      EffectTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_view;
      EffectTextView tvMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so it and clRoot end up identical.
      // The layout's top element must be a ConstraintLayout.
      return new MajlisChatMessageReceiveSystemItemBinding((ConstraintLayout) rootView, clBody,
          clRoot, ivMessageImage, ivMessageImagePlaceholder, tvMessageContent, tvMessageTitle,
          tvMessageView, viewLine);
    }
    // Reached only by a break. id names the failed lookup, which can be cl_body or any later child
    // but never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
