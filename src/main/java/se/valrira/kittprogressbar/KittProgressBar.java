/*
 * A ProgressBar that uses a BarsLoadingDrawable as its indeterminate drawable and draws it again
 * itself while that drawable's running flag is false.
 */
package se.valrira.kittprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.loading.BarsLoadingDrawable;

public class KittProgressBar extends ProgressBar {
    public KittProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminateDrawable(new BarsLoadingDrawable());

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This runs after super.onDraw, so the extra draw paints over the superclass output; any
        // other drawable is left to the superclass.
        if (isIndeterminate() && (getIndeterminateDrawable() instanceof BarsLoadingDrawable) && !((BarsLoadingDrawable) getIndeterminateDrawable()).running) {
            getIndeterminateDrawable().draw(canvas);
        }
    }
}
