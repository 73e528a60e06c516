/*
 * Holds an avatar-frame send notification from the room long link, unpacked from its protobuf
 * message and passed to BaseRoomSendMsgModel with the frame model as payload.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class SendAvatarFrameModel(
    val srcUser: RoomUserBean,
    val targetUser: RoomUserBean,
    val targetUserList: List<Long>,
    val isToAllOnMic: Boolean,
    val avatarFrameModel: AvatarFrameModel,
    val roomId: Long,
    val msgId: String,
    internal var originData: String,
) : BaseRoomSendMsgModel(msgId, avatarFrameModel, srcUser.convertToTinyEntity()) {
    /**
     * A sendType of 1 sets isToAllOnMic. originData keeps the raw message bytes as ISO-8859-1
     * text, which maps each byte to one char, so the bytes can be recovered.
     */
    constructor(frame: LongLinkClientProto.NotifySendAvatarFrame) : this(
        RoomUserBean(frame.sendUser),
        RoomUserBean(frame.toUser),
        frame.userListList,
        frame.sendType == 1,
        AvatarFrameModel(frame.userAvatarFrame),
        frame.roomId,
        frame.msgId ?: "",
        frame.toByteArray().toString(kotlin.text.Charsets.ISO_8859_1),
    )
}
