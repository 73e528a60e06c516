/*
 * Contract for a real-time audio/video session object. Callers register event listeners, join a
 * channel with a token, uid and other users' ids, and can then toggle pushing local streams,
 * pulling remote streams, speaker routing and background music. The music calls return ints rather
 * than throwing, and a failed join is reported through both the boolean result and the onFail
 * callback's Integer. updateToken refreshes the credential, and leaveChannel, clearEventListeners
 * and destroy tear the session down.
 */
package com.common.support.rtc.operation;

import androidx.annotation.IntRange;

import com.common.support.rtc.listener.RTCEventListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface RTCOperation {
    void addEventListener(@NotNull RTCEventListener listener);

    boolean joinChannel(@NotNull String token, @NotNull String channelName, long uid, @NotNull List<Long> otherUserIds, boolean isLocalOnline, @NotNull Function1<? super Integer, Unit> onFail);

    /**
     * The 0 to 100 range comes from an annotation that lint checks; nothing here enforces it at
     * runtime.
     */
    int adjustMusicVolume(@IntRange(from = 0,to = 100)int volume);

    void clearEventListeners();

    void destroy();

    int getMusicDurationInMillis();

    int getMusicProgressInMillis();

    boolean isSpeakerOn();

    void leaveChannel();

    int pauseMusic();

    void removeEventListener(@NotNull RTCEventListener listener);

    int resumeMusic();

    int setCurrentMusicProgress(int progressInMillis);

    /**
     * This default delegates to DefaultImpls, whose body is empty, so implementations that don't
     * override it do nothing.
     */
    default void setDefaultAudioRoute(boolean defaultSpeaker) { DefaultImpls.setDefaultAudioRoute(this, defaultSpeaker); }

    /**
     * The cycle annotation requires at least one play-through; startPositionInMillis sets where
     * playback begins.
     */
    int startMusic(@NotNull String filePath, boolean loopBack, boolean replace, @IntRange(from = 1)int cycle, int startPositionInMillis);

    int stopMusic();

    void toggleAllPullRemoteStream(boolean pullAll);

    void togglePullRemoteStream(long rid, boolean pull);

    void togglePushLocalStream(boolean publishAudio, boolean publishVideo);

    void toggleSpeaker(boolean speaker);

    void updateToken(@NotNull String token);

    final class DefaultImpls {
        public static void setDefaultAudioRoute(@NotNull RTCOperation operation, boolean defaultSpeaker) {
        }
    }
}
