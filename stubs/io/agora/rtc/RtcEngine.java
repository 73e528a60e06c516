// Stand-in for Agora RTC SDK 3.x's voice engine (io.agora.rtc.RtcEngine). The native engine cannot load
// here, so no sound is captured, sent or played: the engine keeps what the calls set (channel, role,
// mute flags, speakerphone, mixing file, volume and position) and reports to the registered handler on the
// main Looper, as the SDK does from its own thread: joining and leaving, audio route changes, and the
// audio-mixing states (710 playing, 711 paused, 713 stopped with 723 = all loops completed or 724 = stopped
// by the user, 714 failed with 701 = file cannot be opened). A mixing file's length is read with
// MediaMetadataRetriever; a file whose length cannot be read plays as 0 ms long.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc.models.ChannelMediaOptions;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The engine is one shared instance whose callbacks go through post, which drops any that are
 * still queued once destroy clears or replaces the instance. The mixing position is the
 * milliseconds played before the last resume plus the uptime since it, and a delayed end task
 * reports completion after the duration times the cycle count.
 */
public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    private String channel;
    private int uid;
    private long joinedAt;
    private String token;
    private int channelProfile;
    private int clientRole;
    private boolean audioEnabled = true;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();

    private String mixingPath;
    private int mixingDuration;
    private int mixingCycle;
    private int mixingVolume = 100;
    private long mixingPlayed;
    private long mixingResumedAt = -1;
    private final Runnable mixingEnd = this::onMixingEnd;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (instance == this) callback.run();
        });
    }

    /**
     * The parameters are ignored and 0 is returned, where the SDK applies them.
     */
    public int setParameters(String parameters) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    /**
     * The arguments are ignored and onAudioVolumeIndication is never called here, unlike the SDK,
     * which reports speaker volumes at the set interval once this is enabled.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid,
                           ChannelMediaOptions options) {
        if (channel != null) {
            return -17;
        }
        this.token = token;
        channel = channelName;
        uid = optionalUid;
        joinedAt = SystemClock.elapsedRealtime();
        localAudioMuted = !options.publishLocalAudio;
        allRemoteAudioMuted = !options.autoSubscribeAudio;
        String joined = channelName;
        int joinedUid = optionalUid;
        post(() -> {
            handler.onJoinChannelSuccess(joined, joinedUid, 0);
            handler.onAudioRouteChanged(speakerphone ? 3 : 1);
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        channel = null;
        token = null;
        mutedRemoteAudio.clear();
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        post(() -> handler.onAudioRouteChanged(enabled ? 3 : 1));
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedRemoteAudio.add(uid);
        else mutedRemoteAudio.remove(uid);
        return 0;
    }

    /**
     * Loopback and replace are ignored here, while in the SDK they decide whether remote users
     * hear the file and whether it replaces the microphone.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        stopMixing();
        if (!new File(filePath).canRead()) {
            post(() -> handler.onAudioMixingStateChanged(714, 701));
            return 0;
        }
        mixingPath = filePath;
        mixingDuration = readDuration(filePath);
        mixingCycle = cycle;
        mixingPlayed = Math.max(0, startPos);
        resumeMixing();
        post(() -> handler.onAudioMixingStateChanged(710, 720));
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingPath == null) return -3;
        if (mixingResumedAt >= 0) {
            mixingPlayed = played();
            mixingResumedAt = -1;
            main.removeCallbacks(mixingEnd);
            post(() -> handler.onAudioMixingStateChanged(711, 725));
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null) return -3;
        if (mixingResumedAt < 0) {
            resumeMixing();
            post(() -> handler.onAudioMixingStateChanged(710, 726));
        }
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingPath == null) return -3;
        stopMixing();
        post(() -> handler.onAudioMixingStateChanged(713, 724));
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -2;
        mixingVolume = volume;
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingPath == null) return -3;
        long loopStart = mixingDuration > 0 ? played() / mixingDuration * mixingDuration : 0;
        boolean playing = mixingResumedAt >= 0;
        mixingPlayed = loopStart + Math.max(0, pos);
        if (playing) resumeMixing();
        return 0;
    }

    public int getAudioMixingDuration() {
        return mixingPath == null ? -3 : mixingDuration;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingPath == null) return -3;
        return mixingDuration > 0 ? (int) (played() % mixingDuration) : 0;
    }

    private long played() {
        return mixingPlayed + (mixingResumedAt >= 0 ? SystemClock.uptimeMillis() - mixingResumedAt : 0);
    }

    private void resumeMixing() {
        mixingResumedAt = SystemClock.uptimeMillis();
        main.removeCallbacks(mixingEnd);
        if (mixingCycle > 0) {
            main.postDelayed(mixingEnd, Math.max(0, (long) mixingDuration * mixingCycle - mixingPlayed));
        }
    }

    private void onMixingEnd() {
        stopMixing();
        post(() -> handler.onAudioMixingStateChanged(713, 723));
    }

    private void stopMixing() {
        main.removeCallbacks(mixingEnd);
        mixingPath = null;
        mixingResumedAt = -1;
        mixingPlayed = 0;
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
