/*
 * Routes page-jump requests that arrive from web page script. A numeric jump type is filtered,
 * matched to an H5JumpType entry and sent through PageRouteUtil with that entry's path. Plain URLs
 * go to PageRouteUtil.jumpToPage or to the system browser. The params string is parsed as JSON
 * only for the H5 and specified-room cases.
 */
package com.common.support.majlis.ui.web.interfaces

import com.common.support.majlis.ui.type.H5JumpType
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.PageRouteUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.utils.SystemBrowserUtil
import com.common.support.webview.config.WebControl

import ijiami_SDK_Auth.s.s.s

import org.json.JSONException
import org.json.JSONObject

class JumpJavascriptInterfaceImpl(activity: MajlisWebActivity, control: WebControl) : BaseJavascriptInterface(activity,control), JumpJavascriptInterface {

    override fun jumpToAppPage(jumpType : Int,params: String) {
        logD(s.d(byteArrayOf(), "") + jumpType + s.d(byteArrayOf(), "") + params)
        // 只处理主页以及Majlis范围内的跳转类型
        if(jumpType != H5JumpType.APP_NOTHING.value &&
            (jumpType == H5JumpType.APP_MAIN.value ||
                    (jumpType in H5JumpType.MAJLIS_WALLET.value..H5JumpType.MAJLIS_MINE_ROOM.value))){
            // Reached only when jumpType is not APP_NOTHING and is either APP_MAIN or inside the
            // inclusive value range MAJLIS_WALLET..MAJLIS_MINE_ROOM. Any other value is silently
            // ignored.
            jumpToMajlisPage(jumpType,params)
        }
    }

    override fun jumpToPage(url: String) {
        logD(s.d(byteArrayOf(), "") + url)
        PageRouteUtil.jumpToPage(activity, url)
    }

    override fun openSystemBrowser(url: String) {
        logD(s.d(byteArrayOf(), "") + url)
        SystemBrowserUtil.open(activity, url)
    }

    /**
     * @param jumpType Int app内目标页面跳转类型 [H5JumpType] 有多种页面跳转类型
     * @param params String 目标页面所要需要额外的参数可以传对应的json数据到此字段
     * jumpToMajlisPage 跳转到对应的Majlis页面
     */
    private fun jumpToMajlisPage(jumpType: Int, params: String?){
        // When no enum entry has this value, path falls back to an empty string, so the else
        // branch then routes with an empty relative path.
        val type = H5JumpType.values().firstOrNull { it.value == jumpType }
        val path = type?.path ?: ""
        when (jumpType) {
            H5JumpType.MAJLIS_H5.value -> {
                try {
                    // Malformed params or a missing key makes JSONObject throw JSONException. That
                    // exception is swallowed, so the jump simply does not happen.
                    val url = JSONObject(params).getString(s.d(byteArrayOf(), ""))
                    PageRouteUtil.jumpToPage(activity, url)
                } catch (e: JSONException) {
                }
            }

            H5JumpType.MAJLIS_SPECIFIED_ROOM.value -> {
                try {
                    val roomId = JSONObject(params).getString(s.d(byteArrayOf(), ""))
                    // The room id is appended to the enum's path to build the relative route. The
                    // trailing true is passed straight through to PageRouteUtil.
                    PageRouteUtil.jumpToPageByRelativePath(activity, path + s.d(byteArrayOf(), "") + roomId, true)
                } catch (e: JSONException) {
                }
            }

            H5JumpType.MAJLIS_RECOMMEND_ROOM.value -> {
                JumpUtil.openRecommendRoom(activity)
            }

            else -> {
                // Handles APP_MAIN and every other accepted type that lacks its own branch, using
                // only the enum path.
                PageRouteUtil.jumpToPageByRelativePath(activity, path)
            }
        }
    }

}
