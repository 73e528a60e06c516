/*
 * Tracks a picture message from sending to confirmation: it starts from a SendPictureModel and is
 * then updated either when its upload finishes or when the server's copy arrives. Both update
 * paths keep reportContent equal to the picture's image URL.
 */
package com.common.support.majlis.core.data.notification

import android.net.Uri

import com.common.support.majlis.core.type.PictureMsgStateType

/**
 * 图片
 */
data class PictureMsgModel(
        override var id: String,
        private var state: PictureMsgStateType,
        val localTempId: Long = 0,
        val localUri: Uri? = null,
        private var sendPictureModel: SendPictureModel
) : RoomUserMsgModel(
        id = id,
        srcUser = sendPictureModel.srcUser,
        content = "",
        msgHead = 4108L,
        originData = sendPictureModel.originData,
        reportContent = sendPictureModel.imageUrl,
) {
    fun getState(): PictureMsgStateType = state

    fun getSendPictureModel(): SendPictureModel = sendPictureModel

    /**
     * The defaults leave imageUrl and imageId empty, so a call with only a state clears both.
     */
    fun updateDataAfterUpload(state: PictureMsgStateType, imageUrl: String = "", imageId: String = "") {
        this.state = state
        this.sendPictureModel.imageUrl = imageUrl
        this.reportContent = this.sendPictureModel.imageUrl
        // update image id
        this.sendPictureModel.imageId = imageId
    }

    fun updateDataFromServer(id: String, state: PictureMsgStateType, sendPictureModel: SendPictureModel) {
        this.id = id
        this.state = state
        this.sendPictureModel = sendPictureModel
        this.reportContent = sendPictureModel.imageUrl
        // The server path also refreshes originData, while the upload path keeps the original.
        updateOriginData(sendPictureModel.originData)
    }
}
