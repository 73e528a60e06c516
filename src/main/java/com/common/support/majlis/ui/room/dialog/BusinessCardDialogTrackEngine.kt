/*
 * Supplies the track event engine held by MajlisCoreEngine, reading it again on each call instead
 * of keeping a copy.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine

object BusinessCardDialogTrackEngine : () -> TrackEventEngine {
    override fun invoke(): TrackEventEngine {
        return MajlisCoreEngine.trackEventEngine
    }
}
