/*
 * Holds typed references to the views of the microphone-seat item layout, which is inflated
 * straight into a caller-supplied parent rather than into a root of its own. inflate attaches the
 * layout's children to the parent and then hands that parent to bind, so the parent becomes the
 * binding's root. bind looks up each required child by id in a fixed order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 * Every field is final, so a binding reflects the view tree as it was when bind ran.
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
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.room.mic.SonicView;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRoomMicItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; after inflate this is the caller's parent group itself, not a view
     * created for this item.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final UserAvatarFrameView ivAvatarFrame;

    @NonNull
    public final MajlisSVGAImageView ivEmoji;

    @NonNull
    public final ImageView ivLocked;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivMicBg;

    @NonNull
    public final ImageView ivSilence;

    @NonNull
    public final MajlisSVGAImageView ivVip;

    @NonNull
    public final RoomUserMarkLayout layoutRank;

    @NonNull
    public final EffectTextView tvName;

    @NonNull
    public final SonicView viewSound;

    /**
     * Private so that instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private MajlisRoomMicItemBinding(@NonNull View rootView, @NonNull ShapeableImageView ivAvatar,
            @NonNull UserAvatarFrameView ivAvatarFrame, @NonNull MajlisSVGAImageView ivEmoji,
            @NonNull ImageView ivLocked, @NonNull ImageView ivMic, @NonNull ImageView ivMicBg,
            @NonNull ImageView ivSilence, @NonNull MajlisSVGAImageView ivVip,
            @NonNull RoomUserMarkLayout layoutRank, @NonNull EffectTextView tvName,
            @NonNull SonicView viewSound) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivEmoji = ivEmoji;
        this.ivLocked = ivLocked;
        this.ivMic = ivMic;
        this.ivMicBg = ivMicBg;
        this.ivSilence = ivSilence;
        this.ivVip = ivVip;
        this.layoutRank = layoutRank;
        this.tvName = tvName;
        this.viewSound = viewSound;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRoomMicItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before anything is inflated, because the layout's children are
        // attached to it and it then becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }
        // The two-argument inflate attaches the inflated children to parent and returns parent, so
        // its result is not needed; bind then searches parent's descendants for the item's views.
        inflater.inflate(R.layout.majlis_room_mic_item, parent);
        return bind(parent);
    }

    @NonNull
    public static MajlisRoomMicItemBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so that when a break leaves the block it still holds
        // the id of the view that was missing.
        int id;
        // Any failed lookup breaks out to the single error path after this block; reaching the
        // return inside means all eleven views were found.
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById returns a generic type assigned without an explicit cast, so a
            // view with this id but of another class fails with a ClassCastException rather than
            // taking the missing-id path.
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_frame;
            UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.iv_locked;
            ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
            if (ivLocked == null) {
                break missingId;
            }

            id = R.id.iv_mic;
            ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }

            id = R.id.iv_mic_bg;
            ImageView ivMicBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMicBg == null) {
                break missingId;
            }

            id = R.id.iv_silence;
            ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
            if (ivSilence == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            MajlisSVGAImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.layout_rank;
            RoomUserMarkLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
            if (layoutRank == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_sound;
            SonicView viewSound = ViewBindings.findChildViewById(rootView, id);
            if (viewSound == null) {
                break missingId;
            }

            return new MajlisRoomMicItemBinding(rootView, ivAvatar, ivAvatarFrame, ivEmoji,
                    ivLocked, ivMic, ivMicBg, ivSilence, ivVip, layoutRank, tvName, viewSound);
        }
        // Turns the failing id into its full resource name, of the form package:id/iv_mic when
        // iv_mic was not found, and appends it to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
