/*
 * Binds the ranking row layout to typed fields. inflate builds the row from
 * R.layout.majlis_recycler_item_ranking and passes the root to bind. bind looks up nine children
 * by id in a set order: a Group, the avatar image and frame, a country image, a RoomUserMarkLayout
 * and four text views. It either returns them with the root or throws a NullPointerException
 * naming the first missing id. Because each field is final and set only in the private
 * constructor, a binding always holds views that were present in the tree it was built from.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group; its visibility applies to every view it references as a set.
     */
    @NonNull
    public final Group groupBasicInfo;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final RoomUserMarkLayout llMark;

    @NonNull
    public final EffectTextView tvName;

    /**
     * Looked up under tv_no_more_data and required like every other child, so the layout must
     * contain it even when it is not shown.
     */
    @NonNull
    public final EffectTextView tvNoMoreData;

    @NonNull
    public final EffectTextView tvRank;

    @NonNull
    public final EffectTextView tvValue;

    private MajlisRecyclerItemRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupBasicInfo, @NonNull ShapeableImageView ivAvatar,
            @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull ImageView ivCountry,
            @NonNull RoomUserMarkLayout llMark, @NonNull EffectTextView tvName,
            @NonNull EffectTextView tvNoMoreData, @NonNull EffectTextView tvRank,
            @NonNull EffectTextView tvValue) {
        this.rootView = rootView;
        this.groupBasicInfo = groupBasicInfo;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivCountry = ivCountry;
        this.llMark = llMark;
        this.tvName = tvName;
        this.tvNoMoreData = tvNoMoreData;
        this.tvRank = tvRank;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's XML layout params are discarded and the row stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so the returned view is the row itself; attachToParent is
        // applied by the manual addView below.
        View root = inflater.inflate(R.layout.majlis_recycler_item_ranking, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemRankingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first child not found.
        // If ll_mark is missing, the first four lookups succeed, id equals R.id.ll_mark, and
        // tv_name, tv_no_more_data, tv_rank and tv_value are not searched.
        missingId: {
            id = R.id.group_basic_info;
            Group groupBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupBasicInfo == null) {
                break missingId;
            }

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

            id = R.id.iv_country;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ll_mark;
            RoomUserMarkLayout llMark = ViewBindings.findChildViewById(rootView, id);
            if (llMark == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no_more_data;
            EffectTextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMoreData == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            EffectTextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_value;
            EffectTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Runs only when all nine lookups return views; the cast to ConstraintLayout throws
            // ClassCastException for any other root type.
            return new MajlisRecyclerItemRankingBinding((ConstraintLayout) rootView, groupBasicInfo,
                    ivAvatar, ivAvatarFrame, ivCountry, llMark, tvName, tvNoMoreData, tvRank,
                    tvValue);
        }
        // Converts the id from the break into its package:type/entry name, which the exception
        // message ends with so the absent child is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
    }
}
