package com.common.support.majlis.ui.web.interfaces;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

/**
 * WebView页面提供给H5的反馈的JS接口
 */
public interface FeedbackJavascriptInterface {

    /**
     * 获取Smart token
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void getSmartToken(int codeType);

    /**
     * 请求我的反馈信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void requestMyFeedback(int codeType);

    /**
     * 清除Smart红点接口
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void clearSmartRedDot(int codeType);

    /**
     * 发送反馈接口
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void sendFeedback(int codeType, int codeType1, @NotNull String msg, @NotNull String contactInfo);

    /**
     * 图片选择并上传接口
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void selectAndUploadImages(int codeType);

    /**
     * 文件选择并上传接口
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void selectAndUploadFiles(int codeType);

}
