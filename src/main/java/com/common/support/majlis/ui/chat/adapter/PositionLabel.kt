/*
 * Builds a label string by appending the given position to whatever text s.d returns.
 */
package com.common.support.majlis.ui.chat.adapter

import ijiami_SDK_Auth.s.s.s

private class PositionLabel(
    private val position: Int
) : () -> String {
    override fun invoke(): String {
        return s.d(byteArrayOf(), "") + position
    }
}
