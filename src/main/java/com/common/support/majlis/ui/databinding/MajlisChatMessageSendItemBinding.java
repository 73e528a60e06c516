/*
 * Gives typed access to the views of the majlis_chat_message_send_item layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up three child views
 * by id and stores them, together with the root cast to ConstraintLayout, in public final fields.
 * Callers use those fields instead of calling findViewById. If the layout lacks any of the three
 * ids, bind throws a NullPointerException that names the missing id, so the ids and view types
 * here must match the layout.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Holds one bound view tree. Every field is final and is set only through bind, so an instance can
 * exist only after all three child lookups have succeeded.
 */
public final class MajlisChatMessageSendItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flMessageContent;
    @NonNull
    public final ShapeableImageView ivMessageAvatar;
    @NonNull
    public final UserAvatarFrameView ivMessageAvatarFrame;

    private MajlisChatMessageSendItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMessageContent,
            @NonNull ShapeableImageView ivMessageAvatar, @NonNull UserAvatarFrameView ivMessageAvatarFrame) {
        this.rootView = rootView;
        this.flMessageContent = flMessageContent;
        this.ivMessageAvatar = ivMessageAvatar;
        this.ivMessageAvatarFrame = ivMessageAvatarFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageSendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout parameters until a caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageSendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the parent only supplies layout parameters. The
        // root is added by hand only when attachToParent is true, and in that case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.majlis_chat_message_send_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageSendItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.fl_message_content;
            FrameLayout flMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (flMessageContent == null) {
                break missingId;
            }

            id = R.id.iv_message_avatar;
            ShapeableImageView ivMessageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageAvatar == null) {
                break missingId;
            }

            id = R.id.iv_message_avatar_frame;
            UserAvatarFrameView ivMessageAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivMessageAvatarFrame == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast requires the layout's root to
            // be a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new MajlisChatMessageSendItemBinding((ConstraintLayout) rootView, flMessageContent,
                    ivMessageAvatar, ivMessageAvatarFrame);
        }
        // Converts the numeric id held in id into its resource name. For example, if only
        // iv_message_avatar is missing, the thrown message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
