/*
 * Binds the emoji item layout: a main image, a lock image, and two texts for name and member
 * level. inflate creates the tree from R.layout.majlis_recycler_item_emoji and passes it to bind.
 * bind checks the four ids in order and either returns a binding holding all of them with the
 * ConstraintLayout root, or throws naming the first id it could not find.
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

public final class MajlisRecyclerItemEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final EffectTextView tvMemberLevel;

  @NonNull
  public final EffectTextView tvName;

  private MajlisRecyclerItemEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivLock,
      @NonNull EffectTextView tvMemberLevel, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.tvMemberLevel = tvMemberLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params. Attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.majlis_recycler_item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemEmojiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order: iv_image, iv_lock, tv_member_level, tv_name. If both texts are
    // missing, only tv_member_level is reported because the block exits at the first null.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      EffectTextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout. Any other root makes this cast throw.
      return new MajlisRecyclerItemEmojiBinding((ConstraintLayout) rootView, ivImage, ivLock,
          tvMemberLevel, tvName);
    }
    // The resource name is in package:id/entry form, such as one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
