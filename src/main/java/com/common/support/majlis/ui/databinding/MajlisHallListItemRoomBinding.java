/*
 * Collects the views of a room list-item layout into typed public fields, including a nested
 * activity-tag binding. inflate requires a parent, inflates the layout into it and binds against
 * that parent, so getRoot returns the parent rather than a view created here. bind resolves each
 * child by id in a fixed order. For the included tag it first finds the container view, then
 * delegates to MajlisHallViewRoomActivityTagBinding.bind, which applies its own checks. An absent
 * view stops binding with a NullPointerException naming that view's resource.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.SafeShapeableImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallListItemRoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Wraps the included tag in its own binding rather than exposing a raw View, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final MajlisHallViewRoomActivityTagBinding includeActivityTag;

  @NonNull
  public final MajlisSVGAImageView ivAudioAnim;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View ivBottomBgSpace;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final MajlisSVGAImageView ivGuideFinger;

  @NonNull
  public final SafeShapeableImageView ivImage;

  @NonNull
  public final EffectTextView ivOfficial;

  @NonNull
  public final ImageView ivRankTop;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RoomUserMarkLayout llMark;

  @NonNull
  public final Placeholder titlePlaceholder;

  @NonNull
  public final EffectTextView tvLabel;

  @NonNull
  public final EffectTextView tvOnlineCount;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final LinearLayout viewOnlineCount;

  @NonNull
  public final Space viewTitleSpace;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * has returned non-null.
   */
  private MajlisHallListItemRoomBinding(@NonNull View rootView,
      @NonNull MajlisHallViewRoomActivityTagBinding includeActivityTag,
      @NonNull MajlisSVGAImageView ivAudioAnim, @NonNull View ivBottomBgSpace,
      @NonNull ShapeableImageView ivCountry, @NonNull MajlisSVGAImageView ivGuideFinger,
      @NonNull SafeShapeableImageView ivImage, @NonNull EffectTextView ivOfficial,
      @NonNull ImageView ivRankTop, @NonNull ImageView ivType, @NonNull RoomUserMarkLayout llMark,
      @NonNull Placeholder titlePlaceholder, @NonNull EffectTextView tvLabel,
      @NonNull EffectTextView tvOnlineCount, @NonNull EffectTextView tvTitle,
      @NonNull LinearLayout viewOnlineCount, @NonNull Space viewTitleSpace) {
    this.rootView = rootView;
    this.includeActivityTag = includeActivityTag;
    this.ivAudioAnim = ivAudioAnim;
    this.ivBottomBgSpace = ivBottomBgSpace;
    this.ivCountry = ivCountry;
    this.ivGuideFinger = ivGuideFinger;
    this.ivImage = ivImage;
    this.ivOfficial = ivOfficial;
    this.ivRankTop = ivRankTop;
    this.ivType = ivType;
    this.llMark = llMark;
    this.titlePlaceholder = titlePlaceholder;
    this.tvLabel = tvLabel;
    this.tvOnlineCount = tvOnlineCount;
    this.tvTitle = tvTitle;
    this.viewOnlineCount = viewOnlineCount;
    this.viewTitleSpace = viewTitleSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate, this is the parent that was passed in, because bind
    // received that parent as rootView.
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the inflate below attaches into it and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    inflater.inflate(R.layout.majlis_hall_list_item_room, parent);
    // The two-argument inflate attaches the layout's views to parent, so binding the parent finds
    // them among its descendants.
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks that the include container exists before binding into it. The nested bind then
      // requires the container to be a ConstraintLayout with a view_bg child, and throws from its
      // own block otherwise.
      id = R.id.include_activity_tag;
      View includeActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityTag == null) {
        break missingId;
      }
      // If this nested bind throws, the message names the nested view's missing id, not an id from
      // this method.
      MajlisHallViewRoomActivityTagBinding binding_includeActivityTag = MajlisHallViewRoomActivityTagBinding.bind(includeActivityTag);

      // From here on each id is stored before its lookup, so a break leaves id naming the first
      // absent view in this order. For example, with the tag bound and iv_audio_anim absent, the
      // message names iv_audio_anim even if later views are also absent.
      id = R.id.iv_audio_anim;
      MajlisSVGAImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg_space;
      View ivBottomBgSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBgSpace == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_guide_finger;
      MajlisSVGAImageView ivGuideFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFinger == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SafeShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_official;
      EffectTextView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_rank_top;
      ImageView ivRankTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRankTop == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      Placeholder titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_label;
      EffectTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      EffectTextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_online_count;
      LinearLayout viewOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineCount == null) {
        break missingId;
      }

      id = R.id.view_title_space;
      Space viewTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSpace == null) {
        break missingId;
      }

      // No cast is applied to rootView here, unlike bindings rooted in a specific layout class, so
      // any View type can serve as the root.
      return new MajlisHallListItemRoomBinding(rootView, binding_includeActivityTag, ivAudioAnim,
          ivBottomBgSpace, ivCountry, ivGuideFinger, ivImage, ivOfficial, ivRankTop, ivType, llMark,
          titlePlaceholder, tvLabel, tvOnlineCount, tvTitle, viewOnlineCount, viewTitleSpace);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
