/*
 * Gives typed access to the views of the majlis_chat_message_system_empty layout. The inflate
 * methods build the tree from the layout and pass the root to bind. bind looks up an ImageView and
 * an EffectTextView by id and stores them, together with the root cast to ConstraintLayout, in
 * public final fields. If either id is missing, bind throws a NullPointerException whose message
 * ends with that id's resource name.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * Holds one bound view tree. An instance exists only if both children were found.
 */
public final class MajlisChatMessageSystemEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivEmptySystem;
    @NonNull
    public final EffectTextView tvEmptySystem;

    private MajlisChatMessageSystemEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptySystem,
            @NonNull EffectTextView tvEmptySystem) {
        this.rootView = rootView;
        this.ivEmptySystem = ivEmptySystem;
        this.tvEmptySystem = tvEmptySystem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageSystemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and has no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageSystemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout parameters. The root is
        // added by addView only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.majlis_chat_message_system_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageSystemEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_empty_system;
            ImageView ivEmptySystem = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptySystem == null) {
                break missingId;
            }

            id = R.id.tv_empty_system;
            EffectTextView tvEmptySystem = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySystem == null) {
                break missingId;
            }

            // Runs only when both lookups succeed. The cast requires the layout's root to be a
            // ConstraintLayout.
            return new MajlisChatMessageSystemEmptyBinding((ConstraintLayout) rootView, ivEmptySystem, tvEmptySystem);
        }
        // Converts the failing id into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
