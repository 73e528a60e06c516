/*
 * Holds typed references to the five views of the gift-send layout, so callers reach them without
 * repeated lookups. Both inflate overloads create the layout detached, add it to a parent only
 * when asked, and then hand the layout's root to bind. bind resolves each child by id and builds
 * the holder only if all of them are found. The fields are final, so the holder's contents are
 * fixed once it is built.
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

public final class MajlisIncludeDialogGiftSendBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts it to ConstraintLayout once every child is found, so
     * a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSendArrow;

    @NonNull
    public final EffectTextView tvQuantity;

    @NonNull
    public final EffectTextView tvSend;

    @NonNull
    public final View tvSendBg;

    @NonNull
    public final View viewSendBg;

    private MajlisIncludeDialogGiftSendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSendArrow, @NonNull EffectTextView tvQuantity,
            @NonNull EffectTextView tvSend, @NonNull View tvSendBg, @NonNull View viewSendBg) {
        this.rootView = rootView;
        this.ivSendArrow = ivSendArrow;
        this.tvQuantity = tvQuantity;
        this.tvSend = tvSend;
        this.tvSendBg = tvSendBg;
        this.viewSendBg = viewSendBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisIncludeDialogGiftSendBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and no attachment, so the caller must add getRoot() to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisIncludeDialogGiftSendBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params and the layout
        // is attached by hand below. This keeps the returned root the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.majlis_include_dialog_gift_send, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisIncludeDialogGiftSendBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Each id is stored before its lookup so that on a break, id names exactly the view
            // that was not found. For example, if tv_quantity is absent, id still holds
            // R.id.tv_quantity when control leaves the block.
            id = R.id.iv_send_arrow;
            ImageView ivSendArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSendArrow == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_send;
            EffectTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tv_send_bg;
            View tvSendBg = ViewBindings.findChildViewById(rootView, id);
            if (tvSendBg == null) {
                break missingId;
            }

            id = R.id.view_send_bg;
            View viewSendBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSendBg == null) {
                break missingId;
            }

            return new MajlisIncludeDialogGiftSendBinding((ConstraintLayout) rootView, ivSendArrow,
                    tvQuantity, tvSend, tvSendBg, viewSendBg);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
