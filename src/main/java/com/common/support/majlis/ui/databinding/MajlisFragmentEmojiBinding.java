/*
 * Ties the emoji fragment layout to typed view fields. Both inflate overloads build the view tree
 * from R.layout.majlis_fragment_emoji and pass its root to bind. bind looks up the lock group,
 * lock image, emoji list and lock text by id. It returns a binding holding all four children with
 * the ConstraintLayout root, or throws if any one is absent, so every public field is non-null
 * once an instance exists.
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
import com.common.support.majlis.ui.widget.emoji.EmojiRecyclerView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisFragmentEmojiBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLock;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final EmojiRecyclerView rvEmoji;

  @NonNull
  public final EffectTextView tvLock;

  private MajlisFragmentEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLock,
      @NonNull ImageView ivLock, @NonNull EmojiRecyclerView rvEmoji,
      @NonNull EffectTextView tvLock) {
    this.rootView = rootView;
    this.groupLock = groupLock;
    this.ivLock = ivLock;
    this.rvEmoji = rvEmoji;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so that the single addView below does any
    // attaching, while parent still supplies the root's layout params. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.majlis_fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisFragmentEmojiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so the exception can name its id.
    int id;
    // The lookups run in the order group_lock, iv_lock, rv_emoji, tv_lock and stop at the first
    // null, so id always holds the first absent child.
    missingId: {
      id = R.id.group_lock;
      Group groupLock = ViewBindings.findChildViewById(rootView, id);
      if (groupLock == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      EmojiRecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      EffectTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new MajlisFragmentEmojiBinding((ConstraintLayout) rootView, groupLock, ivLock,
          rvEmoji, tvLock);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_lock yields a name
    // ending in id/tv_lock, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
