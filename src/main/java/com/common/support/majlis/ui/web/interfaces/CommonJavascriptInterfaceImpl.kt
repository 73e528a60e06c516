/*
 * Bridges calls from a web page's script to the host activity and the app's core engines, and
 * sends answers back through the inherited sendResult. Each call runs its work in a coroutine on
 * the activity's lifecycleScope, so pending work is cancelled when the activity is destroyed. UI
 * work such as finishing, dialogs and the keyboard runs on Dispatchers.Main, and engine or network
 * queries run on Dispatchers.IO. showKeyboard and hideKeyboard share one soft-input listener
 * registration on the activity, so their call order decides whether keyboard height changes are
 * reported to the page.
 */
package com.common.support.majlis.ui.web.interfaces

import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.web.model.JsDeviceInfoModel
import com.common.support.majlis.ui.web.model.JsUserAvatarFrameModel
import com.common.support.majlis.ui.web.model.JsUserInfoModel
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.majlis.utilkit.gson.toJson
import com.common.support.utils.NetworkUtils
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.webview.config.WebControl

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The activity and webControl go to BaseJavascriptInterface, which also supplies logD and
 * sendResult.
 */
class CommonJavascriptInterfaceImpl(activity: MajlisWebActivity, webControl: WebControl) :
    BaseJavascriptInterface(activity, webControl), CommonJavascriptInterface {

    override fun closeWeb() {
        logD(s.d(byteArrayOf(), ""))
        // finish must run on the main thread, so the work is moved to Dispatchers.Main rather than
        // run on the calling thread.
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            activity.finish()
        }
    }

    override fun getDeviceInfo() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // Any Throwable while building the JSON is reported and replaced with an empty string,
            // so the page still gets a reply.
            val deviceInfo = try {
                JsDeviceInfoModel(NetworkUtils.getIpAddress(), NetworkUtils.getISP()).toJson()
            } catch (e: Throwable) {
                MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                    CustomExceptionType.JS,
                    s.d(byteArrayOf(), ""),
                    e.message ?: s.d(byteArrayOf(), "")
                )
                ""
            }

            logD(s.d(byteArrayOf(), "") + deviceInfo)
            // Sent outside the try, so a failure in sendResult itself reaches only the coroutine's
            // exception handler.
            sendResult(s.d(byteArrayOf(), ""), deviceInfo)
        }
    }

    override fun getUserFrozenStatus() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // There is no try here, so if isFrozen throws, no reply is sent and the exception goes
            // to the coroutine's handler.
            val status = MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()
            // The status is appended to a fixed prefix as plain text, not encoded as JSON.
            sendResult(s.d(byteArrayOf(), ""), "${s.d(byteArrayOf(), "")}$status")
        }
    }

    override fun getUserInfo() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))

            val userInfo = try {
                val currentServerTime = MajlisCoreEngine.userEngine.childChatEngine.getCurrentServerTime()
                // If getMyBasicInfo returns null, a null frame info is passed on to
                // JsUserAvatarFrameModel.
                val avatarFrameInfo = MajlisCoreEngine.userEngine.getMyBasicInfo()?.getAvatarFrameInfo()
                val avatarFrameModel = JsUserAvatarFrameModel(avatarFrameInfo)
                JsUserInfoModel(
                    timeStamp = currentServerTime,
                    avatarFrameInfo = avatarFrameModel
                ).toJson()
            } catch (e: Throwable) {
                MajlisCoreEngine.customExceptionEngine.postExceptionToBugly(
                    CustomExceptionType.JS,
                    s.d(byteArrayOf(), ""),
                    e.message ?: s.d(byteArrayOf(), "")
                )
                ""
            }

            logD(s.d(byteArrayOf(), "") + userInfo)
            sendResult(s.d(byteArrayOf(), ""), userInfo)
        }
    }

    override fun hideKeyboard() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            // The listener is removed before the keyboard is hidden, so the resulting close is not
            // reported to the page.
            KeyboardUtils.unregisterSoftInputChangedListener(activity)

            logD(s.d(byteArrayOf(), ""))
            webControl.getWebView()?.let { KeyboardUtils.hideSystemKeyBoard(it) }
        }
    }

    override fun quickRecharge(rechargeId: Int, diamondNum: Int) {
        logD(s.d(byteArrayOf(), "") + rechargeId + s.d(byteArrayOf(), "") + diamondNum)
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // The dialog gets the gap between the price and the balance, for example 500 diamonds
            // against a balance of 120 gives 380. A balance above the price gives a negative gap.
            val balance = MajlisCoreEngine.userEngine.childWalletEngine.getDiamondBalance()
            QuickRechargeDialog(activity, diamondNum - balance, diamondNum.toLong()).show(activity)
        }
    }

    override fun showKeyboard() {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // Every keyboard height change after this call is forwarded to the page until
            // hideKeyboard removes the listener.
            KeyboardUtils.registerSoftInputChangedListener(
                activity,
                object : KeyboardUtils.OnSoftInputChangedListener {
                    override fun onSoftInputChanged(height: Int) {
                        // Each height change starts its own IO coroutine, so results are sent off
                        // the main thread.
                        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
                            // A height of zero means the soft keyboard was closed
                            val result = if (height == 0) {
                                s.d(byteArrayOf(), "")
                            } else {
                                s.d(byteArrayOf(), "")
                            }
                            sendResult(
                                result, mapOf(s.d(byteArrayOf(), "") to height).toJson()
                            )
                        }
                    }
                })
        }
    }

    override fun updateUserInfo(rechargeId: Int) {
        logD(s.d(byteArrayOf(), ""))
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            MajlisCoreEngine.userEngine.queryMyInfo(true)
        }
    }

    override fun userActionEventReporting(jsonData: String) {
        logD(s.d(byteArrayOf(), "") + jsonData)

        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))

            // Malformed JSON makes this constructor throw, which ends the coroutine before any
            // event is tracked. The opt readers return an empty string or 0 for missing keys
            // instead of throwing.
            val json = JSONObject(jsonData)
            val firstText = json.optString(s.d(byteArrayOf(), ""))
            val secondText = json.optString(s.d(byteArrayOf(), ""))
            val thirdText = json.optString(s.d(byteArrayOf(), ""))
            val longValue = json.optLong(s.d(byteArrayOf(), ""))
            val intValue = json.optInt(s.d(byteArrayOf(), ""))
            val fourthText = json.optString(s.d(byteArrayOf(), ""))
            json.optInt(s.d(byteArrayOf(), ""))

            // The arguments are passed in a different order from the one in which they were read,
            // so keep them matched by position when changing either side.
            MajlisCoreEngine.trackEventEngine.trackWebCommonEvent(longValue, intValue, fourthText, firstText, thirdText, secondText)
        }
    }

    override fun pageLoaded() {
        // No coroutine is used here, so setPageFinished runs on whatever thread makes the call.
        activity.setPageFinished()
    }

    override fun updateBalance(type: Int) {
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            // Refreshes all balances regardless of type.
            MajlisCoreEngine.userEngine.childWalletEngine.updateAllBalance()
        }
    }

}
