/*
 * Holds typed references to the views of the majlis_view_backpack layout so callers can skip
 * repeated lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up fourteen child views by id in a fixed order, wraps the two included sub-layouts in
 * their own binding classes, and builds the instance through the private constructor. If any id is
 * absent, bind stops at that id and throws a NullPointerException naming it. Every field is final
 * and set once, and getRoot returns the ConstraintLayout under which all of them were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewBackpackBinding implements ViewBinding {
    /**
     * Root of the bound layout. bind casts it to ConstraintLayout, so a root of any other type
     * fails with ClassCastException before an instance exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group. Visibility set on it is applied to each view it references in the
     * layout, so the three Group fields let callers switch whole sets of views with one call.
     */
    @NonNull
    public final Group groupContent;

    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final Group groupNetworkError;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivNetworkError;

    /**
     * Holds the binding of an included sub-layout, not a raw View. Its own bind runs on the
     * included root during this class's bind, so the views inside the include are already resolved
     * here.
     */
    @NonNull
    public final MajlisIncludeDialogGiftSendBinding layoutSend;

    @NonNull
    public final MajlisIncludeDialogDisplayUserBinding layoutUser;

    /**
     * Found by id only. No adapter or layout manager is set here, so the caller has to attach
     * them.
     */
    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final EffectTextView tvEmpty;

    @NonNull
    public final EffectTextView tvNetworkError;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public final View viewTitleBg;

    /**
     * Private, so instances come only from bind, which passes non-null views found under rootView.
     */
    private MajlisViewBackpackBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupContent,
            @NonNull Group groupEmpty,
            @NonNull Group groupNetworkError,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivEmpty,
            @NonNull ImageView ivNetworkError,
            @NonNull MajlisIncludeDialogGiftSendBinding layoutSend,
            @NonNull MajlisIncludeDialogDisplayUserBinding layoutUser,
            @NonNull RecyclerView rvData,
            @NonNull EffectTextView tvEmpty,
            @NonNull EffectTextView tvNetworkError,
            @NonNull View viewBg,
            @NonNull View viewBottomBg,
            @NonNull View viewTitleBg) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.groupEmpty = groupEmpty;
        this.groupNetworkError = groupNetworkError;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivNetworkError = ivNetworkError;
        this.layoutSend = layoutSend;
        this.layoutUser = layoutUser;
        this.rvData = rvData;
        this.tvEmpty = tvEmpty;
        this.tvNetworkError = tvNetworkError;
        this.viewBg = viewBg;
        this.viewBottomBg = viewBottomBg;
        this.viewTitleBg = viewTitleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisViewBackpackBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. When a lookup fails it still holds that id,
        // which the code after the block turns into a resource name for the error.
        int id;
        // Labeled block. Each break missingId jumps past the return to the throw below, so the
        // method either returns a complete binding or fails on the first missing view.
        missingId:
        {
            // Lookups run in a fixed order, so when several ids are missing, the one reported is
            // the earliest in this sequence. For example, group_content is reported before
            // iv_back.
            id = R.id.group_content;
            Group groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.group_empty;
            Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
            if (groupEmpty == null) {
                break missingId;
            }

            id = R.id.group_network_error;
            Group groupNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (groupNetworkError == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.iv_network_error;
            ImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (ivNetworkError == null) {
                break missingId;
            }

            id = R.id.layout_send;
            View layoutSend = ViewBindings.findChildViewById(rootView, id);
            if (layoutSend == null) {
                break missingId;
            }
            // Delegates to the included layout's binding. If a view inside the include is missing,
            // that nested bind throws, not this one.
            MajlisIncludeDialogGiftSendBinding binding_layoutSend = MajlisIncludeDialogGiftSendBinding.bind(layoutSend);

            id = R.id.layout_user;
            View layoutUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutUser == null) {
                break missingId;
            }
            MajlisIncludeDialogDisplayUserBinding binding_layoutUser = MajlisIncludeDialogDisplayUserBinding.bind(layoutUser);

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            EffectTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_network_error;
            EffectTextView tvNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkError == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            id = R.id.view_title_bg;
            View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded.
            return new MajlisViewBackpackBinding((ConstraintLayout) rootView, groupContent, groupEmpty, groupNetworkError,
                    ivBack, ivEmpty, ivNetworkError, binding_layoutSend, binding_layoutUser, rvData,
                    tvEmpty, tvNetworkError, viewBg, viewBottomBg, viewTitleBg);
        }
        // getResourceName turns the numeric id into its full package:type/name form. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with that resource name, so a log shows which view was
        // missing.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static MajlisViewBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisViewBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false so the inflater can build layout params from
        // parent without adding the view. The view is added below only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.majlis_view_backpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind always runs on the inflated root, not on parent, whether or not the root was
        // attached.
        return bind(root);
    }

}
