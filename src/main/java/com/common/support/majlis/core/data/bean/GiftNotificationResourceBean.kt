package com.common.support.majlis.core.data.bean

import androidx.annotation.Keep
import com.common.support.majlis.core.data.request.SpecialResourceItemBean
import com.common.support.majlis.core.data.request.SpecialResourceTextItemBean

/**
 * Look of the "gift arrived" notice, parsed from a special resource's `moreInfo` JSON.
 */
@Keep
data class GiftNotificationResourceBean(
    val bgRes: SpecialResourceItemBean,
    val btnRes: SpecialResourceItemBean,
    val decorateRes: SpecialResourceItemBean,
    val textConfig: SpecialResourceTextItemBean
)
