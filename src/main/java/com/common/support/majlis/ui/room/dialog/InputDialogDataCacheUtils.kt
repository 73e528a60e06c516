package com.common.support.majlis.ui.room.dialog

import android.text.Editable

import com.common.support.majlis.core.data.request.RoomUserTinyModel

// 输入框未发送的内容，在两次打开之间保留
object InputDialogDataCacheUtils {

    var cacheText: Editable? = null
        private set

    var cacheAtUserModel: RoomUserTinyModel? = null
        private set

    var cacheReplyUserModel: RoomUserTinyModel? = null
        private set

    var cacheReplyMsg: Any? = null
        private set

    fun init(sendSuccessCallBack: Boolean, atUser: RoomUserTinyModel?, replyUser: RoomUserTinyModel?, replyMsg: Any?) {
        if (sendSuccessCallBack) {
            releaseAll()
        }
        if (atUser != null && atUser.id != cacheAtUserModel?.id) {
            cacheText = null
            cacheAtUserModel = atUser
        }
        if (replyMsg != null) {
            cacheReplyUserModel = replyUser
            cacheReplyMsg = replyMsg
        }
    }

    fun setData(text: Editable?, atUser: RoomUserTinyModel?, replyUser: RoomUserTinyModel?, replyMsg: Any?) {
        cacheText = text
        cacheAtUserModel = atUser
        cacheReplyUserModel = replyUser
        cacheReplyMsg = replyMsg
    }

    fun releaseReply() {
        cacheReplyUserModel = null
        cacheReplyMsg = null
    }

    fun releaseNonReply() {
        cacheText = null
        cacheAtUserModel = null
    }

    fun releaseAll() {
        releaseReply()
        releaseNonReply()
    }
}
