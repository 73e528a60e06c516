/*
 * Turns the majlis_popup_emoji_preview layout into a binding object that holds its root
 * ConstraintLayout and the ivBorder, ivEmoji and ivLoading children. Both inflate overloads finish
 * in bind, which is the only path that builds an instance, so a binding exists only after all
 * three child ids were found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * 表情预览的窗体的视图绑定
 * 表情预览的窗体对应的XML布局文件: majlis_popup_emoji_preview.xml
 */
public final class MajlisPopupEmojiPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBorder;

    @NonNull
    public final MajlisSVGAImageView ivEmoji;

    @NonNull
    public final ImageView ivLoading;

    private MajlisPopupEmojiPreviewBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivBorder,
                                           @NonNull MajlisSVGAImageView ivEmoji,
                                           @NonNull ImageView ivLoading) {
        this.rootView = rootView;
        this.ivBorder = ivBorder;
        this.ivEmoji = ivEmoji;
        this.ivLoading = ivLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisPopupEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisPopupEmojiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a non-null parent supply layout params without attaching the
        // view. Attaching happens below, so attachToParent true with a null parent fails in
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.majlis_popup_emoji_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisPopupEmojiPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the last id tried, so a failed lookup leaves the block with id
            // naming the first missing child. For example, with iv_border found but iv_emoji
            // absent, the error names iv_emoji.
            id = R.id.iv_border;
            ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivBorder != null) {
                id = R.id.iv_emoji;
                MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
                if (ivEmoji != null) {
                    id = R.id.iv_loading;
                    ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
                    if (ivLoading != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new MajlisPopupEmojiPreviewBinding((ConstraintLayout) rootView, ivBorder, ivEmoji, ivLoading);
                    }
                }
            }
        }
        // Control gets here only when a lookup returned null; the missing id's resource name is
        // appended to the text from s.d.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                s.d(new byte[]{}, "").concat(missingId));
    }
}
