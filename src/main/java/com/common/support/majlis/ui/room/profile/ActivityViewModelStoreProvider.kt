/*
 * Returns the host activity's ViewModelStore, so a fragment can share activity-scoped ViewModels;
 * throws if the fragment is detached.
 */
package com.common.support.majlis.ui.room.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore>
{
    override fun invoke()
        = fragment.requireActivity().viewModelStore
}
