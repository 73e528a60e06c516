/*
 * Suspends on the mic engine's downMic call and returns its Response as is.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.resp.Response

private suspend fun RoomActivity.downMicRequest(): Response<Unit> =
    micEngine.downMic()
