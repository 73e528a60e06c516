/*
 * Builds a string only when invoked, from crashReportTag and partitionAdapter's item count as it
 * stands at call time.
 */
package com.common.support.majlis.ui.hall.fragment

import ijiami_SDK_Auth.s.s.s

internal class LoadNextPageTagLambda(private val fragment: HallListFragment) : () -> String {

    override fun invoke(): String {
        return fragment.crashReportTag + s.d(byteArrayOf(), "") + fragment.partitionAdapter.itemCount
    }
}
