package com.common.support.majlis.ui.utils.crash

import androidx.annotation.Keep
import com.common.support.majlis.ui.hall.config.HallPartitionType

/**
 * 数据收集类--语音房信息
 * @param roomId roomId
 * @param country room country
 */
@Keep
@Suppress("unused")
internal data class CrashHallData(
    val type: HallPartitionType,
    val roomId: Long,
    val banner: Boolean,
    val recommend: Boolean,
    val memberGift: Boolean,
    val country: Boolean
)
