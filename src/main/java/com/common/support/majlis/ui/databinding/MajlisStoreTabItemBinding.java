/*
 * Binds the store tab item layout, a ConstraintLayout holding a red-dot image and a label text
 * view. inflate builds the view tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first one
 * missing.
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

public final class MajlisStoreTabItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView majlisBagRedPointIv;

    @NonNull
    public final EffectTextView majlisItemTv;

    private MajlisStoreTabItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView majlisBagRedPointIv, @NonNull EffectTextView majlisItemTv) {
        this.rootView = rootView;
        this.majlisBagRedPointIv = majlisBagRedPointIv;
        this.majlisItemTv = majlisItemTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisStoreTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisStoreTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.majlis_store_tab_item, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so if a lookup fails the new root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static MajlisStoreTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The red-dot view is checked first; if both children are missing, only
            // majlis_bag_red_point_iv is reported.
            id = R.id.majlis_bag_red_point_iv;
            ImageView majlisBagRedPointIv = ViewBindings.findChildViewById(rootView, id);
            if (majlisBagRedPointIv == null) {
                break missingId;
            }

            id = R.id.majlis_item_tv;
            EffectTextView majlisItemTv = ViewBindings.findChildViewById(rootView, id);
            if (majlisItemTv == null) {
                break missingId;
            }

            return new MajlisStoreTabItemBinding((ConstraintLayout) rootView, majlisBagRedPointIv,
                    majlisItemTv);
        }
        // The resource name of the missing id is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
