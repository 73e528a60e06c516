/*
 * Binds the minimized-room popup layout, whose root is a ConstraintLayout, to typed fields. The
 * inflate overloads create the layout detached, optionally add it to a parent, and pass the new
 * root to bind. bind checks four children by id in order and throws a NullPointerException naming
 * the first one missing. clLayout is not looked up: it is the root view itself, so clLayout and
 * getRoot return the same object.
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

import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisSVGAImageView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisRoomMinmizePopupViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final MajlisSVGAImageView ivMinimizeAnim;

    @NonNull
    public final ImageView ivMinimizeClose;

    @NonNull
    public final ShapeableImageView ivMinimizeIcon;

    @NonNull
    public final View viewBg;

    private MajlisRoomMinmizePopupViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLayout, @NonNull MajlisSVGAImageView ivMinimizeAnim,
            @NonNull ImageView ivMinimizeClose, @NonNull ShapeableImageView ivMinimizeIcon,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.ivMinimizeAnim = ivMinimizeAnim;
        this.ivMinimizeClose = ivMinimizeClose;
        this.ivMinimizeIcon = ivMinimizeIcon;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRoomMinmizePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view; the caller decides later where the returned root is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRoomMinmizePopupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies the layout parameters for the root, and
        // the inflated root, not parent, is returned; adding it is done explicitly below.
        View root = inflater.inflate(R.layout.majlis_room_minmize_popup_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRoomMinmizePopupViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is cast here, so bind fails with a ClassCastException, not the
            // missing-id error, if handed a view that is not a ConstraintLayout.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            id = R.id.iv_minimize_anim;
            MajlisSVGAImageView ivMinimizeAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivMinimizeAnim == null) {
                break missingId;
            }

            id = R.id.iv_minimize_close;
            ImageView ivMinimizeClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMinimizeClose == null) {
                break missingId;
            }

            id = R.id.iv_minimize_icon;
            ShapeableImageView ivMinimizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMinimizeIcon == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            return new MajlisRoomMinmizePopupViewBinding((ConstraintLayout) rootView, clLayout,
                    ivMinimizeAnim, ivMinimizeClose, ivMinimizeIcon, viewBg);
        }
        // Only reached through a break, with id holding the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
