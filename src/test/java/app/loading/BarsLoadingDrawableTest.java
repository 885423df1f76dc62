/*
 * Robolectric tests for BarsLoadingDrawable, reading its package-visible ticker, intensities and
 * index directly instead of waiting on real frames. They check the running flag, how one tick
 * changes bar brightness and the lit position, and the geometry draw gives eight bars.
 */
package app.loading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarsLoadingDrawableTest {

    @Test
    public void startAndStopSetRunning() {
        BarsLoadingDrawable drawable = new BarsLoadingDrawable();
        drawable.start();
        assertTrue(drawable.isRunning());
        drawable.stop();
        assertFalse(drawable.isRunning());
    }

    @Test
    public void tickerLightsOneBarAndFadesTheRest() {
        BarsLoadingDrawable drawable = new BarsLoadingDrawable();
        // One tick lights bar 0 at full 255 and leaves the other seven dark.
        drawable.ticker.run();
        assertArrayEquals(new int[] {255, 0, 0, 0, 0, 0, 0, 0}, drawable.intensities);
        drawable.ticker.run();
        drawable.ticker.run();
        // By the third tick bar 1 is lit at 255 and bar 0 has dropped from 255 to 235.
        assertArrayEquals(new int[] {235, 255, 0, 0, 0, 0, 0, 0}, drawable.intensities);
    }

    @Test
    public void litBarMovesEveryThirdTickAndTurnsAtTheEnds() {
        BarsLoadingDrawable drawable = new BarsLoadingDrawable();
        StringBuilder indexes = new StringBuilder();
        // Sampling every third tick gives 15 readings over 43 ticks. The index climbs to 7, comes
        // back down to 0 and starts up again.
        for (int i = 0; i < 43; i++) {
            drawable.ticker.run();
            if (i % 3 == 0) indexes.append(drawable.index);
        }
        assertEquals("123456765432101", indexes.toString());
    }

    @Test
    public void drawSplitsTheWidthIntoEightBars() {
        BarsLoadingDrawable drawable = new BarsLoadingDrawable();
        drawable.setBounds(0, 0, 800, 20);
        List<RectF> bars = new ArrayList<>();
        // The anonymous Canvas records only the drawRect(RectF, Paint) overload and keeps
        // references, not copies, so each bar must be drawn with its own RectF to count correctly.
        drawable.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                bars.add(rect);
            }
        });
        assertEquals(8, bars.size());
        // With 800 pixels each bar gets a 100-pixel slot: bar 1 lies inside 100 to 200, and the
        // last bar ends at the full width.
        assertEquals(new RectF(100.5f, 0, 197f, 20), bars.get(1));
        assertEquals(800f, bars.get(7).right, 0.01f);
    }
}
