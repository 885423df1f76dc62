/*
 * Robolectric tests for the four secondary screens. They cover the Connect buttons with and
 * without a ready interstitial, and the Checking screen's device lines, result text and failure
 * dialog. The Steps banner's placement, height and teardown are checked, as is GoOut's store link
 * with its web fallback. Ad objects are swapped for anonymous subclasses where a test needs an ad
 * that is ready or a destroy it can observe.
 */
package com.dorlavio.scanid.scanface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.loading.BarsLoadingDrawable;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import se.valrira.kittprogressbar.KittProgressBar;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a new start. If
     * nothing was started it returns null and this throws.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void connectButtonsOpenTheirScreensWhileNoAdIsReady() {
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        activity.connectButton.performClick();
        assertEquals(CheckingActivity.class.getName(), started(activity));
        activity.readButton.performClick();
        assertEquals(StepsActivity.class.getName(), started(activity));
        // A hidden-ad callback opens the screen of the most recent button again, so a second
        // StepsActivity start is expected here.
        activity.onAdHidden(null);
        assertEquals(StepsActivity.class.getName(), started(activity));
    }

    @Test
    public void connectButtonOpensCheckingOnceTheAdCloses() {
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        // showAd calls onAdHidden at once, as if the ad closed right away, so CheckingActivity is
        // opened only from the hidden-ad callback.
        activity.interstitialAd = new MaxInterstitialAd("", activity) {
            @Override public boolean isReady() { return true; }
            @Override public void showAd() { activity.onAdHidden(null); }
        };
        activity.connectButton.performClick();
        assertEquals(CheckingActivity.class.getName(), started(activity));
    }

    @Test
    public void checkShowsFixedFailureAndOkCloses() {
        CheckingActivity activity = Robolectric.buildActivity(CheckingActivity.class).setup().get();
        String deviceLines = activity.deviceInfo.getText().toString();
        // The expected text uses Robolectric's Build values, so it holds on any host.
        assertTrue(deviceLines.contains("MANUFACTURER: " + Build.MANUFACTURER) && deviceLines.contains("MODEL: " + Build.MODEL));
        KittProgressBar bar = activity.findViewById(R.id.kittBar);
        assertTrue(bar.getIndeterminateDrawable() instanceof BarsLoadingDrawable);
        assertEquals(View.GONE, activity.resultText.getVisibility());

        activity.checkButton.performClick();
        assertEquals(View.VISIBLE, activity.resultText.getVisibility());
        assertTrue(activity.resultText.getText().toString().contains(Build.MANUFACTURER));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title view is looked up by the AppCompat alertTitle id, because AlertDialog gives no
        // getter for its title view.
        assertEquals("FAILED", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's dismissal goes through the main looper, so the looper is idled before
        // checking isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stepsAddsTheBannerToTheContentRootAndDestroysIt() {
        ActivityController<StepsActivity> controller = Robolectric.buildActivity(StepsActivity.class).setup();
        StepsActivity activity = controller.get();
        assertEquals(activity.findViewById(android.R.id.content), activity.bannerAd.getParent());
        // The height is 50 dp rounded to pixels, as in dpToPx. At density 2.625 that is 131.25,
        // rounded to 131.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), activity.bannerAd.getLayoutParams().height);
        boolean[] destroyed = {false};
        activity.bannerAd = new MaxAdView("", activity) {
            @Override public void destroy() { destroyed[0] = true; }
        };
        controller.destroy();
        assertTrue(destroyed[0]);
    }

    @Test
    public void googlePlayOpensTheStoreApp() {
        GoOutActivity activity = Robolectric.buildActivity(GoOutActivity.class).setup().get();
        activity.googlePlayButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        // Equality means exactly these two flags are set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, intent.getFlags());
    }

    @Test
    public void googlePlayFallsBackToTheWebPage() {
        GoOutActivity activity = Robolectric.buildActivity(GoOutActivity.class).setup().get();
        // With checking on, startActivity throws ActivityNotFoundException when no activity
        // matches. Only an https viewer is registered, so the market intent fails and the web
        // address is used.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        // Implicit startActivity intents carry the default category, so the filter needs it for
        // the browser to match.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.googlePlayButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
