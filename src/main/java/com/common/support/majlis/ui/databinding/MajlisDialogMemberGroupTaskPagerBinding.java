/*
 * Binds the task pager layout, whose sole element is a ListView, so the root and the lv field are
 * the same view. inflate inflates unattached, adds the root to the parent if asked, then calls
 * bind. bind does no child lookup, only a null check and a cast.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * 团队任务分页对话框绑定类
 */
public final class MajlisDialogMemberGroupTaskPagerBinding implements ViewBinding {
  /**
   * Same object as lv; both come from the single view passed to bind.
   */
  @NonNull
  private final ListView rootView;

  /**
   * 列表视图
   */
  @NonNull
  public final ListView lv;

  private MajlisDialogMemberGroupTaskPagerBinding(@NonNull ListView rootView,
      @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.majlis_dialog_member_group_task_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogMemberGroupTaskPagerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root, and the message
    // carries no resource name because none was searched.
    if (rootView == null) {
      throw new NullPointerException(s.d(new byte[]{}, ""));
    }

    // A root of any type other than ListView throws ClassCastException on this cast.
    ListView lv = (ListView) rootView;

    return new MajlisDialogMemberGroupTaskPagerBinding((ListView) rootView, lv);
  }
}
