package com.common.support.majlis.db.config;

/**
 * 配置存储接口
 */
public interface ConfigStorage extends ConfigMMKV {
}
