/*
 * Binds the ranking-rules dialog layout to a typed holder that exposes the root and a single rules
 * text view. inflate builds the layout without letting the inflater attach it, adds it to the
 * parent when asked, and passes it to bind. bind finds the one child and casts the root to
 * ConstraintLayout. A missing child aborts with a NullPointerException naming the absent resource.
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

import ijiami_SDK_Auth.s.s.s;

/**
 * Majlis层 - 排行榜规则 弹窗
 *
 */
public final class MajlisDialogRankingRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectTextView tvRules;

  private MajlisDialogRankingRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectTextView tvRules) {
    this.rootView = rootView;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogRankingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated root, not the parent; that root is
    // what bind must receive.
    View root = inflater.inflate(R.layout.majlis_dialog_ranking_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogRankingRulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_rules;
      EffectTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it fails with
      // ClassCastException.
      return new MajlisDialogRankingRulesBinding((ConstraintLayout) rootView, tvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
