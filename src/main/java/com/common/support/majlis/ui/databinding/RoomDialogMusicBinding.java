/*
 * Wraps the views of the room_dialog_music layout, giving each of its 26 child views a typed final
 * field next to the ConstraintLayout root. The two inflate overloads build the view tree and pass
 * its root to bind. bind can also be called directly on a tree inflated elsewhere. bind looks up
 * every child in a fixed order and calls the private constructor only after all lookups succeed,
 * so a finished binding holds no null view. When an id is absent, bind throws an exception naming
 * the first id in that order that could not be found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * Instances are immutable: every field is final and is set only in the private constructor, and
 * only bind calls that constructor, so the view references never change after creation.
 */
public final class RoomDialogMusicBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so binding a tree whose root is another
   * class throws ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose snake-case id matches its name; for example,
   * clMusicBody comes from R.id.cl_music_body. Because bind fills all of them before construction,
   * none is null in a built binding.
   */
  @NonNull
  public final ConstraintLayout clMusicBody;

  @NonNull
  public final ConstraintLayout clMusicContentContainer;

  @NonNull
  public final ConstraintLayout clMusicVolume;

  @NonNull
  public final ImageView ivMusicBack;

  @NonNull
  public final AppCompatImageView ivMusicOff;

  @NonNull
  public final AppCompatImageView ivMusicPlayList;

  @NonNull
  public final AppCompatImageView ivMusicPlayMode;

  @NonNull
  public final AppCompatImageView ivMusicPlayNext;

  @NonNull
  public final AppCompatImageView ivMusicPlayPause;

  @NonNull
  public final AppCompatImageView ivMusicPlayPre;

  @NonNull
  public final AppCompatImageView ivMusicTopIcon;

  @NonNull
  public final AppCompatImageView ivMusicVoice;

  @NonNull
  public final ImageView ivVolumeIcon1;

  @NonNull
  public final ImageView ivVolumeIcon2;

  @NonNull
  public final LinearLayout llMusicEmpty;

  @NonNull
  public final ConstraintLayout llProgress;

  /**
   * pbProgress and pbProgressVolume are SeekBars, so they take user drags as well as display a
   * value; no listener is attached to them here.
   */
  @NonNull
  public final SeekBar pbProgress;

  @NonNull
  public final SeekBar pbProgressVolume;

  @NonNull
  public final EffectTextView tvDuration;

  @NonNull
  public final EffectTextView tvMusicAdd;

  @NonNull
  public final EffectTextView tvMusicTitle;

  @NonNull
  public final EffectTextView tvMusicVolumeTitle;

  @NonNull
  public final EffectTextView tvNextMusicTitle;

  @NonNull
  public final EffectTextView tvProgress;

  @NonNull
  public final View viewMusicBg;

  @NonNull
  public final View viewMusicBottomBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the references are stored exactly as passed.
   */
  private RoomDialogMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMusicBody, @NonNull ConstraintLayout clMusicContentContainer,
      @NonNull ConstraintLayout clMusicVolume, @NonNull ImageView ivMusicBack,
      @NonNull AppCompatImageView ivMusicOff, @NonNull AppCompatImageView ivMusicPlayList,
      @NonNull AppCompatImageView ivMusicPlayMode, @NonNull AppCompatImageView ivMusicPlayNext,
      @NonNull AppCompatImageView ivMusicPlayPause, @NonNull AppCompatImageView ivMusicPlayPre,
      @NonNull AppCompatImageView ivMusicTopIcon, @NonNull AppCompatImageView ivMusicVoice,
      @NonNull ImageView ivVolumeIcon1, @NonNull ImageView ivVolumeIcon2,
      @NonNull LinearLayout llMusicEmpty, @NonNull ConstraintLayout llProgress,
      @NonNull SeekBar pbProgress, @NonNull SeekBar pbProgressVolume,
      @NonNull EffectTextView tvDuration, @NonNull EffectTextView tvMusicAdd,
      @NonNull EffectTextView tvMusicTitle, @NonNull EffectTextView tvMusicVolumeTitle,
      @NonNull EffectTextView tvNextMusicTitle, @NonNull EffectTextView tvProgress,
      @NonNull View viewMusicBg, @NonNull View viewMusicBottomBg) {
    this.rootView = rootView;
    this.clMusicBody = clMusicBody;
    this.clMusicContentContainer = clMusicContentContainer;
    this.clMusicVolume = clMusicVolume;
    this.ivMusicBack = ivMusicBack;
    this.ivMusicOff = ivMusicOff;
    this.ivMusicPlayList = ivMusicPlayList;
    this.ivMusicPlayMode = ivMusicPlayMode;
    this.ivMusicPlayNext = ivMusicPlayNext;
    this.ivMusicPlayPause = ivMusicPlayPause;
    this.ivMusicPlayPre = ivMusicPlayPre;
    this.ivMusicTopIcon = ivMusicTopIcon;
    this.ivMusicVoice = ivMusicVoice;
    this.ivVolumeIcon1 = ivVolumeIcon1;
    this.ivVolumeIcon2 = ivVolumeIcon2;
    this.llMusicEmpty = llMusicEmpty;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.pbProgressVolume = pbProgressVolume;
    this.tvDuration = tvDuration;
    this.tvMusicAdd = tvMusicAdd;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusicVolumeTitle = tvMusicVolumeTitle;
    this.tvNextMusicTitle = tvNextMusicTitle;
    this.tvProgress = tvProgress;
    this.viewMusicBg = viewMusicBg;
    this.viewMusicBottomBg = viewMusicBottomBg;
  }

  /**
   * Returns the same root view that was handed to bind, which is the inflated layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent LayoutParams are built for the root, and the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static RoomDialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it; a
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static RoomDialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for parent from the root's layout
    // attributes. Passing false for attachToRoot leaves attaching to the explicit addView below,
    // so the returned root is always this layout's own top view.
    View root = inflater.inflate(R.layout.room_dialog_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so child lookups stay inside this layout even after
    // it has been added to a larger tree.
    return bind(root);
  }

  /**
   * Binds an existing tree whose root is this layout's top view; it does no inflation, and each
   * call does all 26 lookups again.
   */
  @NonNull
  public static RoomDialogMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as one shared failure exit. Each step stores its id in id before
    // searching, so a break leaves id naming the first view missing in lookup order.
    missingId: {
      id = R.id.cl_music_body;
      // findChildViewById searches the root's children, not the root itself. Its generic result is
      // cast to the declared type, so a view with the right id but a different class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clMusicBody = ViewBindings.findChildViewById(rootView, id);
      if (clMusicBody == null) {
        break missingId;
      }

      id = R.id.cl_music_content_container;
      ConstraintLayout clMusicContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMusicContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_music_volume;
      ConstraintLayout clMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (clMusicVolume == null) {
        break missingId;
      }

      id = R.id.iv_music_back;
      ImageView ivMusicBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicBack == null) {
        break missingId;
      }

      id = R.id.iv_music_off;
      AppCompatImageView ivMusicOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicOff == null) {
        break missingId;
      }

      id = R.id.iv_music_play_list;
      AppCompatImageView ivMusicPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayList == null) {
        break missingId;
      }

      id = R.id.iv_music_play_mode;
      AppCompatImageView ivMusicPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_music_play_next;
      AppCompatImageView ivMusicPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_music_play_pause;
      AppCompatImageView ivMusicPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_music_play_pre;
      AppCompatImageView ivMusicPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayPre == null) {
        break missingId;
      }

      id = R.id.iv_music_top_icon;
      AppCompatImageView ivMusicTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_music_voice;
      AppCompatImageView ivMusicVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicVoice == null) {
        break missingId;
      }

      id = R.id.iv_volume_icon1;
      ImageView ivVolumeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_volume_icon2;
      ImageView ivVolumeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_music_empty;
      LinearLayout llMusicEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llMusicEmpty == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      ConstraintLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      SeekBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_volume;
      SeekBar pbProgressVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressVolume == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      EffectTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_add;
      EffectTextView tvMusicAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAdd == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      EffectTextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_volume_title;
      EffectTextView tvMusicVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_music_title;
      EffectTextView tvNextMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      EffectTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_music_bg;
      View viewMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicBg == null) {
        break missingId;
      }

      id = R.id.view_music_bottom_bg;
      View viewMusicBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicBottomBg == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found their view; the root is cast to ConstraintLayout
      // here, after the child checks.
      return new RoomDialogMusicBinding((ConstraintLayout) rootView, clMusicBody,
          clMusicContentContainer, clMusicVolume, ivMusicBack, ivMusicOff, ivMusicPlayList,
          ivMusicPlayMode, ivMusicPlayNext, ivMusicPlayPause, ivMusicPlayPre, ivMusicTopIcon,
          ivMusicVoice, ivVolumeIcon1, ivVolumeIcon2, llMusicEmpty, llProgress, pbProgress,
          pbProgressVolume, tvDuration, tvMusicAdd, tvMusicTitle, tvMusicVolumeTitle,
          tvNextMusicTitle, tvProgress, viewMusicBg, viewMusicBottomBg);
    }
    // getResourceName turns the integer id into a readable package:id/entry name. For example, if
    // the three ConstraintLayouts are found but iv_music_back is not, id still holds
    // R.id.iv_music_back and the report ends with package:id/iv_music_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name goes at the end of the exception message, so a mismatch
    // between layout and binding fails inside bind instead of at later field use.
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
