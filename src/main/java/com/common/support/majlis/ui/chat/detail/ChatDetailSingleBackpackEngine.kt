/*
 * Supplies a BackpackEngine on demand: each invocation calls MajlisCoreEngine.createBackpackEngine
 * with the chat tracking scene and returns the result.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.backpack.BackpackEngine
import com.common.support.majlis.core.type.TrackCommonScene

object ChatDetailSingleBackpackEngine : () -> BackpackEngine {
    override fun invoke(): BackpackEngine {
        return MajlisCoreEngine.createBackpackEngine(TrackCommonScene.CHAT)
    }
}
