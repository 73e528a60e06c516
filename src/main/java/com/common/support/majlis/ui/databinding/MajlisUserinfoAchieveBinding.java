/*
 * Binds the user-info achievements layout, which combines three included sub-layouts with
 * dividers, background images, a spacer and a constraint Group. For each of the three includes,
 * bind finds the included root by id and wraps it at once in that sub-layout's own binding, so
 * those fields hold nested bindings rather than plain views. The checks run in a fixed order, and
 * the first missing id ends binding with a NullPointerException carrying that id's resource name.
 * inflate creates the tree detached, optionally adds it to a parent, then binds the new root.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisUserinfoAchieveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so changing it
     * affects several views at once.
     */
    @NonNull
    public final Group groupVip;

    /**
     * Nested binding for the included layout; the views inside that include are reached through
     * its fields.
     */
    @NonNull
    public final MajlisUserinfoItemBadgeBinding includeBadge;

    @NonNull
    public final MajlisUserinfoItemGiftBinding includeGift;

    /**
     * The divider includes are kept as plain View because they are not wrapped in a nested
     * binding.
     */
    @NonNull
    public final View includeMedalDivider;

    @NonNull
    public final MajlisUserinfoItemVipBinding includeVip;

    @NonNull
    public final View includeVipDivider;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final Space space;

    private MajlisUserinfoAchieveBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupVip, @NonNull MajlisUserinfoItemBadgeBinding includeBadge,
            @NonNull MajlisUserinfoItemGiftBinding includeGift, @NonNull View includeMedalDivider,
            @NonNull MajlisUserinfoItemVipBinding includeVip, @NonNull View includeVipDivider,
            @NonNull ImageView ivBg, @NonNull ImageView ivTitleBg, @NonNull Space space) {
        this.rootView = rootView;
        this.groupVip = groupVip;
        this.includeBadge = includeBadge;
        this.includeGift = includeGift;
        this.includeMedalDivider = includeMedalDivider;
        this.includeVip = includeVip;
        this.includeVipDivider = includeVipDivider;
        this.ivBg = ivBg;
        this.ivTitleBg = ivTitleBg;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisUserinfoAchieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisUserinfoAchieveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_userinfo_achieve, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisUserinfoAchieveBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error path reports the view that was actually
        // missing.
        int id;
        missingId: {
            id = R.id.group_vip;
            Group groupVip = ViewBindings.findChildViewById(rootView, id);
            if (groupVip == null) {
                break missingId;
            }

            id = R.id.include_badge;
            View includeBadge = ViewBindings.findChildViewById(rootView, id);
            if (includeBadge == null) {
                break missingId;
            }
            // The nested bind runs here, before the remaining lookups, so any exception it raises
            // leaves this method directly instead of reaching the missing-id path below.
            MajlisUserinfoItemBadgeBinding binding_includeBadge = MajlisUserinfoItemBadgeBinding.bind(includeBadge);

            id = R.id.include_gift;
            View includeGift = ViewBindings.findChildViewById(rootView, id);
            if (includeGift == null) {
                break missingId;
            }
            // Same pattern as the badge include: the gift include is wrapped as soon as its root
            // is found.
            MajlisUserinfoItemGiftBinding binding_includeGift = MajlisUserinfoItemGiftBinding.bind(includeGift);

            id = R.id.include_medal_divider;
            View includeMedalDivider = ViewBindings.findChildViewById(rootView, id);
            if (includeMedalDivider == null) {
                break missingId;
            }

            id = R.id.include_vip;
            View includeVip = ViewBindings.findChildViewById(rootView, id);
            if (includeVip == null) {
                break missingId;
            }
            // The VIP include is likewise wrapped right away, ahead of the divider and image
            // lookups that follow.
            MajlisUserinfoItemVipBinding binding_includeVip = MajlisUserinfoItemVipBinding.bind(includeVip);

            id = R.id.include_vip_divider;
            View includeVipDivider = ViewBindings.findChildViewById(rootView, id);
            if (includeVipDivider == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_title_bg;
            ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBg == null) {
                break missingId;
            }

            // Looked up last, so a missing spacer is reported only when every earlier view was
            // found.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The includes are passed as their nested bindings, while the two dividers are passed
            // as the raw views found above.
            return new MajlisUserinfoAchieveBinding((ConstraintLayout) rootView, groupVip,
                    binding_includeBadge, binding_includeGift, includeMedalDivider, binding_includeVip,
                    includeVipDivider, ivBg, ivTitleBg, space);
        }
        // Reached only through a break; the exception message ends with the resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
