/*
 * Gives typed access to the views of the majlis_view_emoji_input layout: three tab icons with
 * their background views, two mark icons, a Group, a shared tabs background and a ViewPager2. bind
 * resolves eleven ids under the given root in declaration order and hands them to the private
 * constructor. The first id that cannot be found ends the lookup and is reported by name in a
 * NullPointerException. The inflate overloads only create the view hierarchy and then call bind,
 * so both ways of creating an instance go through the same checks.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewEmojiInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group. Visibility set on it is applied to the views it references, and
     * those are declared in the layout, not here.
     */
    @NonNull
    public final Group groupMember;

    @NonNull
    public final ImageView ivTabDefault;

    @NonNull
    public final ImageView ivTabMember;

    @NonNull
    public final ImageView ivTabMemberMark;

    @NonNull
    public final ImageView ivTabRoyal;

    @NonNull
    public final ImageView ivTabRoyalMark;

    @NonNull
    public final View viewTabDefaultBg;

    @NonNull
    public final View viewTabMemberBg;

    @NonNull
    public final View viewTabRoyalBg;

    @NonNull
    public final View viewTabsBg;

    /**
     * Returned without an adapter, so the caller must supply paging content before the pager shows
     * anything.
     */
    @NonNull
    public final ViewPager2 vpEmoji;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private MajlisViewEmojiInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupMember,
            @NonNull ImageView ivTabDefault,
            @NonNull ImageView ivTabMember,
            @NonNull ImageView ivTabMemberMark,
            @NonNull ImageView ivTabRoyal,
            @NonNull ImageView ivTabRoyalMark,
            @NonNull View viewTabDefaultBg,
            @NonNull View viewTabMemberBg,
            @NonNull View viewTabRoyalBg,
            @NonNull View viewTabsBg,
            @NonNull ViewPager2 vpEmoji) {
        this.rootView = rootView;
        this.groupMember = groupMember;
        this.ivTabDefault = ivTabDefault;
        this.ivTabMember = ivTabMember;
        this.ivTabMemberMark = ivTabMemberMark;
        this.ivTabRoyal = ivTabRoyal;
        this.ivTabRoyalMark = ivTabRoyalMark;
        this.viewTabDefaultBg = viewTabDefaultBg;
        this.viewTabMemberBg = viewTabMemberBg;
        this.viewTabRoyalBg = viewTabRoyalBg;
        this.viewTabsBg = viewTabsBg;
        this.vpEmoji = vpEmoji;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisViewEmojiInputBinding bind(@NonNull View rootView) {
        // Tracks the id in progress so the failure path below knows which lookup broke out of the
        // block.
        int id;
        missingId:
        {
            // The generic findChildViewById takes its type from the assignment. A view of a
            // different class under this id fails here with ClassCastException, not with the
            // missing-id error.
            id = R.id.group_member;
            Group groupMember = ViewBindings.findChildViewById(rootView, id);
            if (groupMember == null) {
                break missingId;
            }

            id = R.id.iv_tab_default;
            ImageView ivTabDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivTabDefault == null) {
                break missingId;
            }

            id = R.id.iv_tab_member;
            ImageView ivTabMember = ViewBindings.findChildViewById(rootView, id);
            if (ivTabMember == null) {
                break missingId;
            }

            id = R.id.iv_tab_member_mark;
            ImageView ivTabMemberMark = ViewBindings.findChildViewById(rootView, id);
            if (ivTabMemberMark == null) {
                break missingId;
            }

            id = R.id.iv_tab_royal;
            ImageView ivTabRoyal = ViewBindings.findChildViewById(rootView, id);
            if (ivTabRoyal == null) {
                break missingId;
            }

            id = R.id.iv_tab_royal_mark;
            ImageView ivTabRoyalMark = ViewBindings.findChildViewById(rootView, id);
            if (ivTabRoyalMark == null) {
                break missingId;
            }

            id = R.id.view_tab_default_bg;
            View viewTabDefaultBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTabDefaultBg == null) {
                break missingId;
            }

            id = R.id.view_tab_member_bg;
            View viewTabMemberBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTabMemberBg == null) {
                break missingId;
            }

            id = R.id.view_tab_royal_bg;
            View viewTabRoyalBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTabRoyalBg == null) {
                break missingId;
            }

            id = R.id.view_tabs_bg;
            View viewTabsBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTabsBg == null) {
                break missingId;
            }

            id = R.id.vp_emoji;
            ViewPager2 vpEmoji = ViewBindings.findChildViewById(rootView, id);
            if (vpEmoji == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all children are found, so a
            // root of another type throws ClassCastException at this point.
            return new MajlisViewEmojiInputBinding((ConstraintLayout) rootView, groupMember, ivTabDefault,
                    ivTabMember, ivTabMemberMark, ivTabRoyal, ivTabRoyalMark, viewTabDefaultBg, viewTabMemberBg, viewTabRoyalBg, viewTabsBg,
                    vpEmoji);
        }
        // Builds the message from the failing id's resource name. An id absent from the resources
        // makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }

    @NonNull
    public static MajlisViewEmojiInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout params but never lets the inflater attach. addView
     * attaches the root only when attachToParent is true, and bind always receives the new root.
     */
    @NonNull
    public static MajlisViewEmojiInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_view_emoji_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
