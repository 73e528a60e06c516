/*
 * Binds the room info layout's ten child views to typed fields: an image, name and group name
 * texts with side icons, and a count row with an arrow. inflate inflates the layout and passes the
 * root to bind. The owner binding also calls bind directly on an included view of this layout.
 * bind resolves the children in a fixed order and throws, naming the first missing id, if any is
 * absent; otherwise the binding just holds the references.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupRoominfoBinding implements ViewBinding {
  /**
   * When used as an include, this is the include's root view, which must itself be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountArrow;

  @NonNull
  public final ImageView ivGroupNameLeft;

  @NonNull
  public final ImageView ivGroupNameRight;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * The count text and arrow are separate fields even though the layout groups them under this
   * LinearLayout, so each can be changed directly.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final Space space;

  @NonNull
  public final EffectTextView tvCount;

  @NonNull
  public final EffectTextView tvGroupName;

  @NonNull
  public final EffectTextView tvName;

  /**
   * Private, so bind is the only way to create one, and it has already ensured no argument is
   * null.
   */
  private MajlisDialogMemberGroupRoominfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountArrow, @NonNull ImageView ivGroupNameLeft,
      @NonNull ImageView ivGroupNameRight, @NonNull ShapeableImageView ivImage,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llGroupName, @NonNull Space space,
      @NonNull EffectTextView tvCount, @NonNull EffectTextView tvGroupName,
      @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.ivCountArrow = ivCountArrow;
    this.ivGroupNameLeft = ivGroupNameLeft;
    this.ivGroupNameRight = ivGroupNameRight;
    this.ivImage = ivImage;
    this.llCount = llCount;
    this.llGroupName = llGroupName;
    this.space = space;
    this.tvCount = tvCount;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupRoominfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupRoominfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false; attachToParent is handled by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_roominfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also entered from MajlisDialogMemberGroupOwnerBinding.bind with the included view as rootView.
   * The cast to ConstraintLayout at the end fails if that root has another type.
   */
  @NonNull
  public static MajlisDialogMemberGroupRoominfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      id = R.id.iv_count_arrow;
      ImageView ivCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_name_left;
      ImageView ivGroupNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNameLeft == null) {
        break missingId;
      }

      id = R.id.iv_group_name_right;
      ImageView ivGroupNameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupNameRight == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      // R.id.space is also used by the rank row layout; the search covers only this rootView's
      // descendants, so a view with that id in another layout is not found here.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EffectTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      EffectTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new MajlisDialogMemberGroupRoominfoBinding((ConstraintLayout) rootView, ivCountArrow,
          ivGroupNameLeft, ivGroupNameRight, ivImage, llCount, llGroupName, space, tvCount,
          tvGroupName, tvName);
    }
    // The failing int id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended at the end of the message, so the exception says which view is
    // missing from this layout or include.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
