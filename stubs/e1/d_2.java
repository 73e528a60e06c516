// Stand-in for the SVGA drawable of the Glide-SVGA plugin that the code imports under its obfuscated name
// e1.d_2. It runs the movie's frame clock on the main Looper (1000/fps ms a frame, over the request's frame
// range or the whole movie), loops the given number of times (0 = for ever), reports onStart when started
// and onFinished after the last loop, and j() steps to the end frame. Sprites are not drawn; the texts given
// through e1.b_2 are drawn at their place.
package e1;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.SVGACallback2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class d_2 extends Drawable implements Animatable {
    private final SVGAResource movie;
    private final int loops;
    private final SVGACallback2 callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint();
    private final Runnable step = this::step;
    private final int first;
    private final int last;
    private int frame;
    private int loopsPlayed;
    private boolean running;

    private List<String> texts;
    private int textLeft;
    private int textTop;
    private Function1<? super String, Unit> onTextDraw;
    private boolean textsDrawn;

    public d_2(SVGAResource movie, int loops, SVGACallback2 callback, boolean antiAlias) {
        this.movie = movie;
        this.loops = loops;
        this.callback = callback;
        paint.setAntiAlias(antiAlias);
        int lastFrame = Math.max(0, movie.frames - 1);
        boolean ranged = movie.rangeEnd > movie.rangeStart;
        first = ranged ? Math.min(movie.rangeStart, lastFrame) : 0;
        last = ranged ? Math.min(movie.rangeEnd, lastFrame) : lastFrame;
        frame = first;
    }

    void setTexts(List<String> texts, int left, int top, Function1<? super String, Unit> onTextDraw) {
        this.texts = texts;
        this.textLeft = left;
        this.textTop = top;
        this.onTextDraw = onTextDraw;
    }

    private long frameMillis() {
        return 1000L / (movie.fps > 0 ? movie.fps : 20);
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        frame = first;
        loopsPlayed = 0;
        callback.onStart();
        if (movie.frames == 0) {
            finish();
            return;
        }
        main.postDelayed(step, frameMillis());
    }

    private void step() {
        if (!running) return;
        if (frame < last) {
            frame++;
        } else if (loops > 0 && ++loopsPlayed >= loops) {
            finish();
            return;
        } else {
            frame = first;
        }
        invalidateSelf();
        main.postDelayed(step, frameMillis());
    }

    private void finish() {
        running = false;
        main.removeCallbacks(step);
        invalidateSelf();
        callback.onFinished();
    }

    @Override
    public void stop() {
        running = false;
        main.removeCallbacks(step);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Steps to the end frame and stays there. */
    public void j() {
        stop();
        frame = last;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (texts == null) return;
        paint.setColor(Color.WHITE);
        paint.setTextSize(24f);
        float y = textTop;
        for (String text : texts) {
            canvas.drawText(text, textLeft, y, paint);
            y += paint.getFontSpacing();
        }
        if (!textsDrawn) {
            textsDrawn = true;
            for (String text : texts) onTextDraw.invoke(text);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) movie.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) movie.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
