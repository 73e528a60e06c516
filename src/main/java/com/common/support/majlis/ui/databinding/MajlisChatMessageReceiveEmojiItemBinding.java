/*
 * Wraps the inflated emoji chat row layout in a typed holder. Either inflate method builds the
 * view tree from the layout resource, adds it to the parent only when asked, and passes the root
 * to bind. bind looks up the single child by id and stores it with the root in final fields, so
 * the lookup happens only once per binding.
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
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageReceiveEmojiItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MajlisSVGAImageView ivEmoji;

    private MajlisChatMessageReceiveEmojiItemBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull MajlisSVGAImageView ivEmoji) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisChatMessageReceiveEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageReceiveEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps the view
        // detached. Attaching is done below only when attachToParent is set.
        View root = inflater.inflate(R.layout.majlis_chat_message_receive_emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageReceiveEmojiItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out and is reported by its resource name.
        int id;
        // The label marks a block that a failed lookup leaves with break. Only the successful path
        // returns from inside it.
        missingId:
        {
            id = R.id.iv_emoji;
            MajlisSVGAImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            return new MajlisChatMessageReceiveEmojiItemBinding((ConstraintLayout) rootView, ivEmoji);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null. The
        // exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
