/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built the way the
 * activity builds them.
 */
package com.common.support.majlis.ui.room.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory>
{
    /**
     * Throws if the fragment is detached.
     */
    override fun invoke()
        = fragment.requireActivity().defaultViewModelProviderFactory
}
