package com.common.support.majlis.ui.web.interfaces;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

/**
 * WebView页面提供给H5的通用JS接口
 */
public interface CommonJavascriptInterface {

    /**
     * 关闭WebView
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void closeWeb();

    /**
     * 隐藏输入法
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void hideKeyboard();

    /**
     * 显示输入法
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void showKeyboard();

    /**
     * h5页面加载完成
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void pageLoaded();

    /**
     * 快捷充值
     *
     * @param price 充值金额
     * @param code  充值渠道
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void quickRecharge(int price, int code);

    /**
     * 获取用户信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void getUserInfo();

    /**
     * 获取用户账户状态信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void getUserFrozenStatus();

    /**
     * 获取移动设备信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void getDeviceInfo();

    /**
     * 更新余额
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void updateBalance(int balance);

    /**
     * 更新用户信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void updateUserInfo(int cmd);

    /**
     * 用户操作事件上报接口
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void userActionEventReporting(@NotNull String eventInfo);

}
