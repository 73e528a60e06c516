/*
 * Copies one resource config item from a common protobuf into a parcelable record holding its id,
 * path, channel type, version and last update time.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResourceConfigModel(
    val resourceId: String,
    val resourcePath: String,
    val channelType: Int,
    val version: String,
    val lastUpdateTimeStamp: Long,
) : Parcelable {
    /**
     * Null string fields become empty strings so the non-null properties always hold a value,
     * while the numeric fields are copied as they are.
     */
    constructor(item: HttpApiCommonProto.ResourceConfigItem) : this(
        resourceId = item.resourceId ?: "",
        resourcePath = item.resourcePath ?: "",
        channelType = item.channelType,
        version = item.version ?: "",
        lastUpdateTimeStamp = item.lastUpdateTs
    )
}
