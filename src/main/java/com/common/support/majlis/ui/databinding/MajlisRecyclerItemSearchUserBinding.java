/*
 * Builds a typed holder for the search-user list item layout, whose ConstraintLayout root holds an
 * avatar, its frame, a premium-id label image, a mark layout, two id text views and a name text
 * view. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every child by id and only
 * then calls the private constructor. If a child is missing, bind stops at the first one in its
 * lookup order and throws a NullPointerException naming that id, so a returned binding always has
 * all seven child fields set.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class MajlisRecyclerItemSearchUserBinding implements ViewBinding {
    /**
     * Root of the inflated item; it is kept private and returned by getRoot, so the ViewBinding
     * contract hands back the same view the holder was built from.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final ImageView ivPremiumIdLabel;

    @NonNull
    public final RoomUserMarkLayout llMark;

    @NonNull
    public final EffectTextView tvId;

    @NonNull
    public final EffectTextView tvIdLabel;

    @NonNull
    public final TextView tvName;

    private MajlisRecyclerItemSearchUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull UserAvatarFrameView ivAvatarFrame,
            @NonNull ImageView ivPremiumIdLabel, @NonNull RoomUserMarkLayout llMark,
            @NonNull EffectTextView tvId, @NonNull EffectTextView tvIdLabel,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivPremiumIdLabel = ivPremiumIdLabel;
        this.llMark = llMark;
        this.tvId = tvId;
        this.tvIdLabel = tvIdLabel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, so the inflater uses parent only to build layout
        // params; attaching, when asked for, is done separately by addView below.
        View root = inflater.inflate(R.layout.majlis_recycler_item_search_user, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemSearchUserBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so at a break it holds the id that failed. For
        // example, if iv_avatar resolves but iv_avatar_frame does not, the break leaves id at
        // R.id.iv_avatar_frame and no later lookups run.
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

            id = R.id.iv_premium_id_label;
            ImageView ivPremiumIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivPremiumIdLabel == null) {
                break missingId;
            }

            id = R.id.ll_mark;
            RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
            if (llMark == null) {
                break missingId;
            }

            id = R.id.tv_id;
            EffectTextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_id_label;
            EffectTextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIdLabel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast needs the root to be a
            // ConstraintLayout; any other type throws a ClassCastException instead of the
            // NullPointerException below.
            return new MajlisRecyclerItemSearchUserBinding((ConstraintLayout) rootView, ivAvatar,
                    ivAvatarFrame, ivPremiumIdLabel, llMark, tvId, tvIdLabel, tvName);
        }
        // getResourceName turns the numeric id into its full name in the form package:id/entry, so
        // in the case traced above the name ends in id/iv_avatar_frame.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view's resource name is appended to the end of the exception message.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
