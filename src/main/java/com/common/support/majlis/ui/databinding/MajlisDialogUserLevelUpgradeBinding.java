/*
 * Binds majlis_dialog_user_level_upgrade: a ConstraintLayout root holding an SVGA image view,
 * three EffectTextViews and two plain Views. Both inflate overloads end in bind. bind checks the
 * six children in declaration order and returns a binding whose fields are all non-null. Any
 * missing child makes bind throw before a binding exists.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogUserLevelUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MajlisSVGAImageView svgaGift;

  @NonNull
  public final EffectTextView tvGetRewards;

  @NonNull
  public final EffectTextView tvGiftName;

  @NonNull
  public final EffectTextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTop;

  private MajlisDialogUserLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MajlisSVGAImageView svgaGift, @NonNull EffectTextView tvGetRewards,
      @NonNull EffectTextView tvGiftName, @NonNull EffectTextView tvTitle, @NonNull View viewBg,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.svgaGift = svgaGift;
    this.tvGetRewards = tvGetRewards;
    this.tvGiftName = tvGiftName;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.majlis_dialog_user_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserLevelUpgradeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookups run svga_gift, tv_get_rewards, tv_gift_name, tv_title, view_bg, view_top. Only the
    // first absent one is reported; if both view_bg and view_top are missing, only view_bg's name
    // appears in the message.
    missingId: {
      id = R.id.svga_gift;
      MajlisSVGAImageView svgaGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaGift == null) {
        break missingId;
      }

      id = R.id.tv_get_rewards;
      EffectTextView tvGetRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRewards == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new MajlisDialogUserLevelUpgradeBinding((ConstraintLayout) rootView, svgaGift,
          tvGetRewards, tvGiftName, tvTitle, viewBg, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. That name is
    // then appended to the string returned by s.d to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
