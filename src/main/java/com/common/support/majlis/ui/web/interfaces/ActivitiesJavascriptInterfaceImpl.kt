/*
 * Answers a page's request for weekly gift star rank data. It logs the arguments, fetches the data
 * in a coroutine off the main thread, and hands the result back to the page through the base
 * class's sendResult.
 */
package com.common.support.majlis.ui.web.interfaces

import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.webview.config.WebControl
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivitiesJavascriptInterfaceImpl(
        activity: MajlisWebActivity,
        control: WebControl
)
    : BaseJavascriptInterface(
        activity,
        control
    )
        , ActivitiesJavascriptInterface {
    override fun requestWeeklyGiftStarRankInfo(userId: Long, giftId: Long, instanceId: Int) {
        logD("${s.d(byteArrayOf(), "")}$userId${s.d(byteArrayOf(), "")}$giftId${s.d(byteArrayOf(), "")}$instanceId")
        // lifecycleScope cancels the work when the activity is destroyed, and Dispatchers.IO keeps
        // requestRankData off the main thread. The element from coroutineExceptionHandler is added
        // to the context so that it receives uncaught failures.
        activity.lifecycleScope.launch(
            Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
        ) {
            logD(s.d(byteArrayOf(), ""))
            // Uses the room engine's gift engine when a room exists, otherwise the user chat
            // engine's, so the call works both inside and outside a room.
            val weeklyGiftEngine = MajlisCoreEngine.let {
                if(it.isRoomExists()) it.requireRoomEngine().childGiftEngine.createWeeklyGiftEngine()
                else it.userEngine.childChatEngine.childGiftEngine.createWeeklyGiftEngine()
            }
            val data = weeklyGiftEngine.requestRankData(instanceId, userId, giftId)
            logD("${s.d(byteArrayOf(), "")}$data")
            // sendResult switches to the main thread itself, so it can be called from this IO
            // coroutine.
            sendResult(s.d(byteArrayOf(), ""), data)
        }
    }

}
