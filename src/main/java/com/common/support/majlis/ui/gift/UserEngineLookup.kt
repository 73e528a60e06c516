/*
 * Private singleton supplier reading MajlisCoreEngine.userEngine on every call rather than storing
 * it.
 */
package com.common.support.majlis.ui.gift

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine

private object UserEngineLookup : () -> UserEngine {
    override fun invoke(): UserEngine {
        return MajlisCoreEngine.userEngine
    }
}
