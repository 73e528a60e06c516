/*
 * Gives typed access to the views of the majlis_chat_message_tip layout. The inflate methods
 * inflate the layout and pass the root to bind. bind takes the root LinearLayout as llTip and
 * looks up only tvTip by id. The root, llTip and tvTip are kept in public final fields. If tv_tip
 * is absent, bind throws a NullPointerException that names that id.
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

/**
 * Holds one bound view tree. The rootView and llTip fields refer to the same LinearLayout object.
 */
public final class MajlisChatMessageTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llTip;
    @NonNull
    public final EffectTextView tvTip;

    private MajlisChatMessageTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
            @NonNull EffectTextView tvTip) {
        this.rootView = rootView;
        this.llTip = llTip;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches. addView runs only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.majlis_chat_message_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageTipBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The root serves as llTip directly, so no lookup happens for it. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout llTip = (LinearLayout) rootView;

            id = R.id.tv_tip;
            // tv_tip is the only lookup, so it is the only id the exception can ever report.
            EffectTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new MajlisChatMessageTipBinding((LinearLayout) rootView, llTip, tvTip);
        }
        // Resolves the missing tv_tip id to its resource name and appends it to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
