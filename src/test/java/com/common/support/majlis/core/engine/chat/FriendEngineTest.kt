/*
 * Exercises FriendEngine for the app's user against a ChatServer, with the other side played by
 * Peers that call HttpApi directly. Each test signs in, connects, then sends and answers requests
 * both ways. It checks the engine's results, the apply lists on both sides, and the relation
 * changes that friendRelationFlow emits, which a collector on scope gathers into relations. The
 * cases are a mutual request that ends in friendship, a refused request, a removal on either side,
 * and the room status of friends. tearDown cancels the collector before closing the session.
 */
package com.common.support.majlis.core.engine.chat

import chatserver.ChatHandlers
import com.common.support.majlis.core.engine.user.waitFor
import com.common.support.majlis.core.protobuf.HttpApiCommonProto.Agree
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.DealApplyReq
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto.FindApplyListReq
import com.common.support.majlis.core.protobuf.HttpApiWebProto.CreateApplyReq
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.UserRelationType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendEngineTest {

    private val session = ChatTestSession()
    private val friends get() = session.friendEngine
    /**
     * Runs the relation collector; tearDown cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Each entry is a user id with the relation the flow reported for it, in arrival order. The
     * collector coroutine writes it while the test thread reads it.
     */
    private val relations = CopyOnWriteArrayList<Pair<Long, UserRelationType>>()

    @After
    fun tearDown() {
        scope.cancel()
        session.close()
    }

    private fun listenToRelations() {
        scope.launch { friends.friendRelationFlow.collect { relations.add(it) } }
        // Gives the collector 100 ms to start before the test changes any relation.
        Thread.sleep(100)
    }

    @Test
    fun aRequestIsSentListedAcceptedAndTheFriendshipIsKeptOnBothSides() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        listenToRelations()

        // ada asks bob; asking again is answered "sent already"
        assertTrue(session.io { friends.addFriend(bob.id) }.isSuccess)
        assertEquals(310021, session.io { friends.addFriend(bob.id) }.code)
        // bob's apply list holds exactly one entry, still pending.
        val toBob = session.io { bob.api.findApplyList(FindApplyListReq.getDefaultInstance())!! }.data!!.listList.single()
        assertEquals(session.myId, toBob.targetUserInfo.userId)
        assertEquals(Agree.AGREE_PENDING, toBob.agree)

        // bob asks ada too; ada sees it and accepts
        assertEquals(10000, session.io { bob.api.createApply(CreateApplyReq.newBuilder().setTargetUserId(session.myId).build())!! }.code)
        // In both apply lists the entry names the other user: bob's list gives ada as
        // targetUserInfo, and ada's gives bob as targetUser, even though bob made that request.
        val toAda = session.io { friends.getFriendApplyList() }.data!!.single()
        assertEquals(bob.id, toAda.targetUser.id)
        assertEquals("bob", toAda.targetUser.getName())
        assertEquals(FriendApplyStatusType.PENDING, toAda.status)
        assertTrue(session.io { friends.handleFriendApply(toAda.applyId, bob.id, FriendApplyStatusType.ACCEPT) }.isSuccess)
        // Accepting reaches friendRelationFlow asynchronously, so the test waits for bob's FRIEND
        // entry. Answering the same apply again then returns 310019, and the apply stays listed as
        // ACCEPT.
        assertTrue(waitFor { relations.contains(bob.id to UserRelationType.FRIEND) })
        assertEquals(310019, session.io { friends.handleFriendApply(toAda.applyId, bob.id, FriendApplyStatusType.ACCEPT) }.code)
        assertEquals(FriendApplyStatusType.ACCEPT, session.io { friends.getFriendApplyList() }.data!!.single().status)

        // ada's own request was answered with the friendship; bob has no request left to answer
        val answered = session.io {
            bob.api.handleApply(DealApplyReq.newBuilder().setApplyId(toBob.id).setAgree(Agree.AGREE_ACCEPT).build())!!
        }
        assertEquals(10019, answered.code)

        // The list counts one friend against ChatHandlers.FRIEND_LIMIT. bob shows as online
        // because his Peer link is connected.
        val list = session.io { friends.getFriendList() }.data!!
        assertEquals(listOf(bob.id), list.friendList.map { it.targetUser.id })
        assertEquals(1, list.friendQuantity)
        assertEquals(ChatHandlers.FRIEND_LIMIT, list.quantityLimit)
        assertTrue(list.friendList.single().isTargetUserOnline())
        // getFriendRelation returns the relation itself, while queryRelation returns a response
        // whose data carries it; both give FRIEND.
        assertEquals(UserRelationType.FRIEND, session.io { friends.getFriendRelation(bob.id) })
        assertEquals("bob", session.io { friends.getUserInfoChanged(bob.id).first() }!!.name)
        assertEquals(UserRelationType.FRIEND, session.io { friends.queryRelation(bob.id) }.data)
    }

    @Test
    fun aRefusedRequestMakesNoFriendAndARemovedFriendIsNoneEverywhere() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        val cy = session.Peer("cy")
        listenToRelations()

        // cy's request is sent without checking its code; the apply list read next must hold it
        // alone.
        session.io { cy.api.createApply(CreateApplyReq.newBuilder().setTargetUserId(session.myId).build())!! }
        val fromCy = session.io { friends.getFriendApplyList() }.data!!.single()
        assertTrue(session.io { friends.handleFriendApply(fromCy.applyId, cy.id, FriendApplyStatusType.REJECT) }.isSuccess)
        assertEquals(FriendApplyStatusType.REJECT, session.io { friends.getFriendApplyList() }.data!!.single().status)
        // After a refusal, accepting the same apply returns 310037 and makes no friendship. An
        // apply id that does not exist (100 past cy's) returns 310713.
        assertEquals(310037, session.io { friends.handleFriendApply(fromCy.applyId, cy.id, FriendApplyStatusType.ACCEPT) }.code)
        assertEquals(UserRelationType.NONE, session.io { friends.queryRelation(cy.id) }.data)
        assertEquals(310713, session.io { friends.handleFriendApply(fromCy.applyId + 100, cy.id, FriendApplyStatusType.ACCEPT) }.code)

        // befriend writes the friendship on the server alone; the engine shows it after
        // getFriendList.
        session.befriend(session.myId, bob.id)
        assertEquals(listOf(bob.id), session.io { friends.getFriendList() }.data!!.friendList.map { it.targetUser.id })
        assertEquals(UserRelationType.FRIEND, session.io { friends.getFriendRelation(bob.id) })

        // Deleting emits NONE for bob on friendRelationFlow, and every later read agrees with it:
        // the engine's relation, the server's relation and the friend list.
        assertTrue(session.io { friends.deleteFriend(bob.id) }.isSuccess)
        assertTrue(waitFor { relations.contains(bob.id to UserRelationType.NONE) })
        assertEquals(UserRelationType.NONE, session.io { friends.getFriendRelation(bob.id) })
        assertEquals(UserRelationType.NONE, session.io { friends.queryRelation(bob.id) }.data)
        assertTrue(session.io { friends.getFriendList() }.data!!.friendList.isEmpty())
        // cy was refused and never befriended, so getFriendRelation has nothing for cy and returns
        // null, not NONE.
        assertNull(session.io { friends.getFriendRelation(cy.id) })

        // a friendship ended on the other side is learnt from the friend list
        session.befriend(session.myId, bob.id)
        // This first list read records bob as a friend, so the next read has a change to report.
        session.io { friends.getFriendList() }
        ChatHandlers.state(session.server).unfriend(session.myId, bob.id)
        // Cleared so the wait below can only pass on a NONE emitted after the server-side
        // unfriend, not on the one left from the earlier deletion.
        relations.clear()
        session.io { friends.getFriendList() }
        assertTrue(waitFor { relations.contains(bob.id to UserRelationType.NONE) })
    }

    @Test
    fun friendsInRoomsAreShownWithTheirRoom() {
        session.signIn("ada")
        session.connect()
        val bob = session.Peer("bob")
        val cy = session.Peer("cy")
        session.befriend(session.myId, bob.id)
        session.befriend(session.myId, cy.id)
        // Puts bob in room 42 on the server; cy stays out of every room.
        session.server.store.enterRoom(bob.id, 42L)

        // Friends are looked up by id, so the checks do not depend on the order of the list.
        val list = session.io { friends.updateFriendListInRoomStatus() }.data!!
        val byId = list.friendList.associateBy { it.targetUser.id }
        assertTrue(byId.getValue(bob.id).isTargetUserInRoom())
        assertEquals(42L, byId.getValue(bob.id).getTargetUserInRoomId())
        assertEquals(false, byId.getValue(cy.id).isTargetUserInRoom())
    }
}
