/*
 * Base for a room user's message: sender, content and head are fixed, while originData and
 * reportContent can only be changed from within this module.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.RoomUserTinyModel

open class RoomUserMsgModel(
    override val id: String,
    val srcUser: RoomUserTinyModel,
    val content: String,
    val msgHead: Long,
    originData: String,
    reportContent: String
) : RoomMsgModel(id) {

    var originData = originData
        private set
    internal var reportContent = reportContent

    internal fun updateOriginData(originData: String) {
        this.originData = originData
    }

    /**
     * True when the sender id equals the configured user id.
     */
    fun isMyMsg(): Boolean {
        return srcUser.id == MajlisConfig.userId
    }

    /**
     * Subclasses override this to refuse replies.
     */
    open fun isSupportReply(): Boolean {
        return true
    }
}
