/*
 * Lazily yields the host activity's default ViewModel factory.
 */
package com.common.support.majlis.ui.hall.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class ActivityViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
