/*
 * Models an image message sent in a room, built either locally from a sender and pixel size or
 * from a NotifySendImage notification. Message id, image URL and sender are passed up to
 * BaseRoomSendMsgModel.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import java.nio.charset.StandardCharsets

/**
 * The base class receives the value imageUrl holds at construction.
 */
data class SendPictureModel(
    internal var imageUrl: String = "",
    val srcUser: RoomUserTinyModel,
    val msgId: String = "",
    val widthInPixel: Int,
    val heightInPixel: Int,
    val isSuccess: Boolean = false,
    internal var imageId: String = "",
    internal var originData: String = ""
) : BaseRoomSendMsgModel(id = msgId, msgContent = imageUrl, userInfo = srcUser) {
    /**
     * Local send before upload: URL, ids and originData stay empty and isSuccess is false.
     */
    constructor(
        roomUserTinyModel: RoomUserTinyModel,
        width: Int,
        height: Int
    ) : this(srcUser = roomUserTinyModel, widthInPixel = width, heightInPixel = height)

    /**
     * Only state 1 maps to isSuccess true. A null msgId becomes an empty string.
     */
    constructor(it: LongLinkClientProto.NotifySendImage) : this(
        it.image,
        RoomUserBean(it.sendUser).convertToTinyEntity(),
        it.msgId ?:"",
        it.width,
        it.high,
        it.state == 1,
        it.imageId,
        // Raw protobuf bytes kept as a Latin-1 string so they round-trip unchanged
        String(
            bytes = it.toByteArray(),
            charset = StandardCharsets.ISO_8859_1
        )
    )


}
