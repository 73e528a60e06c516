/*
 * Holds the state of a user profile screen and sends the network calls for loading the profile,
 * adding or deleting a friend, and creating a room. Call init with the viewed user's id before any
 * request, because addFriend, deleteFriend and requestUserInfo all read the stored userId.
 * requestUserInfo moves networkStatus from initial to success or failure and fills totalModel,
 * relation, roomData and vipLevelData. initObserver keeps vipLevelData current from the VIP change
 * flow.
 */
package com.common.support.majlis.ui.user

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.UserInfoTotalModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.applyFriendFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes

import kotlinx.coroutines.flow.MutableStateFlow

class UserInfoViewModel : ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * requestUserInfo resets networkStatus to this value before each load, so 0 also means a
         * load is in progress.
         */
        const val NETWORK_STATUS_INITIAL = 0        //初始状态
        const val NETWORK_STATUS_SUCCESS = 1        //数据获取成功
        const val NETWORK_STATUS_FAILURE = 2        //数据获取失败
    }

    private var userId: Long = 0L
    var relation = UserRelationType.NONE

    val networkStatus = MutableStateFlow(NETWORK_STATUS_INITIAL)
    var roomData: HallRoomModel? = null
    var totalModel: UserInfoTotalModel? = null

    //vip等级
    val vipLevelData = MutableStateFlow(0L)

    fun init(userId: Long) {
        this.userId = userId
    }

    fun addFriend() {
        Request<Any?>(viewModelScope)
            .onSuccess {
                toastRes(R.string.majlis_chat_apply_send)
            }
            .onFailureWithDataWithIntercept { code, _, message ->
                applyFriendFailAction(code, message)
                return@onFailureWithDataWithIntercept true
            }
            .send {
                MajlisCoreEngine.userEngine.childFriendEngine.addFriend(userId)
            }
    }

    fun initObserver(lifecycleOwner: LifecycleOwner) {
        // The observation follows lifecycleOwner rather than viewModelScope, and a later VIP
        // change overwrites the level set by requestUserInfo.
        lifecycleOwner.observe(MajlisCoreEngine.userEngine.childVipEngine.userVipChangeFlow()) {
            vipLevelData.value = it.vipLevel
        }
    }

    fun createRoom(onSuccess: (roomId: Long) -> Unit) {
        Request<HallRoomModel>(viewModelScope)
            .onSuccess {
                // roomData is stored before the callback runs, so the caller can already read it
                // inside onSuccess.
                roomData = it
                onSuccess.invoke(it.roomId)
            }
            .send { MajlisCoreEngine.manageRoomEngine.createRoom() }
    }

    /*
    * 删除好友
    * */
    fun deleteFriend() {
        Request<Any?>(viewModelScope)
            .onSuccess {
                // Only the local relation changes here; totalModel keeps the relation from the
                // last profile load.
                relation = UserRelationType.NONE
                ToastUtils.safeShowToast(string(R.string.majlis_userinfo_delete_friend_success))
            }
            .send {
                MajlisCoreEngine.userEngine.childFriendEngine.deleteFriend(userId)
            }
    }

    internal fun requestUserInfo(context: UserInfoActivity) {
        //初始状态设置为loading
        networkStatus.value = NETWORK_STATUS_INITIAL
        // Unlike the other requests, this one is built with the activity rather than
        // viewModelScope.
        Request<UserInfoTotalModel>(context)
            .onSuccess {
                totalModel = it
                relation = it.relation
                // If userInfo is null, the level falls back to 0.
                vipLevelData.value = it.userInfo?.getVipLevel() ?: 0
                roomData = it.roomInfo //保存房间信息
                networkStatus.value = NETWORK_STATUS_SUCCESS
                //查看的是自己时，把自己的房间加入房间历史的过滤
                if (it.userInfo != null && it.userInfo?.id == MajlisConfig.userId) {
                    MajlisCoreEngine.roomHistoryStorage?.addFilter(it.roomInfo?.roomId)
                }
            }
            .onFailure { _, _ ->
                networkStatus.value = NETWORK_STATUS_FAILURE
            }
            .send { MajlisCoreEngine.userEngine.queryUserInfo(userId) }
    }
}
