/*
 * Binds the reward system message layout, with the same child views as the first-recharge reward
 * binding but inflated from its own layout resource. Both inflate overloads end in bind, which
 * resolves cl_body, rv_reward, tv_message_content, tv_message_title and view_line in that order.
 * It builds the binding only when all five exist. The root doubles as clRoot, and a missing child
 * ends in a NullPointerException carrying that child's resource name.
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
import com.common.support.majlis.ui.widget.MajlisMaxHeightRecyclerView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisChatMessageReceiveSystemRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final MajlisMaxHeightRecyclerView rvReward;

    @NonNull
    public final EffectTextView tvMessageContent;

    @NonNull
    public final EffectTextView tvMessageTitle;

    @NonNull
    public final View viewLine;

    private MajlisChatMessageReceiveSystemRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clRoot,
            @NonNull MajlisMaxHeightRecyclerView rvReward, @NonNull EffectTextView tvMessageContent,
            @NonNull EffectTextView tvMessageTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.clRoot = clRoot;
        this.rvReward = rvReward;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageTitle = tvMessageTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the returned root gets
     * no layout params from a container.
     */
    @NonNull
    public static MajlisChatMessageReceiveSystemRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisChatMessageReceiveSystemRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If the third argument were true, inflate would return parent and bind would cast and
        // search the wrong view, so attaching is done separately with addView.
        View root = inflater.inflate(R.layout.majlis_chat_message_receive_system_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisChatMessageReceiveSystemRewardBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its resource name can be reported.
        int id;
        // Every failed lookup jumps past this block to the throw; the return inside is the only
        // way out that skips it.
        missingId: {
            id = R.id.cl_body;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // The view is matched by id only, and the result is cast to the declared type at this
            // assignment, so a different view class under this id throws ClassCastException.
            id = R.id.rv_reward;
            MajlisMaxHeightRecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
            if (rvReward == null) {
                break missingId;
            }

            id = R.id.tv_message_content;
            EffectTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageContent == null) {
                break missingId;
            }

            id = R.id.tv_message_title;
            EffectTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new MajlisChatMessageReceiveSystemRewardBinding((ConstraintLayout) rootView, clBody, clRoot,
                    rvReward, tvMessageContent, tvMessageTitle, viewLine);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
