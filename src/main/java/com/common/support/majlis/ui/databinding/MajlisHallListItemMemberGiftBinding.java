/*
 * Binds the majlis_hall_list_item_member_gift layout, two ConstraintLayouts, two Banners and two
 * plain Views, to a caller-supplied parent. inflate adds the layout's views directly into parent
 * and binds parent itself, so getRoot returns that parent. bind finds the six children in a fixed
 * order and throws a NullPointerException naming the first missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.youth.banner.Banner;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisHallListItemMemberGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final Banner roomBanner;

  @NonNull
  public final Banner userBanner;

  @NonNull
  public final View vGiftBg;

  @NonNull
  public final View vRoomBg;

  private MajlisHallListItemMemberGiftBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGift, @NonNull ConstraintLayout clMember,
      @NonNull Banner roomBanner, @NonNull Banner userBanner, @NonNull View vGiftBg,
      @NonNull View vRoomBg) {
    this.rootView = rootView;
    this.clGift = clGift;
    this.clMember = clMember;
    this.roomBanner = roomBanner;
    this.userBanner = userBanner;
    this.vGiftBg = vGiftBg;
    this.vRoomBg = vRoomBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisHallListItemMemberGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is stopped here before inflation.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.majlis_hall_list_item_member_gift, parent);
    // Binding parent rather than a returned child means its lookups search everything already in
    // parent as well.
    return bind(parent);
  }

  @NonNull
  public static MajlisHallListItemMemberGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup. Example: with cl_gift and cl_member present but room_banner
      // missing, the break leaves id as R.id.room_banner and the last three lookups never run.
      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = ViewBindings.findChildViewById(rootView, id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.room_banner;
      Banner roomBanner = ViewBindings.findChildViewById(rootView, id);
      if (roomBanner == null) {
        break missingId;
      }

      id = R.id.user_banner;
      Banner userBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBanner == null) {
        break missingId;
      }

      id = R.id.v_gift_bg;
      View vGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (vGiftBg == null) {
        break missingId;
      }

      id = R.id.v_room_bg;
      View vRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (vRoomBg == null) {
        break missingId;
      }

      // Two Banners and two Views sit side by side; the order must match the constructor, or
      // roomBanner and userBanner, or vGiftBg and vRoomBg, would be swapped without a compile
      // error.
      return new MajlisHallListItemMemberGiftBinding(rootView, clGift, clMember, roomBanner,
          userBanner, vGiftBg, vRoomBg);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
