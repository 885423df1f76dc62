/*
 * Frame layout with the library's circular-reveal drawing, adding only the constructor used when
 * it is inflated from XML.
 */
package app.fab.transform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class FabTransformDelegate extends CircularRevealFrameLayout {

    public FabTransformDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
