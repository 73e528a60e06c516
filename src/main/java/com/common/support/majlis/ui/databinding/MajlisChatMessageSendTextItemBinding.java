/*
 * Gives typed access to the views of the majlis_chat_message_send_text_item layout. The inflate
 * methods build the tree from the layout and pass the root to bind. bind takes the root itself as
 * clTextRoot and then looks up two children by id. The root, clTextRoot and the two children end
 * up in public final fields. If either child id is missing, bind throws a NullPointerException
 * that names that id.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * Holds one bound view tree. The rootView and clTextRoot fields refer to the same ConstraintLayout
 * object.
 */
public final class MajlisChatMessageSendTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clTextRoot;
    @NonNull
    public final EffectTextView tvMessageContent;
    @NonNull
    public final View vMessageContent;

    private MajlisChatMessageSendTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTextRoot, @NonNull EffectTextView tvMessageContent,
            @NonNull View vMessageContent) {
        this.rootView = rootView;
        this.clTextRoot = clTextRoot;
        this.tvMessageContent = tvMessageContent;
        this.vMessageContent = vMessageContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageSendTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageSendTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only provides layout parameters. addView runs
        // only when attachToParent is true, and parent must be non-null then.
        View root = inflater.inflate(R.layout.majlis_chat_message_send_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageSendTextItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The root itself is used as clTextRoot, so no lookup happens for it and it can never
            // lead to the missing-id path. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout clTextRoot = (ConstraintLayout) rootView;

            id = R.id.tv_message_content;
            EffectTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageContent == null) {
                break missingId;
            }

            id = R.id.v_message_content;
            View vMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (vMessageContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root is passed twice, once as rootView
            // and once as clTextRoot.
            return new MajlisChatMessageSendTextItemBinding((ConstraintLayout) rootView, clTextRoot, tvMessageContent,
                    vMessageContent);
        }
        // Resolves the failing id to its resource name and appends it to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
