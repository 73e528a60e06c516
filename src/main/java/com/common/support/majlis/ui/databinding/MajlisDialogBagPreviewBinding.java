/*
 * Typed access to the majlis_dialog_bag_preview layout: under a ConstraintLayout root it holds
 * three Groups and seven views, among them ShapeableImageViews, a UserAvatarFrameView, an
 * ImageView, EffectTextViews and a MajlisSVGAImageView. Callers inflate through either inflate
 * overload or bind an existing root; both paths end in bind. bind resolves all ten children in a
 * fixed order and creates the binding only when none is missing, which is why each public field
 * can be marked @NonNull. A missing child stops the lookups and throws NullPointerException whose
 * message ends with that child's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogBagPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group: its visibility is applied to the views it references, so hiding it hides them together;
   * the same holds for the other two groups.
   */
  @NonNull
  public final Group majlisAvatarGroup;

  @NonNull
  public final EffectTextView majlisBagPreviewTv;

  @NonNull
  public final Group majlisBubbleGroup;

  @NonNull
  public final Group majlisDecorateGroup;

  @NonNull
  public final UserAvatarFrameView majlisStoreAvatarFrameIv;

  @NonNull
  public final ShapeableImageView majlisStoreAvatarIv;

  @NonNull
  public final ImageView majlisStoreBubbleIv;

  @NonNull
  public final ShapeableImageView majlisStoreDecorateAvatarIv;

  @NonNull
  public final EffectTextView majlisStoreDecorateNicknameTv;

  @NonNull
  public final MajlisSVGAImageView majlisStoreDecorateSvga;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private MajlisDialogBagPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group majlisAvatarGroup, @NonNull EffectTextView majlisBagPreviewTv,
      @NonNull Group majlisBubbleGroup, @NonNull Group majlisDecorateGroup,
      @NonNull UserAvatarFrameView majlisStoreAvatarFrameIv,
      @NonNull ShapeableImageView majlisStoreAvatarIv, @NonNull ImageView majlisStoreBubbleIv,
      @NonNull ShapeableImageView majlisStoreDecorateAvatarIv,
      @NonNull EffectTextView majlisStoreDecorateNicknameTv,
      @NonNull MajlisSVGAImageView majlisStoreDecorateSvga) {
    this.rootView = rootView;
    this.majlisAvatarGroup = majlisAvatarGroup;
    this.majlisBagPreviewTv = majlisBagPreviewTv;
    this.majlisBubbleGroup = majlisBubbleGroup;
    this.majlisDecorateGroup = majlisDecorateGroup;
    this.majlisStoreAvatarFrameIv = majlisStoreAvatarFrameIv;
    this.majlisStoreAvatarIv = majlisStoreAvatarIv;
    this.majlisStoreBubbleIv = majlisStoreBubbleIv;
    this.majlisStoreDecorateAvatarIv = majlisStoreDecorateAvatarIv;
    this.majlisStoreDecorateNicknameTv = majlisStoreDecorateNicknameTv;
    this.majlisStoreDecorateSvga = majlisStoreDecorateSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogBagPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogBagPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root so bind can look under it;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.majlis_dialog_bag_preview, parent, false);
    // Needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogBagPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the child that failed; e.g.
      // if only majlis_store_decorate_svga is missing, nine lookups succeed and the tenth names
      // it.
      id = R.id.majlis_avatar_group;
      // findChildViewById searches below the root, not the root itself.
      Group majlisAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisAvatarGroup == null) {
        break missingId;
      }

      id = R.id.majlis_bag_preview_tv;
      EffectTextView majlisBagPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisBagPreviewTv == null) {
        break missingId;
      }

      id = R.id.majlis_bubble_group;
      Group majlisBubbleGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisBubbleGroup == null) {
        break missingId;
      }

      id = R.id.majlis_decorate_group;
      Group majlisDecorateGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisDecorateGroup == null) {
        break missingId;
      }

      id = R.id.majlis_store_avatar_frame_iv;
      UserAvatarFrameView majlisStoreAvatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreAvatarFrameIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_avatar_iv;
      ShapeableImageView majlisStoreAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_bubble_iv;
      ImageView majlisStoreBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreBubbleIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_avatar_iv;
      ShapeableImageView majlisStoreDecorateAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_nickname_tv;
      EffectTextView majlisStoreDecorateNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateNicknameTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_svga;
      MajlisSVGAImageView majlisStoreDecorateSvga = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateSvga == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; any other root type throws ClassCastException.
      return new MajlisDialogBagPreviewBinding((ConstraintLayout) rootView, majlisAvatarGroup,
          majlisBagPreviewTv, majlisBubbleGroup, majlisDecorateGroup, majlisStoreAvatarFrameIv,
          majlisStoreAvatarIv, majlisStoreBubbleIv, majlisStoreDecorateAvatarIv,
          majlisStoreDecorateNicknameTv, majlisStoreDecorateSvga);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
