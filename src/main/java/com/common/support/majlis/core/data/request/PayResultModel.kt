/*
 * Parcelable record of a payment: purchase token, price, product id, optional country and IP, and
 * the device id.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.RestrictTo

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.type.PayType
import com.common.support.majlis.db.pay.entity.DBPayEntity

import kotlinx.parcelize.Parcelize

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@Parcelize
data class PayResultModel(
    val purchaseToken: String,
    val price: String,
    val productId: String,
    val countryCode: String? = null,
    val payIp: String? = null,
    val payDevice: String = MajlisConfig.deviceId
) : Parcelable {
    /**
     * Builds from a stored payment row: thirdId becomes productId, an empty country becomes null,
     * and payIp and payDevice keep their defaults.
     */
    constructor(type: PayType, entity: DBPayEntity) : this(
        entity.token,
        entity.price,
        entity.thirdId,
        entity.country.ifEmpty { null }
    )
}
