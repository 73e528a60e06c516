/*
 * Private singleton supplier that reads MajlisCoreEngine.trackEventEngine on every call rather
 * than storing it.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

private object TrackEventEngineLookup : () -> TrackEventEngine {
    override fun invoke(): TrackEventEngine {
        return MajlisCoreEngine.trackEventEngine
    }
}
