/*
 * Wraps the send-gift user list item, a ConstraintLayout root with an avatar image, a name text
 * view and a divider. Inflation through either inflate overload always finishes in bind. bind
 * resolves the three children by id in a fixed order and builds the binding only when every one is
 * present. A missing child stops the lookups and raises a NullPointerException carrying that
 * child's resource name.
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

public final class MajlisRecyclerItemSendGiftUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final EffectTextView tvName;

    @NonNull
    public final View viewDivider;

    private MajlisRecyclerItemSendGiftUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull EffectTextView tvName,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftUserBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, when requested, is done by addView below,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.majlis_recycler_item_send_gift_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftUserBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // The lookup order is iv_avatar, tv_name, view_divider. For example, with the avatar
        // present but tv_name missing, id is left at R.id.tv_name and view_divider is never looked
        // up.
        missingId: {
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other type fails here with a
            // ClassCastException.
            return new MajlisRecyclerItemSendGiftUserBinding((ConstraintLayout) rootView, ivAvatar,
                    tvName, viewDivider);
        }
        // getResourceName gives the full package:id/entry name of the id left in id, and that name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
