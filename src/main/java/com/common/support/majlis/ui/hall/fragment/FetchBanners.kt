/*
 * Suspends while hallEngine requests the hall banner list, then returns that Response to the
 * caller unchanged.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.resp.Response

internal suspend fun HallListFragment.fetchBanners(): Response<out List<BannerModel>> {
    return this.hallEngine.requestBanners()
}
