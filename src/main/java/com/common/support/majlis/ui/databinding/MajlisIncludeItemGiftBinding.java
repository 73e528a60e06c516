/*
 * Binds the fourteen views of a gift item layout that is inflated straight into a parent the
 * caller supplies. inflate adds the layout's views to that parent and then binds against the
 * parent itself, so getRoot returns the parent and every lookup searches under it. bind walks the
 * ids in a fixed order and stops at the first one it cannot find, so the holder is built only when
 * all fourteen views exist. The fields are public and final, giving callers direct access to each
 * view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisIncludeItemGiftBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view bind was given. It is never cast, so
     * any View type is accepted as the root.
     */
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
     * references in the layout, without containing them as children.
     */
    @NonNull
    public final Group groupMemberLevel;

    @NonNull
    public final Group groupRoyalLevel;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ImageView ivPrice;

    @NonNull
    public final ImageView ivRoyalLevel;

    @NonNull
    public final EffectTextView tvMemberLevel;

    @NonNull
    public final EffectTextView tvName;

    @NonNull
    public final EffectTextView tvPrice;

    @NonNull
    public final EffectTextView tvRoyalLevel;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewMemberLevelBg;

    @NonNull
    public final View viewRoyalLevelBg;

    private MajlisIncludeItemGiftBinding(@NonNull View rootView, @NonNull Group groupMemberLevel,
            @NonNull Group groupRoyalLevel, @NonNull ImageView ivImage, @NonNull ImageView ivLock,
            @NonNull ImageView ivMark, @NonNull ImageView ivPrice, @NonNull ImageView ivRoyalLevel,
            @NonNull EffectTextView tvMemberLevel, @NonNull EffectTextView tvName,
            @NonNull EffectTextView tvPrice, @NonNull EffectTextView tvRoyalLevel,
            @NonNull View viewBg, @NonNull View viewMemberLevelBg,
            @NonNull View viewRoyalLevelBg) {
        this.rootView = rootView;
        this.groupMemberLevel = groupMemberLevel;
        this.groupRoyalLevel = groupRoyalLevel;
        this.ivImage = ivImage;
        this.ivLock = ivLock;
        this.ivMark = ivMark;
        this.ivPrice = ivPrice;
        this.ivRoyalLevel = ivRoyalLevel;
        this.tvMemberLevel = tvMemberLevel;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRoyalLevel = tvRoyalLevel;
        this.viewBg = viewBg;
        this.viewMemberLevelBg = viewMemberLevelBg;
        this.viewRoyalLevelBg = viewRoyalLevelBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisIncludeItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Enforces the @NonNull contract at runtime. Without a parent there is nowhere to put the
        // inflated views and nothing to bind against, so it fails before inflating.
        if (parent == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }
        // Because parent is non-null, this two-argument inflate attaches the new views to it. The
        // return value is ignored because the binding is built from parent.
        inflater.inflate(R.layout.majlis_include_item_gift, parent);
        // Binding parent means the lookups search all of parent's children, including any views it
        // already held before this call.
        return bind(parent);
    }

    @NonNull
    public static MajlisIncludeItemGiftBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // This order decides which id is reported when several are missing. For example, with
            // both group views absent, the exception names group_member_level because it is
            // checked first.
            id = R.id.group_member_level;
            Group groupMemberLevel = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberLevel == null) {
                break missingId;
            }

            id = R.id.group_royal_level;
            Group groupRoyalLevel = ViewBindings.findChildViewById(rootView, id);
            if (groupRoyalLevel == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_mark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.iv_price;
            ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivPrice == null) {
                break missingId;
            }

            id = R.id.iv_royal_level;
            ImageView ivRoyalLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivRoyalLevel == null) {
                break missingId;
            }

            id = R.id.tv_member_level;
            EffectTextView tvMemberLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_royal_level;
            EffectTextView tvRoyalLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvRoyalLevel == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_member_level_bg;
            View viewMemberLevelBg = ViewBindings.findChildViewById(rootView, id);
            if (viewMemberLevelBg == null) {
                break missingId;
            }

            id = R.id.view_royal_level_bg;
            View viewRoyalLevelBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRoyalLevelBg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded, so every field of the holder is
            // non-null.
            return new MajlisIncludeItemGiftBinding(rootView, groupMemberLevel, groupRoyalLevel,
                    ivImage, ivLock, ivMark, ivPrice, ivRoyalLevel, tvMemberLevel, tvName, tvPrice,
                    tvRoyalLevel, viewBg, viewMemberLevelBg, viewRoyalLevelBg);
        }
        // Only a break leads here. id still holds the last id tried, which is the missing one, and
        // its resource name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
