/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup made from a fragment.
 */
package com.common.support.majlis.ui.hall.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisActivityViewModels: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Prefers the custom producer's result; if there is no producer or it returns null, falls
        // back to the host activity's defaults.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
