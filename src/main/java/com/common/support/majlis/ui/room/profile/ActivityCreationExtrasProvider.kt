/*
 * Supplies ViewModel creation extras, using the given producer when it is present and otherwise
 * the host activity's default extras.
 */
package com.common.support.majlis.ui.room.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val fragment: Fragment
) : Function0<CreationExtras>
{
    /**
     * requireActivity throws if the fragment is not attached, so invoke this only while it is
     * attached.
     */
    override fun invoke()
        = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
