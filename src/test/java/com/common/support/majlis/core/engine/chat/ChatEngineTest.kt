/*
 * Runs the chat engine under Robolectric against the in-process chat server, through a
 * ChatTestSession that signs the user in, connects the link and makes peers. Peers send over their
 * own HTTP API and read what reached them. Each test checks the resulting conversation list, the
 * thread, the unread counts and the relation flow. The thread is read only after setConvId picks a
 * conversation. Because messages arrive asynchronously, every check on them is wrapped in waitFor.
 */
package com.common.support.majlis.core.engine.chat

import android.app.Activity
import chatserver.ChatHandlers
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.request.ChatMessageWithFriendModel
import com.common.support.majlis.core.engine.chat.config.ChatConstants
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.SendMsgReq
import com.common.support.majlis.core.protobuf.longlink.LongLinkChatProto.msgInfo
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.utilkit.gson.GsonUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatEngineTest {

    /**
     * A new session per test instance, closed after each test.
     */
    private val session = ChatTestSession()
    /**
     * Read through a getter each time rather than captured once.
     */
    private val chat get() = session.chatEngine
    /**
     * Built lazily, so only tests that call setConvId create an Activity.
     */
    private val screen: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Runs the relation-flow collectors; it is cancelled in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        session.close()
    }

    /**
     * Reads the conversation chosen by the last setConvId, at most 50 entries from offset 0. The
     * other tests read the result newest first.
     */
    private fun thread(): List<ChatMessageWithFriendModel> =
        session.io { chat.queryAllMessagesWithFriend(ChatDataFilter.NONE, 50, 0, true) }.map { it as ChatMessageWithFriendModel }

    private fun conversations(filter: ChatDataFilter = ChatDataFilter.NONE) =
        session.io { chat.queryAllFriendsConversations(filter, 50, 0) }

    /**
     * Takes only the first value the unread-count flow emits.
     */
    private fun unreadCount(): Int = session.io { chat.queryAllUnreadCount().first() }

    /**
     * The peer sends to the signed-in user with a new mid, as a SINGLE chat unless another type is
     * given. A null answer fails at the !!.
     */
    private fun sendFrom(peer: ChatTestSession.Peer, text: String, type: ChatContentType = ChatContentType.SINGLE) = session.io {
        peer.api.sendMsg(
            SendMsgReq.newBuilder().setToUserId(session.myId).setMid(ChatIdManager.createMid())
                .setMsgType(type.value).setContent(text).build()
        )!!
    }

    @Test
    fun aPrivateMessageArrivesInTheConversationListAndThreadIsKeptAndTheReplyReachesTheSender() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        session.befriend(session.myId, bob.id)
        var listChanged = false
        chat.addChatMsgDatabaseObserver { listChanged = true }

        assertEquals(10000, sendFrom(bob, "hi ada").code)
        assertTrue(waitFor { conversations().isNotEmpty() })
        val conversation = conversations().single()
        // The conversation id is derived from the peer's user id.
        assertEquals(ChatIdManager.convId(bob.id), conversation.conversation.convId)
        assertEquals(1, conversation.conversation.unreadMsgCount)
        assertEquals("hi ada", conversation.chatMessage!!.msgInfo.content)
        assertEquals("bob", conversation.friendInfo!!.name)
        assertEquals(1, unreadCount())
        assertTrue(waitFor { listChanged })

        chat.setConvId(screen, ChatConvType.SINGLE, bob.model)
        assertEquals(1, session.io { chat.queryCurrentSingleMessageCount() })
        val received = thread().single()
        assertFalse(received.chatMessage.isMe)
        assertEquals(bob.id, received.friendInfo!!.id)

        // Any refusal here fails the test with its code.
        chat.sendTextMsg("hello bob", bob.model) { throw AssertionError("refused: ${it.code}") }
        assertTrue(waitFor { bob.received().any { it.msg.content == "hello bob" } })
        val reply = bob.received().single { it.msg.content == "hello bob" }
        assertEquals(session.myId, reply.from.userId)
        assertEquals("ada", reply.from.name)
        // The thread is newest first, so the reply sits at its head once marked SUCCESS.
        assertTrue(waitFor { thread().firstOrNull()?.chatMessage?.sendState == ChatMsgStateType.SUCCESS })
        assertEquals("hello bob", thread().first().chatMessage.msgInfo.content)
        assertEquals("hello bob", conversations().single().chatMessage!!.msgInfo.content)

        // reading the conversation clears its unread count
        chat.updateSingleConversationIsRead(bob.id)
        assertTrue(waitFor { unreadCount() == 0 })
        assertEquals(0, conversations().single().conversation.unreadMsgCount)

        // what was kept is there for the next session on this device
        MajlisDB.destroy()
        MajlisDB.init(session.app, session.myId, true)
        assertEquals(2, thread().size)
    }

    @Test
    fun aLinkThatWasAwayGetsWhatCameMeanwhileOnceAndReadMessagesStayRead() {
        session.signIn("ada")
        val bob = session.Peer("bob")
        session.befriend(session.myId, bob.id)
        // These two messages and the notice arrive while ada has no link. They are delivered once
        // she connects.
        sendFrom(bob, "one")
        sendFrom(bob, "two")
        ChatHandlers.putNotice(
            session.server, session.myId, ChatContentType.SYSTEM,
            msgInfo.newBuilder().setTitle("notice").setContent("welcome").build(), "notice-1"
        )

        session.connect()
        assertTrue(waitFor { session.io { chat.querySystemUnreadCount().first() } == 1 })
        assertTrue(waitFor { conversations().singleOrNull()?.conversation?.unreadMsgCount == 2 })
        // The two unread chat messages plus the one system notice make 3.
        assertEquals(3, unreadCount())

        chat.updateSingleConversationIsRead(bob.id)
        chat.updateAllSystemConversionIsRead()
        assertTrue(waitFor { unreadCount() == 0 })

        // a new link asks only for what is newer; anything sent again is not kept twice
        session.disconnect()
        sendFrom(bob, "three")
        session.connect()
        assertTrue(waitFor { conversations().single().chatMessage?.msgInfo?.content == "three" })
        chat.setConvId(screen, ChatConvType.SINGLE, bob.model)
        // Newest first, each message once: "three" was fetched after reconnecting, and the earlier
        // two were not stored again.
        assertEquals(listOf("three", "two", "one"), thread().map { it.chatMessage.msgInfo.content })
        // Only "three" is unread, since the first two were marked read before disconnecting.
        assertEquals(1, unreadCount())
        chat.setConvId(screen, ChatConvType.SYSTEM)
        assertEquals("welcome", thread().single().chatMessage.msgInfo.content)
    }

    @Test
    fun aMessageToSomeoneWhoIsNoLongerAFriendFailsAndIsKeptToBeSentAgain() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        val relations = CopyOnWriteArrayList<Pair<Long, UserRelationType>>()
        scope.launch { session.friendEngine.friendRelationFlow.collect { relations.add(it) } }
        // Gives the collector on the IO scope time to subscribe before the send.
        Thread.sleep(100)

        val failures = CopyOnWriteArrayList<Response<*>>()
        chat.sendTextMsg("are we friends?", bob.model) { failures.add(it) }
        assertTrue(waitFor { failures.isNotEmpty() })
        // Without befriend, the send fails with 310020, and the relation flow then reports NONE
        // for bob.
        assertEquals(310020, failures.single().code)
        assertTrue(waitFor { relations.contains(bob.id to UserRelationType.NONE) })
        assertEquals(UserRelationType.NONE, session.io { session.friendEngine.getFriendRelation(bob.id) })
        chat.setConvId(screen, ChatConvType.SINGLE, bob.model)
        assertTrue(waitFor { thread().single().chatMessage.sendState == ChatMsgStateType.FAILURE })
        assertTrue(bob.received().isEmpty())

        session.befriend(session.myId, bob.id)
        val mid = thread().single().chatMessage.mid
        // Resending keeps the message's mid. After befriending, the one stored message turns
        // SUCCESS, no new failure is added, and bob gets it exactly once.
        chat.reSendTextMsg(mid, "are we friends?", bob.model) { failures.add(it) }
        assertTrue(waitFor { thread().single().chatMessage.sendState == ChatMsgStateType.SUCCESS })
        assertEquals(1, failures.size)
        assertEquals(listOf("are we friends?"), bob.received().map { it.msg.content })
    }

    @Test
    fun aGiftCostsItsPriceAndIsRefusedWithoutEnoughDiamonds() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        session.befriend(session.myId, bob.id)
        // Gift id 7 at price 10 with count 2, so one send costs 20 diamonds.
        val gift = SendGiftMessageBean(7L, 2L, "rose.png", 10.0, false, 0)

        val failures = CopyOnWriteArrayList<Response<*>>()
        var sent = false
        chat.sendGiftMsg(bob.model, gift, { sent = true }) { failures.add(it) }
        assertTrue(waitFor { failures.isNotEmpty() })
        assertTrue(RespCode.isDiamondNotEnough(failures.single().code))

        session.server.giveBalance(session.myId, 50, 0)
        chat.sendGiftMsg(bob.model, gift, { sent = true }) { failures.add(it) }
        assertTrue(waitFor { sent })
        // 50 given minus 2 × 10 leaves 30.
        assertEquals(30L, session.server.store.balance(session.myId).diamonds)
        val received = bob.received().single()
        assertEquals(ChatContentType.SEND_GIFT.value, received.msg.msgType)
        chat.setConvId(screen, ChatConvType.SINGLE, bob.model)
        assertTrue(waitFor { thread().any { it.chatMessage.isSendGift && it.chatMessage.sendState == ChatMsgStateType.SUCCESS } })
        assertEquals(7L, thread().first { it.chatMessage.sendState == ChatMsgStateType.SUCCESS }.chatMessage.msgInfo.sendGiftContent!!.giftId)
    }

    @Test
    fun aConversationMadeOnlyByARoomShareStaysOutOfTheFilteredListUntilAReply() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        val cy = session.Peer("cy")
        session.befriend(session.myId, bob.id)
        session.befriend(session.myId, cy.id)

        var shared = false
        chat.sendRoomShareMsg(
            listOf(bob.model, cy.model), RoomShareMessageBean("join us", "room.png", "Lounge", "88", 88L, session.myId),
            { shared = true }
        ) { throw AssertionError("refused: ${it.code}") }
        assertTrue(waitFor { shared })
        assertTrue(waitFor { bob.received().size == 1 && cy.received().size == 1 })
        val share = GsonUtils.instance().fromJson(bob.received().single().msg.content, RoomShareMessageBean::class.java)
        assertEquals(88L, share.roomId)
        // The share creates one conversation each with bob and cy, so 2 unfiltered, while
        // EXCLUDE_SHARE_GLOBAL hides both.
        assertEquals(2, session.io { chat.queryAllFriendsConversationCount(ChatDataFilter.NONE) })
        assertEquals(0, session.io { chat.queryAllFriendsConversationCount(ChatDataFilter.EXCLUDE_SHARE_GLOBAL) })

        sendFrom(bob, "coming")
        // Once bob replies, his conversation passes the filter, and cy's, holding only the share,
        // still does not.
        assertTrue(waitFor { conversations(ChatDataFilter.EXCLUDE_SHARE_GLOBAL).size == 1 })
        assertEquals(bob.id, conversations(ChatDataFilter.EXCLUDE_SHARE_GLOBAL).single().friendInfo!!.id)
    }

    @Test
    fun theNotFriendTipComesAfterTheMessagesIsNeverUnreadAndGoesAway() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        session.befriend(session.myId, bob.id)
        sendFrom(bob, "hi")
        assertTrue(waitFor { unreadCount() == 1 })

        chat.setConvId(screen, ChatConvType.SINGLE, bob.model)
        var inserted = false
        chat.showNotFriendTipMsg(true, bob.model) { inserted = true }
        assertTrue(waitFor { inserted })
        val tip = thread().first().chatMessage
        // The tip carries a fixed createTime constant and is never unread. The unread count stays
        // at bob's one message, though the thread now has 2 entries.
        assertEquals(ChatConstants.NOT_FRIEND_TIP_CREATE_TIME, tip.createTime)
        assertFalse(tip.unread)
        assertEquals(2, thread().size)
        assertEquals(1, unreadCount())

        // a new message keeps the tip last, and the conversation shows the message
        sendFrom(bob, "still there?")
        assertTrue(waitFor { conversations().single().chatMessage?.msgInfo?.content == "still there?" })
        // The tip stays at the head of the newest-first thread even after a newer message arrives.
        assertEquals(ChatConstants.NOT_FRIEND_TIP_CREATE_TIME, thread().first().chatMessage.createTime)

        chat.showNotFriendTipMsg(false, bob.model) {}
        // Passing false removes the tip; no entry with its createTime remains.
        assertTrue(waitFor { thread().none { it.chatMessage.createTime == ChatConstants.NOT_FRIEND_TIP_CREATE_TIME } })
    }

    @Test
    fun theAgreeMessageMakesTheSenderAFriendAndActivitiesCanBeCleared() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        session.befriend(session.myId, bob.id)
        val relations = CopyOnWriteArrayList<Pair<Long, UserRelationType>>()
        scope.launch { session.friendEngine.friendRelationFlow.collect { relations.add(it) } }
        Thread.sleep(100)

        // An empty FRIEND_REQUEST_AGREE message from bob is enough for the relation flow to report
        // FRIEND.
        sendFrom(bob, "", ChatContentType.FRIEND_REQUEST_AGREE)
        assertTrue(waitFor { relations.contains(bob.id to UserRelationType.FRIEND) })
        assertEquals(UserRelationType.FRIEND, session.io { session.friendEngine.getFriendRelation(bob.id) })

        ChatHandlers.putNotice(
            session.server, session.myId, ChatContentType.ACTIVITIES, msgInfo.newBuilder().setContent("event").build(), "act-1"
        )
        chat.setConvId(screen, ChatConvType.ACTIVITIES)
        assertTrue(waitFor { thread().size == 1 })
        // The thread is still on ACTIVITIES, so clearing empties it.
        chat.clearActivitiesMessages()
        assertTrue(waitFor { thread().isEmpty() })
    }
}
