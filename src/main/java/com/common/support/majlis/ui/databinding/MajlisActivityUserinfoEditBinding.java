/*
 * Binds the sixteen children of R.layout.majlis_activity_userinfo_edit into final fields: eleven
 * EffectTextViews plus avatar, avatar-edit and country images, a PageHeader and a background view.
 * Callers either inflate the layout through an inflate overload, both of which finish in bind, or
 * pass an already inflated root to bind. bind looks the children up in a fixed order and
 * constructs the instance only when all sixteen are present; at the first absent one it throws
 * NullPointerException carrying that id's resource name. An instance holds only these references
 * and never reassigns them.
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
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivityUserinfoEditBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so this layout's root must be one or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so the view under R.id.iv_avatar must be that class
   * or a subclass; any other class makes bind fail with ClassCastException on assignment.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarEdit;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final PageHeader majlisPageHeader;

  @NonNull
  public final EffectTextView tvBio;

  @NonNull
  public final EffectTextView tvBioSelect;

  @NonNull
  public final EffectTextView tvCountry;

  @NonNull
  public final EffectTextView tvCountrySelect;

  @NonNull
  public final EffectTextView tvDateSelect;

  @NonNull
  public final EffectTextView tvDayMonth;

  @NonNull
  public final EffectTextView tvGender;

  @NonNull
  public final EffectTextView tvGenderSelect;

  @NonNull
  public final EffectTextView tvMonthSelect;

  @NonNull
  public final EffectTextView tvUsername;

  @NonNull
  public final EffectTextView tvUsernameSelect;

  /**
   * Typed as plain View, so any view class under R.id.v_bg satisfies bind.
   */
  @NonNull
  public final View vBg;

  /**
   * Private; bind is the sole caller and passes all sixteen views only once each has been found.
   */
  private MajlisActivityUserinfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivAvatarEdit,
      @NonNull ImageView ivCountry, @NonNull PageHeader majlisPageHeader,
      @NonNull EffectTextView tvBio, @NonNull EffectTextView tvBioSelect,
      @NonNull EffectTextView tvCountry, @NonNull EffectTextView tvCountrySelect,
      @NonNull EffectTextView tvDateSelect, @NonNull EffectTextView tvDayMonth,
      @NonNull EffectTextView tvGender, @NonNull EffectTextView tvGenderSelect,
      @NonNull EffectTextView tvMonthSelect, @NonNull EffectTextView tvUsername,
      @NonNull EffectTextView tvUsernameSelect, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivCountry = ivCountry;
    this.majlisPageHeader = majlisPageHeader;
    this.tvBio = tvBio;
    this.tvBioSelect = tvBioSelect;
    this.tvCountry = tvCountry;
    this.tvCountrySelect = tvCountrySelect;
    this.tvDateSelect = tvDateSelect;
    this.tvDayMonth = tvDayMonth;
    this.tvGender = tvGender;
    this.tvGenderSelect = tvGenderSelect;
    this.tvMonthSelect = tvMonthSelect;
    this.tvUsername = tvUsername;
    this.tvUsernameSelect = tvUsernameSelect;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachRoot stays false so inflate returns the layout
    // root for bind rather than the parent, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.majlis_activity_userinfo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisActivityUserinfoEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // Lookups follow this order, so with both iv_avatar and v_bg absent the exception names
      // iv_avatar, the first one checked.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_edit;
      ImageView ivAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEdit == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      // R.id.majlis_page_header is also looked up by the store binding; the search is limited to
      // this rootView, so each layout resolves its own header.
      id = R.id.majlis_page_header;
      PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (majlisPageHeader == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      EffectTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_bio_select;
      EffectTextView tvBioSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBioSelect == null) {
        break missingId;
      }

      id = R.id.tv_country;
      EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_select;
      EffectTextView tvCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySelect == null) {
        break missingId;
      }

      id = R.id.tv_date_select;
      EffectTextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_day_month;
      EffectTextView tvDayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMonth == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      EffectTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_select;
      EffectTextView tvGenderSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSelect == null) {
        break missingId;
      }

      id = R.id.tv_month_select;
      EffectTextView tvMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelect == null) {
        break missingId;
      }

      id = R.id.tv_username;
      EffectTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_select;
      EffectTextView tvUsernameSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameSelect == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Every one of the sixteen lookups returned a view before this point.
      return new MajlisActivityUserinfoEditBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarEdit, ivCountry, majlisPageHeader, tvBio, tvBioSelect, tvCountry,
          tvCountrySelect, tvDateSelect, tvDayMonth, tvGender, tvGenderSelect, tvMonthSelect,
          tvUsername, tvUsernameSelect, vBg);
    }
    // id is the last value assigned before the break, e.g. R.id.tv_gender if the gender text is
    // missing, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
