/*
 * Robolectric tests for three animator listeners, each built from a FabTransformationSheetBehavior
 * and a view that takes a circular reveal. The end listener must widen the reveal to cover the
 * view, the overlay listener must show its drawable only between start and end, and the
 * invalidator must redraw the view on each update.
 */
package app.fab.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import com.dorlavio.scanid.scanface.R;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RevealTest {

    /**
     * The views are built in a Material Components theme so that theme-dependent Material code
     * finds the attributes it expects.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_DarkActionBar);
    /**
     * JUnit makes a new instance for each test, so every test gets fresh views and a fresh
     * behavior.
     */
    private final FabRevealDelegate card = new FabRevealDelegate(context, Robolectric.buildAttributeSet().build());
    private final FabTransformDelegate frame = new FabTransformDelegate(context, Robolectric.buildAttributeSet().build());
    private final FabTransformationSheetBehavior behavior = new FabTransformationSheetBehavior();

    @Test
    public void endListenerOpensTheRevealFully() {
        // Centre (3, 4) with radius 1. The view is never laid out, so its size is 0 by 0 and its
        // furthest corner is (0, 0), giving sqrt(9 + 16) = 5 as the expected radius.
        card.setRevealInfo(new CircularRevealWidget.RevealInfo(3, 4, 1));
        // A null animator is passed, so the listener must not read its argument.
        new RevealEndListener(behavior, card).onAnimationEnd(null);
        // Material reports an unbounded radius as the distance to the furthest corner.
        assertEquals(5f, card.getRevealInfo().radius, 0.001f);
    }

    @Test
    public void overlayShowsOnlyWhileTheAnimationRuns() {
        ColorDrawable overlay = new ColorDrawable();
        RevealOverlayListener listener = new RevealOverlayListener(behavior, frame, overlay);
        listener.onAnimationStart(null);
        assertSame(overlay, frame.getCircularRevealOverlayDrawable());
        listener.onAnimationEnd(null);
        assertNull(frame.getCircularRevealOverlayDrawable());
    }

    @Test
    public void invalidatorRedrawsEachFrame() {
        // The flag is cleared first so that only an invalidation caused by the update call can
        // make the assertion pass.
        shadowOf(frame).clearWasInvalidated();
        new RevealViewInvalidator(behavior, frame).onAnimationUpdate(null);
        assertTrue(shadowOf(frame).wasInvalidated());
    }
}
