/*
 * Holds typed references to the views of the majlis_activity_room layout, so the room screen can
 * use fields instead of looking views up by id each time. Both inflate overloads inflate the
 * layout and hand its root to bind; a caller that already has the root can call bind directly.
 * bind looks up 32 child views in a fixed order and wraps the four included sections in their own
 * binding classes. It builds an instance only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first view that was not found. Every field is final and is set
 * once by the private constructor.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.msg.widget.MsgRecyclerView;
import com.common.support.majlis.ui.room.widget.PassItemView;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ijiami_SDK_Auth.s.s.s;

/**
 * Immutable holder whose fields are all non-null once bind returns; it keeps no other state and
 * does nothing with the views beyond exposing them.
 */
public final class MajlisActivityRoomBinding implements ViewBinding {

    /**
     * Top-level view of the inflated layout, given out only through getRoot; bind casts it, so the
     * layout's root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerActivities;

    /**
     * Binding of an included section, built by IncludeRoomBottomFunctionBinding.bind from the view
     * found under cl_bottom_function; that section's own views are reached through this object,
     * not as fields of this class.
     */
    @NonNull
    public final IncludeRoomBottomFunctionBinding clBottomFunction;

    @NonNull
    public final IncludeRoomMicBinding clMic;

    @NonNull
    public final IncludeRoomOnlineUserBinding clOnlineUser;

    @NonNull
    public final IncludeRoomTopFunctionBinding clTopFunction;

    @NonNull
    public final FrameLayout flNotification;

    @NonNull
    public final FrameLayout flWelcomeRunway;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so a visibility
     * change made on this group can override one made directly on a member view.
     */
    @NonNull
    public final Group groupMessage;

    @NonNull
    public final Group groupMsgNew;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBgAnim;

    /**
     * ExoPlayer PlayerView, not an ImageView despite its name; ivBgFrame2 below has the same type,
     * so the layout holds two player surfaces.
     */
    @NonNull
    public final PlayerView ivBgFrame;

    @NonNull
    public final PlayerView ivBgFrame2;

    @NonNull
    public final MajlisSVGAImageView ivGiftSvga;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivMsgNewArrow;

    @NonNull
    public final ImageView ivMsgNewIc;

    /**
     * Declared as a plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View ivMusic;

    @NonNull
    public final MajlisSVGAImageView ivMusicSvga;

    @NonNull
    public final LinearLayout llActivities;

    @NonNull
    public final LinearLayout llGiftRunway;

    @NonNull
    public final PassItemView passView;

    @NonNull
    public final MsgRecyclerView rvMsg;

    @NonNull
    public final EffectTextView tvActivities;

    @NonNull
    public final TextView tvChatWelcomeFollow;

    @NonNull
    public final EffectTextView tvMessage;

    @NonNull
    public final EffectTextView tvMsgNew;

    @NonNull
    public final EffectTextView tvMusic;

    @NonNull
    public final EffectTextView tvUnread;

    @NonNull
    public final View viewMicDivider;

    @NonNull
    public final View viewMsgNew;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every
     * parameter.
     */
    private MajlisActivityRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerActivities, @NonNull IncludeRoomBottomFunctionBinding clBottomFunction,
            @NonNull IncludeRoomMicBinding clMic, @NonNull IncludeRoomOnlineUserBinding clOnlineUser,
            @NonNull IncludeRoomTopFunctionBinding clTopFunction,
            @NonNull FrameLayout flNotification, @NonNull FrameLayout flWelcomeRunway,
            @NonNull Group groupMessage, @NonNull Group groupMsgNew,
            @NonNull CircleIndicator indicator, @NonNull ImageView ivBg,
            @NonNull ImageView ivBgAnim, @NonNull PlayerView ivBgFrame,
            @NonNull PlayerView ivBgFrame2, @NonNull MajlisSVGAImageView ivGiftSvga,
            @NonNull ImageView ivMessage, @NonNull ImageView ivMsgNewArrow,
            @NonNull ImageView ivMsgNewIc, @NonNull View ivMusic,
            @NonNull MajlisSVGAImageView ivMusicSvga, @NonNull LinearLayout llActivities,
            @NonNull LinearLayout llGiftRunway, @NonNull PassItemView passView,
            @NonNull MsgRecyclerView rvMsg, @NonNull EffectTextView tvActivities,
            @NonNull TextView tvChatWelcomeFollow, @NonNull EffectTextView tvMessage, @NonNull EffectTextView tvMsgNew,
            @NonNull EffectTextView tvMusic, @NonNull EffectTextView tvUnread,
            @NonNull View viewMicDivider, @NonNull View viewMsgNew) {
        this.rootView = rootView;
        this.bannerActivities = bannerActivities;
        this.clBottomFunction = clBottomFunction;
        this.clMic = clMic;
        this.clOnlineUser = clOnlineUser;
        this.clTopFunction = clTopFunction;
        this.flNotification = flNotification;
        this.flWelcomeRunway = flWelcomeRunway;
        this.groupMessage = groupMessage;
        this.groupMsgNew = groupMsgNew;
        this.indicator = indicator;
        this.ivBg = ivBg;
        this.ivBgAnim = ivBgAnim;
        this.ivBgFrame = ivBgFrame;
        this.ivBgFrame2 = ivBgFrame2;
        this.ivGiftSvga = ivGiftSvga;
        this.ivMessage = ivMessage;
        this.ivMsgNewArrow = ivMsgNewArrow;
        this.ivMsgNewIc = ivMsgNewIc;
        this.ivMusic = ivMusic;
        this.ivMusicSvga = ivMusicSvga;
        this.llActivities = llActivities;
        this.llGiftRunway = llGiftRunway;
        this.passView = passView;
        this.rvMsg = rvMsg;
        this.tvActivities = tvActivities;
        this.tvChatWelcomeFollow = tvChatWelcomeFollow;
        this.tvMessage = tvMessage;
        this.tvMsgNew = tvMsgNew;
        this.tvMusic = tvMusic;
        this.tvUnread = tvUnread;
        this.viewMicDivider = viewMicDivider;
        this.viewMsgNew = viewMsgNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root passed to bind, which inflate may already have added to a parent.
        return rootView;
    }

    @NonNull
    public static MajlisActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the layout's root are not turned into
        // LayoutParams, and the caller attaches the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false still builds LayoutParams from parent, and
        // the call returns the inflated root rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.majlis_activity_room, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws instead of returning null if the inflated layout lacks any expected view.
        return bind(root);
    }

    @NonNull
    public static MajlisActivityRoomBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // Every lookup that returns null breaks out of this block. The code after it runs only
        // after such a break, because a full pass returns from inside the block.
        missingId: {
            // Lookups run in this order and stop at the first failure, so if several views are
            // missing, only the earliest one in this sequence is reported.
            id = R.id.banner_activities;
            Banner bannerActivities = ViewBindings.findChildViewById(rootView, id);
            if (bannerActivities == null) {
                break missingId;
            }

            id = R.id.cl_bottom_function;
            View clBottomFunction = ViewBindings.findChildViewById(rootView, id);
            if (clBottomFunction == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups here, so an included layout that
            // lacks one of its own views fails at this point, with that binding's error.
            IncludeRoomBottomFunctionBinding binding_clBottomFunction = IncludeRoomBottomFunctionBinding.bind(clBottomFunction);

            id = R.id.cl_mic;
            View clMic = ViewBindings.findChildViewById(rootView, id);
            if (clMic == null) {
                break missingId;
            }
            IncludeRoomMicBinding binding_clMic = IncludeRoomMicBinding.bind(clMic);

            id = R.id.cl_online_user;
            View clOnlineUser = ViewBindings.findChildViewById(rootView, id);
            if (clOnlineUser == null) {
                break missingId;
            }
            IncludeRoomOnlineUserBinding binding_clOnlineUser = IncludeRoomOnlineUserBinding.bind(clOnlineUser);

            id = R.id.cl_top_function;
            View clTopFunction = ViewBindings.findChildViewById(rootView, id);
            if (clTopFunction == null) {
                break missingId;
            }
            IncludeRoomTopFunctionBinding binding_clTopFunction = IncludeRoomTopFunctionBinding.bind(clTopFunction);

            id = R.id.fl_notification;
            FrameLayout flNotification = ViewBindings.findChildViewById(rootView, id);
            if (flNotification == null) {
                break missingId;
            }

            id = R.id.fl_welcome_runway;
            FrameLayout flWelcomeRunway = ViewBindings.findChildViewById(rootView, id);
            if (flWelcomeRunway == null) {
                break missingId;
            }

            id = R.id.group_message;
            Group groupMessage = ViewBindings.findChildViewById(rootView, id);
            if (groupMessage == null) {
                break missingId;
            }

            id = R.id.group_msg_new;
            Group groupMsgNew = ViewBindings.findChildViewById(rootView, id);
            if (groupMsgNew == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_anim;
            ImageView ivBgAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivBgAnim == null) {
                break missingId;
            }

            id = R.id.iv_bg_frame;
            PlayerView ivBgFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivBgFrame == null) {
                break missingId;
            }

            id = R.id.iv_bg_frame2;
            PlayerView ivBgFrame2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBgFrame2 == null) {
                break missingId;
            }

            id = R.id.iv_gift_svga;
            MajlisSVGAImageView ivGiftSvga = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftSvga == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.iv_msg_new_arrow;
            ImageView ivMsgNewArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgNewArrow == null) {
                break missingId;
            }

            id = R.id.iv_msg_new_ic;
            ImageView ivMsgNewIc = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgNewIc == null) {
                break missingId;
            }

            id = R.id.iv_music;
            View ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }

            id = R.id.iv_music_svga;
            MajlisSVGAImageView ivMusicSvga = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicSvga == null) {
                break missingId;
            }

            id = R.id.ll_activities;
            LinearLayout llActivities = ViewBindings.findChildViewById(rootView, id);
            if (llActivities == null) {
                break missingId;
            }

            id = R.id.ll_gift_runway;
            LinearLayout llGiftRunway = ViewBindings.findChildViewById(rootView, id);
            if (llGiftRunway == null) {
                break missingId;
            }

            id = R.id.pass_view;
            PassItemView passView = ViewBindings.findChildViewById(rootView, id);
            if (passView == null) {
                break missingId;
            }

            id = R.id.rv_msg;
            MsgRecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
            if (rvMsg == null) {
                break missingId;
            }

            id = R.id.tv_activities;
            EffectTextView tvActivities = ViewBindings.findChildViewById(rootView, id);
            if (tvActivities == null) {
                break missingId;
            }

            id = R.id.tv_chat_welcome_follow;
            TextView tvChatWelcomeFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvChatWelcomeFollow == null) {
                break missingId;
            }

            id = R.id.tv_message;
            EffectTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_msg_new;
            EffectTextView tvMsgNew = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNew == null) {
                break missingId;
            }

            id = R.id.tv_music;
            EffectTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
            if (tvMusic == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            EffectTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.view_mic_divider;
            View viewMicDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewMicDivider == null) {
                break missingId;
            }

            id = R.id.view_msg_new;
            View viewMsgNew = ViewBindings.findChildViewById(rootView, id);
            if (viewMsgNew == null) {
                break missingId;
            }

            // Cast of the original root; it throws a ClassCastException instead of the
            // NullPointerException below if the root is another kind of view.
            return new MajlisActivityRoomBinding((ConstraintLayout) rootView, bannerActivities,
                    binding_clBottomFunction, binding_clMic, binding_clOnlineUser,
                    binding_clTopFunction, flNotification, flWelcomeRunway, groupMessage, groupMsgNew,
                    indicator, ivBg, ivBgAnim, ivBgFrame, ivBgFrame2, ivGiftSvga, ivMessage,
                    ivMsgNewArrow, ivMsgNewIc, ivMusic, ivMusicSvga, llActivities, llGiftRunway,
                    passView, rvMsg, tvActivities, tvChatWelcomeFollow, tvMessage, tvMsgNew, tvMusic, tvUnread,
                    viewMicDivider, viewMsgNew);
        }
        // Turns the numeric id of the failed lookup into its resource name, so the message shows
        // the layout id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the value from s.d to form the exception message.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
