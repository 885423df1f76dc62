/*
 * Robolectric tests for the home screen: its two cards, the banner attached to the content root,
 * and the rating prompt. They also cover how the prompt's stored flag hides it and where each
 * rating leads. They share the ratingDialog preferences file that RateAppDialog writes.
 * Robolectric resets application state between tests, so each test starts with no stored flag
 * unless it writes one.
 */
package com.dorlavio.scanid.scanface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.applovin.mediation.ads.MaxAdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ratingDialog", Context.MODE_PRIVATE);
    }

    /**
     * Setting the rating from code fires the dialog's change listener. Idling the main looper lets
     * the dismissal and the preference write finish. The result is the store intent, or null when
     * nothing was started.
     */
    private static Intent rate(MainActivity activity, float stars) {
        ((RatingBar) activity.ratingDialog.findViewById(R.id.rateBar)).setRating(stars);
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true means this fails unless the dialog actually wrote false.
        assertFalse(prefs().getBoolean("ratingDialogShow", true));
        assertFalse(activity.ratingDialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeScreenShowsCardsBannerAndRatingPrompt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(2, activity.cardGrid.getChildCount());
        assertTrue(activity.cardGrid.getChildAt(1).hasOnClickListeners());
        assertEquals(activity.findViewById(android.R.id.content), activity.bannerAd.getParent());
        assertTrue(activity.ratingDialog.isShowing());
        boolean[] destroyed = {false};
        // The banner is swapped for one that records destroy() just before the activity is
        // destroyed. This shows that teardown calls destroy on whatever view the field holds then.
        activity.bannerAd = new MaxAdView("", activity) {
            @Override public void destroy() { destroyed[0] = true; }
        };
        controller.destroy();
        assertTrue(destroyed[0]);
    }

    @Test
    public void ratingPromptStaysHiddenOnceStored() {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        prefs().edit().putBoolean("ratingDialogShow", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.ratingDialog.isShowing());
    }

    @Test
    public void cardsOpenConnectAndGoOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.cardGrid.getChildAt(0).performClick();
        assertEquals(ConnectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.cardGrid.getChildAt(1).performClick();
        assertEquals(GoOutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingAtThresholdOpensStorePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A rating of 4 reaches the threshold the activity sets (the comparison is inclusive), so
        // the market intent is returned.
        Intent store = rate(activity, 4);
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void ratingBelowThresholdOnlyRecords() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A rating of 2 stays below the threshold: the flag is still stored and the dialog closed,
        // but no activity is started.
        assertNull(rate(activity, 2));
    }
}
