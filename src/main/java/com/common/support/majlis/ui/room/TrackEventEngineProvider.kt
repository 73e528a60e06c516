/*
 * Supplies MajlisCoreEngine's trackEventEngine, reading the property again on every invoke rather
 * than caching it.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

object TrackEventEngineProvider : () -> TrackEventEngine {
    override fun invoke(): TrackEventEngine {
        return MajlisCoreEngine.trackEventEngine
    }
}
