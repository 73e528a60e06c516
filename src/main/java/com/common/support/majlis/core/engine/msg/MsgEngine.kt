/*
 * Keeps the open room's message list on this device and sends this user's messages. MsgState fills
 * the list from the pushes registered in start and from this user's own sends. It adds each
 * message under the session lock, caps the list at MAX_MESSAGES and emits every message it adds.
 * MsgEngine works on the session's MsgState. Text and replies go through one room command, whose
 * reply is turned into the kind of message the push gives. Game emojis go over HTTP and are not
 * listed here. A picture is listed as uploading first, then changed in place as its upload and
 * send end. Incoming replies are rebuilt from the quoted message's raw bytes, chosen by its
 * header.
 */
package com.common.support.majlis.core.engine.msg

import android.net.Uri
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.AnnouncementMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgModel
import com.common.support.majlis.core.data.notification.AvatarFrameMsgReplyModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgModel
import com.common.support.majlis.core.data.notification.BatchGiftMsgReplyModel
import com.common.support.majlis.core.data.notification.BatchSendGiftModel
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.GiftMsgModel
import com.common.support.majlis.core.data.notification.GiftMsgReplyModel
import com.common.support.majlis.core.data.notification.LuckyDrawModel
import com.common.support.majlis.core.data.notification.LuckyDrawMsgModel
import com.common.support.majlis.core.data.notification.LuckyNumberModel
import com.common.support.majlis.core.data.notification.LuckyNumberMsgModel
import com.common.support.majlis.core.data.notification.NewUserInRoomMsgModel
import com.common.support.majlis.core.data.notification.NewUserInRoomModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.data.notification.PictureMsgReplyModel
import com.common.support.majlis.core.data.notification.RoomMsgModel
import com.common.support.majlis.core.data.notification.RoomUserMsgModel
import com.common.support.majlis.core.data.notification.SendAvatarFrameModel
import com.common.support.majlis.core.data.notification.SendEmojiModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgModel
import com.common.support.majlis.core.data.notification.SendEmojiMsgReplyModel
import com.common.support.majlis.core.data.notification.SendGiftModel
import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.data.notification.SendTextMsgModel
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.data.request.SendTextMsgResultModel
import com.common.support.majlis.core.engine.room.CODE_FORBIDDEN
import com.common.support.majlis.core.engine.room.COMMAND_SUCCESS
import com.common.support.majlis.core.engine.room.HTTP_SUCCESS
import com.common.support.majlis.core.engine.room.RoomCommands
import com.common.support.majlis.core.engine.room.RoomSession
import com.common.support.majlis.core.engine.room.roomCommand
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.MsgChangeType
import com.common.support.majlis.core.type.PictureMsgStateType
import com.common.support.majlis.core.utils.runCatchingException
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** What went wrong with the room's messages. */
sealed class MsgError

/** Every earlier message is listed: there is none to load before the first one. */
class LoadMessageOverLoadError : MsgError()

/**
 * The messages of the open room: what its users say, send and show, as they arrive, and what
 * this user says in it (text, replies, pictures, game emojis, welcomes).
 */
class MsgEngine internal constructor(private val session: RoomSession) {

    /**
     * Binds to the session that RoomSession.require returns, as MicEngine does.
     */
    constructor() : this(RoomSession.require())

    private val state: MsgState
        get() = session.msg

    /**
     * The list as it was at the time of reading. Later messages replace the list rather than edit
     * it.
     */
    val dataList: List<RoomMsgModel>
        get() = state.messages

    fun newDataFlow(): Flow<RoomMsgModel> = state.newData

    /**
     * A message that was changed in place, with what changed: a picture's state, or a welcome
     * sent.
     */
    fun dataListItemChangeFlow(): Flow<Pair<RoomMsgModel, MsgChangeType>> = state.itemChanges

    /**
     * Replays the last error to a late collector.
     */
    fun errorFlow(): Flow<MsgError> = state.errors

    /** Takes [bean] off the list on this device only. */
    fun deleteMsg(bean: RoomMsgModel): Boolean = state.remove(bean)

    /** Keeps [model] as a message this user may reply to. */
    fun saveReplyMsg(model: RoomUserMsgModel) {
        // Keyed by message id. A later save with the same id replaces the earlier one, and a reply
        // to an id never saved quotes nothing.
        state.replyTargets[model.id] = model
    }

    /**
     * A plain message, quoting nothing.
     */
    suspend fun sendTextMsg(content: String, atList: List<RoomUserTinyModel>): Response<SendTextMsgResultModel> =
        say(content, atList, null)

    /** Says [content] in reply to the message [replyMsgId] kept by [saveReplyMsg]. */
    suspend fun replyMsg(atList: List<RoomUserTinyModel>, replyMsgId: String, content: String): Response<SendTextMsgResultModel> =
        say(content, atList, state.replyTargets[replyMsgId])

    /** Welcomes the user [model] tells of, saying their name. */
    suspend fun sendWelcomeNewUserMsg(model: NewUserInRoomMsgModel): Response<SendTextMsgResultModel> {
        // An empty text with the new user as its only @. It is listed like any message this user
        // says.
        val resp = say("", listOf(model.user.convertToTinyEntity()), null)
        if (resp.isSuccess) {
            // Marked and emitted only on success, so a failed welcome can be sent again.
            model.alreadyWelcome = true
            state.itemChanges.tryEmit(model to MsgChangeType.WELCOME_NEW_USER)
        }
        return resp
    }

    suspend fun sendChatEmojiMsg(emojiId: Long): Response<Unit> {
        val req = HttpRoomProto.SendGameExpressionReq.newBuilder().setExpressionId(emojiId).build()
        val resp = runCatchingException { MajlisCoreNetService.roomNewHttpApi.sendEmojiMsg(req)!! }
        // The data is Unit only when the code is HTTP_SUCCESS, and null otherwise. The emoji is
        // listed only through PUSH_GAME_EMOJI.
        return Response.createFrom(resp, Unit.takeIf { resp.code == HTTP_SUCCESS })
    }

    /** Lists the picture [uploadFileName] of this user, as being uploaded from [uri]. */
    fun sendPictureMsg(uploadFileName: Long, uri: Uri, width: Int, height: Int) {
        // The upload's file name serves as the temporary id, as the list key of the picture, and
        // later as the image id sent to the room.
        val model = PictureMsgModel(
            id = uploadFileName.toString(),
            state = PictureMsgStateType.UPLOADING,
            localTempId = uploadFileName,
            localUri = uri,
            sendPictureModel = SendPictureModel(session.user.userInfo.convertToTinyEntity(), width, height)
        )
        // Kept until its send ends, so onPictureMsgUploadComplete can find it.
        state.pictures[uploadFileName] = model
        state.add(model)
    }

    /** The picture [id] is uploaded to [url] (or failed to): sends it to the room. */
    fun onPictureMsgUploadComplete(
        id: Long,
        success: Boolean,
        url: String,
        uri: Uri,
        onFail: ((code: Int, msg: String) -> Unit)? = null
    ) {
        // An id that is not pending is ignored: one that was never listed, or one already
        // finished.
        val model = state.pictures[id] ?: return
        if (!success) {
            // A failed upload is dropped from the pending map and marked SEND_FAIL. onFail is not
            // called for it.
            state.pictures.remove(id)
            state.changePicture(model) { updateDataAfterUpload(PictureMsgStateType.SEND_FAIL) }
            return
        }
        // Marked as sending, with its url, before the command goes out.
        state.changePicture(model) { updateDataAfterUpload(PictureMsgStateType.SENDING, url, id.toString()) }
        // The send runs on the session's scope, so this function returns before the room answers.
        session.scope.launch {
            val picture = model.getSendPictureModel()
            val req = LongLinkRoomCommandProto.SendImageReq.newBuilder()
                .setRoomId(session.roomId)
                .setImage(url)
                .setWidth(picture.widthInPixel)
                .setHigh(picture.heightInPixel)
                .setImageId(id.toString())
                .build()
            val resp = sendRoomCommand(RoomCommands.SEND_IMAGE, req, LongLinkClientProto.NotifySendImage::parseFrom)
            // Removed whatever the result, so a repeated completion for this id is ignored.
            state.pictures.remove(id)
            // Success needs both the COMMAND_SUCCESS code and a parsed notice.
            val sent = resp.data?.takeIf { resp.code == COMMAND_SUCCESS }
            if (sent != null) {
                // Takes the server's message id and the picture details the room got.
                state.changePicture(model) { updateDataFromServer(sent.msgId, PictureMsgStateType.SUCCESS, SendPictureModel(sent)) }
            } else {
                state.changePicture(model) { updateDataAfterUpload(PictureMsgStateType.SEND_FAIL, url, id.toString()) }
                // Gets the failed reply's code and message for onFail.
                val failed = Response.createFrom<Unit, LongLinkClientProto.NotifySendImage>(resp)
                onFail?.invoke(failed.code, failed.message)
            }
        }
    }

    /**
     * Shared by text, reply and welcome. [target] is null for plain text.
     */
    private suspend fun say(content: String, atList: List<RoomUserTinyModel>, target: RoomUserMsgModel?): Response<SendTextMsgResultModel> {
        val me = session.user.userInfo
        // A forbidden user gets CODE_FORBIDDEN, and nothing is sent.
        if (me.isForbidden) return Response.create(CODE_FORBIDDEN)
        val req = LongLinkRoomCommandProto.SayTextReq.newBuilder()
            .setRoomId(session.roomId)
            .setText(content)
            .addAllAtUserIds(atList.map { it.id })
        // A reply carries the target's id, raw data, header, sender and text. Receivers rebuild
        // the quoted message from these in text().
        if (target != null) {
            req.setTargetMsgId(target.id)
                .setTargetMsg(target.originData)
                .setTargetMsgHead(target.msgHead)
                .setToUserId(target.srcUser.id)
                .setReplyMsg(target.content)
        }
        // On success, the message is listed at once with the id the server gave. A failure lists
        // nothing.
        return roomCommand(RoomCommands.SAY_TEXT, req.build(), LongLinkClientProto.SayTextRes::parseFrom) { res ->
            SendTextMsgResultModel(res).also { state.add(state.said(me, atList, it.msgId, content, target)) }
        }
    }
}

/** The messages of the open room kept on this device, newest last. */
internal class MsgState(private val session: RoomSession) {

    /**
     * Replaced whole on each change, newest last.
     */
    @Volatile
    var messages: List<RoomMsgModel> = emptyList()
        private set

    val newData = RoomSession.events<RoomMsgModel>()
    val itemChanges = RoomSession.events<Pair<RoomMsgModel, MsgChangeType>>()
    /**
     * Replay 1 hands the error emitted at start to every later collector.
     */
    val errors = MutableSharedFlow<MsgError>(replay = 1)

    /**
     * Messages kept by saveReplyMsg, keyed by id.
     */
    val replyTargets = ConcurrentHashMap<String, RoomUserMsgModel>()
    /**
     * Pictures whose upload or send is still pending, keyed by upload file name.
     */
    val pictures = ConcurrentHashMap<Long, PictureMsgModel>()

    fun start() {
        // An announcement, when the room has one, is listed first with a random id.
        session.roomInfo.announcement.takeIf { it.isNotEmpty() }?.let {
            add(AnnouncementMsgModel(UUID.randomUUID().toString(), it))
        }
        // The server keeps no message history: what came before this user entered is all listed.
        errors.tryEmit(LoadMessageOverLoadError())
        // Plain text or a reply, decided in text().
        session.onPush(RoomCommands.PUSH_SAY_TEXT, LongLinkClientProto.NotifySayText::parseFrom) { add(text(it)) }
        session.onPush(RoomCommands.PUSH_PICTURE, LongLinkClientProto.NotifySendImage::parseFrom) {
            add(PictureMsgModel(it.msgId, PictureMsgStateType.SUCCESS, sendPictureModel = SendPictureModel(it)))
        }
        session.onPush(RoomCommands.PUSH_GAME_EMOJI, LongLinkClientProto.NotifySendGameExpression::parseFrom) {
            add(SendEmojiMsgModel(it.msgId, SendEmojiModel(it)))
        }
        session.onPush(RoomCommands.PUSH_GIFT, LongLinkClientProto.NotifySendDiamondGift::parseFrom) {
            // Gift pushes for other rooms are skipped. The same rule holds for batch gifts and
            // avatar frames.
            if (it.room.roomId == session.roomId) add(GiftMsgModel(it.msgId, SendGiftModel(it)))
        }
        session.onPush(RoomCommands.PUSH_BATCH_GIFT, LongLinkClientProto.NotifyBatchSendDiamondGift::parseFrom) {
            if (it.room.roomId == session.roomId) add(BatchGiftMsgModel(it.msgId, BatchSendGiftModel(it)))
        }
        session.onPush(RoomCommands.PUSH_AVATAR_FRAME, LongLinkClientProto.NotifySendAvatarFrame::parseFrom) {
            if (it.roomId == session.roomId) add(AvatarFrameMsgModel(it.msgId, SendAvatarFrameModel(it)))
        }
        session.onPush(RoomCommands.PUSH_LUCKY_NUMBER, LongLinkClientProto.NotifyLuckyNumber::parseFrom) {
            // Lucky numbers and draws carry no message id here, so each gets a random one.
            add(LuckyNumberMsgModel(UUID.randomUUID().toString(), LuckyNumberModel(it)))
        }
        session.onPush(RoomCommands.PUSH_LUCKY_DRAW, LongLinkClientProto.NoticeLotteryResult::parseFrom) {
            add(LuckyDrawMsgModel(UUID.randomUUID().toString(), LuckyDrawModel(it)))
        }
        session.onPush(RoomCommands.PUSH_NEW_USER_FIRST_ENTER, LongLinkClientProto.NotifyNewUserFirstEnterRoom::parseFrom) {
            val model = NewUserInRoomModel(it)
            // A new user is listed only for this room, and marked as not yet welcomed.
            if (model.roomId == session.roomId) add(NewUserInRoomMsgModel(UUID.randomUUID().toString(), model.user, false))
        }
    }

    fun add(model: RoomMsgModel) {
        synchronized(session.lock) {
            // With 500 listed, adding one drops the oldest and keeps 500.
            messages = (messages + model).takeLast(MAX_MESSAGES)
            newData.tryEmit(model)
        }
    }

    fun remove(model: RoomMsgModel): Boolean = synchronized(session.lock) {
        // Matches by identity, so an equal but distinct message stays. False when the object isn't
        // listed, for example when the cap already dropped it.
        val left = messages.filter { it !== model }
        (left.size < messages.size).also { messages = left }
    }

    fun changePicture(model: PictureMsgModel, change: PictureMsgModel.() -> Unit) {
        synchronized(session.lock) {
            // The picture is changed in place under the lock, then emitted as a PICTURE change.
            model.change()
            itemChanges.tryEmit(model to MsgChangeType.PICTURE)
        }
    }

    /** What this user said, as the others got it: text, or a reply to [target]. */
    fun said(me: RoomUserBean, atList: List<RoomUserTinyModel>, msgId: String, content: String, target: RoomUserMsgModel?): RoomMsgModel {
        // This user's own message, built on this device with the id the server returned.
        val text = SendTextMsgModel(content, me, atList, msgId)
        return target?.let { reply(msgId, text, original(it)) } ?: ChatMsgModel(msgId, text)
    }

    private fun text(notify: LongLinkClientProto.NotifySayText): RoomMsgModel {
        val text = SendTextMsgModel(notify)
        // An empty target id means plain chat.
        if (notify.targetMsgId.isEmpty()) return ChatMsgModel(notify.msgId, text)
        // targetMsg holds raw bytes as a string. ISO_8859_1 turns each char up to 255 into one
        // byte of the same value, so the original bytes come back.
        val bytes = notify.targetMsg.toByteArray(StandardCharsets.ISO_8859_1)
        // The header chooses the parser. An unknown header is read as text.
        val original: Any = when (notify.targetMsgHead.toInt()) {
            RoomCommands.PUSH_PICTURE -> SendPictureModel(LongLinkClientProto.NotifySendImage.parseFrom(bytes))
            RoomCommands.PUSH_GAME_EMOJI -> SendEmojiModel(LongLinkClientProto.NotifySendGameExpression.parseFrom(bytes))
            RoomCommands.PUSH_GIFT -> SendGiftModel(LongLinkClientProto.NotifySendDiamondGift.parseFrom(bytes))
            RoomCommands.PUSH_BATCH_GIFT -> BatchSendGiftModel(LongLinkClientProto.NotifyBatchSendDiamondGift.parseFrom(bytes))
            RoomCommands.PUSH_AVATAR_FRAME -> SendAvatarFrameModel(LongLinkClientProto.NotifySendAvatarFrame.parseFrom(bytes))
            else -> SendTextMsgModel(LongLinkClientProto.NotifySayText.parseFrom(bytes))
        }
        return reply(notify.msgId, text, original)
    }

    /** The message a reply to [model] quotes. */
    private fun original(model: RoomUserMsgModel): Any = when (model) {
        is ChatMsgModel -> model.sendTextMsgModel
        is PictureMsgModel -> model.getSendPictureModel()
        is SendEmojiMsgModel -> model.sendEmojiModel
        is GiftMsgModel -> model.sendGiftModel
        is BatchGiftMsgModel -> model.sendGiftModel
        is AvatarFrameMsgModel -> model.sendAvatarFrameModel
        is ChatMsgReplyModel -> model.sendTextMsgModel
        is PictureMsgReplyModel -> model.sendTextMsgModel
        is SendEmojiMsgReplyModel -> model.sendTextMsgModel
        is GiftMsgReplyModel -> model.sendTextMsgModel
        is BatchGiftMsgReplyModel -> model.sendTextMsgModel
        is AvatarFrameMsgReplyModel -> model.sendTextMsgModel
        else -> SendTextMsgModel(model.content, session.user.userInfo, emptyList(), model.id)
    }

    /**
     * The quoted value's class picks the reply type, falling back to a text reply.
     */
    private fun reply(id: String, text: SendTextMsgModel, original: Any): RoomMsgModel = when (original) {
        is SendPictureModel -> PictureMsgReplyModel(id, text, original)
        is SendEmojiModel -> SendEmojiMsgReplyModel(id, text, original)
        is SendGiftModel -> GiftMsgReplyModel(id, text, original)
        is BatchSendGiftModel -> BatchGiftMsgReplyModel(id, text, original)
        is SendAvatarFrameModel -> AvatarFrameMsgReplyModel(id, text, original)
        else -> ChatMsgReplyModel(id, text, original as SendTextMsgModel)
    }

    companion object {
        /** How many messages the room keeps listed; older ones drop off. */
        const val MAX_MESSAGES = 500
    }
}
