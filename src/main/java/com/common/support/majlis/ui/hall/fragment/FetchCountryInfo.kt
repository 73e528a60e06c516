/*
 * Suspends to fetch remote country info through CountryInfoUtil instead of hallEngine, and passes
 * that Response straight back to the caller.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.utils.country.CountryInfoUtil

internal suspend fun HallListFragment.fetchCountryInfo(): Response<out List<CountryInfoModel>> {
    return CountryInfoUtil.requestRemoteData()
}
