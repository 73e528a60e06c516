/*
 * Singleton no-argument task that hands the text returned by s.d to
 * MajlisCore.processHistoryPurchases.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.MajlisCore

import ijiami_SDK_Auth.s.s.s

internal object InitIdleTask : (() -> Unit) {
  override fun invoke() {
    MajlisCore.processHistoryPurchases(s.d(byteArrayOf(), ""))
  }
}
