/*
 * Binds the room mic setting dialog layout to typed fields, so callers reach its thirteen child
 * views without doing their own id lookups. Both inflate overloads end in bind. bind resolves each
 * child by id in a fixed order and passes them all to the private constructor, so an instance is
 * never built from a partial set. If any child is absent, bind stops at the first gap and throws
 * with that id's resource name. A renamed or deleted id in the layout therefore fails at binding
 * time instead of later as a null field.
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
 * {@link MajlisDialogRoomMicSettingBinding} 视图绑定
 *
 * @see androidx.viewbinding.ViewBinding
 */
public final class MajlisDialogRoomMicSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and reachable only through getRoot, as the
     * ViewBinding contract expects.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view fields are final and set once in the constructor. A binding keeps pointing
     * at the views of the tree it was built from, even if the same layout is inflated again
     * elsewhere.
     */
    @NonNull
    public final ImageView ivQuantity10Locked;

    @NonNull
    public final ImageView ivRuleMemberLocked;

    @NonNull
    public final EffectTextView tvQuantity10;

    @NonNull
    public final EffectTextView tvQuantity5;

    @NonNull
    public final EffectTextView tvQuantityLabel;

    @NonNull
    public final EffectTextView tvRuleAll;

    @NonNull
    public final EffectTextView tvRuleLabel;

    @NonNull
    public final EffectTextView tvRuleMember;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewQuantity10;

    @NonNull
    public final View viewQuantity5;

    @NonNull
    public final View viewRuleAll;

    @NonNull
    public final View viewRuleMember;

    /**
     * Private, so every instance comes from bind, which has already null-checked each argument;
     * the constructor only stores them.
     */
    private MajlisDialogRoomMicSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivQuantity10Locked, @NonNull ImageView ivRuleMemberLocked,
            @NonNull EffectTextView tvQuantity10, @NonNull EffectTextView tvQuantity5,
            @NonNull EffectTextView tvQuantityLabel, @NonNull EffectTextView tvRuleAll,
            @NonNull EffectTextView tvRuleLabel, @NonNull EffectTextView tvRuleMember,
            @NonNull View viewDivider, @NonNull View viewQuantity10, @NonNull View viewQuantity5,
            @NonNull View viewRuleAll, @NonNull View viewRuleMember) {
        this.rootView = rootView;
        this.ivQuantity10Locked = ivQuantity10Locked;
        this.ivRuleMemberLocked = ivRuleMemberLocked;
        this.tvQuantity10 = tvQuantity10;
        this.tvQuantity5 = tvQuantity5;
        this.tvQuantityLabel = tvQuantityLabel;
        this.tvRuleAll = tvRuleAll;
        this.tvRuleLabel = tvRuleLabel;
        this.tvRuleMember = tvRuleMember;
        this.viewDivider = viewDivider;
        this.viewQuantity10 = viewQuantity10;
        this.viewQuantity5 = viewQuantity5;
        this.viewRuleAll = viewRuleAll;
        this.viewRuleMember = viewRuleMember;
    }

    /**
     * Returns the same view bind received, already cast to ConstraintLayout there. It is the view
     * to attach when the binding was inflated without a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
     * until someone adds it.
     */
    @NonNull
    public static MajlisDialogRoomMicSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate with attachToRoot false lets the inflater build layout params from
     * the parent's type without adding the view. The explicit addView below attaches it only when
     * asked. With attachToParent true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static MajlisDialogRoomMicSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_dialog_room_mic_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a lookup fails, the root is already attached to the
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds all thirteen ids, not only one from inflate. The root
     * itself must be a ConstraintLayout, or the cast in the final return throws
     * ClassCastException.
     */
    @NonNull
    public static MajlisDialogRoomMicSettingBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below, with id
        // already set. Normal flow can never leave the block, because its last statement returns.
        missingId: {
            // Lookups run in field order, so the exception names the first missing id in this
            // sequence. For example, with both iv_rule_member_locked and tv_quantity_5 missing, it
            // reports iv_rule_member_locked.
            id = R.id.iv_quantity_10_locked;
            ImageView ivQuantity10Locked = ViewBindings.findChildViewById(rootView, id);
            if (ivQuantity10Locked == null) {
                break missingId;
            }

            id = R.id.iv_rule_member_locked;
            ImageView ivRuleMemberLocked = ViewBindings.findChildViewById(rootView, id);
            if (ivRuleMemberLocked == null) {
                break missingId;
            }

            id = R.id.tv_quantity_10;
            EffectTextView tvQuantity10 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity10 == null) {
                break missingId;
            }

            id = R.id.tv_quantity_5;
            EffectTextView tvQuantity5 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity5 == null) {
                break missingId;
            }

            id = R.id.tv_quantity_label;
            EffectTextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityLabel == null) {
                break missingId;
            }

            id = R.id.tv_rule_all;
            EffectTextView tvRuleAll = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleAll == null) {
                break missingId;
            }

            id = R.id.tv_rule_label;
            EffectTextView tvRuleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleLabel == null) {
                break missingId;
            }

            id = R.id.tv_rule_member;
            EffectTextView tvRuleMember = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleMember == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_quantity_10;
            View viewQuantity10 = ViewBindings.findChildViewById(rootView, id);
            if (viewQuantity10 == null) {
                break missingId;
            }

            id = R.id.view_quantity_5;
            View viewQuantity5 = ViewBindings.findChildViewById(rootView, id);
            if (viewQuantity5 == null) {
                break missingId;
            }

            id = R.id.view_rule_all;
            View viewRuleAll = ViewBindings.findChildViewById(rootView, id);
            if (viewRuleAll == null) {
                break missingId;
            }

            id = R.id.view_rule_member;
            View viewRuleMember = ViewBindings.findChildViewById(rootView, id);
            if (viewRuleMember == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded, so every @NonNull argument really
            // is non-null.
            return new MajlisDialogRoomMicSettingBinding((ConstraintLayout) rootView,
                    ivQuantity10Locked, ivRuleMemberLocked, tvQuantity10, tvQuantity5,
                    tvQuantityLabel, tvRuleAll, tvRuleLabel, tvRuleMember, viewDivider,
                    viewQuantity10, viewQuantity5, viewRuleAll, viewRuleMember);
        }
        // getResourceName turns the int id back into its package:type/name form for the message.
        // This line is reached only through a break, so id is always the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing view is appended to the message, and the failure
        // surfaces as a NullPointerException.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
