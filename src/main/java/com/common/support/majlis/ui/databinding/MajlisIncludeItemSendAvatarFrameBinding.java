/*
 * Binds the six views of an item layout that shows an avatar with its frame, a mark and a price.
 * inflate puts the layout's views into the given parent and then binds that parent, so getRoot
 * returns the parent. bind can also be called directly on any view whose children carry these ids.
 * Lookups run in a fixed order, and the holder is created only when all six views are present.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisIncludeItemSendAvatarFrameBinding implements ViewBinding {
    /**
     * Not cast to any layout type, so the root may be any View, typically the parent passed to
     * inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ImageView ivPrice;

    @NonNull
    public final EffectTextView tvPrice;

    @NonNull
    public final View viewBg;

    private MajlisIncludeItemSendAvatarFrameBinding(@NonNull View rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
            @NonNull ImageView ivMark, @NonNull ImageView ivPrice, @NonNull EffectTextView tvPrice,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivMark = ivMark;
        this.ivPrice = ivPrice;
        this.tvPrice = tvPrice;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisIncludeItemSendAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            // Fails fast with a NullPointerException when parent is null, because the layout's
            // views are added to parent and the binding is made from it.
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }
        inflater.inflate(R.layout.majlis_include_item_send_avatar_frame, parent);
        // Binding parent means getRoot later returns that same parent, not a newly created view.
        return bind(parent);
    }

    @NonNull
    public static MajlisIncludeItemSendAvatarFrameBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Checked first, so if the avatar is missing the error names iv_avatar even when other
            // ids are missing too.
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_frame;
            // The result is assigned to a UserAvatarFrameView, so a view with this id but of
            // another class makes the assignment throw a ClassCastException instead of breaking
            // out.
            UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_mark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.iv_price;
            ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            return new MajlisIncludeItemSendAvatarFrameBinding(rootView, ivAvatar, ivAvatarFrame, ivMark,
                    ivPrice, tvPrice, viewBg);
        }
        // id holds the id whose lookup returned null when the break happened. Its full resource
        // name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
