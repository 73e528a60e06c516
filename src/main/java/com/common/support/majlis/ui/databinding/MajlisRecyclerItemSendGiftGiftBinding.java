/*
 * Wraps the send-gift gift list item, whose layout root is itself a RecyclerView with no child
 * views bound. Both inflate overloads inflate that layout and pass the root to bind, which only
 * checks it for null and casts it before calling the private constructor.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemSendGiftGiftBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private MajlisRecyclerItemSendGiftGiftBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftGiftBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent only supplies layout params; attaching is
        // done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.majlis_recycler_item_send_gift_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftGiftBinding bind(@NonNull View rootView) {
        // This check is the only guard against a null root, because there are no child lookups
        // here; it fails with a NullPointerException before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        // A root of any type other than RecyclerView fails this cast with a ClassCastException.
        return new MajlisRecyclerItemSendGiftGiftBinding((RecyclerView) rootView);
    }
}
