package com.common.support.majlis.core.data.request

import androidx.annotation.Keep

/**
 * Look of the VIP welcome runway, parsed from a special resource's `moreInfo` JSON.
 */
@Keep
data class WelcomeRunwayResourceBean(
    val bgRes: SpecialResourceItemBean,
    val startDecorateRes: SpecialResourceItemBean,
    val centerDecorateRes: SpecialResourceItemBean,
    val endDecorateRes: SpecialResourceItemBean,
    val textConfig: SpecialResourceTextItemBean
)
