/*
 * Stateless singleton that fetches the configuration engine from MajlisCoreEngine each time it is
 * invoked, with no caching.
 */
package com.common.support.majlis.ui.room.profile

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.config.ConfigEngine

internal object ConfigEngineProvider : Function0<ConfigEngine>
{
    override fun invoke()
        = MajlisCoreEngine.getConfigEngine()
}
