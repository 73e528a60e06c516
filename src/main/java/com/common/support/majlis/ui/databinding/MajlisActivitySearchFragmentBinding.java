/*
 * Holds typed references to the three views of the majlis_activity_search_fragment layout, which
 * are an error container, a list and a refresh layout. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each view in order and either returns a complete
 * binding or throws a NullPointerException naming the first id that was not found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisActivitySearchFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flErrorRoot;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * each argument is non-null.
     */
    private MajlisActivitySearchFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flErrorRoot, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.flErrorRoot = flErrorRoot;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisActivitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisActivitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view returned is the layout's root, not parent, because attachToRoot is false;
        // attaching happens below.
        View root = inflater.inflate(R.layout.majlis_activity_search_fragment, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisActivitySearchFragmentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // A failed lookup breaks to the throw below; the block otherwise ends by returning.
        missingId: {
            id = R.id.fl_error_root;
            FrameLayout flErrorRoot = ViewBindings.findChildViewById(rootView, id);
            if (flErrorRoot == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new MajlisActivitySearchFragmentBinding((ConstraintLayout) rootView, flErrorRoot,
                    rv, srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing id's resource name is appended to the value returned by s.d to form the
        // message.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
