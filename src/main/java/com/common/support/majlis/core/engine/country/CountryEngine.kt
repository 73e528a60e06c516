package com.common.support.majlis.core.engine.country

import androidx.lifecycle.Lifecycle
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.resp.Response

/** The countries the platform knows, for a screen ([lifecycle]) that lists them. */
class CountryEngine(lifecycle: Lifecycle) {

    suspend fun requestCountry(): Response<List<CountryInfoModel>> =
        MajlisCoreNetService.chatNewHttpApi.requestCountryList()
}
