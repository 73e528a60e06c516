/*
 * Holds the login result, filled either by Gson from JSON (with @SerializedName mapping the wire
 * names route, supportLang, defaultLang and audioConfig) or from the protobuf login response
 * through the secondary constructor. The model can then be turned back into a JSON string.
 */
package com.common.support.majlis.core.data.request

import androidx.annotation.Keep
import com.common.support.majlis.config.address.ApiAddress
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.utilkit.gson.toJson
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResultModel(
    //用户信息
    val userInfo: LoginResultUserModel,
    val timeStamp: Long,
    val token: String?,
    //http和线路配置
    @SerializedName("route") val apiAddress: ApiAddress,
    val config: String?,
    //支持国际化语言列表
    @SerializedName("supportLang") val supportedLanguageList: List<String>?,
    //默认国际化语言
    @SerializedName("defaultLang") val defaultLanguageType: String?,
    @SerializedName("audioConfig") val rtcResultModel: List<LoginRtcResultModel>?,
    val majlisEnv: Int = 0,
    internal val msg: String?
) {

    /**
     * Copies each protobuf field across, storing majlisEnv as the enum's numeric value and
     * wrapping the nested user, route and audio config messages in their model types.
     */
    constructor(resp: HttpApiWebProto.MockUserRegisterOrLoginResp) : this(
        userInfo = LoginResultUserModel(resp.userInfo),
        timeStamp = resp.timeStamp,
        token = resp.token,
        apiAddress = ApiAddress(resp.route),
        config = resp.config,
        supportedLanguageList = resp.supportLangList,
        defaultLanguageType = resp.defaultLang,
        rtcResultModel = rtcResultModelsOf(resp.audioConfigList),
        majlisEnv = resp.majlisEnv.number,
        msg = resp.msg
    )

    /**
     * 序列化为 JSON 字符串
     */
    fun toJsonStr(): String {
        return this.toJson()
    }

    companion object {

        /**
         * Keeps element order and maps each entry to a LoginRtcResultModel; a null input gives
         * null and an empty list gives an empty list.
         */
        private fun rtcResultModelsOf(audioConfigList: Iterable<HttpApiWebProto.AudioConfig>?): List<LoginRtcResultModel>? {
            return audioConfigList?.map { LoginRtcResultModel(it) }
        }
    }
}
