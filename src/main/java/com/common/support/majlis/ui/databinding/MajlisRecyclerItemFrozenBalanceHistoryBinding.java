/*
 * Turns the frozen-balance history row layout into a typed object holding its root and four child
 * views. inflate builds the view tree and passes the root to bind. bind looks up an image and
 * three text views by id, in a fixed order, and either wraps them with the root or throws naming
 * the first id it could not find. Callers that already hold an inflated row can call bind directly
 * and skip inflation.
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

public final class MajlisRecyclerItemFrozenBalanceHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivBg;

    @NonNull
    public final EffectTextView tvRecharge;

    @NonNull
    public final EffectTextView tvRefund;

    @NonNull
    public final EffectTextView tvValue;

    private MajlisRecyclerItemFrozenBalanceHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivBg, @NonNull EffectTextView tvRecharge,
            @NonNull EffectTextView tvRefund, @NonNull EffectTextView tvValue) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvRecharge = tvRecharge;
        this.tvRefund = tvRefund;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemFrozenBalanceHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row is created detached, and LayoutInflater
        // ignores the root's XML layout params because no container exists to interpret them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemFrozenBalanceHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes LayoutInflater return the row itself rather
        // than the parent, which bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.majlis_recycler_item_frozen_balance_history, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemFrozenBalanceHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return with id still holding the id just tried. For
        // example, if tv_refund is absent, iv_bg and tv_recharge have been found, id equals
        // R.id.tv_refund, and tv_value is never looked up.
        missingId: {
            id = R.id.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            EffectTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            EffectTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_value;
            EffectTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new MajlisRecyclerItemFrozenBalanceHistoryBinding((ConstraintLayout) rootView, ivBg,
                    tvRecharge, tvRefund, tvValue);
        }
        // getResourceName gives the package:type/entry form of the id left by the break, so the
        // exception names the exact child that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
    }
}
