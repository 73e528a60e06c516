/*
 * Binds the dialog_online_user layout, a dialog with a title bar and a refreshable user list, to
 * typed fields. inflate builds the view tree and passes its root to bind, which resolves five
 * children (two icons, a RecyclerView, a SmartRefreshLayout and a title text) by id and stores
 * them with the root. Every field is filled only after every lookup succeeds, so a finished
 * instance never holds a null view.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class DialogOnlineUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitleClose;

    @NonNull
    public final ImageView ivTitleRefresh;

    @NonNull
    public final RecyclerView rvUser;

    @NonNull
    public final SmartRefreshLayout srlUser;

    @NonNull
    public final EffectTextView tvTitle;

    /**
     * Private constructor; bind is the only caller and supplies views it has already found.
     */
    private DialogOnlineUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitleClose, @NonNull ImageView ivTitleRefresh,
            @NonNull RecyclerView rvUser, @NonNull SmartRefreshLayout srlUser,
            @NonNull EffectTextView tvTitle) {
        this.rootView = rootView;
        this.ivTitleClose = ivTitleClose;
        this.ivTitleRefresh = ivTitleRefresh;
        this.rvUser = rvUser;
        this.srlUser = srlUser;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent: the root gets no parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned View as the layout root. Passing true would make
        // inflate return the parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.dialog_online_user, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation and before bind, so the root's children are
            // already present when bind looks them up.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnlineUserBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id kept for the error message.
        int id;
        // Each failed lookup breaks out of this block, skipping the remaining lookups and the
        // constructor call.
        missingId: {
            id = R.id.iv_title_close;
            ImageView ivTitleClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleClose == null) {
                break missingId;
            }

            id = R.id.iv_title_refresh;
            ImageView ivTitleRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRefresh == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.srl_user;
            SmartRefreshLayout srlUser = ViewBindings.findChildViewById(rootView, id);
            if (srlUser == null) {
                break missingId;
            }

            id = R.id.tv_title;
            EffectTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting assumes the layout's root element is a ConstraintLayout; a different root
            // type throws ClassCastException.
            return new DialogOnlineUserBinding((ConstraintLayout) rootView, ivTitleClose,
                    ivTitleRefresh, rvUser, srlUser, tvTitle);
        }
        // id still holds the value set just before the failed lookup. For example, if rv_user
        // exists but srl_user does not, the name of srl_user is reported here.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the string from s.d followed by the missing view's resource name, raised
        // as a NullPointerException so a layout missing a view fails at bind time.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
