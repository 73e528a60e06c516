/*
 * Holds the user module's integer constants in nested holder classes. Each holder has a private
 * constructor and a singleton INSTANCE, but its constants are static and are read without it.
 */
package com.common.support.majlis.db.user.config;

import org.jetbrains.annotations.NotNull;

/**
 *  user 模块的所有常量类都在这里
 */
public final class UserConstants {
    @NotNull
    public static final UserConstants INSTANCE = new UserConstants();
    private UserConstants() {}

    //关系类型：
    //-1：未知，0：无关系，1：好友，-2：被拒绝
    public static final class UserRelationType {
        @NotNull
        public static final UserRelationType INSTANCE = new UserRelationType();
        private UserRelationType() {}
        /**
         * Relation codes: REFUSE is negative like UNKNOWN, so a sign check alone cannot tell them
         * apart.
         */
        public static final int UNKNOWN = -1;
        public static final int NONE = 0;
        public static final int FRIEND = 1;
        public static final int REFUSE = -2;
    }
}
