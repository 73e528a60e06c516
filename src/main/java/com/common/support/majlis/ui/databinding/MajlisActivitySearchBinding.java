/*
 * Holds typed references to the views of the majlis_activity_search layout. It follows the same
 * flow as the other bindings: inflate inflates the layout and calls bind. bind looks up ten child
 * views in a fixed order and creates the instance only if all of them are found. A missing view
 * ends the search and raises a NullPointerException that carries its resource name. No included
 * layouts are wrapped here.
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

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.widget.MajlisEditText;
import com.common.support.majlis.ui.widget.header.PageHeader;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import ijiami_SDK_Auth.s.s.s;

/**
 * Immutable holder; after bind returns, every public field refers to a view that exists in the
 * layout.
 */
public final class MajlisActivitySearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MajlisEditText etSearch;

    /**
     * ConstraintLayout Group that controls the visibility of the views it references together, so
     * the history section can be shown or hidden in one call.
     */
    @NonNull
    public final Group groupHistory;

    /**
     * Material ChipGroup, the container the history chips are placed in.
     */
    @NonNull
    public final ChipGroup historyCg;

    @NonNull
    public final EffectTextView historyTitle;

    @NonNull
    public final ImageView ivHistoryDel;

    @NonNull
    public final ImageView ivSearchClear;

    @NonNull
    public final ImageView ivSearchIc;

    @NonNull
    public final TabLayout layoutHeaderTab;

    @NonNull
    public final PageHeader majlisPageHeader;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Private constructor, reached only from bind once all ten lookups have succeeded.
     */
    private MajlisActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull MajlisEditText etSearch, @NonNull Group groupHistory,
            @NonNull ChipGroup historyCg, @NonNull EffectTextView historyTitle,
            @NonNull ImageView ivHistoryDel, @NonNull ImageView ivSearchClear,
            @NonNull ImageView ivSearchIc, @NonNull TabLayout layoutHeaderTab,
            @NonNull PageHeader majlisPageHeader, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.groupHistory = groupHistory;
        this.historyCg = historyCg;
        this.historyTitle = historyTitle;
        this.ivHistoryDel = ivHistoryDel;
        this.ivSearchClear = ivSearchClear;
        this.ivSearchIc = ivSearchIc;
        this.layoutHeaderTab = layoutHeaderTab;
        this.majlisPageHeader = majlisPageHeader;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's own root and not
        // parent, while parent still provides LayoutParams.
        View root = inflater.inflate(R.layout.majlis_activity_search, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisActivitySearchBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its name.
        int id;
        // A break from any failed lookup lands after this block, where id still holds the view
        // that was not found.
        missingId: {
            id = R.id.et_search;
            MajlisEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.group_history;
            Group groupHistory = ViewBindings.findChildViewById(rootView, id);
            if (groupHistory == null) {
                break missingId;
            }

            id = R.id.history_cg;
            ChipGroup historyCg = ViewBindings.findChildViewById(rootView, id);
            if (historyCg == null) {
                break missingId;
            }

            id = R.id.history_title;
            EffectTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.iv_history_del;
            ImageView ivHistoryDel = ViewBindings.findChildViewById(rootView, id);
            if (ivHistoryDel == null) {
                break missingId;
            }

            id = R.id.iv_search_clear;
            ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchClear == null) {
                break missingId;
            }

            id = R.id.iv_search_ic;
            ImageView ivSearchIc = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIc == null) {
                break missingId;
            }

            id = R.id.layout_header_tab;
            TabLayout layoutHeaderTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderTab == null) {
                break missingId;
            }

            id = R.id.majlis_page_header;
            PageHeader majlisPageHeader = ViewBindings.findChildViewById(rootView, id);
            if (majlisPageHeader == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout assumes the layout's top-level element is one;
            // any other root type throws a ClassCastException here.
            return new MajlisActivitySearchBinding((ConstraintLayout) rootView, etSearch,
                    groupHistory, historyCg, historyTitle, ivHistoryDel, ivSearchClear, ivSearchIc,
                    layoutHeaderTab, majlisPageHeader, vp);
        }
        // getResourceName gives the id's name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the value from s.d with the missing resource name appended.
        throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
    }
}
