/*
 * Defines local request IDs for avatar-frame, bubble-frame and user-info notifications, numbered
 * consecutively upward from 1000001.
 */
package com.common.support.majlis.core.request;

import org.jetbrains.annotations.NotNull;

public final class NotificationLocalRequestId {

    /**
     * 佩戴头像框
     */
    public static final int WEAR_AVATAR_FRAME = 1000001;

    /**
     * 摘除头像框
     */
    public static final int UNWEAR_AVATAR_FRAME = 1000002;

    /**
     * 更新用户信息
     */
    public static final int USER_INFO_UPDATE = 1000003;

    /**
     * 佩戴气泡框
     */
    public static final int WEAR_BUBBLE = 1000004;

    /**
     * 摘除气泡框
     */
    public static final int UNWEAR_BUBBLE = 1000005;

    /**
     * A singleton handle; the constants are static, so reading them needs no instance.
     */
    @NotNull
    public static final NotificationLocalRequestId INSTANCE = new NotificationLocalRequestId();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private NotificationLocalRequestId() {
    }

}
