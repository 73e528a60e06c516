/*
 * Carries a resource config reply, which holds a list of ResourceConfigModel items and the reply's
 * own last update timestamp, kept apart from each item's.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResourceConfigRespModel(
    val configList: List<ResourceConfigModel>,
    val lastUpdateTimeStamp: Long
) : Parcelable {
    /**
     * Null items are skipped, and a null list gives an empty one.
     */
    constructor(resp: HttpApiWebExtraProto.GetResourceConfigResp) : this(
        configList = resp.listList?.filterNotNull()?.map { ResourceConfigModel(it) } ?: emptyList(),
        lastUpdateTimeStamp = resp.lastUpdateTs
    )
}
