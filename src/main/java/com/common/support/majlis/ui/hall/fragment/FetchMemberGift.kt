/*
 * Suspends on hallEngine to request member gift data and returns its single-model Response
 * directly.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.resp.Response

internal suspend fun HallListFragment.fetchMemberGift(): Response<HallMemberGiftModel> {
    return this.hallEngine.requestMemberGift()
}
