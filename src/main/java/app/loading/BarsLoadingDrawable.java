/*
 * Loading indicator that draws eight bars whose red shades fade as a lit bar sweeps back and
 * forth. A ticker Runnable updates the shared colour state, reschedules itself about every 33 ms
 * while running is true, and invalidates the drawable so that draw repaints the bars; the
 * overridden scheduleSelf is what sets running.
 */
package app.loading;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class BarsLoadingDrawable extends Drawable implements Animatable {
    
    /**
     * One paint per bar, indexed from left to right; intensities holds each bar's red level from 0
     * to 255.
     */
    public Paint[] paints = new Paint[8];
    public int[] intensities = new int[8];
    public boolean running;
    /**
     * index is the lit bar and direction its step of +1 or -1; tick is a 0..2 counter that lets
     * index move only every third frame, and speed is the per-frame change in red.
     */
    public int index = 0;
    public int direction = 1;
    public int tick = 0;
    public int speed = -10;

    public boolean isRunning() {
        return this.running;
    }

    public void start() {
        if (this.running) {
            return;
        } else {
            this.scheduleSelf(this.ticker, SystemClock.uptimeMillis() + 33L);
            this.invalidateSelf();
        }
    }

    public void stop() {
        if (!this.running) {
            return;
        } else {
            this.running = false;
            this.unscheduleSelf(this.ticker);
        }
    }

    public BarsLoadingDrawable() {
        for (int i = 0 ; i < 8; ++i) {
            this.paints[i] = new Paint();
        }

    }

    @Override
    public void setAlpha(int alpha) {

        for (Paint p : paints) {
            p.setAlpha(alpha);
        }

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Paint p : paints) {
            p.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // The gaps between bars are left unpainted, and setAlpha can lower the paints' alpha.
        return PixelFormat.TRANSLUCENT;
    }

    public final Runnable ticker = new Runnable(){
        public void run(){
            for (int i = 0 ; i < 8 ; i++){
                // The colour is set before the intensity is updated, so the paints show the
                // previous frame's values.
                paints[i].setColor(Color.rgb(intensities[i], 0, 0));

                if (i == index) {
                    intensities[i] = 255;
                }else {
                    // Unlit bars fade by 10 per frame and stop at 0: a bar at 255 reaches 0 after
                    // 26 frames, about 0.86 s.
                    intensities[i] = (Math.max(0, intensities[i] + speed)) % 255;
                }
            }

            if (tick == 0) {
                // Starting from index 0 with direction 1, index walks 1..7, flips at 7, walks back
                // to 0 and flips again, so it stays within 0..7 and each position lasts three
                // frames, about 99 ms.
                index = (index + direction) % 8;

                if (index == 7 || index == 0) {
                    direction = -direction;
                }
            }

            tick = (tick + 1) % 3;


            if (running) {
                scheduleSelf(ticker, SystemClock.uptimeMillis() + 33);
            }

            invalidateSelf();
        }
    };

    @Override
    public void scheduleSelf(Runnable runnable, long when) {
        running = true;
        super.scheduleSelf(runnable, when);
    }

    @Override
    public void draw(Canvas canvas) {

        float h = getBounds().height();
        float w = getBounds().width();
        // The gap is 0.5% of the width, and the 8 bars share the rest. For example, at w=800: gap=4
        // and each bar is (800-28)/8 = 96.5.
        float gap = 0.005f*w;
        float barWidth = (w-7*gap)/8;
        float left = 0;

        for (int i = 0 ; i < 8 ; ++i) {
            canvas.drawRect(new RectF(left, 0, left + barWidth, h), paints[i]);
            left += barWidth + gap;
        }

    }
}
