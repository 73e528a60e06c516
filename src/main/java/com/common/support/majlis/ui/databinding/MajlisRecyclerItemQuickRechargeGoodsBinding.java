/*
 * Binds the quick-recharge goods row to typed fields. inflate builds the view tree from
 * R.layout.majlis_recycler_item_quick_recharge_goods and passes the root to bind. bind resolves
 * ten children by id in a fixed sequence: a Group, two images, four text views and three plain
 * Views. If all are present they are wrapped with the root. If any is absent, bind stops there and
 * throws a NullPointerException naming that child's resource id, so a layout edit that drops or
 * renames one of these ids fails on the first bind.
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

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemQuickRechargeGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references together rather than one at a time.
     */
    @NonNull
    public final Group extraGroup;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final ImageView ivRoyalRatio;

    @NonNull
    public final EffectTextView majlisItemDiamondsExtraTotalTv;

    @NonNull
    public final EffectTextView majlisItemDiamondsExtraTv;

    @NonNull
    public final EffectTextView tvDiamondQuantity;

    @NonNull
    public final EffectTextView tvPrice;

    /**
     * Stored under the bare id view; it is typed as a plain View, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewSelectBg;

    private MajlisRecyclerItemQuickRechargeGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group extraGroup, @NonNull ImageView ivRecommend,
            @NonNull ImageView ivRoyalRatio, @NonNull EffectTextView majlisItemDiamondsExtraTotalTv,
            @NonNull EffectTextView majlisItemDiamondsExtraTv,
            @NonNull EffectTextView tvDiamondQuantity, @NonNull EffectTextView tvPrice,
            @NonNull View view, @NonNull View viewBg, @NonNull View viewSelectBg) {
        this.rootView = rootView;
        this.extraGroup = extraGroup;
        this.ivRecommend = ivRecommend;
        this.ivRoyalRatio = ivRoyalRatio;
        this.majlisItemDiamondsExtraTotalTv = majlisItemDiamondsExtraTotalTv;
        this.majlisItemDiamondsExtraTv = majlisItemDiamondsExtraTv;
        this.tvDiamondQuantity = tvDiamondQuantity;
        this.tvPrice = tvPrice;
        this.view = view;
        this.viewBg = viewBg;
        this.viewSelectBg = viewSelectBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemQuickRechargeGoodsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the root's layout params from the XML are
        // not applied until a container lays it out.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemQuickRechargeGoodsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so LayoutInflater returns the row root; attaching happens
        // below only on request.
        View root = inflater.inflate(R.layout.majlis_recycler_item_quick_recharge_goods, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemQuickRechargeGoodsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The ten lookups run in declaration order, and the first null breaks out with id set to
        // that lookup's id. For example, if tv_price is missing, the first six succeed, id equals
        // R.id.tv_price, and view, view_bg and view_select_bg are skipped.
        missingId: {
            id = R.id.extra_group;
            Group extraGroup = ViewBindings.findChildViewById(rootView, id);
            if (extraGroup == null) {
                break missingId;
            }

            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            id = R.id.iv_royal_ratio;
            ImageView ivRoyalRatio = ViewBindings.findChildViewById(rootView, id);
            if (ivRoyalRatio == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_extra_total_tv;
            EffectTextView majlisItemDiamondsExtraTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsExtraTotalTv == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_extra_tv;
            EffectTextView majlisItemDiamondsExtraTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsExtraTv == null) {
                break missingId;
            }

            id = R.id.tv_diamond_quantity;
            EffectTextView tvDiamondQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamondQuantity == null) {
                break missingId;
            }

            id = R.id.tv_price;
            EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The three plain View lookups below need only a matching id; any View subclass found
            // under it is accepted.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_select_bg;
            View viewSelectBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectBg == null) {
                break missingId;
            }

            // Reached only when all ten children were found; the cast throws ClassCastException
            // unless the root is a ConstraintLayout.
            return new MajlisRecyclerItemQuickRechargeGoodsBinding((ConstraintLayout) rootView,
                    extraGroup, ivRecommend, ivRoyalRatio, majlisItemDiamondsExtraTotalTv,
                    majlisItemDiamondsExtraTv, tvDiamondQuantity, tvPrice, view, viewBg,
                    viewSelectBg);
        }
        // Produces the package:type/entry name of the id left by the break, so the exception
        // message identifies the first absent child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{},"").concat(missingId));
    }
}
