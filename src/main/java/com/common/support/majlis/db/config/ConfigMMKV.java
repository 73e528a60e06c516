/*
 * Declares get/set pairs for three stored configuration values: a resource timestamp, the resource
 * data and the H5 URL configuration data.
 */
package com.common.support.majlis.db.config;

import org.jetbrains.annotations.NotNull;

public interface ConfigMMKV {

    long queryResourceTimestamp(long defaultValue);

    void updateResourceTimestamp(long value);

    @NotNull
    String queryResourceData();

    void updateResourceData(@NotNull String value);

    @NotNull
    String queryH5UrlConfigData();

    void updateH5UrlConfigData(@NotNull String value);
}
