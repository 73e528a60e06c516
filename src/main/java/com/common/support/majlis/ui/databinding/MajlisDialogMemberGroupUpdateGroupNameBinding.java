/*
 * Binds the group-name update dialog layout to typed fields so callers can reach the save button,
 * the edit field, the word-count text and the tip without repeated lookups. Both inflate overloads
 * inflate the layout and then pass its root to bind, and callers holding an already inflated root
 * can call bind directly. bind checks each child before building the object, so every binding it
 * returns holds non-null references. The root stays private and is reached through getRoot.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupUpdateGroupNameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so the layout's top
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView btnSave;

  @NonNull
  public final MajlisEditText editContent;

  @NonNull
  public final TextView tvContentWordNum;

  @NonNull
  public final EffectTextView tvTip;

  private MajlisDialogMemberGroupUpdateGroupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView btnSave, @NonNull MajlisEditText editContent,
      @NonNull TextView tvContentWordNum, @NonNull EffectTextView tvTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editContent = editContent;
    this.tvContentWordNum = tvContentWordNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupUpdateGroupNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupUpdateGroupNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching happens in the separate step
    // below, so bind always sees the same root. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_update_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupUpdateGroupNameBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      EffectTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_content;
      MajlisEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tv_content_word_num;
      TextView tvContentWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWordNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupUpdateGroupNameBinding((ConstraintLayout) rootView, btnSave,
          editContent, tvContentWordNum, tvTip);
    }
    // Reached only through a break, so id still holds the child that was not found. For example,
    // if btn_save exists but edit_content does not, id is R.id.edit_content and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
