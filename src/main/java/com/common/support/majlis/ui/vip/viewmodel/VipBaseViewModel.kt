/*
 * Base view model for the VIP screens that takes the wallet and VIP engines from the core user
 * engine on first use. It keeps the current VIP level in the saved state handle, so the level
 * survives process recreation; subclasses write it after fetching VIP data.
 */
package com.common.support.majlis.ui.vip.viewmodel

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.VipEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.ui.vip.utils.VipUtils

import ijiami_SDK_Auth.s.s.s

open class VipBaseViewModel(
    private val state: SavedStateHandle,
) : ViewModel() {

    val walletEngine: WalletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    val vipEngine: VipEngine by lazy {
        MajlisCoreEngine.userEngine.childVipEngine
    }

    /**
     * Reads as 0 until a level has been stored under this key.
     */
    var myVipLevel: Long
        get() = state[s.d(byteArrayOf(), "")] ?: 0L
        set(value) {
            state[s.d(byteArrayOf(), "")] = value
        }

    fun getVipLevelName(context: Context, level: Long): String {
        return VipUtils.getVipLevelName(context, level)
    }

}
