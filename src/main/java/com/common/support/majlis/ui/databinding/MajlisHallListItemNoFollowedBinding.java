/*
 * Binds a layout with an image and an empty-state text whose views are inflated straight into a
 * caller's parent, so that parent becomes the binding's root. inflate requires a parent and then
 * delegates to bind. bind finds both children by id, or throws with the resource name of the id
 * that is missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallListItemNoFollowedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final EffectTextView tvEmptyText;

  private MajlisHallListItemNoFollowedBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull EffectTextView tvEmptyText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemNoFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it and then searched; a null
    // parent throws here instead of failing later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // This two-argument overload attaches the inflated views to parent, which is why bind is given
    // parent rather than a separate inflated root.
    inflater.inflate(R.layout.majlis_hall_list_item_no_followed, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemNoFollowedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      EffectTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      return new MajlisHallListItemNoFollowedBinding(rootView, ivImage, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
