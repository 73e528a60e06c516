/*
 * Binds the report dialog layout to a holder for eleven child views: a content container, a
 * description editor, a reason scroll area, two constraint groups, a chip group and five text
 * views. inflate builds the layout unattached, adds it to the given parent when asked, then calls
 * bind. bind looks the children up in a fixed order and builds the holder only when every one is
 * present. The first child not found stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.google.android.material.chip.ChipGroup;

import ijiami_SDK_Auth.s.s.s;

/**
 * Majlis层 - 举报 弹窗
 *
 */
public final class MajlisDialogReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every child lookup in bind searches beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final MajlisEditText etDescription;

  @NonNull
  public final NestedScrollView flReportReason;

  /**
   * This and groupDesc are ConstraintLayout Groups, so one visibility change on a group applies to
   * every view it references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupDesc;

  @NonNull
  public final ChipGroup reportCg;

  @NonNull
  public final EffectTextView tvContentLabel;

  @NonNull
  public final EffectTextView tvDescriptionLabel;

  @NonNull
  public final EffectTextView tvReasonLabel;

  @NonNull
  public final EffectTextView tvReportNumLimit;

  @NonNull
  public final EffectTextView tvSubmit;

  private MajlisDialogReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull MajlisEditText etDescription,
      @NonNull NestedScrollView flReportReason, @NonNull Group groupContent,
      @NonNull Group groupDesc, @NonNull ChipGroup reportCg, @NonNull EffectTextView tvContentLabel,
      @NonNull EffectTextView tvDescriptionLabel, @NonNull EffectTextView tvReasonLabel,
      @NonNull EffectTextView tvReportNumLimit, @NonNull EffectTextView tvSubmit) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.etDescription = etDescription;
    this.flReportReason = flReportReason;
    this.groupContent = groupContent;
    this.groupDesc = groupDesc;
    this.reportCg = reportCg;
    this.tvContentLabel = tvContentLabel;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvReasonLabel = tvReasonLabel;
    this.tvReportNumLimit = tvReportNumLimit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; attaching here would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.majlis_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id of the view
    // that was not found. For example, if et_description is absent, clContentContainer is found,
    // the second check breaks with id equal to R.id.et_description, that name is reported, and the
    // remaining nine views are never searched.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.et_description;
      MajlisEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.fl_report_reason;
      NestedScrollView flReportReason = ViewBindings.findChildViewById(rootView, id);
      if (flReportReason == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_desc;
      Group groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.report_cg;
      ChipGroup reportCg = ViewBindings.findChildViewById(rootView, id);
      if (reportCg == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      EffectTextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      EffectTextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      EffectTextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_report_num_limit;
      EffectTextView tvReportNumLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNumLimit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      EffectTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new MajlisDialogReportBinding((ConstraintLayout) rootView, clContentContainer,
          etDescription, flReportReason, groupContent, groupDesc, reportCg, tvContentLabel,
          tvDescriptionLabel, tvReasonLabel, tvReportNumLimit, tvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
