/*
 * Builds the device and app details handed to a web page: the caller gives only ip and isp, and
 * each other field defaults to a value read from MajlisConfig or ScreenUtils.
 */
package com.common.support.majlis.ui.web.model

import com.common.support.majlis.config.MajlisConfig
import com.common.support.utils.ScreenUtils

/**
 * Defaults are read on each construction, so an instance holds the values current when it was
 * built; language and mode store the integer value of showLanguage and envType.
 */
data class JsDeviceInfoModel(
    val ip: String,
    val isp: String,
    val userId: Long = MajlisConfig.userId,// 用户ID
    val phoneModel: String = MajlisConfig.deviceModel,// 手机型号
    val osVersion: String = MajlisConfig.getOsVersion(), // 系统版本号
    val netType: String = MajlisConfig.getNetworkType(),// 当前网络
    val timeZoneStr: String = MajlisConfig.timeZone,// 当前时区
    val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(),// 状态栏高度
    val appVersion: String = MajlisConfig.appVersion,// app版本号
    val sdkVersion: String = MajlisConfig.sdkVersion,// sdk版本号
    val language: Int = MajlisConfig.showLanguage.value,// 整数，选中语言
    val appId: Int = MajlisConfig.appId,
    val mode: Int = MajlisConfig.envType.value,
)
