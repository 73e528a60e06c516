/*
 * Stateless singleton that fetches the engine through MajlisCoreEngine.requireRoomEngine on every
 * invocation rather than caching it.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine

internal object RoomEngineProvider : Function0<RoomEngine>
{
    override fun invoke()
        = MajlisCoreEngine.requireRoomEngine()
}
