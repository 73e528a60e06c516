/*
 * Parcelable pair of a resource URL and a raw suffix string, exposing both the raw string and a
 * ResourceSuffixType that TypeConstructor derives from it.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpecialResourceItemBean(
    val resourceUrl: String,
    private var suffixType: String
) : Parcelable {

    fun getOriginSuffixType(): String = suffixType

    /**
     * The conversion runs on every call, and the result is not stored.
     */
    fun getSuffixType(): ResourceSuffixType =
        TypeConstructor.createSpecialResourceSuffixType(suffixType)

}
