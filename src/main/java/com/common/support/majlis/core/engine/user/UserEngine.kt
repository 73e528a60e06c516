package com.common.support.majlis.core.engine.user

import android.content.Context

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.data.request.PrivacyUpdateModel
import com.common.support.majlis.core.data.request.UserAccountStatusModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.data.request.UserInfoChangeModel
import com.common.support.majlis.core.data.request.UserInfoTotalModel
import com.common.support.majlis.core.data.request.UserPrivacyModel
import com.common.support.majlis.core.data.request.UserRedDotInfoModel
import com.common.support.majlis.core.data.request.UserRedDotNotifyInfoModel
import com.common.support.majlis.core.engine.bag.BagEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.feedback.FeedbackEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.store.StoreEngine
import com.common.support.majlis.core.engine.trade.TradeEngine
import com.common.support.majlis.core.engine.vip.VipEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationLocalRequestId
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.PaySituationType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.core.utils.logE
import com.common.support.majlis.core.utils.runCatchingException
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.room.RoomStorage
import com.common.support.majlis.ui.utils.MMKVManager

import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The signed-in user: the user's profile, privacy and red dots, the user's storage on the device,
 * and the engines of the user's wallet, VIP, store, bag, chat, friends, feedback and payments.
 * [login] opens the user's storage and follows the pushes about the user; [logout] closes both.
 */
class UserEngine {

    private val engineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> logE(logTag, { "" }, e) }
    )

    /** Follows the pushes about the user while signed in. */
    @Volatile
    private var sessionScope: CoroutineScope? = null

    /** Red dots cleared on this device. */
    private val clearedRedDots = MutableSharedFlow<UserRedDotNotifyInfoModel>(extraBufferCapacity = 8)

    @get:JvmName("childWalletEngineProperty")
    val childWalletEngine: WalletEngine by lazy { WalletEngine(this) }

    fun getChildWalletEngine(): WalletEngine = childWalletEngine

    @get:JvmName("childChatEngineProperty")
    val childChatEngine: ChatEngine by lazy { ChatEngine() }

    fun getChildChatEngine(): ChatEngine = childChatEngine

    val childFriendEngine: FriendEngine by lazy { FriendEngine() }

    @get:JvmName("childVipEngineProperty")
    val childVipEngine: VipEngine by lazy { VipEngine(this) }

    fun getChildVipEngine(): VipEngine = childVipEngine

    val childStoreEngine: StoreEngine by lazy { StoreEngine(this) }

    val childBagEngine: BagEngine by lazy { BagEngine() }

    val childFeedbackEngine: FeedbackEngine by lazy { FeedbackEngine() }

    fun getChildTradeEngine(situation: PaySituationType): TradeEngine = TradeEngine(situation)

    /** The user's engine is one for the session: a screen's copy is this same one. */
    fun createUserEngine(): UserEngine = this

    /** The rooms this user visited; null before [login]. */
    @Volatile
    var roomHistoryStorage: RoomStorage? = null
        private set

    @Volatile
    @get:JvmName("myBasicInfoProperty")
    var myBasicInfo: UserInfoBasicModel? = null
        private set

    fun getMyBasicInfo(): UserInfoBasicModel? = myBasicInfo

    @Volatile
    var myTotalInfo: UserInfoTotalModel? = null
        private set

    @Volatile
    var myRedDotInfo: UserRedDotInfoModel? = null
        private set

    @get:JvmName("myUserIdProperty")
    val myUserId: Long
        get() = MajlisConfig.userId

    fun getMyUserId(): Long = myUserId

    /** How many more times the user may change their name. */
    val modifyNameNum: Int
        get() = myBasicInfo?.modifyNameNum ?: 0

    fun canModifyName(): Boolean = modifyNameNum > 0

    /**
     * [userId] signed in (the links are up): opens the user's storage, follows the pushes that change
     * the user's profile, VIP level, frozen balance and balances, and fetches the profile and balances.
     */
    fun login(context: Context, userId: Long, isDebug: Boolean) {
        logout()
        MajlisDB.init(context, userId, isDebug)
        roomHistoryStorage = MajlisDB.createRoomStorage()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> logE(logTag, { "" }, e) })
        sessionScope = scope
        userInfoChangeFlow().launchIn(scope)
        childVipEngine.userVipChangeFlow().launchIn(scope)
        childWalletEngine.myFrozenBalanceStatusFlow().launchIn(scope)
        childWalletEngine.followBalanceChanges(scope)
        scope.launch { requestMyInfo() }
        childWalletEngine.updateAllBalance()
    }

    /** The user signed out: stops following pushes, forgets the user and closes the storage. */
    fun logout() {
        sessionScope?.cancel()
        sessionScope = null
        myBasicInfo = null
        myTotalInfo = null
        myRedDotInfo = null
        childWalletEngine.clear()
        roomHistoryStorage = null
        if (MajlisDB.isInitialized) MajlisDB.destroy()
    }

    suspend fun requestMyInfo(): Response<UserInfoBasicModel> {
        val resp = queryUserInfo(myUserId, true)
        return Response.create(resp.code, resp.message, resp.data?.userInfo)
    }

    suspend fun queryMyInfo(force: Boolean): Response<UserInfoTotalModel> = queryUserInfo(myUserId, force)

    /** [userId]'s profile; the user's own is kept and, unless [force], answered from what is kept. */
    suspend fun queryUserInfo(userId: Long, force: Boolean = false): Response<UserInfoTotalModel> {
        if (!force && userId == myUserId) myTotalInfo?.let { return Response.createSuccessResponse(it) }
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestUserInfo(HttpRoomProto.GetUserProfileReq.newBuilder().setUserId(userId).build())!!
        }
        val model = resp.data?.let { UserInfoTotalModel(it) }
        val response = Response.createFrom(resp, model)
        if (response.isSuccess && model != null && userId == myUserId) {
            myTotalInfo = model
            myBasicInfo = model.userInfo
        }
        return response
    }

    suspend fun modifyUserName(name: String): Response<String> =
        modifyUserInfo({ setName(name) }, name) { it.copy(name = name) }

    suspend fun modifyUserSex(sex: SexType): Response<SexType> =
        modifyUserInfo({ setSex(sex.value) }, sex) { it.copy(sex = sex) }

    suspend fun modifyUserBirthday(day: Int, month: Int): Response<Unit> =
        modifyUserInfo({ setBirthDay(day).setBirthMonth(month) }, Unit) { it.copy(birthDay = day, birthMonth = month) }

    suspend fun modifyUserCountry(countryId: Int): Response<Unit> =
        modifyUserInfo({ setCountryId(countryId) }, Unit) { it.copy(countryId = countryId) }

    suspend fun modifyUserBio(bio: String): Response<String> =
        modifyUserInfo({ setIntroduction(bio) }, bio) { it.copy(bio = bio) }

    suspend fun modifyUserAvatar(url: String): Response<Unit> =
        modifyUserInfo({ setAvatar(url) }, Unit) { it.copy(avatarUrl = url) }

    suspend fun modifyUserLanguage(code: String): Response<Unit> {
        val language = TypeConstructor.createLanguageType(code)
        return modifyUserInfo({ setLanguage(language.value) }, Unit) { it.copy(language = language) }
    }

    /** Tells the server the language the user chose on this device; nobody waits for the answer. */
    fun syncUserLanguage(code: String) {
        engineScope.launch { modifyUserLanguage(code) }
    }

    /** Tells the server the country of this device; nobody waits for the answer. */
    fun updateUserCountryCode() {
        engineScope.launch {
            val req = HttpRoomProto.UpdateUserCountryCodeReq.newBuilder().setCountryCode(Locale.getDefault().country).build()
            runCatchingException { MajlisCoreNetService.chatNewHttpApi.updateUserCountryCode(req)!! }
        }
    }

    /**
     * Sends one change of the user's profile; on success the kept profile takes it at once, and the
     * server's push tells every screen.
     */
    private suspend fun <T> modifyUserInfo(
        fill: HttpRoomProto.ModifyUserProfileReq.Builder.() -> Unit,
        result: T,
        change: (UserInfoChangeModel) -> UserInfoChangeModel
    ): Response<T> {
        val req = HttpRoomProto.ModifyUserProfileReq.newBuilder().apply(fill).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.modifyUserInfo(req)!! }
        val response = Response.createFrom(resp, result)
        if (response.isSuccess) {
            myBasicInfo?.let { it.updateUserInfo(change(changeModelOf(it))) }
        }
        return response
    }

    private fun changeModelOf(info: UserInfoBasicModel) = UserInfoChangeModel(
        name = info.getName(),
        sex = info.getSex(),
        avatarUrl = info.getAvatarUrl(),
        countryId = info.getCountryId(),
        birthDay = info.getBirthDay(),
        birthMonth = info.getBirthMonth(),
        bio = info.getBio(),
        language = info.getLanguage()
    )

    /** Changes of the user's profile: the server's pushes, and an avatar picked on this device. */
    fun userInfoChangeFlow(): Flow<UserInfoChangeModel> = merge(
        NotificationPublisher.subscribe(UserNotificationIds.USER_INFO_CHANGE) {
            LongLinkClientProto.NotifyUserInfoChange.parseFrom(it)
        }.map { change ->
            UserInfoChangeModel(change).also { model ->
                model.localImageUrl = getLocalUserImageUri(model.avatarUrl)
                myBasicInfo?.updateUserInfo(model)
            }
        },
        NotificationPublisher.subscribe<UserInfoChangeModel>(NotificationLocalRequestId.USER_INFO_UPDATE)
    )

    /** The device's copy of the image uploaded as [url], if the user picked it on this device. */
    fun getLocalUserImageUri(url: String): String? {
        if (url.isEmpty()) return null
        return MMKVManager.getOrNull()?.get(localImageKey(url), "")?.ifEmpty { null }
    }

    /** [localUri] is the device's copy of the image uploaded as [url]; the new avatar shows at once. */
    fun storageUserImageUri(url: String, localUri: String) {
        MMKVManager.getOrNull()?.save(localImageKey(url), localUri)
        val info = myBasicInfo ?: return
        val model = changeModelOf(info).copy(avatarUrl = url).also { it.localImageUrl = localUri }
        NotificationPublisher.publishLocalNotification(NotificationLocalRequestId.USER_INFO_UPDATE, model)
    }

    private fun localImageKey(url: String) = "user_image_${myUserId}_$url"

    suspend fun queryMyPrivacyInfo(): Response<UserPrivacyModel> = queryUserPrivacyInfo(myUserId)

    suspend fun queryUserPrivacyInfo(userId: Long): Response<UserPrivacyModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.queryUserPrivacyInfo(HttpRoomProto.FindPrivacyReq.newBuilder().setUserId(userId).build())!!
        }
        return Response.createFrom(resp, resp.data?.let { UserPrivacyModel(it) })
    }

    /** [value]: others may not follow the user into a room. */
    suspend fun updatePrivacySettingNotFollowStatus(value: Boolean): Response<Unit> =
        updatePrivacy({ setFollowIntoRoom(!value) }) { myBasicInfo?.updateUserCanFollowIntoRoom(!value) }

    /** [value]: the user's birthday is hidden from others. */
    suspend fun updatePrivacySettingHideBirthdayStatus(value: Boolean): Response<Unit> =
        updatePrivacy({ setViewBirthday(!value) }) { myBasicInfo?.updateUserBirthdayIsHidden(value) }

    /** [value]: nobody may ask to be the user's friend. */
    suspend fun updatePrivacySettingBlockFriendRequestStatus(value: Boolean): Response<Unit> =
        updatePrivacy({ setRejectRelationApply(value) }) { myTotalInfo?.updateUserCanAddFriend(!value) }

    private suspend fun updatePrivacy(
        fill: HttpRoomProto.UpdatePrivacyReq.Builder.() -> Unit,
        onSuccess: () -> Unit
    ): Response<Unit> {
        val req = HttpRoomProto.UpdatePrivacyReq.newBuilder().apply(fill).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.updateUserPrivacy(req)!! }
        return Response.createFrom(resp, Unit).also { if (it.isSuccess) onSuccess() }
    }

    /** Whether the privacy policy changed since the user last read it. */
    suspend fun requestUserPrivacy(): Response<PrivacyUpdateModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestGetUserPrivacyPolicyInfo(HttpRoomProto.GetUserPrivacyPolicyInfoReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.let { PrivacyUpdateModel(it) })
    }

    /** The user read (and accepted) the privacy policy. */
    suspend fun requestUserUpdatePrivacy(): Response<Unit> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestUserLookPrivacyPolicyInfo(HttpRoomProto.UserLookPrivacyPolicyInfoReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, Unit)
    }

    suspend fun requestMyAccountStatus(): Response<UserAccountStatusModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestUserAccountStatus(HttpRoomProto.GetAccountStatusReq.getDefaultInstance())!!
        }
        return Response.createFrom(resp, resp.data?.let { UserAccountStatusModel(it) })
    }

    /** The room [userId] is in (0 or null: none). */
    suspend fun requestUserOnlineRoom(userId: Long): Response<Long> {
        val req = HttpApiWebExtraProto.GetUserRoomOnlineReq.newBuilder().setUserId(userId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatHttpApi.getUserOnlineRoom(req)!! }
        return Response.createFrom(resp, resp.data?.roomId)
    }

    /** Whether [userId] is online in the app. */
    suspend fun requestUserOnlineStatus(userId: Long): Response<Boolean> {
        val req = HttpRoomProto.GetUserOnlineStatusReq.newBuilder().setUserId(userId).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestUserOnlineStatus(req)!! }
        return Response.createFrom(resp, resp.data?.online)
    }

    suspend fun requestMyRedDotInfo(): Response<UserRedDotInfoModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.requestUserRedDotInfo(HttpRoomProto.GetUserInfoRedDotReq.getDefaultInstance())!!
        }
        val model = resp.data?.let { UserRedDotInfoModel(it) }
        return Response.createFrom(resp, model).also { if (it.isSuccess) myRedDotInfo = model }
    }

    /** The user saw the red dot [type]: it is cleared here and on the server. */
    suspend fun requestClickRedDot(type: UserRedDotType): Response<Unit> {
        val req = HttpRoomProto.UserClickRedDotReq.newBuilder().setRedDotType(type.value).build()
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestUserClickRedDot(req)!! }
        val response = Response.createFrom(resp, Unit)
        if (response.isSuccess) {
            updateRedDot(type, false)
            clearedRedDots.tryEmit(UserRedDotNotifyInfoModel(myUserId, type, false))
        }
        return response
    }

    private fun updateRedDot(type: UserRedDotType, show: Boolean) {
        val info = myRedDotInfo ?: UserRedDotInfoModel(showCustomsServiceDot = false, showMedalNewDot = false)
        myRedDotInfo = when (type) {
            UserRedDotType.CUSTOMER_SERVICE -> info.copy(showCustomsServiceDot = show)
            UserRedDotType.MEDAL -> info.copy(showMedalNewDot = show)
            else -> info
        }
    }

    private fun redDotFlow(type: UserRedDotType): Flow<Boolean> = merge(
        NotificationPublisher.subscribe(UserNotificationIds.RED_DOT) {
            LongLinkClientProto.NotifyUserRedDotMessage.parseFrom(it)
        }.map { UserRedDotNotifyInfoModel(it) }
            .filter { it.userId == myUserId }
            .onEach { updateRedDot(it.redDotType, it.show) },
        clearedRedDots
    ).filter { it.redDotType == type }.map { it.show }

    fun customServiceDotFlow(): Flow<Boolean> = redDotFlow(UserRedDotType.CUSTOMER_SERVICE)

    fun medalNewDotFlow(): Flow<Boolean> = redDotFlow(UserRedDotType.MEDAL)

    /** The user's account was deleted. */
    fun myAccountDeletedFlowImpl(): Flow<Unit> = NotificationPublisher.subscribe(UserNotificationIds.ACCOUNT_DELETED) { }

    /** The user put on an avatar frame (StoreEngine.requestUserWear). */
    fun wearAvatarFrameFlow(): Flow<AvatarFrameModel> =
        NotificationPublisher.subscribe(NotificationLocalRequestId.WEAR_AVATAR_FRAME)

    fun unwearAvatarFrameFlow(): Flow<Unit> = NotificationPublisher.subscribe(NotificationLocalRequestId.UNWEAR_AVATAR_FRAME)

    /** The user put on a chat bubble (StoreEngine.requestUserWear). */
    fun wearBubbleFlow(): Flow<BubbleModel> = NotificationPublisher.subscribe(NotificationLocalRequestId.WEAR_BUBBLE)

    fun unwearBubbleFlow(): Flow<Unit> = NotificationPublisher.subscribe(NotificationLocalRequestId.UNWEAR_BUBBLE)

    private companion object {
        val logTag: String = UserEngine::class.java.simpleName
    }
}
