/*
 * Holds typed references to the views of the room bottom menu layout, so callers reach each view
 * through a field instead of repeated id lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root they already have. bind looks up each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, so each binding keeps
 * pointing at the view tree it was built from.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogRoomBottomMenuBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and handed out by getRoot so the caller
   * can place the whole menu in a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView majlisMenuBonusTv;

  @NonNull
  public final EffectTextView majlisMenuEmptyTv;

  @NonNull
  public final EffectTextView majlisMenuMessageTv;

  @NonNull
  public final View majlisMenuMessageView;

  @NonNull
  public final EffectTextView majlisMenuNullTv;

  @NonNull
  public final EffectTextView majlisMenuOthersTv;

  @NonNull
  public final EffectTextView majlisMenuSettingTv;

  /**
   * Bound from majlis_menu_settings_tv, an id separate from majlis_menu_setting_tv above; the two
   * names differ only by the trailing s, so a change meant for one is easy to apply to the other
   * by mistake.
   */
  @NonNull
  public final EffectTextView majlisMenuSettingsTv;

  @NonNull
  public final EffectTextView majlisMenuShareTv;

  @NonNull
  public final View majlisMenuShareView;

  @NonNull
  public final EffectTextView majlisMenuShopTv;

  @NonNull
  public final EffectTextView majlisMenuThemeTv;

  @NonNull
  public final EffectTextView majlisMenuUpgradeTv;

  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view the layout lists as
   * referenced by it, so those views are shown or hidden together.
   */
  @NonNull
  public final Group owenGroup;

  @NonNull
  public final EffectTextView tvUnread;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomBg;

  /**
   * Private, so instances come only from bind, which passes a view only after finding it; none of
   * the fields can therefore hold null.
   */
  private MajlisDialogRoomBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView majlisMenuBonusTv, @NonNull EffectTextView majlisMenuEmptyTv,
      @NonNull EffectTextView majlisMenuMessageTv, @NonNull View majlisMenuMessageView,
      @NonNull EffectTextView majlisMenuNullTv, @NonNull EffectTextView majlisMenuOthersTv,
      @NonNull EffectTextView majlisMenuSettingTv, @NonNull EffectTextView majlisMenuSettingsTv,
      @NonNull EffectTextView majlisMenuShareTv, @NonNull View majlisMenuShareView,
      @NonNull EffectTextView majlisMenuShopTv, @NonNull EffectTextView majlisMenuThemeTv,
      @NonNull EffectTextView majlisMenuUpgradeTv, @NonNull Group owenGroup,
      @NonNull EffectTextView tvUnread, @NonNull View viewBg, @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.majlisMenuBonusTv = majlisMenuBonusTv;
    this.majlisMenuEmptyTv = majlisMenuEmptyTv;
    this.majlisMenuMessageTv = majlisMenuMessageTv;
    this.majlisMenuMessageView = majlisMenuMessageView;
    this.majlisMenuNullTv = majlisMenuNullTv;
    this.majlisMenuOthersTv = majlisMenuOthersTv;
    this.majlisMenuSettingTv = majlisMenuSettingTv;
    this.majlisMenuSettingsTv = majlisMenuSettingsTv;
    this.majlisMenuShareTv = majlisMenuShareTv;
    this.majlisMenuShareView = majlisMenuShareView;
    this.majlisMenuShopTv = majlisMenuShopTv;
    this.majlisMenuThemeTv = majlisMenuThemeTv;
    this.majlisMenuUpgradeTv = majlisMenuUpgradeTv;
    this.owenGroup = owenGroup;
    this.tvUnread = tvUnread;
    this.viewBg = viewBg;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not resolved against any container; use
   * the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static MajlisDialogRoomBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left as
    // false because with true the inflater would return the parent rather than the root, and bind
    // would then cast the parent.
    View root = inflater.inflate(R.layout.majlis_dialog_room_bottom_menu, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup fails and control breaks
    // out of this block, id still holds the id that was missing. For example, if
    // majlis_menu_message_view is absent, the three text views before it are found, id is left at
    // majlis_menu_message_view, and the exception below names it.
    missingId: {
      id = R.id.majlis_menu_bonus_tv;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when no view carries the id; if two descendants share an id, the
      // first one found in child order is bound.
      EffectTextView majlisMenuBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuBonusTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_empty_tv;
      EffectTextView majlisMenuEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuEmptyTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_message_tv;
      EffectTextView majlisMenuMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuMessageTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_message_view;
      View majlisMenuMessageView = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuMessageView == null) {
        break missingId;
      }

      id = R.id.majlis_menu_null_tv;
      EffectTextView majlisMenuNullTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuNullTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_others_tv;
      EffectTextView majlisMenuOthersTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuOthersTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_setting_tv;
      EffectTextView majlisMenuSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuSettingTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_settings_tv;
      EffectTextView majlisMenuSettingsTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuSettingsTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_share_tv;
      EffectTextView majlisMenuShareTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuShareTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_share_view;
      View majlisMenuShareView = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuShareView == null) {
        break missingId;
      }

      id = R.id.majlis_menu_shop_tv;
      EffectTextView majlisMenuShopTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuShopTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_theme_tv;
      EffectTextView majlisMenuThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuThemeTv == null) {
        break missingId;
      }

      id = R.id.majlis_menu_upgrade_tv;
      EffectTextView majlisMenuUpgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (majlisMenuUpgradeTv == null) {
        break missingId;
      }

      id = R.id.owen_group;
      Group owenGroup = ViewBindings.findChildViewById(rootView, id);
      if (owenGroup == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new MajlisDialogRoomBottomMenuBinding((ConstraintLayout) rootView, majlisMenuBonusTv,
          majlisMenuEmptyTv, majlisMenuMessageTv, majlisMenuMessageView, majlisMenuNullTv,
          majlisMenuOthersTv, majlisMenuSettingTv, majlisMenuSettingsTv, majlisMenuShareTv,
          majlisMenuShareView, majlisMenuShopTv, majlisMenuThemeTv, majlisMenuUpgradeTv,
          owenGroup, tvUnread, viewBg, viewBottomBg);
    }
    // getResourceName returns the full name in package:type/entry form, which is appended to the
    // exception message so the failure points at one specific view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException((s.d(new byte[]{}, "").concat(missingId)));
  }
}
