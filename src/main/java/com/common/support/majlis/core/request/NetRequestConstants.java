/*
 * Holds the success status codes for WebSocket and HTTP request results.
 */
package com.common.support.majlis.core.request;

import org.jetbrains.annotations.NotNull;

public final class NetRequestConstants {

    public static final int WEB_SOCKET_REQUEST_SUCCESS = 1000;

    public static final int HTTP_REQUEST_SUCCESS = 10000;

    @NotNull
    public static final NetRequestConstants INSTANCE = new NetRequestConstants();

    /**
     * The constructor is private, so outside code cannot create instances beyond INSTANCE.
     */
    private NetRequestConstants() {
    }
}
