/*
 * Callback invoked when the long-link connection is established.
 */
package com.common.support.longlinkbasedhttp

public interface LongLinkConnectedListener {
    fun onConnected()
}
