package com.common.support.majlis.ui.web.interfaces;

import android.webkit.JavascriptInterface;

/**
 * 活动页面提供给H5的JS接口
 */
public interface ActivitiesJavascriptInterface {

    /**
     * 请求周星礼物榜数据
     *
     * @param startTime 开始时间戳
     * @param endTime   结束时间戳
     * @param rankType  榜单类型
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    void requestWeeklyGiftStarRankInfo(long startTime, long endTime, int rankType);
}
