/*
 * Carries the RTC app id, sign and type read from an HTTP AudioConfig, plus two type constants
 * built once when the class loads.
 */
package com.common.support.majlis.core.data.request

import androidx.annotation.Keep
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import ijiami_SDK_Auth.s.s.s

@Keep
data class LoginRtcResultModel(
        val appId: String,
        val appSign: String,
        val type:String
    ){

    constructor(config: HttpApiWebProto.AudioConfig) : this(
        config.appId,
        config.appSign,
        config.type)

    companion object{
        @JvmField
        val RTC_TRTC: String = s.d(byteArrayOf(), "")
        @JvmField
        val RTC_AGORA: String = s.d(byteArrayOf(), "")
    }
}
