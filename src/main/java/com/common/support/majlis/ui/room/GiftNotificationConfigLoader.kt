/*
 * Suspending loader that returns the core config engine's resource configuration list, wrapped in
 * its Response, unchanged; it must be called from a coroutine.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.request.ResourceConfigModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.Response

private class GiftNotificationConfigLoader {
    suspend operator fun invoke(): Response<List<ResourceConfigModel>> {
        return MajlisCoreEngine.configEngine.requestNewResourceConfig()
    }
}
