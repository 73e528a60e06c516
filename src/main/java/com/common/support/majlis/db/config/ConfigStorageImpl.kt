/*
 * Offers the ConfigMMKV operations under the ConfigStorage type by passing each call unchanged to
 * a ConfigMMKVImpl built on the given manager. It adds no caching or checks. Every method is
 * marked @WorkerThread, so callers should run them off the main thread.
 */
package com.common.support.majlis.db.config

import androidx.annotation.WorkerThread

import com.common.support.majlis.ui.utils.MMKVManager

class ConfigStorageImpl(
    manager: MMKVManager
) : ConfigStorage, ConfigMMKV {
    /**
     * Every method forwards here. Since the keys are shared, instances built on the same manager
     * see the same stored values.
     */
    private val config = ConfigMMKVImpl(manager)

    @WorkerThread
    override fun updateH5UrlConfigData(value: String) {
        config.updateH5UrlConfigData(value)
    }

    @WorkerThread
    override fun queryH5UrlConfigData(): String {
        return config.queryH5UrlConfigData()
    }

    @WorkerThread
    override fun updateResourceTimestamp(value: Long) {
        return config.updateResourceTimestamp(value)
    }

    @WorkerThread
    override fun queryResourceTimestamp(defaultValue: Long): Long {
        return config.queryResourceTimestamp(defaultValue)
    }

    @WorkerThread
    override fun updateResourceData(value: String) {
        config.updateResourceData(value)
    }

    @WorkerThread
    override fun queryResourceData(): String {
        return config.queryResourceData()
    }
}
