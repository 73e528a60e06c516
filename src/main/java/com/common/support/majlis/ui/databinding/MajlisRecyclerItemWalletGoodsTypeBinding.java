/*
 * Wraps the wallet goods type list item, a ConstraintLayout root holding a
 * RectangleGradientIndicator and a Banner. Either inflate overload inflates the layout and calls
 * bind. bind resolves the indicator and then the banner by id, and builds the binding only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.RectangleGradientIndicator;
import com.youth.banner.Banner;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemWalletGoodsTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RectangleGradientIndicator indicator;

    @NonNull
    public final Banner majlisWalletBanner;

    private MajlisRecyclerItemWalletGoodsTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RectangleGradientIndicator indicator, @NonNull Banner majlisWalletBanner) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.majlisWalletBanner = majlisWalletBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemWalletGoodsTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is created without container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemWalletGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.majlis_recycler_item_wallet_goods_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemWalletGoodsTypeBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // indicator is checked before majlis_wallet_banner, so if both are missing the error
        // reports indicator.
        missingId: {
            id = R.id.indicator;
            RectangleGradientIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.majlis_wallet_banner;
            Banner majlisWalletBanner = ViewBindings.findChildViewById(rootView, id);
            if (majlisWalletBanner == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type fails this cast with a
            // ClassCastException.
            return new MajlisRecyclerItemWalletGoodsTypeBinding((ConstraintLayout) rootView,
                    indicator, majlisWalletBanner);
        }
        // The full resource name of the missing id becomes the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
