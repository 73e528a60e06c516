/*
 * Wraps a layout whose root is a FrameLayout with no child views bound, so the binding exposes
 * only that root. bind does no lookups; it rejects a null view and casts anything else.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageResendBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MajlisChatMessageResendBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageResendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageResendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_chat_message_resend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageResendBinding bind(@NonNull View rootView) {
        // Checks the @NonNull parameter at runtime, since the annotation alone does not stop a
        // null from arriving.
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        // A root that is not a FrameLayout fails this cast with ClassCastException.
        return new MajlisChatMessageResendBinding((FrameLayout) rootView);
    }
}
