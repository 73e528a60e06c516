/*
 * Exposes RoomProfileViewModel.factory as a no-argument function, reading the factory again on
 * each call.
 */
package com.common.support.majlis.ui.room.profile

import androidx.lifecycle.ViewModelProvider

internal object RoomProfileViewModelFactoryProvider : Function0<ViewModelProvider.Factory>
{
    override fun invoke()
        = RoomProfileViewModel.factory
}
