/*
 * Reads and writes three config values through MMKVManager under fixed keys: a resource timestamp,
 * resource data and H5 URL config data. The timestamp read returns the caller's default when
 * nothing is stored. The two string reads pass an empty string as their default.
 */
package com.common.support.majlis.db.config

import com.common.support.majlis.ui.utils.MMKVManager

import ijiami_SDK_Auth.s.s.s

class ConfigMMKVImpl(private val mmkvManager: MMKVManager) : ConfigMMKV {
    override fun queryResourceTimestamp(defaultValue: Long): Long {
        return mmkvManager.get(CONFIG_RESOURCE_TIMESTAMP, defaultValue)
    }

    override fun updateResourceTimestamp(value: Long) {
        return mmkvManager.save(CONFIG_RESOURCE_TIMESTAMP, value)
    }

    override fun queryResourceData(): String {
        return mmkvManager.get(CONFIG_RESOURCE_DATA, "")
    }

    override fun updateResourceData(value: String) {
        mmkvManager.save(CONFIG_RESOURCE_DATA, value)
    }

    override fun queryH5UrlConfigData(): String {
        return mmkvManager.get(CONFIG_H5_RESOURCE_DATA, "")
    }

    override fun updateH5UrlConfigData(value: String) {
        mmkvManager.save(CONFIG_H5_RESOURCE_DATA, value)
    }

    /**
     * The keys are computed once when the companion loads. Every instance therefore reads and
     * writes the same stored entries.
     */
    companion object {

        private val CONFIG_RESOURCE_TIMESTAMP = s.d(byteArrayOf(),
            "")
        private val CONFIG_RESOURCE_DATA = s.d(byteArrayOf(), "")
        private val CONFIG_H5_RESOURCE_DATA = s.d(byteArrayOf(), "")
    }
}
