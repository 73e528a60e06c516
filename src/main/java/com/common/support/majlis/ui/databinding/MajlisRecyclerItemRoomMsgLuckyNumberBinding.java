/*
 * Binds the lucky-number chat row layout to typed view references. inflate builds
 * R.layout.majlis_recycler_item_room_msg_lucky_number and sends the root to bind. bind finds five
 * required children by id, in order, and either wraps them with the ConstraintLayout root or
 * throws NullPointerException naming the first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRoomMsgLuckyNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNumber;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Called only from bind once every child has been found.
   */
  private MajlisRecyclerItemRoomMsgLuckyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNumber, @NonNull ImageView ivIcon, @NonNull LinearLayout llNumber,
      @NonNull EffectTextView tvContent, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.flNumber = flNumber;
    this.ivIcon = ivIcon;
    this.llNumber = llNumber;
    this.tvContent = tvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the row root for bind; the parent, if given,
    // only provides LayoutParams.
    View root = inflater.inflate(R.layout.majlis_recycler_item_room_msg_lucky_number, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisRecyclerItemRoomMsgLuckyNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // On a null lookup the break skips the return with id left at that lookup. Example: if
    // fl_number and iv_icon are found but ll_number is not, the throw names R.id.ll_number.
    missingId: {
      id = R.id.fl_number;
      FrameLayout flNumber = ViewBindings.findChildViewById(rootView, id);
      if (flNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views of the declared types.
      return new MajlisRecyclerItemRoomMsgLuckyNumberBinding((ConstraintLayout) rootView, flNumber,
          ivIcon, llNumber, tvContent, viewBg);
    }
    // Looks up the name with rootView's Resources, giving the full package:id/entry form, for
    // example ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
