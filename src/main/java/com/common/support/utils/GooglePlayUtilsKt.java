/*
 * Builds a ready-to-start Intent whose data URI is a fixed prefix followed by this app's package
 * name, with the target package pinned by a constant.
 */
package com.common.support.utils;

import android.content.Intent;
import android.net.Uri;

import ijiami_SDK_Auth.s.s.s;

import org.jetbrains.annotations.NotNull;

public final class GooglePlayUtilsKt {
    @NotNull
    private static final String GOOGLE_PLAY_APP_STORE_PACKAGE_NAME = s.d(new byte[]{}, "");

    @NotNull
    public static final Intent getGoogleAppStoreIntent() {
        Uri uri = Uri.parse(s.d(new byte[]{}, "") + Utils.INSTANCE.getApp().getPackageName());
        Intent intent = new Intent(s.d(new byte[]{}, ""));
        intent.setData(uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the result can be started from a
        // non-Activity context.
        intent.addFlags(268435456);
        intent.setPackage(GOOGLE_PLAY_APP_STORE_PACKAGE_NAME);
        return intent;
    }
}
