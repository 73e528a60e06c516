package com.common.support.majlis.ui.web.interfaces;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

/**
 * 跳转功能提供给H5的JS接口
 */
public interface JumpJavascriptInterface {

    /**
     * 跳转到App内页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void jumpToAppPage(int roomIndex, @NotNull String userIndex);

    /**
     * 页面跳转
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void jumpToPage(@NotNull String url);

    /**
     * 使用系统浏览器打开
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void openSystemBrowser(@NotNull String params);
}
