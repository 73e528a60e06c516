/*
 * Gives typed access to the room-share notification layout: an avatar image and three text views
 * under a ConstraintLayout root. Callers get a binding either from inflate, which creates the
 * layout detached and optionally adds it to a parent, or from bind on an already inflated view.
 * bind resolves the four children in a fixed order and stops at the first one that is absent. It
 * then throws a NullPointerException with that id's resource name appended to the message.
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

public final class MajlisRoomShareNotificationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivRoomShareUserAvatar;

    @NonNull
    public final EffectTextView tvRoomShareUserInvitedTip;

    @NonNull
    public final EffectTextView tvRoomShareUserJoin;

    @NonNull
    public final EffectTextView tvRoomShareUserName;

    private MajlisRoomShareNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivRoomShareUserAvatar,
            @NonNull EffectTextView tvRoomShareUserInvitedTip,
            @NonNull EffectTextView tvRoomShareUserJoin, @NonNull EffectTextView tvRoomShareUserName) {
        this.rootView = rootView;
        this.ivRoomShareUserAvatar = ivRoomShareUserAvatar;
        this.tvRoomShareUserInvitedTip = tvRoomShareUserInvitedTip;
        this.tvRoomShareUserJoin = tvRoomShareUserJoin;
        this.tvRoomShareUserName = tvRoomShareUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRoomShareNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not generated from a parent at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRoomShareNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_room_share_notification, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRoomShareNotificationBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here so the error path can report exactly which child
        // was absent; a layout missing only tv_room_share_user_join yields a message ending in
        // that entry's full resource name.
        int id;
        missingId: {
            id = R.id.iv_room_share_user_avatar;
            ShapeableImageView ivRoomShareUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomShareUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_room_share_user_invited_tip;
            EffectTextView tvRoomShareUserInvitedTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomShareUserInvitedTip == null) {
                break missingId;
            }

            id = R.id.tv_room_share_user_join;
            EffectTextView tvRoomShareUserJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomShareUserJoin == null) {
                break missingId;
            }

            id = R.id.tv_room_share_user_name;
            EffectTextView tvRoomShareUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomShareUserName == null) {
                break missingId;
            }

            // The root is cast only after all four children were found, and assumes the root is a
            // ConstraintLayout.
            return new MajlisRoomShareNotificationBinding((ConstraintLayout) rootView,
                    ivRoomShareUserAvatar, tvRoomShareUserInvitedTip, tvRoomShareUserJoin,
                    tvRoomShareUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
