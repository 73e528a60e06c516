/*
 * Declares how callers register one-shot or lasting close callbacks, clear them all, and dispatch
 * a close event to them.
 */
package com.common.support.majlis.ui.listener

import android.os.Bundle
import com.common.support.majlis.ui.CloseSdkPageType
import com.common.support.majlis.ui.MajlisKitCallback

interface CloseSdkPageListener {
    /**
     * 添加单次/永久退出事件回调
     * @param callback 退出事件回调
     * @param permanent 是否永久生效
     */
    fun addCloseListener(callback: MajlisKitCallback?, permanent: Boolean = false)

    /** 移除所有退出事件回调 */
    fun clearCloseListeners()

    /**
     * Delivers a close event of the given type, with optional extras, to the registered callbacks.
     */
    fun onClose(type: CloseSdkPageType, bundle: Bundle?)
}
