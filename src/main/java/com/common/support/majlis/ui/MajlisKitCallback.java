package com.common.support.majlis.ui;

import android.os.Bundle;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Majlis SDK 屏幕状态回调函数，通知上游app当前屏幕状态
 */
@Keep
public interface MajlisKitCallback {

    /**
     * 通知当前屏幕显示了
     * @param params 通知当前屏幕显示参数信息
     */
    void enterSdkPageListener(@Nullable Bundle params);

    /**
     * 通知当前屏幕退出了
     * @param closeSdkPageType 通知退出屏幕的方式
     * @param content 通知退出，同时带回目标屏幕的信息，可以为null
     */
    void closeSdkPageListener(@NotNull CloseSdkPageType closeSdkPageType,
                              @Nullable Bundle content);

}
