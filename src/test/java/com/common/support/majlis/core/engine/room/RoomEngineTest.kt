/*
 * Four Robolectric tests drive the room engines through MajlisCoreEngine, using `rooms` and
 * `server` from RoomTestBase for the server's state and a second user, Other("bob"), who sends raw
 * commands and reads the pushes he is sent. Each test logs this user in through manageRoomEngine
 * and then acts through the room engine's child engines for seats, messages, roles, users and the
 * online list. Each checks up to three sides: the engine's own state, what `rooms` holds, and what
 * bob is pushed. Events flowing back are gathered by collect on the engines' flows and awaited
 * with waitFor. Refusals are checked by their exact numeric codes.
 */
package com.common.support.majlis.core.engine.room

import android.net.Uri
import chatserver.RoomHandlers
import chatserver.RoomState
import com.common.support.majlis.core.data.notification.ChatMsgModel
import com.common.support.majlis.core.data.notification.ChatMsgReplyModel
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NoticeUserMicUp
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomInfoChange
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifyRoomUserKick
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySayText
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto.NotifySendImage
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.MicReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.RoomReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.RoomUserReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.SayTextReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomCommandProto.SilenceReq
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.PictureMsgStateType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Entering a room, its seats, messages, roles and settings, against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomEngineTest : RoomTestBase() {

    /**
     * A getter, so each use reads MajlisCoreEngine's manage engine at that moment rather than one
     * captured when the test object is built.
     */
    private val manage get() = MajlisCoreEngine.manageRoomEngine

    @Test
    fun loginMicAndTextChangeTheRoomAndReachTheOthers() = runBlocking {
        val me = me("ada")
        // createRoom makes this user the room's owner, which the isRoomOwner check below depends
        // on.
        val roomId = manage.createRoom().data!!.roomId
        assertEquals(roomId, manage.requestMyRoom().data!!.roomId)
        assertTrue(manage.login(roomId, me, "").isSuccess)
        val room = MajlisCoreEngine.requireRoomEngine()
        assertEquals(roomId, room.roomInfo.roomId)
        assertTrue(room.childRoleEngine.isRoomOwner)
        // A new room starts with five seats; the third test raises this to ten with
        // updateRoomMicQuantity.
        assertEquals(5, room.childMicEngine.getMicList().size)
        // a screen's own RoomEngine() shows the same room
        assertEquals(roomId, RoomEngine().getRoomInfo().roomId)

        // Collectors start before bob enters, so his login and any messages are not missed.
        val logins = collect(room.userLoginRoomFlow())
        val newMessages = collect(room.childMsgEngine.newDataFlow())
        val bob = Other("bob")
        // bob's enter is checked by its raw status code 1000, as are his later commands.
        assertEquals(1000, bob.enter(roomId).status.code)
        assertTrue(waitFor { logins.any { it.user.id == bob.id } })
        assertTrue(waitFor { room.childOnlineEngine.onlineCount == 2 })
        // The server's online list keeps entry order: this user first, then bob.
        assertEquals(listOf(me, bob.id), rooms.room(roomId)!!.online.toList())
        assertEquals(roomId, manage.requestRecommendRoomId().data)

        // a seat taken here is held by the server and shown to bob
        assertTrue(room.childMicEngine.takeMic(2).isSuccess)
        assertEquals(me, rooms.room(roomId)!!.seats[2])
        assertTrue(room.childMicEngine.isOnMic(me))
        assertTrue(room.childUserEngine.userInfo.isOnMic())
        // bob.push reads bob's push for the given command and parses it with the given proto
        // parser.
        val up = bob.push(RoomCommands.PUSH_MIC_UP) { NoticeUserMicUp.parseFrom(it) }
        assertEquals(2 to me, up.micUser.micOrder to up.micUser.user.userId)

        // text said here reaches bob; bob's reply comes back as a message of the room
        val said = room.childMsgEngine.sendTextMsg("hello", emptyList())
        assertTrue(said.isSuccess)
        val hello = bob.push(RoomCommands.PUSH_SAY_TEXT) { NotifySayText.parseFrom(it) }
        assertEquals("hello" to me, hello.text to hello.user.userId)
        // single() also checks that exactly one chat message sits in the list.
        val mine = room.childMsgEngine.dataList.filterIsInstance<ChatMsgModel>().single()
        assertEquals(said.data!!.msgId, mine.id)
        // bob's reply carries mine's id, original data and head, which is what makes it arrive
        // here as a ChatMsgReplyModel pairing "hi" with "hello".
        bob.command(RoomCommands.SAY_TEXT, SayTextReq.newBuilder().setRoomId(roomId).setText("hi")
            .setTargetMsgId(mine.id).setTargetMsg(mine.originData).setTargetMsgHead(mine.msgHead).setToUserId(me).build())
        assertTrue(waitFor { newMessages.any { it is ChatMsgReplyModel } })
        val reply = newMessages.filterIsInstance<ChatMsgReplyModel>().single()
        assertEquals("hi" to "hello", reply.sendTextMsgModel.content to reply.replyMsgModel.content)

        // a picture: listed while it uploads, sent once uploaded, shown to bob
        val changes = collect(room.childMsgEngine.dataListItemChangeFlow())
        // Picture 77, 40 by 30, enters the list as UPLOADING before anything is sent.
        room.childMsgEngine.sendPictureMsg(77, Uri.parse("content://pictures/77"), 40, 30)
        assertEquals(PictureMsgStateType.UPLOADING, (newMessages.last() as PictureMsgModel).getState())
        // Reporting the upload as done with its URL turns the listed item to SUCCESS through
        // dataListItemChangeFlow; bob's push then shows the URL and width 40.
        room.childMsgEngine.onPictureMsgUploadComplete(77, true, "https://pictures/77.png", Uri.parse("content://pictures/77"))
        assertTrue(waitFor { changes.any { (it.first as PictureMsgModel).getState() == PictureMsgStateType.SUCCESS } })
        val picture = bob.push(RoomCommands.PUSH_PICTURE) { NotifySendImage.parseFrom(it) }
        assertEquals(Triple("https://pictures/77.png", 40, me), Triple(picture.image, picture.width, picture.sendUser.userId))

        // bob's seat and his leaving reach this user's flows
        val downs = collect(room.childMicEngine.userDownMicFlow())
        // bob takes seat 0, which then shows him in this user's seat list.
        assertEquals(1000, bob.command(RoomCommands.TAKE_MIC, MicReq.newBuilder().setRoomId(roomId).setMicOrder(0).build()).status.code)
        assertTrue(waitFor { room.childMicEngine.getMicList()[0].userInfo?.id == bob.id })
        val logouts = collect(room.userLogoutRoomFlow())
        bob.command(RoomCommands.LOGOUT, RoomReq.newBuilder().setRoomId(roomId).build())
        // bob's logout yields both a logout event and a seat-down event, and empties seat 0.
        assertTrue(waitFor { logouts.any { it.user.id == bob.id } && downs.any { it.user.id == bob.id } })
        assertNull(room.childMicEngine.getMicList()[0].userInfo)
        assertEquals(1, room.childOnlineEngine.onlineCount)

        // leaving closes the room here and on the server
        val left = CountDownLatch(1)
        manage.logout { left.countDown() }
        assertNull(MajlisCoreEngine.roomEngine)
        assertTrue(room.isDestroyed())
        left.await()
        assertTrue(rooms.room(roomId)!!.online.isEmpty())
    }

    @Test
    fun refusedActionsComeBackAsTheServersCodes() = runBlocking {
        val me = me("ada")
        val bob = Other("bob")
        // bob owns this room, so this user enters as an ordinary visitor.
        val roomId = rooms.createRoom(bob.id).id
        // roomId + 1 was never created, so login returns this code and leaves no room engine
        // behind.
        assertEquals(301189, manage.login(roomId + 1, me, "").code)
        assertNull(MajlisCoreEngine.roomEngine)
        bob.enter(roomId)
        assertTrue(manage.login(roomId, me, "").isSuccess)
        val room = MajlisCoreEngine.requireRoomEngine()
        assertFalse(room.childRoleEngine.isRoomOwner())

        // no rights: only the owner (or a manager allowed to) locks seats and sets the room
        assertEquals(301125, room.childMicEngine.lockMic(1).code)
        assertEquals(301125, room.updateRoomName("mine").code)
        assertEquals(room.roomInfo.name, rooms.room(roomId)!!.name)

        // a locked or taken seat
        bob.command(RoomCommands.LOCK_MIC, MicReq.newBuilder().setRoomId(roomId).setMicOrder(1).build())
        assertTrue(waitFor { room.childMicEngine.getMicList()[1].isLocked })
        assertEquals(301148, room.childMicEngine.takeMic(1).code)
        bob.command(RoomCommands.TAKE_MIC, MicReq.newBuilder().setRoomId(roomId).setMicOrder(2).build())
        assertEquals(301148, room.childMicEngine.takeMic(2).code)
        assertTrue(room.childMicEngine.takeMic(3).isSuccess)
        assertEquals(301148, room.childMicEngine.changeMic(1).code)

        // the owner forbids this user to speak: text and seats are refused here already
        val forbids = collect(room.childUserEngine.roomForbidFlow())
        bob.command(RoomCommands.SILENCE, SilenceReq.newBuilder()
            .setRoomId(roomId).setUserId(me).setEnable(true).build())
        assertTrue(waitFor { forbids.any { it.isForbid && it.targetUser.id == me } })
        assertTrue(room.childUserEngine.userInfo.isForbidden())
        // Both the text and the seat are refused with the same CODE_FORBIDDEN.
        assertEquals(CODE_FORBIDDEN, room.childMsgEngine.sendTextMsg("hi", emptyList()).code)
        assertEquals(CODE_FORBIDDEN, room.childMicEngine.takeMic(4).code)

        // the owner kicks this user out: they are told, and may not come back
        val kicks = collect(room.kickOutRoomFlow())
        bob.command(RoomCommands.KICK_OUT, RoomUserReq.newBuilder().setRoomId(roomId).setUserId(me).build())
        assertTrue(waitFor { kicks.any { it.targetUser.id == me } })
        // destroyCurrentRoom clears the local room so login can be tried again, and the server
        // answers with 301141.
        manage.destroyCurrentRoom()
        assertEquals(301141, manage.login(roomId, me, "").code)
    }

    @Test
    fun rolesAndSettingsChangeWhatTheServerHoldsAndTellTheRoom() = runBlocking {
        val me = me("ada")
        val roomId = manage.createRoom().data!!.roomId
        manage.login(roomId, me, "")
        val room = MajlisCoreEngine.requireRoomEngine()
        val bob = Other("bob")
        bob.enter(roomId)

        // invited, bob joins the members; made a manager, he is one on the server
        val joins = collect(room.childRoleEngine.joinMemberFlow())
        assertTrue(room.childRoleEngine.inviteMember(bob.id).isSuccess)
        bob.push(RoomCommands.PUSH_MEMBER_INVITE) { LongLinkClientProto.NotifyRoomMemberInvite.parseFrom(it) }
        // bob accepts by naming the inviting user in MEMBER_JOIN_BY_INVITE.
        assertEquals(1000, bob.command(RoomCommands.MEMBER_JOIN_BY_INVITE, RoomUserReq.newBuilder().setRoomId(roomId).setUserId(me).build()).status.code)
        assertTrue(waitFor { joins.any { it.user.id == bob.id } })
        assertEquals(RoomState.ROLE_MEMBER, rooms.role(rooms.room(roomId)!!, bob.id))
        // Inviting someone who is already a member returns 301060.
        assertEquals(301060, room.childRoleEngine.inviteMember(bob.id).code)
        assertTrue(room.childRoleEngine.upgradeToManager(bob.id, "bob").isSuccess)
        assertEquals(RoomState.ROLE_MANAGER, rooms.role(rooms.room(roomId)!!, bob.id))
        bob.push(RoomCommands.PUSH_MANAGER_UP) { LongLinkClientProto.NotifyRoomMemberUp.parseFrom(it) }

        // bob takes a seat: his role shows on it; a manager cannot forbid the owner
        bob.command(RoomCommands.TAKE_MIC, MicReq.newBuilder().setRoomId(roomId).setMicOrder(0).build())
        // bob's role reaches this user's seat list through the server, so it is awaited.
        assertTrue(waitFor { room.childMicEngine.getMicList()[0].userInfo?.getRoomRole() == RoomRoleType.MANAGER })
        // A manager silencing the owner is refused with CODE_CANNOT_SILENCE.
        assertEquals(RoomHandlers.CODE_CANNOT_SILENCE, bob.command(RoomCommands.SILENCE,
            SilenceReq.newBuilder()
                .setRoomId(roomId).setUserId(me).setEnable(true).build()).status.code)

        // settings: kept by the server, shown here at once, told to bob
        val changes = collect(room.roomInfoChangeFlow())
        // A rename changes the local roomInfo at once, the server's room, and what bob is pushed.
        assertTrue(room.updateRoomName("Majlis").isSuccess)
        assertEquals("Majlis", room.roomInfo.name)
        assertEquals("Majlis", rooms.room(roomId)!!.name)
        assertEquals("Majlis", bob.push(RoomCommands.PUSH_ROOM_INFO_CHANGE) { NotifyRoomInfoChange.parseFrom(it) }.name)
        // Raising the seat count to 10 resizes the seat list and shows MIC_QUANTITY among the
        // collected change types.
        assertTrue(room.updateRoomMicQuantity(10).isSuccess)
        assertEquals(10, room.childMicEngine.getMicList().size)
        // false switches the seat rule to ONLY_MEMBER.
        assertTrue(room.updateRoomMicRule(false).isSuccess)
        assertEquals(OnMicRuleType.ONLY_MEMBER, room.roomInfo.currentOnMicType)
        assertTrue(changes.any { RoomInfoChangeType.MIC_QUANTITY in it.changeType })
        assertTrue(room.isRoomSettingModifiable(RoomSettingIsModifiableType.NAME).isSuccess)

        // a member leaving gives up the seats the members-only rule keeps for members
        assertEquals(1000, bob.command(RoomCommands.MEMBER_UNJOIN, RoomReq.newBuilder().setRoomId(roomId).build()).status.code)
        assertEquals(RoomState.ROLE_NONE, rooms.role(rooms.room(roomId)!!, bob.id))
        assertEquals(RoomHandlers.CODE_NO_RIGHTS, bob.command(RoomCommands.TAKE_MIC, MicReq.newBuilder().setRoomId(roomId).setMicOrder(1).build()).status.code)

        // follow and kick out
        assertTrue(room.childRoleEngine.unfollowRoom(roomId).isSuccess)
        assertFalse(room.childRoleEngine.isFollowingRoom)
        // kickOutRoom takes a tiny entity, built here from bob's entry in topOnlineUsers.
        assertTrue(room.kickOutRoom(room.childOnlineEngine.topOnlineUsers.first { it.id == bob.id }.convertToTinyEntity()).isSuccess)
        assertEquals(me, bob.push(RoomCommands.PUSH_ROOM_USER_KICK) { NotifyRoomUserKick.parseFrom(it) }.opUser.userId)
        assertFalse(bob.id in rooms.room(roomId)!!.online)
        // refreshOnlineUsers asks the server again, which now holds only this user.
        assertEquals(listOf(me), room.childOnlineEngine.refreshOnlineUsers().data!!.map { it.id })
    }

    @Test
    fun joiningTheMembersPaysTheDuesAndLeavingEndsTheRole() = runBlocking {
        val me = me("ada")
        val bob = Other("bob")
        val roomId = rooms.createRoom(bob.id).id
        // Dues of 30 are set on the server's room before this user logs in.
        rooms.room(roomId)!!.dues = 30
        manage.login(roomId, me, "")
        val room = MajlisCoreEngine.requireRoomEngine()
        val role = room.childRoleEngine
        // With no balance, joining for 30 returns 301206 and leaves this user outside the members.
        assertEquals(301206, role.joinMember(30).code)
        assertFalse(role.isRoomMember)
        // A balance of 50 less the 30 dues leaves 20, which joinMember reports.
        server.giveBalance(me, 50, 0)
        assertEquals(20L, role.joinMember(30).data!!.balance)
        assertTrue(role.isRoomMember())
        // Joining also makes this user follow the room.
        assertTrue(role.isFollowingRoom)
        assertEquals(RoomRoleType.MEMBER, room.childUserEngine.queryUserInfo(me).data!!.getRoomRole())

        // Leaving clears both membership and following, locally and on the server.
        assertTrue(role.unjoinMemberAndUnfollow().isSuccess)
        assertFalse(role.isRoomMember)
        assertFalse(role.isFollowingRoom())
        assertEquals(RoomState.ROLE_NONE, rooms.role(rooms.room(roomId)!!, me))
        assertFalse(rooms.follows(me, roomId))
    }
}
