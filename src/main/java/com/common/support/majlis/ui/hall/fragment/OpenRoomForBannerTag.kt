/*
 * A stateless object whose invoke returns the s.d result, fetched again each time.
 */
package com.common.support.majlis.ui.hall.fragment

import ijiami_SDK_Auth.s.s.s

internal object OpenRoomForBannerTag : () -> String {

    override fun invoke(): String {
        return s.d(byteArrayOf(), "")
    }
}
