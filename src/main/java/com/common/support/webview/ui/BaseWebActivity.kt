/*
 * Abstract activity hosting a CommonWebView from a lazily created YLWebControl, loading the URL
 * carried in a WebConfig intent extra. onCreate reads the extra, optionally adds the view to a
 * subclass container, wires the callback and JavaScript interfaces, runs the subclass initWebView
 * hook, then loads the URL. Pause, resume, destroy and back are forwarded to the control; a
 * creation failure is logged and finishes the activity.
 */
package com.common.support.webview.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.common.support.webview.YLWebControl
import com.common.support.webview.config.WebCallback
import com.common.support.webview.entities.WebConfig
import com.common.support.webview.js.JavascriptInterfaceImpl
import com.common.support.webview.utils.LogUtils
import ijiami_SDK_Auth.s.s.s

abstract class BaseWebActivity : AppCompatActivity() {

  val logTag: String = javaClass.simpleName

  val mWebControl: YLWebControl by lazy { YLWebControl() }

  private var mWebConfig: WebConfig? = null

  private fun initWebView() {
    val webView = getWebView()
    mWebControl.setupWebView(webView)
    createWebViewCallback()?.let { webView.setWebViewCallback(it) }
    // A list of interfaces takes precedence over the single interface
    val list = createJavascriptInterfaceList() ?: createJavascriptInterface()?.let {
      listOf(it)
    }
    list?.forEach { itf -> webView.addJavascriptInterface(itf) }
    initWebView(webView)
    // Runs last so the page loads into a view that already has its interfaces and subclass setup.
    loadUrl()
  }

  open fun createJavascriptInterface(): JavascriptInterfaceImpl? {
    return null
  }

  open fun createJavascriptInterfaceList(): List<JavascriptInterfaceImpl>? = null

  open fun createWebViewCallback(): WebCallback? = null

  private fun loadUrl() {
    // A null config, null URL or blank URL such as " " skips loading.
    mWebConfig?.url?.takeIf { it.isNotBlank() }?.run { getWebView().loadUrl(this) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    try {
      super.onCreate(savedInstanceState)
      initIntent()
      getPreloadWebViewContainer()?.addView(getWebView())
      initWebView()
    } catch (e: Exception) {
      LogUtils.e(logTag, e = e)
      finish()
    }
  }

  open fun getPreloadWebViewContainer(): ViewGroup? = null

  override fun onDestroy() {
    mWebControl.onDestroy()
    super.onDestroy()
  }

  /**
   * Throws when the control yields no view; onCreate catches that and finishes.
   */
  open fun getWebView(): CommonWebView =
    mWebControl.obtain(this) ?: throw IllegalStateException(s.d(byteArrayOf(), ""))

  override fun onBackPressed() {
    // Default back handling runs only if the control invokes this lambda.
    mWebControl.onBack { super.onBackPressed() }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressed()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  abstract fun initWebView(webView: CommonWebView)

  override fun onPause() {
    super.onPause()
    mWebControl.onPause()
  }

  override fun onResume() {
    // Errors here are logged but, unlike in onCreate, the activity stays open.
    try {
      super.onResume()
      mWebControl.onResume()
    } catch (e: Exception) {
      LogUtils.e(logTag, e = e)
    }
  }

  private fun initIntent() {
    mWebConfig = intent.getParcelableExtra(EXTRA_WEB_CONFIG)
  }

  companion object {
    @JvmField
    val EXTRA_WEB_CONFIG: String = s.d(byteArrayOf(), "")
  }

}
