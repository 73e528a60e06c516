/*
 * Binds the team task dialog layout, whose children are inflated straight into a caller-supplied
 * parent, to typed fields for a bottom barrier, a custom tab layout, a title text and a
 * ViewPager2. inflate requires the parent, inflates the layout into it and passes that parent
 * itself to bind, so getRoot returns the parent rather than a view from the layout. bind finds the
 * four children in a fixed order and constructs the binding only when all are present.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisCustomTabLayout;

import ijiami_SDK_Auth.s.s.s;

/**
 * 团队任务对话框绑定类
 */
public final class MajlisDialogMemberGroupTaskBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind; no cast is applied, so
   * any View is accepted as root.
   */
  @NonNull
  private final View rootView;

  /**
   * 底部屏障
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * 标签布局
   */
  @NonNull
  public final MajlisCustomTabLayout layoutTab;

  /**
   * 标题文本
   */
  @NonNull
  public final EffectTextView tvTitle;

  /**
   * 视图页面
   */
  @NonNull
  public final ViewPager2 vp;

  private MajlisDialogMemberGroupTaskBinding(@NonNull View rootView,
      @NonNull Barrier barrierBottom, @NonNull MajlisCustomTabLayout layoutTab,
      @NonNull EffectTextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.layoutTab = layoutTab;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the container the layout is inflated into and the root handed to bind, so
    // a null parent is rejected before either step.
    if (parent == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }
    // This two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because the lookups below run on parent.
    inflater.inflate(R.layout.majlis_dialog_member_group_task, parent);
    return bind(parent);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If layout_tab is missing, for example, the block is left with id set to R.id.layout_tab and
    // the tv_title and vp lookups are skipped.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      MajlisCustomTabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new MajlisDialogMemberGroupTaskBinding(rootView, barrierBottom, layoutTab, tvTitle,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
