/*
 * Gives typed access to the views of the majlis_country_hot_item layout. The inflate methods
 * inflate the layout and pass its root to bind. bind looks up a ShapeableImageView and an
 * EffectTextView by id and keeps them in public final fields next to the root, which is cast to
 * LinearLayout. If either id is missing, bind throws a NullPointerException that names that id, so
 * the ids and view types here must stay in step with the layout.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_SDK_Auth.s.s.s;

/**
 * Holds one bound view tree. The fields are set once by the private constructor, after both
 * lookups have succeeded.
 */
public final class MajlisCountryHotItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapeableImageView img;
    @NonNull
    public final EffectTextView text;

    private MajlisCountryHotItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView img,
            @NonNull EffectTextView text) {
        this.rootView = rootView;
        this.img = img;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisCountryHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisCountryHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. addView runs
        // only on request, and parent must be non-null then.
        View root = inflater.inflate(R.layout.majlis_country_hot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisCountryHotItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.img;
            ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.text;
            EffectTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only if both children were found. The cast requires the layout's root to be
            // a LinearLayout.
            return new MajlisCountryHotItemBinding((LinearLayout) rootView, img, text);
        }
        // Turns the numeric id of the first missing view into its resource name and puts it in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
