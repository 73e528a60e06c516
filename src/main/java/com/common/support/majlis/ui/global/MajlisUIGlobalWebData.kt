/*
 * Builds H5 page URLs by passing an input URL and a map of query parameters to UrlUtils.addParam.
 * Each key comes from s.d, and each value is a timestamp, screen metric, ID, level or language
 * code turned into a string. The object holds no state, so its functions can be called in any
 * order. The medal, salary, upgrade and VIP builders return an empty string for an empty URL
 * without calling addParam, while the three append functions pass any URL through.
 */
package com.common.support.majlis.ui.global

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.VipEquityType
import com.common.support.utils.ScreenUtils
import com.common.support.utils.UrlUtils

import ijiami_SDK_Auth.s.s.s

object MajlisUIGlobalWebData {

    /**
     * 为URL添加时间戳
     */
    fun appendChatActivityTimestamp(url:String):String{
        // The value is the wall-clock time in milliseconds at the moment of the call, so calls
        // made at different moments give different parameter values.
        val params = mapOf(s.d(byteArrayOf(), "") to System.currentTimeMillis().toString())
        return UrlUtils.addParam(url, params)
    }

    /**
     * 为URL添加状态栏高度参数。
     */
    @Deprecated("建议让H5通过getDeviceInfo获取")
    fun appendStatusBarHeight(url:String):String{
        val params = mapOf(s.d(byteArrayOf(), "") to ScreenUtils.getStatusBarHeight().toString())
        return UrlUtils.addParam(url, params)
    }

    /**
     * 生成勋章URL
     * @param url 地址
     * @param userId 用户ID
     */
    fun medalUrl(url: String, userId: Long = 0):String {
        if (url.isEmpty()) {
            return ""
        }
        // A userId of 0, the default, adds no parameter and returns the URL unchanged; for example
        // medalUrl(u) returns u, while medalUrl(u, 42) returns u with a parameter whose value is
        // 42.
        if (userId!=0L){
           val newUrlStr = UrlUtils.addParam(
               url, mapOf(
                   s.d(byteArrayOf(), "") to userId.toString()
               )
           )
            return newUrlStr
        }
        return url
    }

    /**
     * 生成房间工资，薪水明细URL
     * @param url 地址
     * @param roomId 房间id
     */
    fun roomSalaryRewardUrl(url: String, roomId: Long): String {
        if (url.isEmpty()) {
            return ""
        }
        val newUrlStr = UrlUtils.addParam(
            url, mapOf(
                s.d(byteArrayOf(), "") to roomId.toString(),
                s.d(byteArrayOf(), "") to roomId.toString()
            )
        )
        return newUrlStr
    }

    /**
     * 生成等级调整URL
     * @param url 地址
     * @param levelType 等级类型
     * @param roomId  房间id
     */
    fun roomUpgradeUrl(url: String, levelType: Int,roomId: Long): String {
        if (url.isEmpty()) {
            return ""
        }
        val newUrlStr = UrlUtils.addParam(
            url, mapOf(
                s.d(byteArrayOf(), "") to levelType.toString(),
                s.d(byteArrayOf(), "") to roomId.toString()
            )
        )
        return newUrlStr
    }

    /**
     * 生成VIP权益URL
     * @param url 地址
     * @param vipLevel 会员等级
     * @param vipEquityType vip权益类型
     */
    fun vipEquityUrl(url:String, vipLevel:Long, vipEquityType: VipEquityType):String{

        if (url.isEmpty()){
            return ""
        }

        // vipEquityType is sent as its value field in text form, not as the object itself.
        val params = mapOf(
            s.d(byteArrayOf(), "") to vipLevel.toString(),
            s.d(byteArrayOf(), "") to vipEquityType.value.toString()
        )

        return UrlUtils.addParam(url,params)
    }

    /**
     * 为URL添加当前语言的语言代码
     */
    @Deprecated("建议让H5通过getDeviceInfo获取")
    fun appendLanguageCode(url:String):String{
        val params = mapOf(
            s.d(byteArrayOf(), "") to MajlisConfig.showLanguage.value.toString()
        )
        return UrlUtils.addParam(url,params)
    }

}
