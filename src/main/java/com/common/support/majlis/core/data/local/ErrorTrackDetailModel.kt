/*
 * Pairs an error title with a message as a Parcelable record, passing the message and a fixed
 * error code of 0 to the base class.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcelable
import androidx.annotation.Keep
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ErrorTrackDetailModel(
    val errTitle: String,
    override val errMsg: String
) : BaseClientErrorDetailModel(0, errMsg), Parcelable {
    /**
     * Only the title and message appear here; the code of 0 is left out.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + errTitle +
                s.d(byteArrayOf(), "") + errMsg
    }
}
