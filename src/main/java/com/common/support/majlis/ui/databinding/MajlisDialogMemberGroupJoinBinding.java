/*
 * Gives typed access to the member group join dialog layout: a GridView, a ShapeableImageView, a
 * plain View, a custom title bar view and three text views. inflate builds the tree from the
 * layout resource and hands the root to bind, which checks each of the seven ids in a fixed order.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.membergroup.widget.MemberGroupNormalTitleBar;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogMemberGroupJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The GridView gets no adapter here; filling it is left to the code that holds the binding.
   */
  @NonNull
  public final GridView gv;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final View line;

  /**
   * Typed as the project's own title bar class, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final MemberGroupNormalTitleBar titlebar;

  @NonNull
  public final EffectTextView tvCount;

  @NonNull
  public final EffectTextView tvJoin;

  @NonNull
  public final EffectTextView tvName;

  private MajlisDialogMemberGroupJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gv, @NonNull ShapeableImageView ivImage, @NonNull View line,
      @NonNull MemberGroupNormalTitleBar titlebar, @NonNull EffectTextView tvCount,
      @NonNull EffectTextView tvJoin, @NonNull EffectTextView tvName) {
    this.rootView = rootView;
    this.gv = gv;
    this.ivImage = ivImage;
    this.line = line;
    this.titlebar = titlebar;
    this.tvCount = tvCount;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated detached, with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, never by the inflater; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupJoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking to the error path.
      MemberGroupNormalTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      EffectTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_join;
      EffectTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new MajlisDialogMemberGroupJoinBinding((ConstraintLayout) rootView, gv, ivImage, line,
          titlebar, tvCount, tvJoin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
