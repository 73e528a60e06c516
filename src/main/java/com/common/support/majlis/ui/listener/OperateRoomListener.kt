package com.common.support.majlis.ui.listener

import com.common.support.majlis.ui.SdkRoomOperationType

interface OperateRoomListener {
    /**
     * 添加房间操作结果回调
     * @param listener 房间操作结果回调
     * @param permanent 是否永久生效
     */
    fun addOperateRoomListener(listener: (SdkRoomOperationType) -> Unit, permanent: Boolean = false)

    /** 移除所有非永久的房间操作回调 */
    fun removeOperateRoomListeners()

    /** 触发房间操作回调 */
    fun onOperateRoom(type: SdkRoomOperationType)
}
