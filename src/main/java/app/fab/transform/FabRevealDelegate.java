/*
 * Card view with the library's circular-reveal drawing, adding only the constructor that layout
 * inflation calls with XML attributes.
 */
package app.fab.transform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class FabRevealDelegate extends CircularRevealCardView {

    public FabRevealDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
