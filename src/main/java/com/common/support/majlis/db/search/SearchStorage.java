package com.common.support.majlis.db.search;

/**
 * 搜索记录存储接口
 */
public interface SearchStorage extends SearchRoom {
}
