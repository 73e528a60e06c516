/*
 * Private lambda that returns the text from s.d each time it is called.
 */
package com.common.support.majlis.ui.room

import ijiami_SDK_Auth.s.s.s

private val ObserveMessageText = { s.d(byteArrayOf(), "") }
