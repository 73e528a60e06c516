/*
 * Exposes typed references to the ten child views of the majlis_view_room_gift_runway layout,
 * among them a Barrier, a ShapeableImageView, a MajlisSVGAImageView, a LinearLayout and two
 * EffectTextViews. bind looks them up in field order beneath a ConstraintLayout root, casting each
 * result explicitly, and constructs the binding only after all ten are found. Otherwise it throws
 * a NullPointerException carrying the first missing id's name. Both inflate overloads inflate the
 * layout and delegate to bind. The three-argument form also adds the root to a parent when asked.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewRoomGiftRunwayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a virtual helper whose position follows an edge of the views it references. It
     * draws nothing itself, but constraints in the layout can anchor to it.
     */
    @NonNull
    public final Barrier barrierBg;

    @NonNull
    public final ImageView ivArrow;

    /**
     * A Material Components ShapeableImageView, which clips its image to the shape appearance set
     * on it.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final MajlisSVGAImageView ivBg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivVipBg;

    @NonNull
    public final ImageView ivX;

    /**
     * Only the container is bound. Its children have no fields here, so code that needs them must
     * go through this LinearLayout.
     */
    @NonNull
    public final LinearLayout llNumber;

    @NonNull
    public final EffectTextView tvSrcName;

    @NonNull
    public final EffectTextView tvTargetName;

    /**
     * Private, and called only from bind once every view has been found, so all ten fields are
     * non-null.
     */
    private MajlisViewRoomGiftRunwayBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierBg,
            @NonNull ImageView ivArrow,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull MajlisSVGAImageView ivBg,
            @NonNull ImageView ivImage,
            @NonNull ImageView ivVipBg,
            @NonNull ImageView ivX,
            @NonNull LinearLayout llNumber,
            @NonNull EffectTextView tvSrcName,
            @NonNull EffectTextView tvTargetName) {
        this.rootView = rootView;
        this.barrierBg = barrierBg;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.ivVipBg = ivVipBg;
        this.ivX = ivX;
        this.llNumber = llNumber;
        this.tvSrcName = tvSrcName;
        this.tvTargetName = tvTargetName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisViewRoomGiftRunwayBinding bind(@NonNull View rootView) {
        // Last id attempted. After a failed lookup it identifies the missing view for the message
        // below.
        int id;
        missingId:
        {
            id = R.id.barrier_bg;
            // The explicit casts check each view's class at this point. A wrong type under the id
            // throws ClassCastException rather than taking the missing-id path.
            Barrier barrierBg = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBg == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            MajlisSVGAImageView ivBg = (MajlisSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_vip_bg;
            ImageView ivVipBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = R.id.iv_x;
            ImageView ivX = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivX == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.tv_src_name;
            EffectTextView tvSrcName = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSrcName == null) {
                break missingId;
            }

            id = R.id.tv_target_name;
            EffectTextView tvTargetName = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTargetName == null) {
                break missingId;
            }

            // Casts the root only after all ten children resolved. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new MajlisViewRoomGiftRunwayBinding((ConstraintLayout) rootView, barrierBg, ivArrow,
                    ivAvatar, ivBg, ivImage, ivVipBg, ivX, llNumber, tvSrcName, tvTargetName);
        }
        // Converts the failing id into its package:type/name form for the message. An id unknown
        // to these resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended at the end of the exception message.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }

    @NonNull
    public static MajlisViewRoomGiftRunwayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisViewRoomGiftRunwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so parent only supplies layout params.
        // Attaching happens below only on request, and bind always receives the inflated root.
        View root = inflater.inflate(R.layout.majlis_view_room_gift_runway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
