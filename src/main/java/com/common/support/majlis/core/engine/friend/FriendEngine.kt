package com.common.support.majlis.core.engine.friend

import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.FriendApplyModel
import com.common.support.majlis.core.data.request.FriendInRoomInfo
import com.common.support.majlis.core.data.request.FriendListResultModel
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.friend.FriendStorage
import com.common.support.majlis.db.friend.entity.AvatarFrameConverter
import com.common.support.majlis.db.friend.entity.BubbleConverter
import com.common.support.majlis.db.friend.entity.DBFriendEntity
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's friends: requests sent, listed and answered, the friend list (kept on the device with
 * each friend's relation, avatar frame and bubble), and the relation to any user. Every change of a
 * relation that this engine learns of goes out on [friendRelationFlow] as (user id, relation).
 */
class FriendEngine {

    /** A failure of what runs here (the local database closed at sign-out, say) is logged. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler(LOG_TAG))

    private val relationChanges = MutableSharedFlow<Pair<Long, UserRelationType>>(extraBufferCapacity = 64)

    @get:JvmName("friendRelationFlowProperty")
    val friendRelationFlow: Flow<Pair<Long, UserRelationType>> = relationChanges.asSharedFlow()

    fun getFriendRelationFlow(): Flow<Pair<Long, UserRelationType>> = friendRelationFlow

    /** Asks [userId] to be a friend. */
    suspend fun addFriend(userId: Long): Response<*> {
        val request = HttpApiWebProto.CreateApplyReq.newBuilder().setTargetUserId(userId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.createApply(request)!! }
        val response = Response.createFrom(resp, resp.data?.applyId)
        if (response.code == CODE_ALREADY_FRIEND) onRelationChanged(userId, UserRelationType.FRIEND)
        return response
    }

    /** Ends the friendship with [userId]. */
    suspend fun deleteFriend(userId: Long): Response<*> {
        val request = HttpApiWebExtraProto.DeleteFriendRelationReq.newBuilder().setTargetUserId(userId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.deleteFriend(request)!! }
        val response = Response.createFrom<Unit, HttpApiWebExtraProto.DeleteFriendRelationResp>(resp)
        if (response.isSuccess) onRelationChanged(userId, UserRelationType.NONE)
        return response
    }

    /** The requests other users sent to this one, newest first. */
    suspend fun getFriendApplyList(): Response<List<FriendApplyModel>> {
        val request = HttpApiWebExtraProto.FindApplyListReq.getDefaultInstance()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.findApplyList(request)!! }
        return Response.createFrom(resp, resp.data?.listList?.map { FriendApplyModel(it) })
    }

    /**
     * The friends. The device keeps them as friends, and a user it kept as a friend who is no
     * longer one gets no relation.
     */
    suspend fun getFriendList(): Response<FriendListResultModel> {
        val request = HttpApiWebExtraProto.FindFriendListReq.getDefaultInstance()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.findFriendList(request)!! }
        val response = Response.createFrom(resp, resp.data?.let { FriendListResultModel(it) })
        val result = response.data ?: return response
        val gone = withContext(Dispatchers.IO) {
            val dao = friendDao() ?: return@withContext emptyList()
            val friendIds = result.friendList.map { it.targetUser.id }.toSet()
            dao.insertFriendList(result.friendList.map { friend ->
                friend.createDBFriendEntity(dao.findByUserId(friend.targetUser.id)?.bubbleInfo)
            })
            dao.queryAllFriends().filter {
                it.userRelationType == UserRelationType.FRIEND.value && it.userId !in friendIds
            }.map { it.userId }
        }
        gone.forEach { onRelationChanged(it, UserRelationType.NONE) }
        return response
    }

    /** The friend list again, each friend with the room they are in now (if any). */
    suspend fun updateFriendListInRoomStatus(): Response<FriendListResultModel> {
        val friends = getFriendList()
        val result = friends.data ?: return friends
        val request = HttpApiWebProto.GetUserFriendOnlineRoomIdReq.getDefaultInstance()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.getFriendInRoomInfo(request)!! }
        val rooms = Response.createFrom(resp, resp.data?.listList?.map { FriendInRoomInfo(it) })
        val inRoom = rooms.data ?: return Response.createFrom(resp)
        result.friendList.forEach { friend ->
            inRoom.firstOrNull { it.userId == friend.targetUser.id }?.let { friend.updateTargetUserInRoomId(it.roomId) }
        }
        return friends
    }

    /** The relation to [userId] as kept on the device; null when the device does not know the user. */
    suspend fun getFriendRelation(userId: Long): UserRelationType? = withContext(Dispatchers.IO) {
        friendDao()?.findByUserId(userId)?.let { TypeConstructor.createUserRelationType(it.userRelationType) }
    }

    /** [userId] as kept on the device, again at each change of the row; null while there is none. */
    fun getUserInfoChanged(userId: Long): Flow<FriendModel?> = flow {
        val dao = friendDao()
        if (dao == null) emit(null) else emitAll(dao.findByUserIdFlow(userId).map { entity -> entity?.let { FriendModel(it) } })
    }

    /** Accepts or refuses the request [applyId] of [userId]; an accepted one makes them friends. */
    suspend fun handleFriendApply(applyId: Long, userId: Long, type: FriendApplyStatusType): Response<*> {
        val request = HttpApiWebExtraProto.DealApplyReq.newBuilder()
            .setApplyId(applyId)
            .setAgreeValue(type.value)
            .build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.handleApply(request)!! }
        val response = Response.createFrom<Unit, HttpApiWebExtraProto.DealApplyResp>(resp)
        val accepted = response.isSuccess && type == FriendApplyStatusType.ACCEPT
        if (accepted || response.code == CODE_ALREADY_FRIEND) onRelationChanged(userId, UserRelationType.FRIEND)
        return response
    }

    /** Asks the server for the relation to [userId]; the device keeps it and the flow hears it. */
    suspend fun queryRelation(userId: Long): Response<UserRelationType> {
        val request = HttpApiWebExtraProto.FindRelationReq.newBuilder().setTargetUserId(userId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.findRelation(request)!! }
        val response = Response.createFrom(resp, resp.data?.let { TypeConstructor.createUserRelationType(it.relation) })
        response.data?.let { onRelationChanged(userId, it) }
        return response
    }

    fun updateFriendAvatarFrameInfo(userId: Long, model: AvatarFrameModel?) {
        scope.launch {
            friendDao()?.updateFriendAvatarFrameInfo(userId, AvatarFrameConverter().converterToString(model?.createDBAvatarFrameEntity()))
        }
    }

    fun updateFriendBubbleInfo(userId: Long, model: BubbleModel?) {
        scope.launch {
            friendDao()?.updateFriendBubbleInfo(userId, BubbleConverter().converterToString(model?.createDBBubbleEntity()))
        }
    }

    /**
     * Keeps [friend]'s profile on the device (their relation, frame and bubble stay as kept) and gives
     * the row; a user the device did not know gets [relation].
     */
    internal suspend fun keepFriend(friend: FriendModel, relation: UserRelationType = UserRelationType.UNKNOWN): DBFriendEntity? =
        withContext(Dispatchers.IO) {
            val dao = friendDao() ?: return@withContext null
            val kept = dao.findByUserId(friend.id)
            val entity = friend.createDBFriendEntity().let { fresh ->
                if (kept == null) fresh.copy(userRelationType = relation.value)
                else fresh.copy(
                    userRelationType = kept.userRelationType,
                    avatarFrameInfo = fresh.avatarFrameInfo ?: kept.avatarFrameInfo,
                    bubbleInfo = fresh.bubbleInfo ?: kept.bubbleInfo
                )
            }
            dao.insert(entity)
            entity
        }

    /** The relation to [userId] is now [relation]: kept on the device (if it knows the user) and told. */
    internal suspend fun onRelationChanged(userId: Long, relation: UserRelationType) {
        withContext(Dispatchers.IO) { friendDao()?.updateFriendRelation(userId, relation.value) }
        relationChanges.emit(userId to relation)
    }

    private companion object {
        const val LOG_TAG = "FriendEngine"

        /** Server code 10019 (+ 300000): the two users are friends already. */
        const val CODE_ALREADY_FRIEND = 310019
    }

    private fun friendDao(): FriendStorage? = if (MajlisDB.isInitialized) {
        try {
            MajlisDB.createFriendDao()
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    } else null
}
