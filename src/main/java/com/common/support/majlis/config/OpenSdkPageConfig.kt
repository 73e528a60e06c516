package com.common.support.majlis.config

import androidx.annotation.Keep

/**
 * How the host opens the SDK pages (MajlisKit.openRoomHallPage → MajlisCore.openSdkPage). [operateType]
 * becomes MajlisConfig.operateType. MajlisKit.open passes both switches as true; no present code reads them.
 */
@Keep
class OpenSdkPageConfig(
    val enableRoom: Boolean,
    val enableChat: Boolean,
    val operateType: OperateType?
)
