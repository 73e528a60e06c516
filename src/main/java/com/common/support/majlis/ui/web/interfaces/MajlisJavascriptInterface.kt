/*
 * Exposes one object to the WebView's JavaScript bridge that implements six feature interfaces. It
 * forwards each annotated call to a matching per-feature implementation. Every delegate is built
 * once, at construction, with the same activity and WebControl, so they all act on the same page.
 * Apart from these delegates the class holds no state. Adding a bridge method means declaring it
 * in the feature interface, implementing it in the delegate and adding an annotated forwarding
 * override here.
 */
package com.common.support.majlis.ui.web.interfaces

import android.webkit.JavascriptInterface

import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.webview.config.WebControl
import com.common.support.webview.js.JavascriptInterfaceImpl

/**
 * activity is internal, so other code in the module can reach the hosting page through the bridge.
 * webControl is also handed to the JavascriptInterfaceImpl base.
 */
class MajlisJavascriptInterface(internal val activity: MajlisWebActivity, private val webControl : WebControl)
    : JavascriptInterfaceImpl(webControl),
    CommonJavascriptInterface,
    FeedbackJavascriptInterface,
    ActivitiesJavascriptInterface,
    JumpJavascriptInterface,
    SoundJavascriptInterface,
    WalletJavascriptInterface {

    /**
     * The delegates are created eagerly, one per feature interface. The overrides below add no
     * logic of their own, so all behaviour lives in these objects.
     */
    private val commonImpl = CommonJavascriptInterfaceImpl(activity, webControl)
    private val feedbackImpl = FeedbackJavascriptInterfaceImpl(activity, webControl)
    private val activitiesImpl = ActivitiesJavascriptInterfaceImpl(activity, webControl)
    private val jumpImpl = JumpJavascriptInterfaceImpl(activity, webControl)
    private val soundImpl = SoundJavascriptInterfaceImpl(activity, webControl)
    private val walletImpl = WalletJavascriptInterfaceImpl(activity, webControl)

    @JavascriptInterface
    override fun getUserInfo() {
        commonImpl.getUserInfo()
    }

    @JavascriptInterface
    override fun getDeviceInfo() {
        commonImpl.getDeviceInfo()
    }

    @JavascriptInterface
    override fun closeWeb() {
        commonImpl.closeWeb()
    }

    @JavascriptInterface
    override fun showKeyboard() {
        commonImpl.showKeyboard()
    }

    @JavascriptInterface
    override fun hideKeyboard() {
        commonImpl.hideKeyboard()
    }

    @JavascriptInterface
    override fun updateUserInfo(updateType: Int) {
        commonImpl.updateUserInfo(updateType)
    }

    @JavascriptInterface
    override fun userActionEventReporting(eventName: String) {
        commonImpl.userActionEventReporting(eventName)
    }

    @JavascriptInterface
    override fun updateBalance(type: Int) {
        commonImpl.updateBalance(type)
    }

    @JavascriptInterface
    override fun pageLoaded() {
        commonImpl.pageLoaded()
    }

    /**
     * Both integers pass through unchanged; their meaning is defined by commonImpl.
     */
    @JavascriptInterface
    override fun quickRecharge(type: Int, param: Int){
        commonImpl.quickRecharge(type, param)
    }

    @JavascriptInterface
    override fun getUserFrozenStatus() {
        commonImpl.getUserFrozenStatus()
    }

    @JavascriptInterface
    override fun requestMyFeedback(feedbackType: Int) {
        feedbackImpl.requestMyFeedback(feedbackType)
    }

    @JavascriptInterface
    override fun getSmartToken(feedbackType: Int) {
        feedbackImpl.getSmartToken(feedbackType)
    }

    @JavascriptInterface
    override fun clearSmartRedDot(feedbackType: Int) {
        feedbackImpl.clearSmartRedDot(feedbackType)
    }

    @JavascriptInterface
    override fun sendFeedback(feedbackType: Int, rate: Int, content: String, attachmentList: String) {
        feedbackImpl.sendFeedback(feedbackType, rate, content, attachmentList)
    }

    @JavascriptInterface
    override fun selectAndUploadImages(type: Int) {
        feedbackImpl.selectAndUploadImages(type)
    }

    @JavascriptInterface
    override fun selectAndUploadFiles(type: Int) {
        feedbackImpl.selectAndUploadFiles(type)
    }

    @JavascriptInterface
    override fun requestWeeklyGiftStarRankInfo(startTime: Long, endTime: Long, type: Int) {
        activitiesImpl.requestWeeklyGiftStarRankInfo(startTime, endTime, type)
    }

    /**
     * The parameter is named relativePath here but url in JumpJavascriptInterfaceImpl. Either way
     * the string goes to PageRouteUtil.jumpToPage unchanged.
     */
    @JavascriptInterface
    override fun jumpToPage(relativePath: String) {
        jumpImpl.jumpToPage(relativePath)
    }

    @JavascriptInterface
    override fun jumpToAppPage(jumpType: Int, params: String) {
        // params should be a JSON object string for the H5 and specified-room types. Jump types
        // outside the accepted set are dropped by jumpImpl without any result reaching script.
        jumpImpl.jumpToAppPage(jumpType, params)
    }

    @JavascriptInterface
    override fun openSystemBrowser(url: String) {
        jumpImpl.openSystemBrowser(url)
    }

    @JavascriptInterface
    override fun playClickSound() {
        soundImpl.playClickSound()
    }

    @JavascriptInterface
    override fun getGoods(){
        walletImpl.getGoods()
    }

    @JavascriptInterface
    override fun goodsPay(goodsId : Long, amount: Long, extra: String){
        walletImpl.goodsPay(goodsId, amount, extra)
    }

    @JavascriptInterface
    override fun updatePassPortState() {
        walletImpl.updatePassPortState()
    }

}
