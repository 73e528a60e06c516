// Stand-in for Tencent TRTC's engine (com.tencent.trtc.TRTCCloud). The native engine cannot load here,
// so no sound is captured, sent or played: the cloud keeps what the calls set (room, local audio, mute
// flags, capture volume) and reports to the listener on the main Looper, as the SDK does from its own
// thread: onEnterRoom(elapsed ms) after enterRoom, onExitRoom(0) after exitRoom, and route changes made
// through its device manager. Music goes through its TXAudioEffectManager.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.device.TXDeviceManagerImpl;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class TRTCCloud {
    private static TRTCCloud instance;
    private static int logLevel;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXDeviceManager deviceManager =
        new TXDeviceManagerImpl((newRoute, oldRoute) -> post(l -> l.onAudioRouteChanged(newRoute, oldRoute)));

    private TRTCCloudDef.TRTCParams room;
    private int scene;
    private boolean localAudio;
    private int audioQuality;
    private int captureVolume = 100;
    private boolean allRemoteAudioMuted;
    private final Set<String> mutedRemoteAudio = new HashSet<>();
    private TRTCCloudDef.TRTCAudioVolumeEvaluateParams volumeEvaluation;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.main.removeCallbacksAndMessages(null);
            instance.audioEffectManager.stopAllMusic();
            instance = null;
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /** Calls back the listener set at delivery time, on the main Looper. */
    private void post(Consumer<TRTCCloudListener> callback) {
        main.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) callback.accept(l);
        });
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
        volumeEvaluation = enable ? params : null;
    }

    public String callExperimentalAPI(String jsonStr) {
        return "";
    }

    public void setAudioCaptureVolume(int volume) {
        captureVolume = volume;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        room = params;
        this.scene = scene;
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        if (room == null) return;
        room = null;
        localAudio = false;
        mutedRemoteAudio.clear();
        post(l -> l.onExitRoom(0));
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
        audioQuality = quality;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemoteAudio.add(userId);
        else mutedRemoteAudio.remove(userId);
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
