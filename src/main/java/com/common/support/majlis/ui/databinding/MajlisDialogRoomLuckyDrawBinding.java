/*
 * Binds the room lucky draw dialog layout to 24 typed child view fields plus its ConstraintLayout
 * root: nine ImageViews, six EffectTextViews and nine plain Views. inflate builds the view tree
 * from the layout resource, attaches it only on request, and passes the root to bind. bind
 * resolves every child by id in declaration order and returns a binding only when all are found.
 * The first missing id aborts the lookups and is named in a NullPointerException, so a binding
 * never holds a null field.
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

public final class MajlisDialogRoomLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine ImageView fields must each be found as ImageView or a subclass, because the generic
   * lookup result is cast to the declared type.
   */
  @NonNull
  public final ImageView ivAllUsersInRoomArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivMembersInRoomArrow;

  @NonNull
  public final ImageView ivNumber1Arrow;

  @NonNull
  public final ImageView ivNumber2Arrow;

  @NonNull
  public final ImageView ivNumber3Arrow;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUsersOnMicArrow;

  /**
   * The six EffectTextView fields are matched by their layout ids and take part in the same
   * ordered lookup as the image fields.
   */
  @NonNull
  public final EffectTextView tvAllUsersInRoom;

  @NonNull
  public final EffectTextView tvMembersInRoom;

  @NonNull
  public final EffectTextView tvNumber1;

  @NonNull
  public final EffectTextView tvNumber2;

  @NonNull
  public final EffectTextView tvNumber3;

  @NonNull
  public final EffectTextView tvUsersOnMic;

  /**
   * These nine fields are typed as plain View, so any view class carrying the matching id
   * satisfies the lookup and no narrower cast can fail.
   */
  @NonNull
  public final View viewAllUsersInRoom;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewMembersInRoom;

  @NonNull
  public final View viewNumber1;

  @NonNull
  public final View viewNumber2;

  @NonNull
  public final View viewNumber3;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final View viewUsersOnMic;

  /**
   * The constructor is private and is reached only from bind after all 24 lookups succeed, so
   * callers never see a partly filled binding.
   */
  private MajlisDialogRoomLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllUsersInRoomArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivMembersInRoomArrow,
      @NonNull ImageView ivNumber1Arrow, @NonNull ImageView ivNumber2Arrow,
      @NonNull ImageView ivNumber3Arrow, @NonNull ImageView ivTitle,
      @NonNull ImageView ivUsersOnMicArrow, @NonNull EffectTextView tvAllUsersInRoom,
      @NonNull EffectTextView tvMembersInRoom, @NonNull EffectTextView tvNumber1,
      @NonNull EffectTextView tvNumber2, @NonNull EffectTextView tvNumber3,
      @NonNull EffectTextView tvUsersOnMic, @NonNull View viewAllUsersInRoom,
      @NonNull View viewBottomBg, @NonNull View viewContentBg, @NonNull View viewMembersInRoom,
      @NonNull View viewNumber1, @NonNull View viewNumber2, @NonNull View viewNumber3,
      @NonNull View viewTitleBg, @NonNull View viewUsersOnMic) {
    this.rootView = rootView;
    this.ivAllUsersInRoomArrow = ivAllUsersInRoomArrow;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivMembersInRoomArrow = ivMembersInRoomArrow;
    this.ivNumber1Arrow = ivNumber1Arrow;
    this.ivNumber2Arrow = ivNumber2Arrow;
    this.ivNumber3Arrow = ivNumber3Arrow;
    this.ivTitle = ivTitle;
    this.ivUsersOnMicArrow = ivUsersOnMicArrow;
    this.tvAllUsersInRoom = tvAllUsersInRoom;
    this.tvMembersInRoom = tvMembersInRoom;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvUsersOnMic = tvUsersOnMic;
    this.viewAllUsersInRoom = viewAllUsersInRoom;
    this.viewBottomBg = viewBottomBg;
    this.viewContentBg = viewContentBg;
    this.viewMembersInRoom = viewMembersInRoom;
    this.viewNumber1 = viewNumber1;
    this.viewNumber2 = viewNumber2;
    this.viewNumber3 = viewNumber3;
    this.viewTitleBg = viewTitleBg;
    this.viewUsersOnMic = viewUsersOnMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and attaching is done separately below.
    // This way the method returns the inflated root even when it is attached.
    View root = inflater.inflate(R.layout.majlis_dialog_room_lucky_draw, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView cannot be called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomLuckyDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id being searched. The
    // code after the block then builds the error from that id.
    missingId: {
      id = R.id.iv_all_users_in_room_arrow;
      // The generic lookup casts its result to the declared field type. A view with this id but an
      // unrelated class throws ClassCastException rather than taking the missing-id path.
      ImageView ivAllUsersInRoomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAllUsersInRoomArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_members_in_room_arrow;
      ImageView ivMembersInRoomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembersInRoomArrow == null) {
        break missingId;
      }

      id = R.id.iv_number_1_arrow;
      ImageView ivNumber1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber1Arrow == null) {
        break missingId;
      }

      id = R.id.iv_number_2_arrow;
      ImageView ivNumber2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber2Arrow == null) {
        break missingId;
      }

      id = R.id.iv_number_3_arrow;
      ImageView ivNumber3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNumber3Arrow == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_users_on_mic_arrow;
      ImageView ivUsersOnMicArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUsersOnMicArrow == null) {
        break missingId;
      }

      id = R.id.tv_all_users_in_room;
      EffectTextView tvAllUsersInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUsersInRoom == null) {
        break missingId;
      }

      id = R.id.tv_members_in_room;
      EffectTextView tvMembersInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersInRoom == null) {
        break missingId;
      }

      // For example, if tv_number_2 is absent, the twelve lookups before it succeed, tv_number_2
      // is the thirteenth, id holds R.id.tv_number_2 at the break, and the eleven ids after it are
      // never searched.
      id = R.id.tv_number_1;
      EffectTextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      EffectTextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number_3;
      EffectTextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_users_on_mic;
      EffectTextView tvUsersOnMic = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersOnMic == null) {
        break missingId;
      }

      // The view_ ids are looked up after all image and text ids, so a missing image or text view
      // is reported even when a view_ id is also absent.
      id = R.id.view_all_users_in_room;
      View viewAllUsersInRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewAllUsersInRoom == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_members_in_room;
      View viewMembersInRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewMembersInRoom == null) {
        break missingId;
      }

      id = R.id.view_number_1;
      View viewNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber1 == null) {
        break missingId;
      }

      id = R.id.view_number_2;
      View viewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber2 == null) {
        break missingId;
      }

      id = R.id.view_number_3;
      View viewNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber3 == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.view_users_on_mic;
      View viewUsersOnMic = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersOnMic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of another
      // type therefore fails here with ClassCastException rather than with the missing-id
      // exception.
      return new MajlisDialogRoomLuckyDrawBinding((ConstraintLayout) rootView, ivAllUsersInRoomArrow,
          ivClose, ivConfirm, ivMembersInRoomArrow, ivNumber1Arrow, ivNumber2Arrow, ivNumber3Arrow,
          ivTitle, ivUsersOnMicArrow, tvAllUsersInRoom, tvMembersInRoom, tvNumber1, tvNumber2,
          tvNumber3, tvUsersOnMic, viewAllUsersInRoom, viewBottomBg, viewContentBg,
          viewMembersInRoom, viewNumber1, viewNumber2, viewNumber3, viewTitleBg, viewUsersOnMic);
    }
    // getResourceName converts the id captured at the break into its package:type/name string,
    // which identifies the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the helper's returned text followed by that name. Throwing here means no
    // binding object is created for an incomplete layout.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
