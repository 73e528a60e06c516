/*
 * Reads MajlisCoreEngine's track event engine on each call rather than capturing it once.
 */
package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

internal val trackEventEngineProvider: Function0<TrackEventEngine> = {
    MajlisCoreEngine.trackEventEngine
}
