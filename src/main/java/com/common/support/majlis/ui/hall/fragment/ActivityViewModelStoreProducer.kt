/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there live as long as the
 * activity, not the fragment.
 */
package com.common.support.majlis.ui.hall.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ActivityViewModelStoreProducer(
    private val thisActivityViewModels: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
