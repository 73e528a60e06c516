/*
 * Binds the majlis_recycler_item_backpack_gift layout: its root ConstraintLayout, the ivCurrency
 * image, the BackpackGiftImageVIew ivImage, six EffectTextView fields (tvName, tvNew, tvPrice,
 * tvQuantity, tvRemainTime, tvValue) and the plain View viewBg. The inflate overloads inflate the
 * layout and pass the root to bind, the only place an instance is built. bind checks all nine ids
 * in order before constructing, so each public field is non-null in any binding it returns, and
 * code holding the binding can read the fields directly.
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
import com.common.support.majlis.ui.backpack.BackpackGiftImageVIew;

import ijiami_SDK_Auth.s.s.s;

/**
 * 聊天室背包礼物列表的Item的视图绑定
 * 聊天室背包礼物列表的Item对应的XML布局文件: majlis_recycler_item_backpack_gift.xml
 */
public final class MajlisRecyclerItemBackpackGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrency;

    @NonNull
    public final BackpackGiftImageVIew ivImage;

    @NonNull
    public final EffectTextView tvName;

    @NonNull
    public final EffectTextView tvNew;

    @NonNull
    public final EffectTextView tvPrice;

    @NonNull
    public final EffectTextView tvQuantity;

    @NonNull
    public final EffectTextView tvRemainTime;

    @NonNull
    public final EffectTextView tvValue;

    /**
     * Typed as plain View, so bind accepts a view of any class under the view_bg id.
     */
    @NonNull
    public final View viewBg;

    /**
     * Called only from bind, after every one of the nine lookups has found its view.
     */
    private MajlisRecyclerItemBackpackGiftBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView ivCurrency,
                                                  @NonNull BackpackGiftImageVIew ivImage,
                                                  @NonNull EffectTextView tvName,
                                                  @NonNull EffectTextView tvNew,
                                                  @NonNull EffectTextView tvPrice,
                                                  @NonNull EffectTextView tvQuantity,
                                                  @NonNull EffectTextView tvRemainTime,
                                                  @NonNull EffectTextView tvValue,
                                                  @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivCurrency = ivCurrency;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvRemainTime = tvRemainTime;
        this.tvValue = tvValue;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MajlisRecyclerItemBackpackGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes produce no LayoutParams; pass a parent
        // through the other overload when they are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MajlisRecyclerItemBackpackGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent supplies layout params only. The addView
        // below does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.majlis_recycler_item_backpack_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MajlisRecyclerItemBackpackGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup sits inside the previous one's success branch, and id is set before it,
            // so the first missing child in this order stops the chain. For example, if tv_name,
            // tv_new and tv_price exist but tv_quantity does not, the error names tv_quantity, and
            // tv_remain_time, tv_value and view_bg are never looked up.
            id = R.id.iv_currency;
            ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrency != null) {
                id = R.id.iv_image;
                BackpackGiftImageVIew ivImage = ViewBindings.findChildViewById(rootView, id);
                if (ivImage != null) {
                    id = R.id.tv_name;
                    EffectTextView tvName = ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        id = R.id.tv_new;
                        EffectTextView tvNew = ViewBindings.findChildViewById(rootView, id);
                        if (tvNew != null) {
                            id = R.id.tv_price;
                            EffectTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                            if (tvPrice != null) {
                                id = R.id.tv_quantity;
                                EffectTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
                                if (tvQuantity != null) {
                                    id = R.id.tv_remain_time;
                                    EffectTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
                                    if (tvRemainTime != null) {
                                        id = R.id.tv_value;
                                        EffectTextView tvValue = ViewBindings.findChildViewById(rootView, id);
                                        if (tvValue != null) {
                                            id = R.id.view_bg;
                                            View viewBg = ViewBindings.findChildViewById(rootView, id);
                                            if (viewBg != null) {
                                                // The root must be a ConstraintLayout, otherwise
                                                // this cast throws ClassCastException.
                                                return new MajlisRecyclerItemBackpackGiftBinding((ConstraintLayout) rootView, ivCurrency, ivImage, tvName, tvNew, tvPrice, tvQuantity, tvRemainTime, tvValue, viewBg);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still set to that missing id. Its
        // resource name is appended to the text from s.d to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                s.d(new byte[]{}, "").concat(missingId));
    }
}
