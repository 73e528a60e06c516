/*
 * Wraps the gift row layout, whose root element is a GiftViewGroup, and exposes no child views.
 * inflate builds the row and hands it to bind, which only checks for null and casts, so every
 * child lookup is left to GiftViewGroup itself.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.gift.GiftViewGroup;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemGiftBinding implements ViewBinding {
    @NonNull
    private final GiftViewGroup rootView;

    private MajlisRecyclerItemGiftBinding(@NonNull GiftViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GiftViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the row itself is returned; attachToParent true needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.majlis_recycler_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemGiftBinding bind(@NonNull View rootView) {
        // This check runs before the cast, so a null root fails with a NullPointerException rather
        // than being wrapped.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{},""));
        }

        // Throws ClassCastException if the root is any view other than a GiftViewGroup.
        return new MajlisRecyclerItemGiftBinding((GiftViewGroup) rootView);
    }
}
