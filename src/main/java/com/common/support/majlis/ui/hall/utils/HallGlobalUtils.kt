/*
 * Shares one app-wide flow of Long values; it has no replay, so late collectors miss earlier
 * emissions.
 */
package com.common.support.majlis.ui.hall.utils

import kotlinx.coroutines.flow.MutableSharedFlow

object HallGlobalUtils {
    val removeRoomFlow = MutableSharedFlow<Long>()
}
