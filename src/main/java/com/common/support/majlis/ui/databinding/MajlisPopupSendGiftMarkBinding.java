/*
 * Creates a binding for the majlis_popup_send_gift_mark layout that holds its root
 * ConstraintLayout, two ShapeableImageView children (ivArrow and ivBg) and the EffectTextView
 * tvContent. The inflate overloads inflate the layout and hand the root to bind, the only method
 * that constructs an instance, so all three fields are non-null in every binding returned.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * 聊天室发送礼物标记窗口的视图绑定
 * 聊天室发送礼物标记窗口对应的XML布局文件: majlis_popup_send_gift_mark.xml
 */
public final class MajlisPopupSendGiftMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivArrow;

    @NonNull
    public final ShapeableImageView ivBg;

    @NonNull
    public final EffectTextView tvContent;

    private MajlisPopupSendGiftMarkBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ShapeableImageView ivArrow,
                                           @NonNull ShapeableImageView ivBg,
                                           @NonNull EffectTextView tvContent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivBg = ivBg;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisPopupSendGiftMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisPopupSendGiftMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent supplies layout params only. The
        // explicit addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_popup_send_gift_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisPopupSendGiftMarkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups go iv_arrow, iv_bg, then tv_content, with id updated before each one. If
            // iv_arrow exists but iv_bg does not, the chain stops and the error names iv_bg.
            id = R.id.iv_arrow;
            ShapeableImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.iv_bg;
                ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.tv_content;
                    EffectTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        // A root other than ConstraintLayout fails this cast with
                        // ClassCastException.
                        return new MajlisPopupSendGiftMarkBinding((ConstraintLayout) rootView, ivArrow, ivBg, tvContent);
                    }
                }
            }
        }
        // Only a null lookup leads here. id still holds that missing view's id, and its resource
        // name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                s.d(new byte[]{}, "").concat(missingId));
    }
}
