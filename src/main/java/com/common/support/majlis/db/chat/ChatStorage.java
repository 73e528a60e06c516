package com.common.support.majlis.db.chat;

/**
 * 会话及消息存储接口
 */
public interface ChatStorage extends ChatMMKV, ConversationRoom, ChatMessageRoom {
}
