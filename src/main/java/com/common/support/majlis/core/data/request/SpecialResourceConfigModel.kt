/*
 * Parcelable holder for the special resource list, an update time and a resource file URL, which
 * can also be built from a GetSpecialResourceConfigResp protobuf response.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.common.support.majlis.core.protobuf.HttpRoomProto
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpecialResourceConfigModel(
    val specialResourceList: List<SpecialResourceConfigItemModel>,
    val updateUnix: Long,
    val resourceFileUrl: String
) : Parcelable {

    /**
     * Each proto item goes through the item model's proto constructor. updateUnix is scaled by
     * 1000 (1700 becomes 1700000), and a null URL becomes an empty string.
     */
    constructor(resp: HttpRoomProto.GetSpecialResourceConfigResp) : this(
        resp.specialResourceListList?.map { SpecialResourceConfigItemModel(it) } ?: emptyList(),
        updateUnix = resp.updateUnix * 1_000,
        resourceFileUrl = resp.resourceFileUrl ?: ""
    )
}
