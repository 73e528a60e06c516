package com.common.support.majlis.ui.hall.fragment

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import kotlin.jvm.functions.Function0

internal val trackEventEngineProvider: Function0<TrackEventEngine> = {
    MajlisCoreEngine.trackEventEngine
}
