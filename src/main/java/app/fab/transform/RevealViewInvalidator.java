/*
 * Update listener that asks a view to redraw on every animation frame, so values that an animator
 * changes each frame appear on screen.
 */
package app.fab.transform;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealViewInvalidator implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public RevealViewInvalidator(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animator) {
        this.view.invalidate();
    }
}
