package com.common.support.majlis.ui.web.interfaces;

import android.webkit.JavascriptInterface;

/**
 * 播放音效功能提供给H5的JS接口
 */
public interface SoundJavascriptInterface {

    /**
     * 播放默认点击音效
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void playClickSound();
}
