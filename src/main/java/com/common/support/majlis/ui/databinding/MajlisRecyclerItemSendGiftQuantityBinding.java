/*
 * Wraps the send-gift quantity list item, a LinearLayout root holding a quantity text view and a
 * divider view. Both inflate overloads inflate the layout and hand the root to bind. bind resolves
 * the two children in order and calls the private constructor only when both are found. A missing
 * child ends in a NullPointerException naming the first missing id.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRecyclerItemSendGiftQuantityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EffectTextView tvQuantity;

    @NonNull
    public final View viewDivider;

    private MajlisRecyclerItemSendGiftQuantityBinding(@NonNull LinearLayout rootView,
            @NonNull EffectTextView tvQuantity, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.tvQuantity = tvQuantity;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftQuantityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params; the addView
        // below runs only when asked for and needs a non-null parent.
        View root = inflater.inflate(R.layout.majlis_recycler_item_send_gift_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemSendGiftQuantityBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // The lookup order is tv_quantity, then view_divider; if both are absent, the error names
        // tv_quantity, because id still holds it at the first break.
        missingId: {
            id = R.id.tv_quantity;
            EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new MajlisRecyclerItemSendGiftQuantityBinding((LinearLayout) rootView,
                    tvQuantity, viewDivider);
        }
        // The full resource name of the missing id is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
