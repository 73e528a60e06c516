package com.common.support.majlis.db.friend;

/**
 * 好友信息存储接口
 */
public interface FriendStorage extends FriendRoom {
}
