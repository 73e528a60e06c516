/*
 * Builds a binding for the majlis_popup_room_operation layout, whose root is a FrameLayout holding
 * an ivArrow ShapeableImageView and an llContent LinearLayout. Instances come only from bind,
 * reached either directly or through the inflate overloads after inflation, and exist only if both
 * children were found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * 聊天室操作列表的视图绑定
 * 聊天室操作列表对应的XML布局文件: majlis_popup_room_operation.xml
 */
public final class MajlisPopupRoomOperationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView ivArrow;

    @NonNull
    public final LinearLayout llContent;

    private MajlisPopupRoomOperationBinding(@NonNull FrameLayout rootView,
                                            @NonNull ShapeableImageView ivArrow,
                                            @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisPopupRoomOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisPopupRoomOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only provides layout params here. Attaching is done explicitly, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.majlis_popup_room_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisPopupRoomOperationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // iv_arrow is checked before ll_content, so if both are missing the error names
            // iv_arrow. id is reassigned before each lookup to keep this true.
            id = R.id.iv_arrow;
            ShapeableImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.ll_content;
                LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
                if (llContent != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException.
                    return new MajlisPopupRoomOperationBinding((FrameLayout) rootView, ivArrow, llContent);
                }
            }
        }
        // Reached only after a null lookup; the missing id's resource name is appended to the text
        // from s.d.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                s.d(new byte[]{}, "").concat(missingId));
    }
}
