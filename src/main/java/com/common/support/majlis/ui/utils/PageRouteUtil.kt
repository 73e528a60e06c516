/*
 * Turns an in-app link string into navigation to a screen. jumpToPage parses the string as a
 * java.net.URI. Strings with certain prefixes go to the web view. Links whose scheme and host
 * don't match SCHEME and HOST are rejected. Everything else is dispatched on the URI path to one
 * private open method per destination. Destinations that take arguments parse the query into
 * key/value pairs themselves. Several tab-0 destinations call keepRoom before showing the main tab
 * screen, and some finish the calling activity after starting the next one.
 */
package com.common.support.majlis.ui.utils

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.maintab.MainTabActivity
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.vip.VipMainActivity
import com.common.support.majlis.ui.wallet.WalletActivity
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.web.interfaces.BaseJavascriptInterface

import ijiami_SDK_Auth.s.s.s

import java.net.URI
import java.net.URISyntaxException

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object PageRouteUtil {
    // Scheme & Host ===============================================================================
    @JvmField val SCHEME: String = s.d(byteArrayOf(), "")
    @JvmField val HOST: String = s.d(byteArrayOf(), "")

    // Path ========================================================================================
    @JvmField val PATH_ROOM: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_MINE: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_RECENTLY_ROOM_LIST: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_MY_ROOM: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_FRIEND_LIST: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_ME: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_WALLET: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_FEEDBACK: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_VIP: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_HALL_CHAT: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_BAG: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_RECHARGE: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_PROFILE: String = s.d(byteArrayOf(), "")
    @JvmField val PATH_MALL: String = s.d(byteArrayOf(), "")

    /**
     * comeFromInsideRoom is used only for the room path; for every other path it is ignored.
     * Failures are logged and swallowed, so callers get no result.
     */
    fun jumpToPage(activity: FragmentActivity, params: String, comeFromInsideRoom: Boolean = false) {

        if (params.isEmpty()) {
            logE(BaseJavascriptInterface.logTag) { s.d(byteArrayOf(), "") }
            return
        }

        // Parsing happens before the web-link prefix check, so a web link that is not valid URI
        // syntax is logged and dropped rather than opened.
        val uri: URI = try {
             URI(params)
        } catch (_: URISyntaxException) {
            logE(BaseJavascriptInterface.logTag) { s.d(byteArrayOf(), "") + params + s.d(byteArrayOf(), "") }
            return
        }

        // Links of these forms are opened in the web view instead of being routed
        if(params.startsWith(s.d(byteArrayOf(), "")) || params.startsWith(s.d(byteArrayOf(), ""))) {
            openWebView(activity, params)
            return
        }

        if (!isUriValid(uri)) {
            logE(BaseJavascriptInterface.logTag) { s.d(byteArrayOf(), "") + uri + s.d(byteArrayOf(), "") }
            return
        }

        // uri.path and uri.query are the decoded forms. query is null when the link has none,
        // which orEmpty turns into an empty string, giving an empty map downstream.
        when(uri.path) {
            PATH_ROOM -> openRoom(activity, uri.query.orEmpty(), comeFromInsideRoom)
            PATH_WALLET -> openWallet(activity)
            PATH_RECENTLY_ROOM_LIST -> openRecentlyRoomList(activity)
            PATH_FRIEND_LIST -> openFriendList(activity)
            PATH_ME -> openMe(activity)
            PATH_MINE -> openMine(activity)
            PATH_FEEDBACK -> openFeedback(activity)
            PATH_HALL_CHAT -> openHallChat(activity)
            PATH_VIP -> openVip(activity)
            PATH_BAG -> openBag(activity)
            PATH_RECHARGE -> openRecharge(activity)
            PATH_MY_ROOM -> openMyRoom(activity)
            PATH_PROFILE -> {
                openProfile(activity, uri.query.orEmpty())
            }
            PATH_MALL -> openMall(activity, uri.query.orEmpty())
        }
    }

    /**
     * Splits the query into pieces, then each piece into key and value. A piece that yields one
     * part (no separator) or three parts (two separators) is skipped. A repeated key keeps its
     * last value.
     */
    private fun openProfile(activity: FragmentActivity, kv: String) {
        val map: MutableMap<String, String> = mutableMapOf()

        kv.split(s.d(byteArrayOf(71), ""))
            .forEach {
                it.split(s.d(byteArrayOf(), "")).let { pair ->
                    if(pair.size == 2) pair
                    else null
                }?.also { pair ->
                    map[pair[0]] = pair[1]
                }
            }
        // A missing or non-numeric user id logs and returns without opening anything.
        val targetUserID = map[s.d(byteArrayOf(), "")]
            ?.toLongOrNull() ?: run {
            logE(s.d(byteArrayOf(), ""))
            return
        }
        // Defaults to 0 when absent or not an integer. Only 1 selects the first string, so "2",
        // "abc" or no value all select the second.
        val viewType = map[s.d(byteArrayOf(), "")]?.toIntOrNull() ?: 0
        val viewTypeString = if(viewType == 1) s.d(byteArrayOf(), "") else s.d(byteArrayOf(), "")
        UserInfoActivity.start(activity, targetUserID, viewTypeString)
    }

    private fun openMall(activity: FragmentActivity, kv: String) {
        val map: MutableMap<String, String> = mutableMapOf()

        kv.split(s.d(byteArrayOf(), ""))
            .forEach {
                it.split(s.d(byteArrayOf(), "")).let { pair ->
                    if(pair.size == 2) pair
                    else null
                }?.also { pair ->
                    map[pair[0]] = pair[1]
                }
            }
        // An absent or unrecognised type falls back to FRAME, the same as the first branch.
        val type = when(map[s.d(byteArrayOf(), "")]) {
            s.d(byteArrayOf(), "") -> StoreGoodsType.FRAME
            s.d(byteArrayOf(), "") -> StoreGoodsType.BUBBLE
            s.d(byteArrayOf(), "") -> StoreGoodsType.PROFILE
            s.d(byteArrayOf(), "") -> StoreGoodsType.THEME
            else -> StoreGoodsType.FRAME
        }

        val intent = Intent(activity, StoreActivity::class.java).apply {
            putExtra(s.d(byteArrayOf(), ""), type.value)
        }
        activity.startActivity(intent)
    }

    /**
     * The caller is finished after the start, so back navigation skips it.
     */
    private fun openBag(activity: FragmentActivity) {
        val intent = Intent(activity, BagActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * keepRoom runs first, so an existing room is minimized before tab 0 is shown.
     */
    private fun openHallChat(activity: FragmentActivity) {
        keepRoom(activity)
        MainTabActivity.start(activity, 0, s.d(byteArrayOf(), ""))
    }

    private fun openMyRoom(activity: FragmentActivity) {
        // A null payload means the user has no room yet, so one is created; otherwise the returned
        // roomId is opened. The send block issues the request whose result feeds this callback.
        Request<HallRoomModel>(activity)
            .onSuccessWithDataNull {
                if (it == null) {
                    // No Created Room
                    JumpUtil.createAndOpenRoom(activity)
                }
                else {
                    // Open MyRoom
                    JumpUtil.openRoomPage(activity, it.roomId)
                }
            }.send {
                MajlisCoreEngine.manageRoomEngine.requestMyRoom()
            }
    }


    private fun openWallet(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, WalletActivity::class.java))
    }

    private fun openVip(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, VipMainActivity::class.java))
    }

    /**
     * Tab index 1. Unlike the tab-0 destinations, this does not call keepRoom.
     */
    private fun openFriendList(activity: FragmentActivity) {
        MainTabActivity.start(activity, 1, s.d(byteArrayOf(), ""))
    }

    /**
     * Tab index 2, with no extra path argument.
     */
    private fun openMe(activity: FragmentActivity) {
        MainTabActivity.start(activity, 2)
    }

    private fun openMine(activity: FragmentActivity) {
        keepRoom(activity)
        MainTabActivity.start(activity, 0, s.d(byteArrayOf(), ""))
    }

    private fun openRecentlyRoomList(activity: FragmentActivity) {
        keepRoom(activity)
        MainTabActivity.start(activity, 0, s.d(byteArrayOf(), ""))
    }

    /**
     * Opens the same WalletActivity as openWallet, but adds an extra set to 0 and finishes the
     * caller.
     */
    private fun openRecharge(activity: FragmentActivity) {
        Intent(activity, WalletActivity::class.java).apply {
            putExtra(s.d(byteArrayOf(), ""), 0)
            activity.startActivity(this)
            activity.finish()
        }
    }

    /**
     * A URI with no scheme or host has null there, which never equals the non-null constants, so
     * it fails.
     */
    private fun isUriValid(uri: URI): Boolean {
        return uri.scheme == SCHEME && uri.host == HOST
    }

    /**
     * Only acts when the core engine reports an existing room. The minimized view is created with
     * the application, not the activity.
     */
    private fun keepRoom(activity: FragmentActivity) {
        if (MajlisCoreEngine.isRoomExists()) {
            MajlisUIInternal.createMinimizeAndShow(activity.application)
        }
    }

    /**
     * The URL comes from a call made inside a coroutine on MainScope. A new scope is created on
     * each call and is not tied to the activity's lifecycle.
     */
    private fun openFeedback(activity: FragmentActivity) {
        MainScope().launch {
            val url = MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
            MajlisWebActivity.Builder(activity, url)
                .start()
        }
    }

    /**
     * Receives the original string unchanged, not the parsed URI.
     */
    private fun openWebView(activity: FragmentActivity, params: String) {
        MajlisWebActivity.start(activity, params, false)
    }

    /**
     * Uses the same key/value parsing as openProfile: malformed pieces are skipped and the last
     * duplicate wins.
     */
    private fun openRoom(activity: FragmentActivity, kv: String, comeFromInsideRoom: Boolean) {
        val map: MutableMap<String, String> = mutableMapOf()

        kv.split(s.d(byteArrayOf(), ""))
            .forEach {
                it.split(s.d(byteArrayOf(), "")).let { pair ->
                    if(pair.size == 2) pair
                    else null
                }?.also { pair ->
                    map[pair[0]] = pair[1]
                }
            }
        // A missing or non-numeric room id logs and returns.
        val roomId = map[s.d(byteArrayOf(), "")]
            ?.toLongOrNull() ?: run {
            logE(s.d(byteArrayOf(), ""))
            return
        }
        // True only when the value equals one specific string exactly; an absent key gives false.
        val withHostToken = map[s.d(byteArrayOf(), "")] == s.d(byteArrayOf(), "")

        openRoom(activity, roomId, withHostToken, comeFromInsideRoom)
    }

    /**
     * From inside a room, the room page is opened directly, with a bundle entry only when
     * withHostToken is set. From elsewhere, the room id goes through MainTabActivity tab 0.
     */
    private fun openRoom(activity: FragmentActivity, roomId: Long, withHostToken: Boolean, comeFromInsideRoom: Boolean) {

        if(comeFromInsideRoom) {
            if(withHostToken) {
                JumpUtil.openRoomPage(activity, roomId, bundle = Bundle().apply {
                    putString(s.d(byteArrayOf(), ""), s.d(byteArrayOf(), ""))
                })
            } else {
                JumpUtil.openRoomPage(activity, roomId)
            }
            return
        }

        // The tab-0 path argument is chosen by withHostToken, and the room id travels in the
        // bundle.
        val path = if(withHostToken) s.d(byteArrayOf(), "") else s.d(byteArrayOf(), "")

        MainTabActivity.start(activity, 0, path, Bundle().apply {
            putLong(s.d(byteArrayOf(), ""), roomId)
        })
    }

    /**
     * Prepends a fixed prefix, then sends the combined string through the same parsing,
     * scheme/host check and path dispatch. The combined string must therefore form a valid URI
     * whose path equals one of the PATH constants.
     */
    internal fun jumpToPageByRelativePath(activity: FragmentActivity, relativePath: String, comeFromInsideRoom: Boolean = false) {
        jumpToPage(activity, s.d(byteArrayOf(), "") + relativePath, comeFromInsideRoom = comeFromInsideRoom)
    }
}
