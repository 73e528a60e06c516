/*
 * Gives typed access to the views of the majlis_country_list_item layout. The inflate methods
 * build the tree from the layout and pass its root to bind. bind looks up three children by id: a
 * ShapeableImageView, an ImageView and an EffectTextView. They are stored in public final fields
 * together with the root, cast to ConstraintLayout. If any of the three ids is missing, bind
 * throws a NullPointerException whose message ends with that id's resource name, and no instance
 * is created.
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
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Holds one bound view tree. An instance exists only when all three lookups have returned views.
 */
public final class MajlisCountryListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final EffectTextView tvCountry;

    private MajlisCountryListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView icon,
            @NonNull ImageView ivHot, @NonNull EffectTextView tvCountry) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivHot = ivHot;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisCountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays unattached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisCountryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches. The root is added to parent only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.majlis_country_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisCountryListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_hot;
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.tv_country;
            EffectTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. The cast requires the layout's root to be
            // a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new MajlisCountryListItemBinding((ConstraintLayout) rootView, icon, ivHot, tvCountry);
        }
        // Converts the failing id into its resource name so the exception message identifies the
        // view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
