/*
 * Holds one room activity as a parcelable value, created directly or from a protobuf RoomActivity
 * message whose fields map one to one onto these properties.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.RestrictTo
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityModel(
    val id: Int,
    val title: String,
    val desc: String,
    val imageUrl: String,
    val url: String,
    val isShareable: Int
) : Parcelable {
    /**
     * Only the library group may call this; null title, image URL or link become empty strings,
     * while description is copied unchanged.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    constructor(activity: HttpApiCommonProto.RoomActivity) : this(
        id = activity.id,
        title = activity.title.orEmpty(),
        desc = activity.description,
        imageUrl = activity.imgUrl.orEmpty(),
        url = activity.url.orEmpty(),
        isShareable = activity.isShare,
    )
}
