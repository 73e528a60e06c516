package com.common.support.majlis.ui.listener

import android.os.Bundle
import com.common.support.majlis.ui.MajlisKitCallback

interface EnterSdkPageListener {
    /**
     * 添加单次/永久进入事件回调
     * @param callback 进入事件回调
     * @param permanent 是否永久生效
     */
    fun addEnterListener(callback: MajlisKitCallback?, permanent: Boolean = false)

    /** 移除所有进入事件回调 */
    fun clearEnterListeners()

    fun onEnter(bundle: Bundle?)
}
