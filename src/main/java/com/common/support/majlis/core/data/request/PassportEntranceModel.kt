/*
 * Models the passport entrance response and derives which string resource to show and whether
 * there is anything to show at all. The secondary constructor maps the response, with its
 * isPrepare field landing in isNewPassPrepare. empty() yields an all-default instance, for which
 * isEmpty() is true.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.ui.R
import ijiami_SDK_Auth.s.s.s

data class PassportEntranceModel constructor(
    val link: String,
    val status: Long,
    val isNewPass: Int,
    val isNewPassPrepare: Int,
) {
    /**
     * Computed once at construction, and only the value 1 counts, so 0 or 2 give false.
     */
    val isNewPassPreparing: Boolean = isNewPassPrepare == 1

    constructor(resp: HttpRoomProto.GetPassportEntranceResp) : this(
        resp.link,
        resp.status,
        resp.isNewPass,
        resp.isPrepare
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PassportEntranceModel
        if (link != other.link) return false
        if (status != other.status) return false
        if (isNewPass != other.isNewPass) return false
        return isNewPassPrepare == other.isNewPassPrepare
    }

    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isNewPass
        result = 31 * result + isNewPassPrepare
        return result
    }

    /**
     * isNewPass is checked first, so when both flags are 1 the new-pass string wins. Any other
     * status, such as 2, returns 0 even though hasActionStatus is true.
     */
    fun getActionRes(): Int {
        return when {
            isNewPass == 1 -> R.string.majlis_401956
            status == 1L -> R.string.majlis_401902
            else -> 0
        }
    }

    val hasActionStatus get() = status > 0
    val hasLink get() = link.isNotEmpty()

    /**
     * True only when the link is empty and the status is zero or negative.
     */
    fun isEmpty() = !hasLink && !hasActionStatus

    override fun toString(): String {
        return "" +
                s.d(byteArrayOf(), "") + link +
                s.d(byteArrayOf(), "") + status +
                s.d(byteArrayOf(), "") + isNewPass +
                s.d(byteArrayOf(), "") + isNewPassPrepare +
                ""
    }

    companion object {
        fun empty() = PassportEntranceModel("", 0, 0, 0)
    }
}
