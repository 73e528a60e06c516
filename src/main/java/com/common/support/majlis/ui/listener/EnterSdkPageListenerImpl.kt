/*
 * Keeps one-shot and permanent enter callbacks in two copy-on-write sets and hands each enter
 * event to both. On each enter, the one-shot callbacks are copied out and their set is emptied
 * before they run on an IO coroutine. Permanent callbacks run at once on the caller's thread, with
 * no fixed order against that coroutine.
 */
package com.common.support.majlis.ui.listener

import android.os.Bundle
import android.util.Log
import com.common.support.majlis.ui.MajlisKitCallback
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import ijiami_SDK_Auth.s.s.s
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EnterSdkPageListenerImpl : EnterSdkPageListener {

    private val temporaryListeners: CopyOnWriteArraySet<MajlisKitCallback> = CopyOnWriteArraySet()
    private val permanentListeners: CopyOnWriteArraySet<MajlisKitCallback> = CopyOnWriteArraySet()

    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))
    )

    override fun addEnterListener(callback: MajlisKitCallback?, permanent: Boolean) {
        // Null callbacks are dropped here, so both sets hold only non-null values and onEnter
        // needs no null check.
        callback ?: return

        if (permanent) {
            permanentListeners.add(callback)
        } else {
            temporaryListeners.add(callback)
        }
    }

    override fun clearEnterListeners() {
        temporaryListeners.clear()
        permanentListeners.clear()
    }

    override fun onEnter(bundle: Bundle?) {
        Log.i(s.d(byteArrayOf(), ""), "")
        // 单次回调取出后立即清空，再异步通知
        temporaryListeners.toList().apply { temporaryListeners.clear() }.let {
            engineScope.launch {
                it.forEach {
                    it.enterSdkPageListener(bundle)
                }
            }
        }
        // These run on the calling thread and stay registered until clearEnterListeners.
        permanentListeners.forEach {
            it.enterSdkPageListener(bundle)
        }
    }
}
