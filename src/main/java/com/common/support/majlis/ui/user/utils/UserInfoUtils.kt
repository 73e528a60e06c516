/*
 * Offers helpers for a user's red-dot info and show-id label, using the user engine from
 * MajlisCoreEngine. Both request helpers run through Request in the caller's coroutine scope, and
 * on failure they only log the code and message, with the handler returning true. Clearing a red
 * dot sets no success handler, while requestMyDotInfo passes its model to the callback, from the
 * engine's cache or from a fresh request.
 */
package com.common.support.majlis.ui.user.utils

import android.content.res.Resources
import com.common.support.majlis.core.data.request.UserRedDotInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.logD
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.CoroutineScope

object UserInfoUtils {

    private val logTag = UserInfoUtils::class.java.simpleName

    /**
     * 清除小红点
     */
    fun requestClickRedDotInfo(
        scope: CoroutineScope,
        type: UserRedDotType,
    ) {
        val userEngine = MajlisCoreEngine.userEngine
        Request<Unit>(scope)
            .onFailureWithIntercept { code, msg ->
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
                true
            }
            .send { userEngine.requestClickRedDot(type) }
    }

    /**
     * onlyCache 为 true 且已有缓存时直接回调缓存，否则请求接口
     */
    fun requestMyDotInfo(
        scope: CoroutineScope,
        onlyCache: Boolean,
        callback: (model: UserRedDotInfoModel) -> Unit,
    ) {
        val userEngine = MajlisCoreEngine.userEngine
        val cache = userEngine.myRedDotInfo
        // The cache is used only when onlyCache is true and a cached model exists; with onlyCache
        // false a request is always sent, and the callback then fires only on success.
        if (onlyCache && cache != null) {
            callback.invoke(cache)
        } else {
            Request<UserRedDotInfoModel>(scope)
                .onSuccess { callback.invoke(it) }
                .onFailureWithIntercept { code, msg ->
                    logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
                    true
                }
                .send { userEngine.requestMyRedDotInfo() }
        }
    }

    /**
     * 获取用户showId文案
     */
    fun getShowIdText(resources: Resources, user: String) =
        "${resources.getString(R.string.majlis_business_card_chat_id)} $user"

}
