/*
 * Holds a user's avatar frame data as a parcelable value, built directly or converted from an
 * AvatarFrameModel.
 */
package com.common.support.majlis.ui.web.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JsUserAvatarFrameModel(
    val id: Long,
    val normalUrl: String,
    val animationUrl: String,
    val animationName: String = "",
    val expired: Long
) : Parcelable {

    /**
     * A null model or null fields fall back to 0 or empty text, and animationName keeps its
     * default; expiry is converted to whole seconds, so 90500 ms gives 90.
     */
    constructor(model: AvatarFrameModel?) : this(
        id = model?.id ?: 0,
        normalUrl = model?.url ?: "",
        animationUrl = model?.dynamicUrl ?: "",
        expired = (model?.expireInMillis ?: 0L) / 1000,
    )
}
