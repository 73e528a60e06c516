/*
 * Gives typed access to the sixteen views of the store layout. These include a purchase image,
 * avatar and avatar-frame views, bubble and nickname previews, an SVGA image view, a constraint
 * Group, price and time texts, and an item list. inflate builds the view tree and passes the root
 * to bind. bind looks up each id in declaration order and constructs the binding only when every
 * view is present; otherwise it throws, naming the first absent id. The resulting object holds
 * nothing but these final references and the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentStoreBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; every field below is found somewhere beneath this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the Tv suffix, this field is typed ImageView, as is its lookup in bind, so text
   * methods are not available on it.
   */
  @NonNull
  public final ImageView majlisPurchaseTv;

  @NonNull
  public final UserAvatarFrameView majlisStoreAvatarFrameIv;

  @NonNull
  public final ShapeableImageView majlisStoreAvatarIv;

  @NonNull
  public final ImageView majlisStoreBubbleIv;

  @NonNull
  public final EffectTextView majlisStoreBubbleTextTv;

  @NonNull
  public final ShapeableImageView majlisStoreDecorateAvatarIv;

  /**
   * Typed as plain View, so only View methods can be called without a cast, whatever widget the
   * layout declares under this id.
   */
  @NonNull
  public final View majlisStoreDecorateDefaultIv;

  @NonNull
  public final EffectTextView majlisStoreDecorateNicknameTv;

  @NonNull
  public final MajlisSVGAImageView majlisStoreDecorateSvga;

  /**
   * Group extends View, which is why findChildViewById can return it like any other child of the
   * root.
   */
  @NonNull
  public final Group majlisStoreGroup;

  @NonNull
  public final ImageView majlisStoreHeadBgIv;

  @NonNull
  public final ImageView majlisStoreHeadIv;

  /**
   * Named with an Iv suffix but typed EffectTextView, like majlisStoreTimeIv below.
   */
  @NonNull
  public final EffectTextView majlisStorePriceIv;

  @NonNull
  public final EffectTextView majlisStorePriceSpilt;

  @NonNull
  public final RecyclerView majlisStoreRv;

  @NonNull
  public final EffectTextView majlisStoreTimeIv;

  /**
   * Called only from bind after all sixteen lookups have succeeded, so none of the stored
   * references is null.
   */
  private MajlisFragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView majlisPurchaseTv, @NonNull UserAvatarFrameView majlisStoreAvatarFrameIv,
      @NonNull ShapeableImageView majlisStoreAvatarIv, @NonNull ImageView majlisStoreBubbleIv,
      @NonNull EffectTextView majlisStoreBubbleTextTv,
      @NonNull ShapeableImageView majlisStoreDecorateAvatarIv,
      @NonNull View majlisStoreDecorateDefaultIv,
      @NonNull EffectTextView majlisStoreDecorateNicknameTv,
      @NonNull MajlisSVGAImageView majlisStoreDecorateSvga, @NonNull Group majlisStoreGroup,
      @NonNull ImageView majlisStoreHeadBgIv, @NonNull ImageView majlisStoreHeadIv,
      @NonNull EffectTextView majlisStorePriceIv, @NonNull EffectTextView majlisStorePriceSpilt,
      @NonNull RecyclerView majlisStoreRv, @NonNull EffectTextView majlisStoreTimeIv) {
    this.rootView = rootView;
    this.majlisPurchaseTv = majlisPurchaseTv;
    this.majlisStoreAvatarFrameIv = majlisStoreAvatarFrameIv;
    this.majlisStoreAvatarIv = majlisStoreAvatarIv;
    this.majlisStoreBubbleIv = majlisStoreBubbleIv;
    this.majlisStoreBubbleTextTv = majlisStoreBubbleTextTv;
    this.majlisStoreDecorateAvatarIv = majlisStoreDecorateAvatarIv;
    this.majlisStoreDecorateDefaultIv = majlisStoreDecorateDefaultIv;
    this.majlisStoreDecorateNicknameTv = majlisStoreDecorateNicknameTv;
    this.majlisStoreDecorateSvga = majlisStoreDecorateSvga;
    this.majlisStoreGroup = majlisStoreGroup;
    this.majlisStoreHeadBgIv = majlisStoreHeadBgIv;
    this.majlisStoreHeadIv = majlisStoreHeadIv;
    this.majlisStorePriceIv = majlisStorePriceIv;
    this.majlisStorePriceSpilt = majlisStorePriceSpilt;
    this.majlisStoreRv = majlisStoreRv;
    this.majlisStoreTimeIv = majlisStoreTimeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // its layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the inflated root rather than the parent. The
    // optional attach is done separately below, so that bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.majlis_fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, which skips the constructor and goes to the throw.
    missingId: {
      id = R.id.majlis_purchase_tv;
      ImageView majlisPurchaseTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisPurchaseTv == null) {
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

      id = R.id.majlis_store_bubble_text_tv;
      EffectTextView majlisStoreBubbleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreBubbleTextTv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_avatar_iv;
      ShapeableImageView majlisStoreDecorateAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateAvatarIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_decorate_default_iv;
      // Looked up as View to match the field type, so this step accepts whatever view class the
      // layout places under this id.
      View majlisStoreDecorateDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreDecorateDefaultIv == null) {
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

      id = R.id.majlis_store_group;
      // A Group only references other views by id, but it still needs its own id present in the
      // tree for this lookup to succeed.
      Group majlisStoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreGroup == null) {
        break missingId;
      }

      id = R.id.majlis_store_head_bg_iv;
      ImageView majlisStoreHeadBgIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreHeadBgIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_head_iv;
      ImageView majlisStoreHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreHeadIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_iv;
      EffectTextView majlisStorePriceIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceIv == null) {
        break missingId;
      }

      id = R.id.majlis_store_price_spilt;
      EffectTextView majlisStorePriceSpilt = ViewBindings.findChildViewById(rootView, id);
      if (majlisStorePriceSpilt == null) {
        break missingId;
      }

      id = R.id.majlis_store_rv;
      RecyclerView majlisStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreRv == null) {
        break missingId;
      }

      id = R.id.majlis_store_time_iv;
      EffectTextView majlisStoreTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (majlisStoreTimeIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here with a ClassCastException.
      return new MajlisFragmentStoreBinding((ConstraintLayout) rootView, majlisPurchaseTv,
          majlisStoreAvatarFrameIv, majlisStoreAvatarIv, majlisStoreBubbleIv,
          majlisStoreBubbleTextTv, majlisStoreDecorateAvatarIv, majlisStoreDecorateDefaultIv,
          majlisStoreDecorateNicknameTv, majlisStoreDecorateSvga, majlisStoreGroup,
          majlisStoreHeadBgIv, majlisStoreHeadIv, majlisStorePriceIv, majlisStorePriceSpilt,
          majlisStoreRv, majlisStoreTimeIv);
    }
    // For instance, if majlis_store_group is missing, the nine views before it were found and id
    // equals R.id.majlis_store_group, so that resource name is reported. The six views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
