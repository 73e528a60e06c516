package com.common.support.majlis.db.room;

/**
 * 历史记录存储接口
 */
public interface RoomStorage extends RoomMMKV {
}
