// Stand-in for YYEVA's animation view (com.yy.yyeva.view.EvaAnimViewV3), a plain FrameLayout: nothing is
// decoded or drawn. startPlay(file) plays the file's length (read with MediaMetadataRetriever; 0 ms when it
// cannot be read) `loop` times (at least once) on the main Looper and reports to the listener:
// onVideoStart, onVideoRestart before each further loop, onVideoComplete(true), then onVideoDestroy;
// a file that cannot be read gives onFailed then onVideoDestroy. The layers that a real EVA file marks as
// replaceable are not read, so the fetcher (q1.b_2) is kept but not asked.
package com.yy.yyeva.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.yyeva.util.ScaleType;

import java.io.File;

import q1.a_2;
import q1.b_2;

public class EvaAnimViewV3 extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private a_2 animListener;
    private b_2 fetchResource;
    private int loop = 1;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int fps;
    private float fpsSpeed = 1f;
    private float audioSpeed = 1f;

    public EvaAnimViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setAnimListener(a_2 listener) {
        animListener = listener;
    }

    public void setFetchResource(b_2 fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setVideoFps(int fps, float speed) {
        this.fps = fps;
        this.fpsSpeed = speed;
    }

    public void setAudioSpeed(float speed) {
        audioSpeed = speed;
    }

    public void startPlay(File file) {
        main.removeCallbacksAndMessages(null);
        if (!file.canRead()) {
            main.post(() -> {
                if (animListener != null) animListener.onFailed(-1, "cannot read " + file);
                if (animListener != null) animListener.onVideoDestroy();
            });
            return;
        }
        long duration = (long) (readDuration(file) / (fpsSpeed > 0 ? fpsSpeed : 1f));
        int plays = Math.max(1, loop);
        main.post(() -> {
            if (animListener != null) animListener.onVideoStart();
        });
        for (int n = 1; n < plays; n++) {
            main.postDelayed(() -> {
                if (animListener != null) animListener.onVideoRestart();
            }, duration * n);
        }
        main.postDelayed(() -> {
            if (animListener != null) animListener.onVideoComplete(true);
            if (animListener != null) animListener.onVideoDestroy();
        }, duration * plays);
    }

    private static long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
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
