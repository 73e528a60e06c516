/*
 * Binds a layout with a LinearLayout root and nine descendant views: two ConstraintLayouts, an
 * edit text, two FrameLayouts, three ImageViews and a plain View. Each is kept as a non-null final
 * field. The inflate overloads produce the view and delegate to bind. bind fetches every view by
 * id in declaration order and returns a binding only when none is missing. Because each lookup is
 * assigned to a typed local, a view of the wrong class fails at that step rather than later in the
 * caller.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast fixes its type, so the argument must be the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmoji;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MajlisEditText etInput;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final ImageView ivEmojiKeyboard;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final View viewInputBg;

  private MajlisDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEmoji, @NonNull ConstraintLayout clRoot,
      @NonNull MajlisEditText etInput, @NonNull FrameLayout flLayout, @NonNull FrameLayout flMark,
      @NonNull ImageView ivEmojiKeyboard, @NonNull ImageView ivPicture, @NonNull ImageView ivSend,
      @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.clEmoji = clEmoji;
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.flLayout = flLayout;
    this.flMark = flMark;
    this.ivEmojiKeyboard = ivEmojiKeyboard;
    this.ivPicture = ivPicture;
    this.ivSend = ivSend;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so the returned view is this layout's root. Passing
    // parent still gives it matching layout params. A true attachToParent then calls addView, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.majlis_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it holds the first missing view among the
    // nine, in the order listed below.
    missingId: {
      id = R.id.cl_emoji;
      ConstraintLayout clEmoji = ViewBindings.findChildViewById(rootView, id);
      if (clEmoji == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The generic lookup is cast on assignment. A view under et_input of another class therefore
      // throws ClassCastException here instead of taking the missing-id path.
      id = R.id.et_input;
      MajlisEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_mark;
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.iv_emoji_keyboard;
      ImageView ivEmojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Every lookup found its view. The LinearLayout cast is the last check on rootView's type.
      return new MajlisDialogInputBinding((LinearLayout) rootView, clEmoji, clRoot, etInput,
          flLayout, flMark, ivEmojiKeyboard, ivPicture, ivSend, viewInputBg);
    }
    // Example: if cl_emoji and cl_root exist but et_input is missing, the message ends with the
    // resource name of R.id.et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
