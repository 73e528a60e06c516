/*
 * Binds the sent gift message layout and exposes six children: cGift, ivGift, ivX, llNumber,
 * llNumberWrapper and vGift. Both inflate overloads finish in bind, which looks each one up by id
 * in that order. It gives up at the first absent child and throws a NullPointerException that
 * names it. Unlike the received-message bindings, the root has no public field of its own and is
 * reached through getRoot.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageSendGiftItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cGift;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivX;

    @NonNull
    public final LinearLayout llNumber;

    @NonNull
    public final LinearLayout llNumberWrapper;

    @NonNull
    public final View vGift;

    /**
     * Private, so every instance comes from bind with all six children already resolved.
     */
    private MajlisChatMessageSendGiftItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cGift, @NonNull ImageView ivGift, @NonNull ImageView ivX,
            @NonNull LinearLayout llNumber, @NonNull LinearLayout llNumberWrapper, @NonNull View vGift) {
        this.rootView = rootView;
        this.cGift = cGift;
        this.ivGift = ivGift;
        this.ivX = ivX;
        this.llNumber = llNumber;
        this.llNumberWrapper = llNumberWrapper;
        this.vGift = vGift;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageSendGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageSendGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root; addView below
        // attaches it only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.majlis_chat_message_send_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageSendGiftItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its resource name can be reported.
        int id;
        // Six lookups share one failure path. For instance, if c_gift, iv_gift and iv_x exist but
        // ll_number does not, id equals R.id.ll_number at the break, and ll_number_wrapper and
        // v_gift are never searched.
        missingId: {
            id = R.id.c_gift;
            ConstraintLayout cGift = ViewBindings.findChildViewById(rootView, id);
            if (cGift == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_x;
            ImageView ivX = ViewBindings.findChildViewById(rootView, id);
            if (ivX == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
            if (llNumber == null) {
                break missingId;
            }

            // Each lookup starts from rootView, so ll_number_wrapper is found whether or not
            // ll_number sits inside it.
            id = R.id.ll_number_wrapper;
            LinearLayout llNumberWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llNumberWrapper == null) {
                break missingId;
            }

            id = R.id.v_gift;
            View vGift = ViewBindings.findChildViewById(rootView, id);
            if (vGift == null) {
                break missingId;
            }

            // The root is cast only after every lookup passed, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than earlier.
            return new MajlisChatMessageSendGiftItemBinding((ConstraintLayout) rootView, cGift, ivGift, ivX,
                    llNumber, llNumberWrapper, vGift);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException whose message is the output of s.d
        // followed by the missing view's resource name.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
