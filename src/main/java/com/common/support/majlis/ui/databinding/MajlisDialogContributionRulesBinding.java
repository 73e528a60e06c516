/*
 * Wraps one inflated layout and keeps typed, non-null references to seven of its descendant views,
 * plus the ConstraintLayout root for getRoot. Either inflate overload inflates the layout and
 * passes the result to bind. bind can also be called on a view already inflated from the same
 * layout. bind looks the views up by id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws. All fields are final, so a binding stays tied to the one
 * hierarchy it was built from.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogContributionRulesBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind casts its argument to ConstraintLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomUserMarkLayout dailyMl;

  @NonNull
  public final EffectTextView tvDaily;

  @NonNull
  public final EffectTextView tvRules1;

  @NonNull
  public final EffectTextView tvRules2;

  @NonNull
  public final EffectTextView tvRules3;

  @NonNull
  public final EffectTextView tvWeekly;

  @NonNull
  public final RoomUserMarkLayout weeklyMl;

  private MajlisDialogContributionRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomUserMarkLayout dailyMl, @NonNull EffectTextView tvDaily,
      @NonNull EffectTextView tvRules1, @NonNull EffectTextView tvRules2,
      @NonNull EffectTextView tvRules3, @NonNull EffectTextView tvWeekly,
      @NonNull RoomUserMarkLayout weeklyMl) {
    this.rootView = rootView;
    this.dailyMl = dailyMl;
    this.tvDaily = tvDaily;
    this.tvRules1 = tvRules1;
    this.tvRules2 = tvRules2;
    this.tvRules3 = tvRules3;
    this.tvWeekly = tvWeekly;
    this.weeklyMl = weeklyMl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogContributionRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout params are not applied, and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogContributionRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which is
    // the view bind needs. A given parent still supplies layout params. Attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.majlis_dialog_contribution_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogContributionRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first view, in
    // this order, that came back null.
    missingId: {
      id = R.id.daily_ml;
      RoomUserMarkLayout dailyMl = ViewBindings.findChildViewById(rootView, id);
      if (dailyMl == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      EffectTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_rules1;
      EffectTextView tvRules1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules1 == null) {
        break missingId;
      }

      id = R.id.tv_rules2;
      EffectTextView tvRules2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules2 == null) {
        break missingId;
      }

      id = R.id.tv_rules3;
      EffectTextView tvRules3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRules3 == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      EffectTextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.weekly_ml;
      RoomUserMarkLayout weeklyMl = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMl == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new MajlisDialogContributionRulesBinding((ConstraintLayout) rootView, dailyMl, tvDaily,
          tvRules1, tvRules2, tvRules3, tvWeekly, weeklyMl);
    }
    // Example: if daily_ml exists but tv_daily does not, id stays R.id.tv_daily, and its full
    // resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
