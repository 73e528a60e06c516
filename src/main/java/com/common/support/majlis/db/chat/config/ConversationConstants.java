/*
 * Holds the integer codes that queries on the conversation table compare against its type and
 * subType columns. Each holder is a final class with a private constructor and a single INSTANCE,
 * so its values are read as static constants.
 */
package com.common.support.majlis.db.chat.config;

import org.jetbrains.annotations.NotNull;

/**
 *  会话表查询所用的类型值（由聊天引擎写入 conversation.type / conversation.subType）
 */
public final class ConversationConstants {
    @NotNull
    public static final ConversationConstants INSTANCE = new ConversationConstants();
    private ConversationConstants() {}

    //会话类型，与 ChatConvType.value 相同
    public static final class ConvType {
        @NotNull
        public static final ConvType INSTANCE = new ConvType();
        private ConvType() {}
        public static final int SINGLE = 1;
        public static final int ACTIVITIES = 3;
    }

    //会话子类型
    public static final class ConvSubType {
        @NotNull
        public static final ConvSubType INSTANCE = new ConvSubType();
        private ConvSubType() {}
        //全局分享
        public static final int SHARE_GLOBAL = 1;
    }
}
