/*
 * Binds the views of the dialog_gift_wall_user layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up four children by id and stores
 * them with the root in a new instance. Callers either inflate a fresh layout or hand an already
 * inflated root straight to bind, then reach the top view through getRoot.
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

import ijiami_SDK_Auth.s.s.s;

public final class DialogGiftWallUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftBg;

    @NonNull
    public final EffectTextView tvGiftName;

    @NonNull
    public final EffectTextView tvSendGift;

    /**
     * Private, so instances come only from bind, which has already checked that every child lookup
     * returned a non-null view.
     */
    private DialogGiftWallUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGift, @NonNull ImageView ivGiftBg,
            @NonNull EffectTextView tvGiftName, @NonNull EffectTextView tvSendGift) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.ivGiftBg = ivGiftBg;
        this.tvGiftName = tvGiftName;
        this.tvSendGift = tvSendGift;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftWallUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftWallUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the layout root rather than the
        // parent. The parent still supplies layout params, and attaching is done separately with
        // addView so that bind receives the root itself.
        View root = inflater.inflate(R.layout.dialog_gift_wall_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftWallUserBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_gift_bg;
            ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftBg == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            EffectTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_send_gift;
            EffectTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
            if (tvSendGift == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogGiftWallUserBinding((ConstraintLayout) rootView, ivGift, ivGiftBg,
                    tvGiftName, tvSendGift);
        }
        // Reached only through a break, so id holds the first lookup that failed. For example, if
        // iv_gift is found but iv_gift_bg is not, the name of iv_gift_bg is reported and the later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the string returned by s.d and thrown as a
        // NullPointerException, so binding fails at once instead of producing a binding with a
        // null field.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
