/*
 * Open base for JavaScript interfaces that keeps the WebControl it was constructed with.
 */
package com.common.support.webview.js

import com.common.support.webview.config.WebControl

open class JavascriptInterfaceImpl(
  val mWebControl: WebControl
)
