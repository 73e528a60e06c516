/*
 * Builds a typed binding for the online user detail row: inflate creates the view tree from its
 * layout and passes the root to bind. bind fetches the avatar image, the avatar frame view, the
 * role icon, two RoomUserMarkLayout views and the name text by id, always in that order. When all
 * six are found they are stored with the root as final fields. When one is absent, bind stops at
 * it and throws a NullPointerException whose message ends with that id's resource name, so later
 * ids are never checked.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemOnlineUserDetialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final ImageView ivRole;

    /**
     * Found under id ll_mark_bottom and paired with llMarkTop below; both share the
     * RoomUserMarkLayout type, so only the id tells them apart.
     */
    @NonNull
    public final RoomUserMarkLayout llMarkBottom;

    @NonNull
    public final RoomUserMarkLayout llMarkTop;

    @NonNull
    public final EffectTextView tvName;

    private MajlisRecyclerItemOnlineUserDetialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
            @NonNull ImageView ivRole, @NonNull RoomUserMarkLayout llMarkBottom,
            @NonNull RoomUserMarkLayout llMarkTop, @NonNull EffectTextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivRole = ivRole;
        this.llMarkBottom = llMarkBottom;
        this.llMarkTop = llMarkTop;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemOnlineUserDetialBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root's layout params from the XML are dropped
        // and must be set by whoever adds the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemOnlineUserDetialBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned view is the row root, not the parent; the
        // attach step below is what honours attachToParent.
        View root = inflater.inflate(R.layout.majlis_recycler_item_online_user_detial, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemOnlineUserDetialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The label marks the error path: any null lookup breaks out with id set to the failing
        // id. If iv_role is missing, for instance, iv_avatar and iv_avatar_frame have been found,
        // id equals R.id.iv_role, and ll_mark_bottom, ll_mark_top and tv_name are never searched.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_frame;
            UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_role;
            ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
            if (ivRole == null) {
                break missingId;
            }

            id = R.id.ll_mark_bottom;
            RoomUserMarkLayout llMarkBottom = ViewBindings.findChildViewById(rootView, id);
            if (llMarkBottom == null) {
                break missingId;
            }

            id = R.id.ll_mark_top;
            RoomUserMarkLayout llMarkTop = ViewBindings.findChildViewById(rootView, id);
            if (llMarkTop == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null views; the ConstraintLayout cast
            // fails with ClassCastException for any other root type.
            return new MajlisRecyclerItemOnlineUserDetialBinding((ConstraintLayout) rootView, ivAvatar,
                    ivAvatarFrame, ivRole, llMarkBottom, llMarkTop, tvName);
        }
        // Turns the id left by the break into its package:type/entry name, so the thrown message
        // points to the child absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
    }
}
