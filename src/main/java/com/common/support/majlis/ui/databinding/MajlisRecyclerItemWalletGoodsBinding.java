/*
 * Wraps the wallet goods list item, a ConstraintLayout root with a constraint Group, four
 * EffectTextViews, two ImageViews and three plain Views. Both inflate overloads produce the root
 * and pass it to bind. bind resolves all ten children by id, in the same order as the fields, and
 * calls the private constructor only when every one is found. The first missing child stops the
 * lookups and is named in a NullPointerException, so a returned binding never has an unset child
 * field.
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

public final class MajlisRecyclerItemWalletGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so toggling it
     * shows or hides them together; which views it references is set in the layout, not here.
     */
    @NonNull
    public final Group extraGroup;

    @NonNull
    public final EffectTextView majlisItemDiamondsExtraTotalTv;

    @NonNull
    public final EffectTextView majlisItemDiamondsExtraTv;

    @NonNull
    public final ImageView majlisItemDiamondsIv;

    @NonNull
    public final EffectTextView majlisItemDiamondsPriceTv;

    /**
     * Typed as a plain View, like the divider and shape views, so only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View majlisItemDiamondsQuantityBackground;

    @NonNull
    public final ImageView majlisItemDiamondsTagIv;

    @NonNull
    public final EffectTextView majlisItemDiamondsTvQuantity;

    @NonNull
    public final View majlisItemDividerView;

    @NonNull
    public final View majlisWalletDiamondShapeView;

    private MajlisRecyclerItemWalletGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group extraGroup, @NonNull EffectTextView majlisItemDiamondsExtraTotalTv,
            @NonNull EffectTextView majlisItemDiamondsExtraTv, @NonNull ImageView majlisItemDiamondsIv,
            @NonNull EffectTextView majlisItemDiamondsPriceTv,
            @NonNull View majlisItemDiamondsQuantityBackground,
            @NonNull ImageView majlisItemDiamondsTagIv,
            @NonNull EffectTextView majlisItemDiamondsTvQuantity, @NonNull View majlisItemDividerView,
            @NonNull View majlisWalletDiamondShapeView) {
        this.rootView = rootView;
        this.extraGroup = extraGroup;
        this.majlisItemDiamondsExtraTotalTv = majlisItemDiamondsExtraTotalTv;
        this.majlisItemDiamondsExtraTv = majlisItemDiamondsExtraTv;
        this.majlisItemDiamondsIv = majlisItemDiamondsIv;
        this.majlisItemDiamondsPriceTv = majlisItemDiamondsPriceTv;
        this.majlisItemDiamondsQuantityBackground = majlisItemDiamondsQuantityBackground;
        this.majlisItemDiamondsTagIv = majlisItemDiamondsTagIv;
        this.majlisItemDiamondsTvQuantity = majlisItemDiamondsTvQuantity;
        this.majlisItemDividerView = majlisItemDividerView;
        this.majlisWalletDiamondShapeView = majlisWalletDiamondShapeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemWalletGoodsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemWalletGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the layout params; addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_recycler_item_wallet_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemWalletGoodsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Ten lookups run in field order. For example, if the first four succeed and
        // majlis_item_diamonds_price_tv is missing, id holds R.id.majlis_item_diamonds_price_tv at
        // the break and the remaining five are skipped.
        missingId: {
            id = R.id.extra_group;
            // The Group is looked up like any other child, so a layout without extra_group fails
            // here, before any text or image view is checked.
            Group extraGroup = ViewBindings.findChildViewById(rootView, id);
            if (extraGroup == null) {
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

            id = R.id.majlis_item_diamonds_iv;
            ImageView majlisItemDiamondsIv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsIv == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_price_tv;
            EffectTextView majlisItemDiamondsPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsPriceTv == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_quantity_background;
            View majlisItemDiamondsQuantityBackground = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsQuantityBackground == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_tag_iv;
            ImageView majlisItemDiamondsTagIv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsTagIv == null) {
                break missingId;
            }

            id = R.id.majlis_item_diamonds_tv_quantity;
            EffectTextView majlisItemDiamondsTvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDiamondsTvQuantity == null) {
                break missingId;
            }

            id = R.id.majlis_item_divider_view;
            View majlisItemDividerView = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemDividerView == null) {
                break missingId;
            }

            id = R.id.majlis_wallet_diamond_shape_view;
            View majlisWalletDiamondShapeView = ViewBindings.findChildViewById(rootView, id);
            if (majlisWalletDiamondShapeView == null) {
                break missingId;
            }

            // Only reached when all ten children exist; the root must be a ConstraintLayout, or
            // the cast throws a ClassCastException.
            return new MajlisRecyclerItemWalletGoodsBinding((ConstraintLayout) rootView, extraGroup,
                    majlisItemDiamondsExtraTotalTv, majlisItemDiamondsExtraTv, majlisItemDiamondsIv,
                    majlisItemDiamondsPriceTv, majlisItemDiamondsQuantityBackground,
                    majlisItemDiamondsTagIv, majlisItemDiamondsTvQuantity, majlisItemDividerView,
                    majlisWalletDiamondShapeView);
        }
        // Converts the id left over from the failed lookup into its full package:id/entry name,
        // which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
