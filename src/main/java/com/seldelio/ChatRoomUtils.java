/*
 * A single shared instance keeps the activity from SetContext and the app id and domain from
 * InitChatSDK. The calls must come in that order, SetContext, then InitChatSDK, then OpenChatSDK,
 * because each later step reads what the earlier one stored. The version name and ANDROID_ID are
 * passed to the SDK both at init and at login, each as "" when unavailable. Every SDK callback and
 * login failure only writes a line through CustomActivity.UnityDebug.
 */
package com.seldelio;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.common.support.majlis.config.InitConfig;
import com.common.support.majlis.config.channel.GoogleChannel;
import com.common.support.majlis.config.env.EnvType;
import com.common.support.majlis.ui.CloseSdkPageType;
import com.common.support.majlis.ui.MajlisKit;
import com.common.support.majlis.ui.MajlisKitCallback;
import com.common.support.majlis.ui.MajlisKitErrorCallback;

import kotlin.Unit;

/**
 * Joins the game to the voice-chat-room SDK: InitChatSDK sets the SDK up with the game's values,
 * OpenChatSDK logs the game's user in at the chat server ({@code domain}) and opens the SDK's
 * lobby, CloseChatSDK closes its pages and its connection.
 */
public class ChatRoomUtils {
    private static ChatRoomUtils instance;

    private Activity activity;
    private int appId;
    private String domain = "";

    /**
     * synchronized so that two first calls on different threads still create one instance.
     */
    public static synchronized ChatRoomUtils Instance() {
        if (instance == null) instance = new ChatRoomUtils();
        return instance;
    }

    /**
     * Every other method reads this activity, so it must be set before them. With none set,
     * InitChatSDK throws a NullPointerException.
     */
    public void SetContext(Activity activity) {
        this.activity = activity;
    }

    /**
     * appId and domain are kept for OpenChatSDK. Until this runs, domain stays "" and appId 0.
     */
    public void InitChatSDK(int serviceid, String inappid, String inkey, String domain) {
        this.appId = serviceid;
        this.domain = domain;
        MajlisKit.INSTANCE.init(activity.getApplication(),
                new InitConfig(serviceid, versionName(), GoogleChannel.INSTANCE, true, null, deviceId(), inkey, false));
    }

    public void OpenChatSDK(String userName) {
        // Captured once, so a later SetContext does not change which activity the login result
        // opens in.
        final Activity host = activity;
        MajlisKit.INSTANCE.mockHostLogin(host.getApplication(), EnvType.DEV, domain, "", "", appId, 0,
                userName, deviceId(), "", versionName(),
                login -> {
                    // open runs on the host's UI thread whichever thread delivers the login. If
                    // that is already the UI thread, runOnUiThread runs it at once.
                    host.runOnUiThread(() -> MajlisKit.INSTANCE.open(host, login.toJsonStr(), callback, errorCallback));
                    // The lambdas implement Kotlin function types that return Unit, so Java must
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                },
                message -> {
                    // On failure the SDK is not opened; the message is only logged.
                    CustomActivity.UnityDebug("OpenChatSDK failed: " + message);
                    return Unit.INSTANCE;
                });
    }

    public void CloseChatSDK() {
        // The SDK pages are closed before its connection.
        MajlisKit.INSTANCE.closeSdkPage();
        MajlisKit.INSTANCE.close();
    }

    private final MajlisKitCallback callback = new MajlisKitCallback() {
        @Override
        public void enterSdkPageListener(Bundle params) {
            CustomActivity.UnityDebug("chat SDK page shown");
        }

        @Override
        public void closeSdkPageListener(CloseSdkPageType closeSdkPageType, Bundle content) {
            CustomActivity.UnityDebug("chat SDK page closed: " + closeSdkPageType);
        }
    };

    private final MajlisKitErrorCallback errorCallback =
            (type, message) -> CustomActivity.UnityDebug("chat SDK error " + type + ": " + message);

    private String versionName() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // A missing versionName, or the lookup failing below, gives "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private String deviceId() {
        // ANDROID_ID can come back null, which is passed on as "".
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
