/*
 * Wraps one inflated list-item layout and gives typed access to its root and four child views.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and either
 * builds the wrapper or throws on the first one that is absent. The fields are final, so each
 * wrapper stays tied to the one view tree it was bound to.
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

public final class MajlisRecyclerItemRoomMsgPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final EffectTextView tvCollect;

  @NonNull
  public final EffectTextView tvContent;

  /**
   * Private, so every instance comes from bind after all four lookups have returned non-null
   * views.
   */
  private MajlisRecyclerItemRoomMsgPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull EffectTextView tvCollect,
      @NonNull EffectTextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards uses the parent only for the root's layout
    // params. If attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgPassBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The lookups stop at the first miss. For example, if iv_icon is absent, id ends as
      // R.id.iv_icon, and tv_collect and tv_content are never searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      EffectTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This throws a ClassCastException if the view passed in is not a ConstraintLayout.
      return new MajlisRecyclerItemRoomMsgPassBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          tvCollect, tvContent);
    }
    // Reached only through a break. getResourceName turns the int id back into a name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
