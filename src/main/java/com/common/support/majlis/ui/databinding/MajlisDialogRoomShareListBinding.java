/*
 * Gives typed access to the views of the majlis_dialog_room_share_list layout. Both inflate
 * overloads end in bind. bind looks up nine child views by id in a fixed order and builds the
 * binding only when every one is found. If one is missing, it stops at the first gap and throws a
 * NullPointerException whose message ends with that id's resource name. All fields are final and
 * set once in the private constructor, so a binding never holds a partial set of views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class MajlisDialogRoomShareListBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EffectTextView tvShareFriendTitle;

  @NonNull
  public final View tvShareFriendTitleBg;

  @NonNull
  public final EffectTextView tvShareInvited;

  @NonNull
  public final EffectTextView tvShareRecentlyTitle;

  @NonNull
  public final View tvShareRecentlyTitleBg;

  @NonNull
  public final View viewBtnBg;

  @NonNull
  public final ViewPager2 vpShareUser;

  private MajlisDialogRoomShareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
      @NonNull EffectTextView tvShareFriendTitle, @NonNull View tvShareFriendTitleBg,
      @NonNull EffectTextView tvShareInvited, @NonNull EffectTextView tvShareRecentlyTitle,
      @NonNull View tvShareRecentlyTitleBg, @NonNull View viewBtnBg,
      @NonNull ViewPager2 vpShareUser) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.tvShareFriendTitle = tvShareFriendTitle;
    this.tvShareFriendTitleBg = tvShareFriendTitleBg;
    this.tvShareInvited = tvShareInvited;
    this.tvShareRecentlyTitle = tvShareRecentlyTitle;
    this.tvShareRecentlyTitleBg = tvShareRecentlyTitleBg;
    this.viewBtnBg = viewBtnBg;
    this.vpShareUser = vpShareUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRoomShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRoomShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot stays false. Attaching is left to the explicit addView call below, so the
    // returned root is always the inflated view itself.
    View root = inflater.inflate(R.layout.majlis_dialog_room_share_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails. The one-argument
    // inflate passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRoomShareListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each step writes id before the lookup, so that on a break, id holds the first id that was
      // not found. For example, if cl_top is present but iv_close is absent, the block exits with
      // id equal to R.id.iv_close, and the later lookups never run.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_share_friend_title;
      EffectTextView tvShareFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_friend_title_bg;
      View tvShareFriendTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriendTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_share_invited;
      EffectTextView tvShareInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInvited == null) {
        break missingId;
      }

      id = R.id.tv_share_recently_title;
      EffectTextView tvShareRecentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecentlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_recently_title_bg;
      View tvShareRecentlyTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecentlyTitleBg == null) {
        break missingId;
      }

      id = R.id.view_btn_bg;
      View viewBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBg == null) {
        break missingId;
      }

      id = R.id.vp_share_user;
      ViewPager2 vpShareUser = ViewBindings.findChildViewById(rootView, id);
      if (vpShareUser == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException, even when all nine children were found.
      return new MajlisDialogRoomShareListBinding((ConstraintLayout) rootView, clTop, ivClose,
          tvShareFriendTitle, tvShareFriendTitleBg, tvShareInvited, tvShareRecentlyTitle,
          tvShareRecentlyTitleBg, viewBtnBg, vpShareUser);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name of the form package:id/entry, for example one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
