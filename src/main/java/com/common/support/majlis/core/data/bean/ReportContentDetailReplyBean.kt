/*
 * Holds a reply's id and message, used as the optional reply inside ReportContentDetailBean.
 */
package com.common.support.majlis.core.data.bean

import androidx.annotation.Keep
import androidx.annotation.RestrictTo

import ijiami_SDK_Auth.s.s.s

@Keep
@RestrictTo(value = [RestrictTo.Scope.LIBRARY_GROUP_PREFIX])
data class ReportContentDetailReplyBean(
    val id: Long,
    val message: String, //消息
) {
    /**
     * This text is placed inside the parent bean's toString output, after its content.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id +
            s.d(byteArrayOf(), "") + message + ""
    }
}
