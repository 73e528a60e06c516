/*
 * Wraps the majlis_recycler_item_avatar_frame layout, whose root is itself an
 * AvatarFrameViewGroup, in a binding with no child fields. bind performs no id lookups and only
 * casts the root, so getRoot is the one way to reach the view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.avatarframe.AvatarFrameViewGroup;

import ijiami_SDK_Auth.s.s.s;

/**
 * 聊天室头像框列表的Item的视图绑定
 * 聊天室头像框列表的Item对应的XML布局文件: majlis_recycler_item_avatar_frame.xml
 */
public final class MajlisRecyclerItemAvatarFrameBinding implements ViewBinding {
    @NonNull
    private final AvatarFrameViewGroup rootView;

    private MajlisRecyclerItemAvatarFrameBinding(@NonNull AvatarFrameViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AvatarFrameViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemAvatarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only, and attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.majlis_recycler_item_avatar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemAvatarFrameBinding bind(@NonNull View rootView) {
        // This null check takes the place of child lookups. A null root throws a
        // NullPointerException whose message comes from s.d.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        // Throws ClassCastException if the root is not an AvatarFrameViewGroup.
        return new MajlisRecyclerItemAvatarFrameBinding((AvatarFrameViewGroup) rootView);
    }
}
