/*
 * Binds the default tips layout (majlis_view_tips_default_ui) to typed fields. The layout is
 * inflated directly into a caller-supplied parent, and the parent is then bound. As a result the
 * binding's root is that parent, not a view created from the layout. bind resolves four required
 * children in order and throws naming the first one that is missing.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewTipsDefaultUiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final EffectTextView tvContent;

  @NonNull
  public final EffectTextView tvLeft;

  @NonNull
  public final EffectTextView tvRight;

  private MajlisViewTipsDefaultUiBinding(@NonNull View rootView, @NonNull Space spaceBottom,
      @NonNull EffectTextView tvContent, @NonNull EffectTextView tvLeft,
      @NonNull EffectTextView tvRight) {
    this.rootView = rootView;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisViewTipsDefaultUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is inflated straight into parent; a null parent leaves
    // nothing to hold its views or to bind.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // The two-argument inflate attaches the layout's views to parent, adding them to whatever
    // children parent already has.
    inflater.inflate(R.layout.majlis_view_tips_default_ui, parent);
    // Binds parent itself, so the lookups search all of parent's descendants, and getRoot later
    // returns parent.
    return bind(parent);
  }

  @NonNull
  public static MajlisViewTipsDefaultUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that it names the failing view on break; if space_bottom
      // is found but tv_content is not, the error names tv_content.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      EffectTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      EffectTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new MajlisViewTipsDefaultUiBinding(rootView, spaceBottom, tvContent, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
