package com.common.support.majlis.ui.web.interfaces;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

/**
 * WebView页面提供给H5的支付的JS接口
 */
public interface WalletJavascriptInterface {

    /**
     * 商品支付
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void goodsPay(long goodId, long payAmt, @NotNull String mark);

    /**
     * 获取商品
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void getGoods();

    /**
     * 更新通行证状态接口
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void updatePassPortState();
}
