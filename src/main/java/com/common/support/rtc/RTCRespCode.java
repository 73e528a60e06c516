/*
 * Holds integer result codes as static constants: zero means success and each failure kind is a
 * distinct negative value.
 */
package com.common.support.rtc;

import org.jetbrains.annotations.NotNull;

/**
 * rtc result codes
 */
public final class RTCRespCode {

    public static final int SUCCESS = 0;                 //API 执行成功
    public static final int FAIL = -1;                   //API 执行失败
    public static final int INVALID_ARGUMENT = -2;       //无效的参数
    public static final int NOT_SUPPORTED = -3;          //不支持的操作
    public static final int MIXING_OPEN_ERROR = -4;      //音乐启动失败

    /**
     * Single shared instance; the class has no state, so the constants can be read statically
     * without it.
     */
    @NotNull
    public static final RTCRespCode INSTANCE = new RTCRespCode();

    private RTCRespCode() {
    }
}
