// Stand-in for Tencent LiteAV's music and effect manager (com.tencent.liteav.audio.TXAudioEffectManager).
// No sound is played: each music id keeps its file, loops, volumes and a play clock, and its observer hears,
// on the main Looper, onStart(id, 0) (or -4001 when the file cannot be opened), onPlayProgress once a second
// and onComplete(id, 0) when all loops have played. A file's length is read with MediaMetadataRetriever;
// a file whose length cannot be read plays as 0 ms long.
package com.tencent.liteav.audio;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class TXAudioEffectManager {

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        /**
         * Nothing in this stub reads publish; in the Tencent SDK it decides whether the music is
         * also sent to remote users.
         */
        public boolean publish;
        public long startTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private static class Music {
        final AudioMusicParam param;
        final long duration;
        long played;
        long resumedAt = -1;
        int playoutVolume = 100;
        int publishVolume = 100;
        Runnable tick;

        Music(AudioMusicParam param, long duration) {
            this.param = param;
            this.duration = duration;
        }

        long played() {
            return played + (resumedAt >= 0 ? SystemClock.uptimeMillis() - resumedAt : 0);
        }

        long length() {
            return duration * (param.loopCount + 1L);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Music> musics = new HashMap<>();
    private int allMusicVolume = 100;

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) observers.remove(id);
        else observers.put(id, observer);
    }

    private void report(int id, Consumer<TXMusicPlayObserver> callback) {
        main.post(() -> {
            TXMusicPlayObserver observer = observers.get(id);
            if (observer != null) callback.accept(observer);
        });
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        int id = param.id;
        if (param.path == null || !new File(param.path).canRead()) {
            report(id, o -> o.onStart(id, -4001));
            return false;
        }
        Music music = new Music(param, readDuration(param.path));
        music.played = Math.max(0, param.startTimeMS);
        music.tick = () -> tick(music);
        musics.put(id, music);
        report(id, o -> o.onStart(id, 0));
        resume(music);
        return true;
    }

    private void tick(Music music) {
        int id = music.param.id;
        long played = music.played();
        if (played >= music.length()) {
            musics.remove(id);
            report(id, o -> o.onComplete(id, 0));
            return;
        }
        long position = played % music.duration;
        report(id, o -> o.onPlayProgress(id, position, music.duration));
        main.postDelayed(music.tick, Math.min(1000, music.length() - played));
    }

    private void resume(Music music) {
        music.resumedAt = SystemClock.uptimeMillis();
        main.removeCallbacks(music.tick);
        main.post(music.tick);
    }

    public void stopPlayMusic(int id) {
        Music music = musics.remove(id);
        if (music != null) main.removeCallbacks(music.tick);
    }

    /** Stops every music, as destroying the cloud does. */
    public void stopAllMusic() {
        for (Integer id : new ArrayList<>(musics.keySet())) stopPlayMusic(id);
    }

    public void pausePlayMusic(int id) {
        Music music = musics.get(id);
        if (music == null || music.resumedAt < 0) return;
        music.played = music.played();
        music.resumedAt = -1;
        main.removeCallbacks(music.tick);
    }

    public void resumePlayMusic(int id) {
        Music music = musics.get(id);
        if (music != null && music.resumedAt < 0) resume(music);
    }

    public void seekMusicToPosInMS(int id, int pts) {
        Music music = musics.get(id);
        if (music == null) return;
        boolean playing = music.resumedAt >= 0;
        long loopStart = music.duration > 0 ? music.played() / music.duration * music.duration : 0;
        music.played = loopStart + Math.max(0, pts);
        if (playing) resume(music);
        else music.resumedAt = -1;
    }

    /**
     * The volume setters here only store the value, and nothing reads it; in the Tencent SDK,
     * playout volume changes what the local user hears and publish volume changes what remote
     * users hear.
     */
    public void setMusicPlayoutVolume(int id, int volume) {
        Music music = musics.get(id);
        if (music != null) music.playoutVolume = volume;
    }

    public void setMusicPublishVolume(int id, int volume) {
        Music music = musics.get(id);
        if (music != null) music.publishVolume = volume;
    }

    /**
     * This value is only stored, unlike the Tencent SDK, where it sets the volume of every music
     * at once.
     */
    public void setAllMusicVolume(int volume) {
        allMusicVolume = volume;
    }

    public long getMusicDurationInMS(String path) {
        if (path == null || !new File(path).canRead()) return -1;
        return readDuration(path);
    }

    public long getMusicCurrentPosInMS(int id) {
        Music music = musics.get(id);
        if (music == null) return -1;
        return music.duration > 0 ? music.played() % music.duration : 0;
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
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
