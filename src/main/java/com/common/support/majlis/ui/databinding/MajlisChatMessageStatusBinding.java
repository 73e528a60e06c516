/*
 * Gives typed access to the majlis_chat_message_status layout, whose root is a single ImageView.
 * The inflate methods inflate the layout and pass the root to bind. bind does no child lookups; it
 * uses the root both as rootView and as ivMessageStatus. As a result, getRoot() and
 * ivMessageStatus always return the same view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageStatusBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView ivMessageStatus;

    private MajlisChatMessageStatusBinding(@NonNull ImageView rootView, @NonNull ImageView ivMessageStatus) {
        this.rootView = rootView;
        this.ivMessageStatus = ivMessageStatus;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the ImageView root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. The root is added to parent only when attachToParent is
        // true, and parent must be non-null then.
        View root = inflater.inflate(R.layout.majlis_chat_message_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageStatusBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }

        // The layout's root is itself the status image, so it is cast rather than looked up. A
        // root that is not an ImageView throws ClassCastException.
        ImageView ivMessageStatus = (ImageView) rootView;

        return new MajlisChatMessageStatusBinding((ImageView) rootView, ivMessageStatus);
    }
}
