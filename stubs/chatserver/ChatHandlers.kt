// Stand-in for the SDK's chat server: the private chat and friends (chat area). Messages between
// friends are kept in the receiver's inbox (ChatState) and pushed on the receiver's IM link; a link
// that authenticates with counters behind its inbox gets what is newer. Friend requests are sent,
// listed and answered; friendships are kept both ways. The system's and the activities' notices
// come only from a test's own putNotice.
package chatserver

import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Agree
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.RelationApply
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserInfo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserOnlineRoomInfo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserRelation
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.UserView
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.DealApplyReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.DeleteFriendRelationReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FindApplyListResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FindFriendListResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FindRelationReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FindRelationResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendGiftMsgReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendGiftMsgResp
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendMsgReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendMsgResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.CreateApplyReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.CreateApplyResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.GetUserFriendOnlineRoomIdResp
import com.common.support.majlis.core.protobuf.HttpApiWebProto.SendSharedRoomReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.SendSharedRoomResp
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.Message
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.MsgContent
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.chatMsg
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.msgInfo
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.userInfo
import com.common.support.majlis.core.type.ChatContentType
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.roundToLong

object ChatHandlers : HandlerArea {
    const val SEND_MSG = "/api/api.Room/SendMsg"
    const val SEND_GIFT_MSG = "/api/api.Room/SendGiftMsg"
    const val SEND_SHARED_ROOM = "/api/api.Room/SendSharedRoom"
    const val CREATE_APPLY = "/api/api.Room/CreateApply"
    const val FIND_APPLY_LIST = "/api/api.Room/FindApplyList"
    const val DEAL_APPLY = "/api/api.Room/DealApply"
    const val DELETE_FRIEND = "/api/api.Room/DeleteFriendRelation"
    const val FIND_RELATION = "/api/api.Room/FindRelation"
    const val FIND_FRIEND_LIST = "/api/api.Room/FindFriendList"
    const val FRIENDS_ONLINE_ROOM = "/api/api.Room/GetUserFriendOnlineRoomId"

    /** The push of messages on the IM link, and the body kind of a chatMsg (the app's ChatConstants). */
    const val PUSH_MESSAGES = 4801
    const val CONTENT_HEAD_CHAT_MSG = 1

    /** Codes of the answers the app tells apart (it adds 300000). */
    const val CODE_DIAMOND_NOT_ENOUGH = 1100
    const val CODE_FRIEND_LIMIT_OF_TARGET = 10017
    const val CODE_FRIEND_LIMIT_OF_YOURS = 10018
    const val CODE_ALREADY_FRIEND = 10019
    const val CODE_NOT_FRIEND = 10020
    const val CODE_APPLY_SENT = 10021
    const val CODE_APPLY_EXPIRED = 10037
    const val CODE_NO_SUCH_APPLY = 10713
    const val CODE_NO_SUCH_USER = 1404

    /** How many friends a user can have; FindFriendList tells it. */
    const val FRIEND_LIMIT = 100

    private val states = Collections.synchronizedMap(WeakHashMap<ChatServer, ChatState>())

    fun state(server: ChatServer): ChatState = states.getValue(server)

    /**
     * Puts a notice of [type] (a system or activity ChatContentType) with [info] in [userId]'s inbox,
     * as a test does, and pushes it if the user's IM link is open. Returns the message.
     */
    fun putNotice(server: ChatServer, userId: Long, type: ChatContentType, info: msgInfo, mid: String): Message {
        val to = server.store.user(userId) ?: error("no user $userId")
        val message = message(mid, type.value, userInfo.getDefaultInstance(), chatUser(to), info, System.currentTimeMillis())
        val push = state(server).deliver(userId, true, message)
        server.push(userId, ChatServer.IM, PUSH_MESSAGES, push.toByteArray())
        return message
    }

    override fun register(server: ChatServer) {
        val state = ChatState()
        states[server] = state

        server.onAuth { userId, link, auth ->
            if (link == ChatServer.IM) {
                state.newerThan(userId, auth.pts, auth.sysPts)?.let { server.push(userId, ChatServer.IM, PUSH_MESSAGES, it.toByteArray()) }
            }
        }

        server.onPath(SEND_MSG) { userId, request ->
            val req = SendMsgReq.parseFrom(request)
            refusal(server, state, userId, listOf(req.toUserId))?.let { return@onPath it }
            val now = System.currentTimeMillis()
            send(server, state, userId, req.toUserId, req.mid, req.msgType, req.content, now)
            Reply.http(SendMsgResp.newBuilder().setMid(req.mid).setTimestamp(now).build())
        }

        server.onPath(SEND_GIFT_MSG) { userId, request ->
            val req = SendGiftMsgReq.parseFrom(request)
            refusal(server, state, userId, listOf(req.toUserId))?.let { return@onPath it }
            val cost = if (req.isFromBackpack) 0L else (req.price * req.num).roundToLong()
            if (server.store.balance(userId).diamonds < cost) return@onPath Reply(CODE_DIAMOND_NOT_ENOUGH, "not enough diamonds")
            if (req.isFromBackpack && !server.roomExtra.takeBackpackGift(userId, req.giftId, req.num)) {
                return@onPath Reply(RoomExtraHandlers.CODE_NO_GIFT, "not in the backpack")
            }
            server.giveBalance(userId, -cost, 0)
            val now = System.currentTimeMillis()
            send(server, state, userId, req.toUserId, req.mid, ChatContentType.SEND_GIFT.value, req.content, now)
            Reply.http(
                SendGiftMsgResp.newBuilder()
                    .setBalance(server.store.balance(userId).diamonds)
                    .setMid(req.mid)
                    .setTimestamp(now)
                    .build()
            )
        }

        server.onPath(SEND_SHARED_ROOM) { userId, request ->
            val req = SendSharedRoomReq.parseFrom(request)
            refusal(server, state, userId, req.toUserIdsList)?.let { return@onPath it }
            val now = System.currentTimeMillis()
            req.toUserIdsList.forEachIndexed { index, toUserId ->
                send(server, state, userId, toUserId, req.getMids(index), ChatContentType.ROOM_SHARE.value, req.content, now)
            }
            Reply.http(SendSharedRoomResp.newBuilder().setTimestamp(now).build())
        }

        server.onPath(CREATE_APPLY) { userId, request ->
            val target = CreateApplyReq.parseFrom(request).targetUserId
            when {
                target == userId || server.store.user(target) == null -> Reply(CODE_NO_SUCH_USER, "no such user")
                state.areFriends(userId, target) -> Reply(CODE_ALREADY_FRIEND, "already friends")
                state.pendingApply(userId, target) != null -> Reply(CODE_APPLY_SENT, "request sent already")
                else -> {
                    val apply = state.createApply(userId, target, System.currentTimeMillis())
                    Reply.http(CreateApplyResp.newBuilder().setApplyId(apply.id).build())
                }
            }
        }

        server.onPath(FIND_APPLY_LIST) { userId, _ ->
            val me = view(server.store.user(userId))
            val applies = state.appliesTo(userId).map { apply ->
                RelationApply.newBuilder()
                    .setId(apply.id)
                    .setUserInfo(me)
                    .setTargetUserInfo(view(server.store.user(apply.fromUserId)))
                    .setAgree(apply.agree)
                    .setCreatedAtUnix(apply.createdAt / 1000)
                    .setUpdatedAtUnix(apply.updatedAt / 1000)
                    .build()
            }
            Reply.http(FindApplyListResp.newBuilder().addAllList(applies).build())
        }

        server.onPath(DEAL_APPLY) { userId, request ->
            val req = DealApplyReq.parseFrom(request)
            val apply = state.apply(req.applyId)
            when {
                apply == null || apply.toUserId != userId -> Reply(CODE_NO_SUCH_APPLY, "no such request")
                apply.agree == Agree.AGREE_ACCEPT -> Reply(CODE_ALREADY_FRIEND, "already friends")
                apply.agree != Agree.AGREE_PENDING -> Reply(CODE_APPLY_EXPIRED, "the request was answered")
                req.agree == Agree.AGREE_ACCEPT -> when {
                    state.friendsOf(userId).size >= FRIEND_LIMIT -> Reply(CODE_FRIEND_LIMIT_OF_YOURS, "your friend list is full")
                    state.friendsOf(apply.fromUserId).size >= FRIEND_LIMIT -> Reply(CODE_FRIEND_LIMIT_OF_TARGET, "their friend list is full")
                    else -> {
                        state.befriend(userId, apply.fromUserId, System.currentTimeMillis())
                        Reply(Reply.HTTP_SUCCESS)
                    }
                }
                else -> {
                    apply.agree = Agree.AGREE_REJECT
                    apply.updatedAt = System.currentTimeMillis()
                    Reply(Reply.HTTP_SUCCESS)
                }
            }
        }

        server.onPath(DELETE_FRIEND) { userId, request ->
            state.unfriend(userId, DeleteFriendRelationReq.parseFrom(request).targetUserId)
            Reply(Reply.HTTP_SUCCESS)
        }

        server.onPath(FIND_RELATION) { userId, request ->
            val target = FindRelationReq.parseFrom(request).targetUserId
            val relation = if (state.areFriends(userId, target)) RELATION_FRIEND else RELATION_NONE
            Reply.http(FindRelationResp.newBuilder().setRelation(relation).build())
        }

        server.onPath(FIND_FRIEND_LIST) { userId, _ ->
            val me = view(server.store.user(userId))
            val relations = state.friendsOf(userId).map { (friendId, friendship) ->
                UserRelation.newBuilder()
                    .setId(friendship.id)
                    .setUserInfo(me)
                    .setTargetUserInfo(view(server.store.user(friendId)))
                    .setFTypeValue(RELATION_FRIEND)
                    .setCreatedAt(friendship.since.toString())
                    .setUpdatedAt(friendship.since.toString())
                    .setAddFriendTimeUnix(friendship.since)
                    .setOnlineStatus(server.store.connection(friendId, ChatServer.IM) != null)
                    .setOnlineRoomId(server.store.roomOf(friendId) ?: 0L)
                    .build()
            }
            Reply.http(
                FindFriendListResp.newBuilder()
                    .addAllRelations(relations)
                    .setUpperLimit(FRIEND_LIMIT)
                    .setTotal(relations.size)
                    .build()
            )
        }

        server.onPath(FRIENDS_ONLINE_ROOM) { userId, _ ->
            val inRooms = state.friendsOf(userId).mapNotNull { (friendId, _) ->
                server.store.roomOf(friendId)?.let { UserOnlineRoomInfo.newBuilder().setUserId(friendId).setRoomId(it).build() }
            }
            Reply.http(GetUserFriendOnlineRoomIdResp.newBuilder().addAllList(inRooms).build())
        }
    }

    /** The answer refusing [userId]'s message to [toUserIds], or null when all of them are friends. */
    private fun refusal(server: ChatServer, state: ChatState, userId: Long, toUserIds: List<Long>): Reply? = when {
        toUserIds.isEmpty() || toUserIds.any { server.store.user(it) == null } -> Reply(CODE_NO_SUCH_USER, "no such user")
        toUserIds.any { !state.areFriends(userId, it) } -> Reply(CODE_NOT_FRIEND, "not friends")
        else -> null
    }

    /** Keeps the message [mid] from [fromUserId] in [toUserId]'s inbox and pushes it to them. */
    private fun send(
        server: ChatServer,
        state: ChatState,
        fromUserId: Long,
        toUserId: Long,
        mid: String,
        type: Int,
        content: String,
        now: Long
    ) {
        val info = msgInfo.newBuilder().setMsgType(type).setContent(content).setSendTime(now).build()
        val from = chatUser(server.store.user(fromUserId))
        val to = chatUser(server.store.user(toUserId))
        val push = state.deliver(toUserId, false, message(mid, type, from, to, info, now))
        server.push(toUserId, ChatServer.IM, PUSH_MESSAGES, push.toByteArray())
    }

    private fun message(mid: String, type: Int, from: userInfo, to: userInfo, info: msgInfo, time: Long): Message =
        Message.newBuilder()
            .setMid(mid)
            .setTimestamp(time)
            .setMsgType(type)
            .setMsgContent(
                MsgContent.newBuilder()
                    .setContentHead(CONTENT_HEAD_CHAT_MSG)
                    .setContentBody(chatMsg.newBuilder().setFrom(from).setTo(to).setMsg(info).build().toByteString())
            )
            .build()

    private fun chatUser(user: UserInfo?): userInfo = if (user == null) userInfo.getDefaultInstance() else
        userInfo.newBuilder()
            .setUserId(user.id)
            .setName(user.name)
            .setSex(user.sexValue)
            .setHeaderUrl(user.headerUrl)
            .setPrettyId(user.prettyId)
            .setMore(user.more)
            .setIsSpecial(user.isSpecial)
            .setAppUserId(user.appUserId)
            .build()

    private fun view(user: UserInfo?): UserView = if (user == null) UserView.getDefaultInstance() else
        UserView.newBuilder()
            .setUserId(user.id)
            .setName(user.name)
            .setSex(user.sexValue)
            .setAvatar(user.headerUrl)
            .setPrettyId(user.prettyId)
            .setIsSpecial(user.isSpecial)
            .setCountryId(user.countryId)
            .setIntroduction(user.introduction)
            .build()

    /** Relations as the app numbers them (UserRelationType). */
    private const val RELATION_NONE = 0
    private const val RELATION_FRIEND = 1
}
