/*
 * Fetches the platform's country list with an empty default request and wraps each entry as a
 * CountryInfoModel inside a Response.
 */
package com.common.support.majlis.core.engine.country

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

/** The countries the platform knows (CountryView). */
suspend fun NewHttpApi.requestCountryList(): Response<List<CountryInfoModel>> {
    // The !! turns a null reply into an exception thrown inside runCatchingException.
    val resp = runCatchingException { getCountryView(HttpRoomProto.CountryViewReq.getDefaultInstance())!! }
    // A null reply leaves the list null, so createFrom gets no data.
    return Response.createFrom(resp, resp.data?.countryListList?.map { CountryInfoModel(it) })
}
