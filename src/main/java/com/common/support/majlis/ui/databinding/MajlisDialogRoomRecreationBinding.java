/*
 * Binds the room recreation dialog layout to typed fields for its lucky draw and lucky number
 * views. Both inflate overloads end in bind, which resolves eleven children in a fixed order. It
 * passes them to the private constructor only if every one is present; the first missing id aborts
 * with an exception naming it. The binding holds direct references, so changes made through the
 * fields act on the same views shown under getRoot.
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

import ijiami_SDK_Auth.s.s.s;

/**
 * {@link MajlisDialogRoomRecreationBinding} 视图绑定
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class MajlisDialogRoomRecreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of the views it
   * references in the layout. Visibility set on those views one by one can therefore be overridden
   * by this group.
   */
  @NonNull
  public final Group groupLuckyDraw;

  @NonNull
  public final ImageView ivLuckyDraw;

  @NonNull
  public final ImageView ivLuckyNumber;

  @NonNull
  public final ImageView ivLuckyNumberCurrency;

  @NonNull
  public final ImageView ivLuckyNumberSetting;

  @NonNull
  public final EffectTextView tvLuckyDraw;

  @NonNull
  public final EffectTextView tvLuckyNumber;

  @NonNull
  public final EffectTextView tvLuckyNumberPrice;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLuckyDraw;

  @NonNull
  public final View viewLuckyNumber;

  /**
   * Private; only bind calls it, after each argument has passed its null check.
   */
  private MajlisDialogRoomRecreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLuckyDraw, @NonNull ImageView ivLuckyDraw,
      @NonNull ImageView ivLuckyNumber, @NonNull ImageView ivLuckyNumberCurrency,
      @NonNull ImageView ivLuckyNumberSetting, @NonNull EffectTextView tvLuckyDraw,
      @NonNull EffectTextView tvLuckyNumber, @NonNull EffectTextView tvLuckyNumberPrice,
      @NonNull View viewBg, @NonNull View viewLuckyDraw, @NonNull View viewLuckyNumber) {
    this.rootView = rootView;
    this.groupLuckyDraw = groupLuckyDraw;
    this.ivLuckyDraw = ivLuckyDraw;
    this.ivLuckyNumber = ivLuckyNumber;
    this.ivLuckyNumberCurrency = ivLuckyNumberCurrency;
    this.ivLuckyNumberSetting = ivLuckyNumberSetting;
    this.tvLuckyDraw = tvLuckyDraw;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvLuckyNumberPrice = tvLuckyNumberPrice;
    this.viewBg = viewBg;
    this.viewLuckyDraw = viewLuckyDraw;
    this.viewLuckyNumber = viewLuckyNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomRecreationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomRecreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below is what attaches the root, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_dialog_room_recreation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root for the final cast. The children only need to be found by
   * findChildViewById under rootView.
   */
  @NonNull
  public static MajlisDialogRoomRecreationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The Group is looked up like any other view and must carry this id, or binding fails before
      // any image view is checked.
      id = R.id.group_lucky_draw;
      Group groupLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (groupLuckyDraw == null) {
        break missingId;
      }

      id = R.id.iv_lucky_draw;
      ImageView ivLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDraw == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number;
      ImageView ivLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumber == null) {
        break missingId;
      }

      id = R.id.iv_lucky_number_currency;
      ImageView ivLuckyNumberCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumberCurrency == null) {
        break missingId;
      }

      // If this lookup is the one that fails, the four earlier lookups have succeeded and
      // iv_lucky_number_setting is the name reported.
      id = R.id.iv_lucky_number_setting;
      ImageView ivLuckyNumberSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyNumberSetting == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw;
      EffectTextView tvLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDraw == null) {
        break missingId;
      }

      id = R.id.tv_lucky_number;
      EffectTextView tvLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = R.id.tv_lucky_number_price;
      EffectTextView tvLuckyNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyNumberPrice == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_lucky_draw;
      View viewLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyDraw == null) {
        break missingId;
      }

      id = R.id.view_lucky_number;
      View viewLuckyNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckyNumber == null) {
        break missingId;
      }

      // Constructed only when all eleven lookups returned views, so none of the final fields can
      // hold null.
      return new MajlisDialogRoomRecreationBinding((ConstraintLayout) rootView, groupLuckyDraw,
          ivLuckyDraw, ivLuckyNumber, ivLuckyNumberCurrency, ivLuckyNumberSetting, tvLuckyDraw,
          tvLuckyNumber, tvLuckyNumberPrice, viewBg, viewLuckyDraw, viewLuckyNumber);
    }
    // id is the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the exception message, so the failure points at the exact
    // id the layout lacks.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
