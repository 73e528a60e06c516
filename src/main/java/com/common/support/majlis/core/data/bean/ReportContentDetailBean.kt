/*
 * Holds one report entry, with its id, time, text and optional reply; toString builds its text
 * from the reply's own toString.
 */
package com.common.support.majlis.core.data.bean

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

import ijiami_SDK_Auth.s.s.s

@Keep
@RestrictTo(value = [RestrictTo.Scope.LIBRARY_GROUP_PREFIX])
data class ReportContentDetailBean(
    val id: Long,
    val time: String, //时间
    val content: String, //内容
    val replyInfo: ReportContentDetailReplyBean?, //回复信息
) {
    /**
     * Joins the results of s.d calls with id, time, content and replyInfo, in that order; a null
     * replyInfo appears as "null".
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id + s.d(byteArrayOf(), "") + time +
            s.d(byteArrayOf(), "") + content +
            s.d(byteArrayOf(), "") + replyInfo + ""
    }
}
