/*
 * Gives typed, final access to the thirty-seven child views of the fragment_room_profile layout,
 * spanning nested containers, text views, images, a progress bar, a constraint barrier and plain
 * views. The inflate overloads create the tree and pass its root to bind, which can also be called
 * on a tree inflated elsewhere. bind resolves each child by id in a fixed order beneath the root,
 * stops at the first one it cannot find and throws a NullPointerException carrying that id's
 * resource name; only when all are found does it call the private constructor. The binding keeps
 * these references unchanged for its lifetime.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class FragmentRoomProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; it is filled from a cast in bind, so the
   * layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next three ConstraintLayout fields are found by findChildViewById, which searches
   * the root's descendants and not the root itself, so none of them refers to rootView.
   */
  @NonNull
  public final ConstraintLayout clClubBg;

  @NonNull
  public final ConstraintLayout clClubTag;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EffectTextView effectTextView3;

  @NonNull
  public final EffectTextView effectTextView5;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and draws nothing
   * itself, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivExpInfo;

  /**
   * ShapeableImageView from the Material library, so shape and stroke styling are available here
   * but not on the plain ImageView fields.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivMemberJoined;

  /**
   * Declared as EffectTextView despite its prefix, so callers get text view methods on it, not
   * ImageView ones.
   */
  @NonNull
  public final EffectTextView ivOfficial;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final EffectTextView tvAnnouncement;

  @NonNull
  public final EffectTextView tvAnnouncementLabel;

  @NonNull
  public final EffectTextView tvCountry;

  @NonNull
  public final EffectTextView tvCountryLabel;

  @NonNull
  public final EffectTextView tvFollow;

  @NonNull
  public final EffectTextView tvGroupName;

  @NonNull
  public final EffectTextView tvId;

  @NonNull
  public final EffectTextView tvJoin;

  @NonNull
  public final EffectTextView tvLanguage;

  @NonNull
  public final EffectTextView tvLanguageLabel;

  @NonNull
  public final EffectTextView tvLevel;

  @NonNull
  public final EffectTextView tvLevelLabel;

  @NonNull
  public final EffectTextView tvLevelProgress;

  @NonNull
  public final EffectTextView tvMember;

  @NonNull
  public final EffectTextView tvMemberTitle;

  @NonNull
  public final EffectTextView tvName;

  @NonNull
  public final EffectTextView tvPoints;

  @NonNull
  public final EffectTextView tvPointsTips;

  /**
   * This field and view2 are typed as plain View, so bind accepts any view class under their ids
   * and callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCountryDivider;

  @NonNull
  public final View viewLanguageDivider;

  @NonNull
  public final View viewLevelDivider;

  private FragmentRoomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClubBg, @NonNull ConstraintLayout clClubTag,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraintLayout,
      @NonNull EffectTextView effectTextView3, @NonNull EffectTextView effectTextView5,
      @NonNull Barrier endBarrier, @NonNull ImageView ivCountry, @NonNull ImageView ivExpInfo,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivMemberJoined,
      @NonNull EffectTextView ivOfficial, @NonNull ImageView ivSettings,
      @NonNull ProgressBar pbLevel, @NonNull EffectTextView tvAnnouncement,
      @NonNull EffectTextView tvAnnouncementLabel, @NonNull EffectTextView tvCountry,
      @NonNull EffectTextView tvCountryLabel, @NonNull EffectTextView tvFollow,
      @NonNull EffectTextView tvGroupName, @NonNull EffectTextView tvId,
      @NonNull EffectTextView tvJoin, @NonNull EffectTextView tvLanguage,
      @NonNull EffectTextView tvLanguageLabel, @NonNull EffectTextView tvLevel,
      @NonNull EffectTextView tvLevelLabel, @NonNull EffectTextView tvLevelProgress,
      @NonNull EffectTextView tvMember, @NonNull EffectTextView tvMemberTitle,
      @NonNull EffectTextView tvName, @NonNull EffectTextView tvPoints,
      @NonNull EffectTextView tvPointsTips, @NonNull View view, @NonNull View view2,
      @NonNull View viewCountryDivider, @NonNull View viewLanguageDivider,
      @NonNull View viewLevelDivider) {
    this.rootView = rootView;
    this.clClubBg = clClubBg;
    this.clClubTag = clClubTag;
    this.clHeader = clHeader;
    this.constraintLayout = constraintLayout;
    this.effectTextView3 = effectTextView3;
    this.effectTextView5 = effectTextView5;
    this.endBarrier = endBarrier;
    this.ivCountry = ivCountry;
    this.ivExpInfo = ivExpInfo;
    this.ivImage = ivImage;
    this.ivMemberJoined = ivMemberJoined;
    this.ivOfficial = ivOfficial;
    this.ivSettings = ivSettings;
    this.pbLevel = pbLevel;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAnnouncementLabel = tvAnnouncementLabel;
    this.tvCountry = tvCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvFollow = tvFollow;
    this.tvGroupName = tvGroupName;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvLanguage = tvLanguage;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvLevel = tvLevel;
    this.tvLevelLabel = tvLevelLabel;
    this.tvLevelProgress = tvLevelProgress;
    this.tvMember = tvMember;
    this.tvMemberTitle = tvMemberTitle;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPointsTips = tvPointsTips;
    this.view = view;
    this.view2 = view2;
    this.viewCountryDivider = viewCountryDivider;
    this.viewLanguageDivider = viewLanguageDivider;
    this.viewLevelDivider = viewLevelDivider;
  }

  /**
   * Implements ViewBinding by returning the same ConstraintLayout that bind cast, which is the
   * view to attach to a container or hand to the host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created without container LayoutParams and stays detached
   * until the caller attaches getRoot.
   */
  @NonNull
  public static FragmentRoomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root rather than parent; a given
    // parent still supplies the LayoutParams the root is built with.
    View root = inflater.inflate(R.layout.fragment_room_profile, parent, false);
    // Adding here, after inflation, keeps root as the view passed to bind; attachToParent true
    // needs a non-null parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break, it still names the lookup that
    // failed; the code after the labeled block runs only on a break because the block ends in a
    // return.
    missingId: {
      // Results go into typed locals, so a view of a different class under an id throws
      // ClassCastException at that assignment instead of breaking out; only an absent id takes the
      // break.
      id = R.id.cl_club_bg;
      ConstraintLayout clClubBg = ViewBindings.findChildViewById(rootView, id);
      if (clClubBg == null) {
        break missingId;
      }

      // Order matters for reporting: if both cl_club_tag and tv_name are absent, this check breaks
      // first and the message names cl_club_tag.
      id = R.id.cl_club_tag;
      ConstraintLayout clClubTag = ViewBindings.findChildViewById(rootView, id);
      if (clClubTag == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.effectTextView3;
      EffectTextView effectTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (effectTextView3 == null) {
        break missingId;
      }

      id = R.id.effectTextView5;
      EffectTextView effectTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (effectTextView5 == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_exp_info;
      ImageView ivExpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpInfo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_member_joined;
      ImageView ivMemberJoined = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberJoined == null) {
        break missingId;
      }

      // The local for iv_official is typed EffectTextView, so whatever the layout places under
      // that id must be an EffectTextView for the assignment to succeed.
      id = R.id.iv_official;
      EffectTextView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      EffectTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_label;
      EffectTextView tvAnnouncementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementLabel == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_label;
      EffectTextView tvCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      EffectTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      EffectTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_join;
      EffectTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_language;
      EffectTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_label;
      EffectTextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      EffectTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_label;
      EffectTextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tv_level_progress;
      EffectTextView tvLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      id = R.id.tv_member;
      EffectTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      EffectTextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      EffectTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_tips;
      EffectTextView tvPointsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTips == null) {
        break missingId;
      }

      // Like view2 below, this lookup can fail only by absence, since any View subclass matches
      // the plain View type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_country_divider;
      View viewCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryDivider == null) {
        break missingId;
      }

      id = R.id.view_language_divider;
      View viewLanguageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageDivider == null) {
        break missingId;
      }

      id = R.id.view_level_divider;
      View viewLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLevelDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, and arguments must stay in parameter order because many
      // share a type and a swap would compile without error.
      return new FragmentRoomProfileBinding((ConstraintLayout) rootView, clClubBg, clClubTag,
          clHeader, constraintLayout, effectTextView3, effectTextView5, endBarrier, ivCountry,
          ivExpInfo, ivImage, ivMemberJoined, ivOfficial, ivSettings, pbLevel, tvAnnouncement,
          tvAnnouncementLabel, tvCountry, tvCountryLabel, tvFollow, tvGroupName, tvId, tvJoin,
          tvLanguage, tvLanguageLabel, tvLevel, tvLevelLabel, tvLevelProgress, tvMember,
          tvMemberTitle, tvName, tvPoints, tvPointsTips, view, view2, viewCountryDivider,
          viewLanguageDivider, viewLevelDivider);
    }
    // Converts the failing numeric id to its package:type/entry resource name, e.g. one ending in
    // id/view_level_divider when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of s.d with the resource name appended; the NullPointerException
    // propagates to whichever inflate or bind call started the lookup.
    throw new NullPointerException(s.d(new byte[]{},
        "").concat(missingId));
  }
}
