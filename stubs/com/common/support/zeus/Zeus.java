// Stand-in for the Zeus SDK, which the SDK's developer mock login (MajlisKit.mockHostLogin) starts with the
// host's app key. The tree calls only init and shows nothing of what the SDK does: this keeps what it is given.
package com.common.support.zeus;

import android.app.Application;

public final class Zeus {
    private static Application application;
    private static String appKey;

    private Zeus() {}

    public static void init(Application app, String key) {
        application = app;
        appKey = key;
    }
}
