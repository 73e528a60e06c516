/*
 * Backs the VIP main screen by sending the VIP info query through Request and caching the returned
 * model. The points getter, the URL getters and the equity URL builder all read that cache, so
 * until the first success they return 0 or empty strings. The finally handler marks the first
 * request done whether the query succeeded or failed.
 */
package com.common.support.majlis.ui.vip.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.common.support.majlis.core.data.request.VipInfoModel
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.type.VipEquityType
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.vip.VipMainActivity

import ijiami_SDK_Auth.s.s.s

class VipMainViewModel(
    private val state: SavedStateHandle,
) : VipBaseViewModel(state) {

    private var dataSource: VipInfoModel? = null

    private var firstRequestCompleted: Boolean = false
    val isFirstRequestCompleted get() = firstRequestCompleted

    /**
     * Nothing in this class writes this key, so the value comes from whatever filled the saved
     * state; empty when absent.
     */
    val myEffectiveTime: String get() = state.get<String>(s.d(byteArrayOf(), "")) ?: ""

    val myPoints: Long get() = dataSource?.levelInfo?.currentScore ?: 0L

    /**
     * Before any successful refresh the base URL passed in is empty.
     */
    fun getVipEquityUrl(level: Long, type: VipEquityType) = MajlisUIGlobalWebData.vipEquityUrl(
        url = dataSource?.vipEquityUrl ?: "",
        vipLevel = level,
        vipEquityType = type
    )

    val vipRulesUrl get() = dataSource?.vipRulesUrl ?: ""

    val myVipPointsDetailsUrl get() = dataSource?.vipPointsDetailsUrl ?: ""

    fun refreshVipInfo(
        activity: VipMainActivity,
        success: (VipInfoUIModel) -> Unit,
        failure: () -> Unit,
        complete: () -> Unit,
    ) {
        Request<VipInfoUIModel>(activity)
            .onSuccess { model ->
                dataSource = model.model
                // Stored in saved state, so the level outlives the cached model, which is held
                // only in memory.
                myVipLevel = model.model.levelInfo.vipCurrentLevel
                success(model)
            }
            .onFailure { code, message ->
                failure()
            }
            .onFinally {
                // Set before complete runs, so that callback already sees isFirstRequestCompleted
                // as true.
                firstRequestCompleted = true
                complete()
            }
            .send {
                vipEngine.queryVipInfo()
            }
    }

}
