/*
 * Binds the majlis_popup_send_gift_quantity layout, keeping its root ConstraintLayout and the
 * rvQuantity RecyclerView found beneath it. Both inflate overloads end in bind, which constructs
 * the binding only if rv_quantity is present.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

/**
 * 聊天室发送礼物数量选择窗口的视图绑定
 * 聊天室发送礼物数量选择窗口对应的XML布局文件: majlis_popup_send_gift_quantity.xml
 */
public final class MajlisPopupSendGiftQuantityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvQuantity;

    private MajlisPopupSendGiftQuantityBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RecyclerView rvQuantity) {
        this.rootView = rootView;
        this.rvQuantity = rvQuantity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisPopupSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisPopupSendGiftQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent gives layout params only. attachToParent
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.majlis_popup_send_gift_quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisPopupSendGiftQuantityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, the only id that can be reported missing is rv_quantity.
            id = R.id.rv_quantity;
            RecyclerView rvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (rvQuantity != null) {
                // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
                // ClassCastException.
                return new MajlisPopupSendGiftQuantityBinding((ConstraintLayout) rootView, rvQuantity);
            }
        }
        // Reached only if rv_quantity was not found; its resource name is appended to the text
        // from s.d.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                s.d(new byte[]{}, "").concat(missingId));
    }
}
