/*
 * Animator listener that lifts the reveal clip from a view once a circular reveal finishes, so the
 * view draws in full.
 */
package app.fab.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    public RevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget revealView) {
        this.revealView = revealView;
    }

    public void onAnimationEnd(Animator animator) {
        CircularRevealWidget.RevealInfo revealInfo = this.revealView.getRevealInfo();
        // Float.MAX_VALUE is the library's marker for no reveal radius, so the view stops clipping
        // to a circle after the animation ends.
        revealInfo.radius = Float.MAX_VALUE;
        this.revealView.setRevealInfo(revealInfo);
    }
}
