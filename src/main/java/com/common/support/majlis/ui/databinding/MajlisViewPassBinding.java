/*
 * Binds the three views of the majlis_view_pass layout, an icon and two EffectTextViews, under a
 * root that is a View the caller supplies rather than one this layout creates. The only inflate
 * overload inflates the layout straight into a required parent and then binds that parent. The
 * binding's root is therefore the parent, and the looked-up views are its descendants. bind throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisViewPassBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is the caller's container, not a fixed layout class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final EffectTextView passAction;

    @NonNull
    public final ImageView passIcon;

    @NonNull
    public final EffectTextView passMsg;

    private MajlisViewPassBinding(@NonNull View rootView,
            @NonNull EffectTextView passAction,
            @NonNull ImageView passIcon,
            @NonNull EffectTextView passMsg) {
        this.rootView = rootView;
        this.passAction = passAction;
        this.passIcon = passIcon;
        this.passMsg = passMsg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisViewPassBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.pass_action;
            EffectTextView passAction = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
            if (passAction == null) {
                break missingId;
            }

            id = R.id.pass_icon;
            ImageView passIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (passIcon == null) {
                break missingId;
            }

            id = R.id.pass_msg;
            EffectTextView passMsg = (EffectTextView) ViewBindings.findChildViewById(rootView, id);
            if (passMsg == null) {
                break missingId;
            }

            // No cast of rootView is needed, since the root field is a plain View.
            return new MajlisViewPassBinding(rootView, passAction, passIcon, passMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }

    @NonNull
    public static MajlisViewPassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, because parent is both where the content goes
        // and the root that gets bound.
        if (parent == null) {
            throw new NullPointerException(s.d(new byte[]{}, ""));
        }
        // The two-argument inflate attaches the inflated content to parent, so bind below searches
        // parent for the three ids.
        inflater.inflate(R.layout.majlis_view_pass, parent);
        return bind(parent);
    }

}
