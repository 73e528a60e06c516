/*
 * Typed access to the majlis_dialog_center_edit layout: under a ConstraintLayout root, an
 * EffectTextView, a MajlisEditText and a TextView. Both inflate overloads end in bind, which looks
 * the three children up in order and returns a binding only when all exist; otherwise it throws
 * NullPointerException whose message ends with the missing child's resource name. The fields are
 * therefore never null once the binding exists.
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

public final class MajlisDialogCenterEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView btnSave;

  @NonNull
  public final MajlisEditText editContent;

  @NonNull
  public final TextView tvContentWordNum;

  /**
   * Private: only bind builds instances, after every child is found.
   */
  private MajlisDialogCenterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView btnSave, @NonNull MajlisEditText editContent,
      @NonNull TextView tvContentWordNum) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editContent = editContent;
    this.tvContentWordNum = tvContentWordNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogCenterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogCenterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.majlis_dialog_center_edit, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogCenterEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null with id still set to it; if edit_content is missing,
      // tv_content_word_num is never looked up and edit_content is named.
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

      // Non-ConstraintLayout roots throw ClassCastException at this cast.
      return new MajlisDialogCenterEditBinding((ConstraintLayout) rootView, btnSave, editContent,
          tvContentWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
